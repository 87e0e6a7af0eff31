/*
 * Draws text in a font loaded from the app's assets; every constructor ends in init(), so the font
 * applies however the view is created.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RedBagTextView extends TextView {
    public RedBagTextView(Context context) {
        super(context);
        init();
    }

    public RedBagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedBagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RedBagTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Each new view loads the font file from assets again, since no typeface is cached here; the
     * path is relative to the assets folder.
     */
    private void init() {
        //获取字体文件
        Typeface fromAsset = Typeface.createFromAsset(getContext().getAssets(), "fonts/ALTGOT2N.TTF");
        setTypeface(fromAsset);
    }
}
