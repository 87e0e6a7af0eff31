/*
 * Reacts to playback events from the Tencent live player by updating the owning fragment. Playback
 * start sets isPlayerLive. Event -2301 clears isPlayerLive, restarts play from
 * pushLiveRoomDetailBean's player source and shows errorplay. Once the stream begins arriving,
 * errorplay is hidden again.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live.push;

import android.os.Bundle;
import android.view.View;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.pelbelor.zhanhuolive.util.LogUtils;

class PushLiveFragmentPlayListener implements ITXLivePlayListener {

    final PushLiveFragment fragment;

    PushLiveFragmentPlayListener(PushLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        LogUtils.i("onPlayEvent =>"+event);
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            fragment.isPlayerLive=true;
            LogUtils.i("视频播放开始");
        } else if (event == -2301) {
            // Connection lost: restart playback and show the error layout
            fragment.mLivePlayer.stopPlay(true);
            fragment.isPlayerLive=false;
            // The error layout shown next stays visible until a later PLAY_EVT_RTMP_STREAM_BEGIN
            // event hides it.
            fragment.mLivePlayer.startPlay(fragment.pushLiveRoomDetailBean.getPlayersrc(), 0);
            fragment.errorplay.setVisibility(View.VISIBLE);
        } else if(event == TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN){
            LogUtils.i("已经连接服务器，开始拉流");
            fragment.errorplay.setVisibility(View.GONE);
        }else if(event == 2006){
            LogUtils.i("视频播放结束");
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
