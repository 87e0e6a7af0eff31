// Stand-in for Tencent LiteAV's TXCloudVideoView: the real SDK's native code can't load here, and
// with no camera or video stream nothing is drawn into it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 视频渲染视图：这里就是一个普通的 FrameLayout。
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 页面销毁时调用，释放渲染资源；这里没有要释放的 */
    public void onDestroy() {
    }
}
