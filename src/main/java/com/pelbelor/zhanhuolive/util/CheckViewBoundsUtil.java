/*
 * Resizes the compound drawables a button already has to a square of the given dp size; the three
 * public entry points differ only in size and parameter type.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 统一 RadioButton / CheckBox 上图标(drawableLeft 等)的显示大小
 */
public class CheckViewBoundsUtil {

    /**
     * 选择框图标 16dp
     */
    public static void setBounds(Context context, CompoundButton button) {
        setDrawableSize(button, ScreenUtil.dp2px(context, 16));
    }

    /**
     * 支付宝支付项的图标 24dp
     */
    public static void setBoundsALiImage(Context context, RadioButton button) {
        setDrawableSize(button, ScreenUtil.dp2px(context, 24));
    }

    /**
     * 微信支付项的图标 24dp
     */
    public static void setBoundsWXImage(Context context, RadioButton button) {
        setDrawableSize(button, ScreenUtil.dp2px(context, 24));
    }

    private static void setDrawableSize(CompoundButton button, int size) {
        // The array holds left, top, right and bottom, so it always has four slots, some possibly
        // null.
        Drawable[] drawables = button.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // A non-square icon is stretched to size by size.
                drawable.setBounds(0, 0, size, size);
            }
        }
        // Setting the same drawables back makes the button lay out again with the new bounds.
        button.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
