// Stand-in for Tencent LiteAV's TXVodPlayer: the real SDK's native code can't load here, and there
// is no video network, so nothing is downloaded or drawn.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 点播（回放）播放器：记住播放状态和进度；startPlay 成功后在主线程通知 PLAY_EVT_PLAY_BEGIN。
 */
public class TXVodPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXVodPlayConfig mConfig;
    private TXCloudVideoView mPlayerView;
    private String mUrl;
    private int mRenderMode;
    private boolean mHardwareDecode;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mMute;
    private int mPositionSeconds;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        mConfig = config;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
    }

    /**
     * 从头播放
     *
     * @return 0 成功，-1 地址为空
     */
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mUrl = url;
        mPlaying = true;
        mPaused = false;
        // Only seek changes this position; the SDK advances it while playing and reports it in
        // PLAY_EVT_PLAY_PROGRESS events, which this stub never sends, and it never sends
        // PLAY_EVT_PLAY_END either.
        mPositionSeconds = 0;
        mHandler.removeCallbacksAndMessages(null);
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, "开始播放");
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaying = false;
        mPaused = false;
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
        mPaused = mPlaying;
    }

    public void resume() {
        mPaused = false;
    }

    /** 跳到第 seconds 秒 */
    public void seek(int seconds) {
        mPositionSeconds = seconds;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }
}
