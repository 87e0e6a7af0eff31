// Stand-in for Tencent LiteAV's TXCLog: the real SDK's native code can't load here, so its log goes
// to logcat.
package com.tencent.liteav.basic.log;

import android.util.Log;

/**
 * SDK 日志，写到 logcat。
 */
public class TXCLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
