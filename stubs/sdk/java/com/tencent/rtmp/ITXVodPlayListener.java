// Stand-in for Tencent LiteAV's ITXVodPlayListener: the real SDK's native code can't load here.
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * 点播（回放）事件监听，TXVodPlayer 在主线程回调。
 */
public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
