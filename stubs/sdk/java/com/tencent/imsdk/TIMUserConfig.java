// Stand-in for the Tencent IM SDK's TIMUserConfig (the real SDK works in native code that can't load here):
// the listeners of one session, read by the hub each time it has something to tell.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;

public class TIMUserConfig {
    TIMConnListener mConnectionListener;
    TIMUserStatusListener mUserStatusListener;
    TIMRefreshListener mRefreshListener;
    boolean mReadReceiptEnabled;
    TIMMessageReceiptListener mMessageReceiptListener;

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        mConnectionListener = listener;
        return this;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        mUserStatusListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Without it the read receipt listener is not called.
     */
    public TIMUserConfig setReadReceiptEnabled(boolean enabled) {
        mReadReceiptEnabled = enabled;
        return this;
    }

    public TIMUserConfig setMessageReceiptListener(TIMMessageReceiptListener listener) {
        mMessageReceiptListener = listener;
        return this;
    }
}
