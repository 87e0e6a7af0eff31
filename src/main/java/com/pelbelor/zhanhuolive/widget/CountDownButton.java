package com.pelbelor.zhanhuolive.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button for requesting an SMS code. start() counts 60 seconds down on its label ("59s"); the
 * label set in the layout comes back when the count ends or is cancelled.
 */
public class CountDownButton extends AppCompatTextView {
    private static final long TOTAL = 60 * 1000;

    private CountDownTimer timer;
    private CharSequence normalText;
    private boolean finish = true;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        normalText = getText();
        finish = false;
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 500) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            reset();
        }
    }

    /**
     * 倒计时是否已结束（未开始也算结束）
     */
    public boolean isFinish() {
        return finish;
    }

    private void reset() {
        timer = null;
        finish = true;
        setText(normalText);
    }
}
