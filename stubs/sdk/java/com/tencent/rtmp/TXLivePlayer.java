// Stand-in for Tencent LiteAV's TXLivePlayer: the real SDK's native code can't load here, and there
// is no video network, so nothing is pulled or drawn.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播播放器：记住播放状态；startPlay 成功后在主线程依次通知
 * PLAY_EVT_RTMP_STREAM_BEGIN 和 PLAY_EVT_PLAY_BEGIN。
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private TXLivePlayConfig mConfig;
    private TXCloudVideoView mPlayerView;
    private String mUrl;
    private int mPlayType;
    private int mRenderMode;
    private int mRenderRotation;
    private boolean mHardwareDecode;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mMute;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    public void enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
    }

    /**
     * @return 0 成功，-1 地址为空
     */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        // Both events below are posted at once with no server contact; the SDK sends them only
        // after it connects and frames arrive, and reports a failed connection through error
        // events, which this stub never sends.
        mUrl = url;
        mPlayType = playType;
        mPlaying = true;
        mPaused = false;
        // 监听器常在 startPlay 之后才设置，所以回调时再取
        notifyEvent(TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN, "已连接服务器，开始拉流");
        notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "开始播放");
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

    public void setMute(boolean mute) {
        mMute = mute;
    }

    private void notifyEvent(int event, String msg) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, msg);
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onPlayEvent(event, param);
            }
        });
    }
}
