package com.pelbelor.zhanhuolive.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in a condensed bold face, used for prices. The app ships no font file, so the
 * system's condensed sans-serif is used.
 */
public class DINCondensedBoldTextView extends AppCompatTextView {

    public DINCondensedBoldTextView(Context context) {
        this(context, null);
    }

    public DINCondensedBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
