/*
 * Draws a translucent disc with either a play triangle or two bars, chosen by the playing flag. A
 * tap never changes the flag. The click listener only reports !playing to the callback, and only
 * toPlay()/toPause() change what is drawn.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round play/pause button for the replay player. While paused it draws a play triangle, while
 * playing two bars. A tap reports whether it asks to play; the caller switches the look with
 * toPlay()/toPause().
 */
public class PlayButton extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * False at construction, so the first draw shows the triangle.
     */
    private boolean playing;
    private OnPlayOrPauseClick onPlayOrPauseClick;

    public interface OnPlayOrPauseClick {
        /**
         * @param play true: 点击时处于暂停，要播放；false: 要暂停
         */
        void onClick(boolean play);
    }

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#66000000"));
        iconPaint.setColor(Color.WHITE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps do nothing at all.
                if (onPlayOrPauseClick != null) {
                    onPlayOrPauseClick.onClick(!playing);
                }
            }
        });
    }

    public void setOnPlayOrPauseClick(OnPlayOrPauseClick onPlayOrPauseClick) {
        this.onPlayOrPauseClick = onPlayOrPauseClick;
    }

    /**
     * 显示为播放中
     */
    public void toPlay() {
        playing = true;
        invalidate();
    }

    /**
     * 显示为暂停
     */
    public void toPause() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // r is half the shorter side and s, the icon's half-height, is r/2: an 80x80 view gives r
        // = 40 and s = 20.
        float r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, bgPaint);
        float s = r / 2;
        if (playing) {
            // 两条竖线，宽和间距都是 s/2
            float w = s / 2;
            // With s = 20, w = 10: the left bar spans cx-15 to cx-5 and the right bar cx+5 to
            // cx+15, each 40 px tall.
            canvas.drawRect(cx - w * 3 / 2, cy - s, cx - w / 2, cy + s, iconPaint);
            canvas.drawRect(cx + w / 2, cy - s, cx + w * 3 / 2, cy + s, iconPaint);
        } else {
            // The path field is reused between draws, so the old triangle must be cleared first.
            path.reset();
            // The vertices are (cx - s/2, cy - s), (cx + s, cy) and (cx - s/2, cy + s). Their x
            // values average to cx, so the triangle's centroid sits on the disc's centre.
            path.moveTo(cx - s / 2, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s / 2, cy + s);
            path.close();
            canvas.drawPath(path, iconPaint);
        }
    }
}
