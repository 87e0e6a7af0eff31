/*
 * Starts one-shot view animations: a quarter turn about the view's centre through
 * Rotate3dAnimation that snaps back when done, and a linear full 2D spin that keeps its end state.
 */
package com.pelbelor.zhanhuolive.util;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class Rotate3dAnimationUtil {

    public static void startAnimation(View view) {
        // 获取中心点
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;
        // 构建3D旋转动画对象，旋转角度为:0到90度
        final Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(0,
                90, centerX, centerY, 0, false);
        rotate3dAnimation.setDuration(500);
        rotate3dAnimation.setFillAfter(false);// 动画执行完后不保持最终状态
        // 设置插值器
        rotate3dAnimation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(rotate3dAnimation);// 启动动画

    }


    public static void startRotateAnimation(View view) {
        // One pass takes 1000 ms after a 10 ms start offset. Since 360° looks the same as 0°,
        // keeping the final state leaves the view looking as it did before.
        RotateAnimation animation = new RotateAnimation(
                0, 360,                 // 开始角度  360 表示 360°  -360 表示 逆时针 360°
                Animation.RELATIVE_TO_SELF, 0.5f,         // X轴相对于谁进行旋转，RELATIVE_TO_SELF表示相对于自己；0.5f表示x值为自己宽度的50%的位置
                Animation.RELATIVE_TO_SELF, 0.5f);      // Y轴..
        animation.setInterpolator(new LinearInterpolator());    // 线性均匀插值
        animation.setDuration(1000);                    // 每次旋转的时间  1s
        animation.setRepeatCount(0);                // 不重复
        animation.setFillAfter(true);                   // 保持动画完成后的状态
        animation.setStartOffset(10);                   // 开始前延迟10ms

        view.startAnimation(animation);     // 启动动画
    }


}
