/*
 * Clips the image to a circle and strokes a ring over its edge. The circle is centred in the view,
 * and its radius is half the view's shorter side. setBorderColor recolours the ring and requests a
 * redraw.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round avatar with a thin border.
 */
public class CustomRoundView extends AppCompatImageView {
    private final Path clip = new Path();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to pixels by density: for example 6 px at density 3.
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        border.setColor(Color.WHITE);
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        // The path is rebuilt on every draw so it follows size changes; a 200x100 view gets radius
        // 50, centred at (100, 50).
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // Drawn after restore, so the ring is not clipped. The radius is shrunk by half the stroke
        // width so the whole stroke lies inside the clipped circle: with radius 50 and a 6 px
        // stroke, the ring is centred at 47 and covers 44 to 50.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - border.getStrokeWidth() / 2, border);
    }
}
