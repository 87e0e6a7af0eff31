/*
 * Reads border_radius, border_width, border_color and content_color from the BorderTextView
 * attribute set and applies them once, at inflation, as a GradientDrawable background. Each
 * attribute defaults to 0, so an unset colour is transparent and an unset width draws no border.
 */
package com.pelbelor.zhanhuolive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelbelor.zhanhuolive.R;

/**
 * A LinearLayout on a rounded background with a border; the attrs of BorderTextView.
 */
public class BorderLinearLayout extends LinearLayout {

    public BorderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(a.getDimension(R.styleable.BorderTextView_border_radius, 0));
        background.setStroke(a.getDimensionPixelSize(R.styleable.BorderTextView_border_width, 0),
                a.getColor(R.styleable.BorderTextView_border_color, 0));
        background.setColor(a.getColor(R.styleable.BorderTextView_content_color, 0));
        a.recycle();
        // Unlike BorderTextView, the background is replaced even when none of the attributes is
        // given.
        setBackground(background);
    }
}
