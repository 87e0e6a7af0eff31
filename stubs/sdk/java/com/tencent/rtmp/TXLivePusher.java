// Stand-in for Tencent LiteAV's TXLivePusher: the real SDK's native code can't load here, and there
// is no camera or push server, so no video is captured or sent.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 推流器：记住推流状态和各项设置；startPusher 成功后在主线程通知 PUSH_EVT_PUSH_BEGIN。
 */
public class TXLivePusher {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener mListener;
    private TXLivePushConfig mConfig;
    private TXCloudVideoView mPreviewView;
    private String mUrl;
    private boolean mPushing;
    private boolean mPaused;
    private boolean mMute;
    private boolean mMirror;
    private boolean mFrontCamera = true;
    private int mVideoQuality;
    private int mBeautyStyle;
    private int mBeautyLevel;
    private int mWhiteningLevel;
    private int mRuddyLevel;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

    /**
     * 美颜：风格、磨皮、美白、红润
     */
    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        mBeautyStyle = style;
        mBeautyLevel = beautyLevel;
        mWhiteningLevel = whiteningLevel;
        mRuddyLevel = ruddyLevel;
        return true;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        // adjustBitrate and adjustResolution are dropped here; the SDK uses them to adapt bitrate
        // and resolution to the network.
        mVideoQuality = quality;
    }

    /** 前后摄像头切换 */
    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        mPreviewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreviewView = null;
    }

    /**
     * @return 0 成功，-1 地址为空
     */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mUrl = url;
        // The SDK sends PUSH_EVT_PUSH_BEGIN only after reaching the push server, or an error event
        // on failure; this stub posts it at once.
        mPushing = true;
        mPaused = false;
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, "开始推流");
        // 监听器可能在 startPusher 之后才设置，所以回调时再取
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, param);
            }
        });
        return 0;
    }

    public void stopPusher() {
        mPushing = false;
        mPaused = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void pausePusher() {
        mPaused = mPushing;
    }

    public void resumePusher() {
        mPaused = false;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }
}
