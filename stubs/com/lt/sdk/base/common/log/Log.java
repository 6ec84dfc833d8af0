package com.lt.sdk.base.common.log;

/**
 * Stand-in for the outside SDK's log, which can't be had here: writes through android.util.Log.
 */
public class Log {

    private static final String TAG = "MARSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
