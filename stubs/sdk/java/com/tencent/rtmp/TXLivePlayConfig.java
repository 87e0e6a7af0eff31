// Stand-in for Tencent LiteAV's TXLivePlayConfig: the real SDK's native code can't load here.
package com.tencent.rtmp;

/**
 * 直播播放参数，只保存设置的值（缓存时间单位：秒）。
 */
public class TXLivePlayConfig {
    private boolean mAutoAdjustCacheTime;
    private float mMinAutoAdjustCacheTime;
    private float mMaxAutoAdjustCacheTime;

    public void setAutoAdjustCacheTime(boolean auto) {
        mAutoAdjustCacheTime = auto;
    }

    public void setMinAutoAdjustCacheTime(float time) {
        mMinAutoAdjustCacheTime = time;
    }

    public void setMaxAutoAdjustCacheTime(float time) {
        mMaxAutoAdjustCacheTime = time;
    }
}
