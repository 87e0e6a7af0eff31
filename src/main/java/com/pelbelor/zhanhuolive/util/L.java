/*
 * Writes debug messages under the fixed tag "L".
 */
package com.pelbelor.zhanhuolive.util;

import android.util.Log;

/**
 * Debug log.
 */
public class L {

    public static void d(String msg) {
        Log.d("L", msg);
    }
}
