// Stand-in for SVGAPlayer's SVGAImageView: the real library isn't available to this build, so it
// is a plain ImageView that remembers the animation and frame it was given.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 播放 SVGA 动画的 ImageView（替身不画动画）。
 */
public class SVGAImageView extends ImageView {
    private SVGAVideoEntity mVideoItem;
    private int mFrame;
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
    }

    /**
     * 跳到第 frame 帧，andPlay 为 true 时从这一帧开始播放
     */
    public void stepToFrame(int frame, boolean andPlay) {
        mFrame = frame;
        mAnimating = andPlay;
    }
}
