// Stand-in for the Tencent IM SDK's TIMSdkConfig (the real SDK works in native code that can't load here).
// The in-process hub needs no app id; the config only has to be there for TIMManager.init.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int mSdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        mSdkAppId = sdkAppId;
    }
}
