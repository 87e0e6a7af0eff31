/*
 * Exposes the wasabeef rounded-corner transformation in the app's package, passing radius and
 * margin through unchanged.
 */
package com.pelbelor.zhanhuolive.util.glide;

/**
 * Glide 圆角变换：radius 圆角半径(px)，margin 四周留白(px)
 */
public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public RoundedCornersTransformation(int radius, int margin) {
        super(radius, margin);
    }
}
