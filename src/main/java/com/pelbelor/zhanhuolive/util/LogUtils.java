package com.pelbelor.zhanhuolive.util;

import android.util.Log;

/**
 * App log, under the tag "zhanhuolive" unless one is given.
 */
public class LogUtils {
    private static final String TAG = "zhanhuolive";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
