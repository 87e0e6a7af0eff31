package com.pelbelor.zhanhuolive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelbelor.zhanhuolive.R;

/**
 * A TextView on a rounded background with a border (attrs border_color, border_width,
 * border_radius, content_color), or on its layout's background when it is given none of them.
 */
public class BorderTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);
        background.setCornerRadius(a.getDimension(R.styleable.BorderTextView_border_radius, 0));
        background.setStroke(a.getDimensionPixelSize(R.styleable.BorderTextView_border_width, 0),
                a.getColor(R.styleable.BorderTextView_border_color, 0));
        background.setColor(a.getColor(R.styleable.BorderTextView_content_color, 0));
        // Without any of these attributes the layout's own background stays.
        if (a.getIndexCount() > 0) {
            setBackground(background);
        }
        a.recycle();
    }

    public void setContentColorResource(int colorRes) {
        background.setColor(ContextCompat.getColor(getContext(), colorRes));
        setBackground(background);
    }
}
