package com.pelbelor.zhanhuolive.widget.live.imview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelbelor.zhanhuolive.ZHLApplication;

/**
 * A text badge: the text drawn over a background drawable (the user level badge in chat
 * messages). Its size is the text's width and one and a half text heights. The constructor has
 * no Context, so the background is loaded through the application.
 */
public class TextDrawable extends Drawable {
    private final String text;
    private final Drawable background;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;

    /**
     * @param bgRes     背景图资源id
     * @param text      文字
     * @param textColor 文字颜色
     * @param textSize  文字大小（px）
     */
    public TextDrawable(int bgRes, String text, int textColor, float textSize) {
        this.text = text;
        background = ContextCompat.getDrawable(ZHLApplication.getInstance(), bgRes);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        width = (int) Math.ceil(textPaint.measureText(text));
        height = (int) Math.ceil(textSize * 1.5f);
        setBounds(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        background.setBounds(bounds);
        background.draw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
