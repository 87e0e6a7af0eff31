/*
 * Plays a pulled live stream in a TXCloudVideoView and lets its host start and stop playback. When
 * its view is created, it registers itself as the PullLiveListener of the PullLiveIndexActivity
 * host. It then builds and configures a TXLivePlayer bound to the video view and starts listening
 * to phone call state. Play events go to an optional PlayCallback, and pause, resume and destroy
 * follow the fragment lifecycle. While a call rings or is active the player is muted; it is
 * unmuted when the call ends.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.app.Service;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.roomutil.IMLVBLiveRoomListener;
import com.pelbelor.zhanhuolive.roomutil.PullLiveListener;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

public class LiveViewFragment extends Fragment implements PullLiveListener {

    private TXCloudVideoView mView;
    private TXLivePlayer mLivePlayer;
    /**
     * This is optional. Every use is null-checked, so events that arrive before setPlayCallback,
     * or without it, are dropped.
     */
    private IMLVBLiveRoomListener.PlayCallback playCallback;

    public void setPlayCallback(IMLVBLiveRoomListener.PlayCallback callback) {
        this.playCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_liveview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((PullLiveIndexActivity) getActivity()).setPullLiveListener(this);

        mView = view.findViewById(R.id.video_view);

        // The player exists only after onViewCreated, so startPlay, stopPlay and the lifecycle
        // methods below rely on the view having been created first.
        mLivePlayer = new TXLivePlayer(getContext());
        mLivePlayer.setPlayerView(mView);
        mLivePlayer.setRenderMode(1);
        mLivePlayer.enableHardwareDecode(true);

        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        // Cache time is adjusted automatically within the minimum and maximum set below instead of
        // staying fixed.
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(5);
        mLivePlayer.setConfig(mPlayConfig);

        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                LogUtils.i("onPlayEvent =>" + event);
                // -2301: network disconnected, 2004: playback began, 2012: message received
                if (event == -2301) {
                    // The callback gets the raw event code together with a message asking the user
                    // to check the network.
                    if (playCallback != null)
                        playCallback.onError(event, "网络断开,请检查网络");

                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    if (playCallback != null)
                        playCallback.onBegin();

                } else if (event == 2012) {
                    try {
                        // The message payload is decoded as UTF-8; the catch only covers an
                        // unsupported charset name.
                        new String(param.getByteArray("EVT_GET_MSG"), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

        initPhoneListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the current stream, and onResume continues it.
        mLivePlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLivePlayer.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and clears playback, unregisters the call listener, then releases the video view.
        // The listener is registered through the application context, which outlives the fragment,
        // so it has to be removed here.
        mLivePlayer.stopPlay(true);
        unInitPhoneListener();
        mView.onDestroy();
    }

    @Override
    public void startPlay(String pullUrl) {
        // The host activity calls this through PullLiveListener with the stream address.
        mLivePlayer.startPlay(pullUrl, 0);
    }

    @Override
    public void stopPlay(boolean clear) {
        mLivePlayer.stopPlay(clear);
    }

    // 监听电话
    private PhoneStateListener mPhoneListener = null;

    private void initPhoneListener() {
        // The listener holds the player only weakly, so its registration with the telephony
        // service does not keep the player reachable after the fragment is gone.
        mPhoneListener = new TXPhoneStateListener(mLivePlayer);
        // The TelephonyManager comes from the application context, and unInitPhoneListener looks
        // it up the same way.
        TelephonyManager tm = ((TelephonyManager) getContext().getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE));
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void unInitPhoneListener() {
        TelephonyManager tm = ((TelephonyManager) getContext().getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE));
        // LISTEN_NONE stops callbacks for this listener, and the field is cleared afterwards.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mPhoneListener = null;
    }


    private static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePlayer> mPlayer;

        public TXPhoneStateListener(TXLivePlayer player) {
            mPlayer = new WeakReference<TXLivePlayer>(player);
        }

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);

            // If the player has already been collected, every case below does nothing.
            TXLivePlayer player = mPlayer.get();
            // Ringing and off-hook both mute and idle unmutes, so audio returns once the call is
            // over; other states are ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:  //挂断
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: //接听
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: //响铃
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
            }
        }
    }
}
