/*
 * Every form ends in Toast.makeText(...).show(): show, showToast and showMessage make short
 * toasts, using App.getContext() when no Context is passed, and showTip alone makes a long one.
 */
package com.calrezo.util;

import android.content.Context;
import android.widget.Toast;

import com.calrezo.App;

/** Short toasts; the forms without a Context use the application's. */
public class ToastUtil {

    public static void show(String msg) {
        show(App.getContext(), msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(App.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showMessage(String msg) {
        show(App.getContext(), msg);
    }

    public static void showTip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
