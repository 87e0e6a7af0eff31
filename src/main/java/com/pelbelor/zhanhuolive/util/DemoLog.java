package com.pelbelor.zhanhuolive.util;

import android.util.Log;

/**
 * Debug log of the push receivers.
 */
public class DemoLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
