// Stand-in for the Tencent IM SDK's TIMOfflinePushToken (the real SDK works in native code that can't load here):
// a phone vendor's push token with the id the IM console gave that vendor's certificate.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    final long mBussid;
    final String mToken;

    public TIMOfflinePushToken(long bussid, String token) {
        mBussid = bussid;
        mToken = token;
    }

    public long getBussid() {
        return mBussid;
    }

    public String getToken() {
        return mToken;
    }
}
