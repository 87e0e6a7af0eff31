// Stand-in for Tencent LiteAV's ITXLivePlayListener: the real SDK's native code can't load here.
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * 直播播放事件监听，TXLivePlayer 在主线程回调。
 */
public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
