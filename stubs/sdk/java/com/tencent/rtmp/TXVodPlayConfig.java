// Stand-in for Tencent LiteAV's TXVodPlayConfig: the real SDK's native code can't load here.
package com.tencent.rtmp;

/**
 * 点播参数，只保存设置的值。
 */
public class TXVodPlayConfig {
    private int mTimeout;
    private int mConnectRetryCount;

    /** 超时（秒） */
    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public void setConnectRetryCount(int count) {
        mConnectRetryCount = count;
    }
}
