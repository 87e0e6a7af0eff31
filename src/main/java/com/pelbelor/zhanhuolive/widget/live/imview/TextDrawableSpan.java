/*
 * Reserves the drawable's width in the line and draws the drawable vertically centred between the
 * line's top and bottom.
 */
package com.pelbelor.zhanhuolive.widget.live.imview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Span that draws a TextDrawable in place of the spanned text, centred on the line.
 */
public class TextDrawableSpan extends ReplacementSpan {
    private final TextDrawable drawable;

    public TextDrawableSpan(TextDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width comes from the bounds that TextDrawable sets in its constructor. fm is left
        // untouched, so line height follows the surrounding text.
        return drawable.getBounds().width();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // Example: top 0, bottom 60 and a drawable height of 30 shift it down 15 px.
        canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
