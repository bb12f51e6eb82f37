/*
 * Stand-in for the log helper of the Umeng share SDK (com.umeng.socialize.utils), which no
 * registry serves; the SDK's build names it c. It logs through android.util.Log.
 */
package com.umeng.socialize.utils;

import android.util.Log;

public class c {

    /** Logs msg under tag at debug level. */
    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }
}
