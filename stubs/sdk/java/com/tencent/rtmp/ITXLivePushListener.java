// Stand-in for Tencent LiteAV's ITXLivePushListener: the real SDK's native code can't load here.
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * 推流事件监听，TXLivePusher 在主线程回调。
 */
public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
