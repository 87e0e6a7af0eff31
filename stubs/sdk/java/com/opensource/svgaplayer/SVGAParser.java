// Stand-in for SVGAPlayer's SVGAParser: the real library isn't available to this build and there
// are no animation files here, so every parse ends in onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 动画解析：在主线程回调 onError。
 */
public class SVGAParser {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /**
     * 解析 assets 里的 name 文件
     */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        mHandler.post(callback::onError);
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
