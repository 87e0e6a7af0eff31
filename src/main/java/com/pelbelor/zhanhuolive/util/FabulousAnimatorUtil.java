/*
 * Plays a floating tap animation: a temporary 200 by 200 image is added to a RelativeLayout near a
 * tapped view, animated by one AnimatorSet, and removed when the set ends. The set is built from
 * the static helpers, each of which returns an unstarted ObjectAnimator with its own duration and
 * start delay. The delays alone stage the sequence while all parts play together.
 */
package com.pelbelor.zhanhuolive.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelbelor.zhanhuolive.R;

import java.util.Random;

/**
 * 点赞动画工具类
 */
public class FabulousAnimatorUtil {

    /**
     * Candidate tilt angles in degrees; one is picked at random for each tap.
     */
    static float[] ranges = new float[]{-30, -20, 0, 20, 30};

    public static void startFabulousAnimator(Context context, final RelativeLayout rootView, final ImageView v) {
        int[] location = new int[2];
        v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        // This call overwrites the window coordinates from the line above, so the margins use
        // screen coordinates.
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标

        final ImageView imageView = new ImageView(context);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(200, 200);

        // The screen position becomes margins inside rootView, shifted 100 left and 300 up; a view
        // at (500, 1200) gives margins (400, 900).
        layoutParams.leftMargin = location[0] - 100;
        layoutParams.topMargin = location[1] - 300;
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_b_icon3));
        imageView.setLayoutParams(layoutParams);
        rootView.addView(imageView);

        final AnimatorSet animatorSetNew = new AnimatorSet();

        // Timeline: 0–100 ms scale 2 to 0.9 and fade in, then 150–200 ms settle to scale 1. From
        // 400 ms the image rises 600 px over 800 ms, fades out by 700 ms and grows to scale 3 by
        // 1100 ms. The set ends with the rise at 1200 ms.
        animatorSetNew.play(FabulousAnimatorUtil.scaleAni(imageView, "scaleX", 2f, 0.9f, 100, 0))
                .with(FabulousAnimatorUtil.scaleAni(imageView, "scaleY", 2f, 0.9f, 100, 0))
                .with(FabulousAnimatorUtil.rotation(imageView, 0, 0, ranges[new Random().nextInt(ranges.length)]))
                .with(FabulousAnimatorUtil.alphaAni(imageView, 0f, 1f, 100, 0))
                .with(FabulousAnimatorUtil.scaleAni(imageView, "scaleX", 0.9f, 1f, 50, 150))
                .with(FabulousAnimatorUtil.scaleAni(imageView, "scaleY", 0.9f, 1f, 50, 150))
                .with(FabulousAnimatorUtil.translationY(imageView, 0, -600, 800, 400))
                .with(FabulousAnimatorUtil.alphaAni(imageView, 1f, 0f, 300, 400))
                .with(FabulousAnimatorUtil.scaleAni(imageView, "scaleX", 1f, 3f, 700, 400))
                .with(FabulousAnimatorUtil.scaleAni(imageView, "scaleY", 1f, 3f, 700, 400));
        animatorSetNew.start();

        // Removing the temporary image at the end keeps repeated taps from piling views into
        // rootView.
        animatorSetNew.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                rootView.removeView(imageView);
            }
        });
    }

    /**
     * With a single angle and zero duration, as the tap animation passes, the rotation jumps
     * straight to that angle. The inline interpolator returns its input unchanged, so it behaves
     * linearly.
     */
    public static ObjectAnimator rotation(View target, long time, long startTime, float... ranges) {
        ObjectAnimator mVAnimator = ObjectAnimator.ofFloat(target, "rotation", ranges);
        mVAnimator.setDuration(time);
        mVAnimator.setStartDelay(startTime);
        mVAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        return mVAnimator;
    }

    public static ObjectAnimator alphaAni(View target, float v, float v1, long time, long startTime) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(target, "alpha", new float[]{v, v1});
        ani.setInterpolator(new LinearInterpolator());
        ani.setDuration(time);
        ani.setStartDelay(startTime);
        return ani;
    }

    public static ObjectAnimator translationY(View target, float v, float v1, long time, long startTime) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(target, "translationY", new float[]{v, v1});
        ani.setInterpolator(new LinearInterpolator());
        ani.setDuration(time);
        ani.setStartDelay(startTime);
        return ani;
    }

    public static ObjectAnimator translationX(View target, float v, float v1, long time, long startTime) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(target, "translationX", new float[]{v, v1});
        ani.setInterpolator(new LinearInterpolator());
        ani.setDuration(time);
        ani.setStartDelay(startTime);
        return ani;
    }

    /**
     * prot names the float property, such as scaleX or scaleY, that ObjectAnimator animates on the
     * target.
     */
    public static ObjectAnimator scaleAni(View target, String prot, float v, float v1, long time, long startTime) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(target, prot, new float[]{v, v1});
        ani.setInterpolator(new LinearInterpolator());
        ani.setDuration(time);
        ani.setStartDelay(startTime);
        return ani;
    }
}
