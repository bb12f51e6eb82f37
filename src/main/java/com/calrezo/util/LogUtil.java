/*
 * Thin wrappers over android.util.Log: e and error log at error level, log at debug, and
 * String.valueOf turns a null msg into the text "null".
 */
package com.calrezo.util;

import android.util.Log;

/** Log output of the app. */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
