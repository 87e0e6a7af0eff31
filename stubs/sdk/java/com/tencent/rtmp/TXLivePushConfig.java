// Stand-in for Tencent LiteAV's TXLivePushConfig: the real SDK's native code can't load here.
package com.tencent.rtmp;

/**
 * 推流参数，只保存设置的值。
 */
public class TXLivePushConfig {
    private boolean mTouchFocus;
    private boolean mEnableZoom;
    private boolean mAutoAdjustBitrate;
    private int mPauseFlag;

    public void setTouchFocus(boolean touchFocus) {
        mTouchFocus = touchFocus;
    }

    public void setEnableZoom(boolean enableZoom) {
        mEnableZoom = enableZoom;
    }

    public void setAutoAdjustBitrate(boolean autoAdjustBitrate) {
        mAutoAdjustBitrate = autoAdjustBitrate;
    }

    /** 暂停推流时停哪些数据：TXLiveConstants.PAUSE_FLAG_* 的组合 */
    public void setPauseFlag(int pauseFlag) {
        mPauseFlag = pauseFlag;
    }
}
