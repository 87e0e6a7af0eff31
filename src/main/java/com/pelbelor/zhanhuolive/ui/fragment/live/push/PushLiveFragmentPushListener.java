/*
 * Passes every push event code to the fragment's setNetWorkMessage, and shows the NET_SPEED value
 * of each network status report in spdTv as a kb/s label.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live.push;

import android.os.Bundle;

import com.tencent.rtmp.ITXLivePushListener;
import com.pelbelor.zhanhuolive.util.LogUtils;

class PushLiveFragmentPushListener implements ITXLivePushListener {

    final  PushLiveFragment fragment;

    PushLiveFragmentPushListener(PushLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        LogUtils.i(event + param.toString());
        fragment.setNetWorkMessage(event);
    }

    @Override
    public void onNetStatus(Bundle status) {
        // String.valueOf turns a missing NET_SPEED entry into the text null rather than throwing.
        String str = String.valueOf(status.get("NET_SPEED"));
        fragment. spdTv.setText("当前速度：" +str + "kb/s" );
    }
}
