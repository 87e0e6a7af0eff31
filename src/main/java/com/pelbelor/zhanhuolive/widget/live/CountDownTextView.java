package com.pelbelor.zhanhuolive.widget.live;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * TextView that counts down. The setters return this so they can be chained before
 * startCountDown.
 * <p>
 * Each second the tick listener gets the milliseconds left and the time left as text: with
 * setShowFormatTime(true) it is formatted like "1天02时03分04秒" (leading zero units left out)
 * and also shown on the view between the setCountDownText prefix and suffix; with false it is the
 * plain number of seconds and the view's text is left alone. At the end the view shows the
 * normal text (or the zero time if setIsShowComplete(true)), then the finish listener runs.
 */
public class CountDownTextView extends AppCompatTextView {
    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean countDownClickable = true;
    private boolean showFormatTime = true;
    private boolean isShowComplete;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    private CountDownTimer timer;
    private boolean clickableBefore;

    public interface OnCountDownTickListener {
        void onTick(long untilFinished, String formatTime, CountDownTextView countDownTextView);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 倒计时之外显示的文字，立即显示
     */
    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        setText(normalText);
        return this;
    }

    /**
     * 倒计时时间前后的文字
     */
    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    /**
     * 倒计时过程中是否可点击
     */
    public CountDownTextView setCountDownClickable(boolean clickable) {
        this.countDownClickable = clickable;
        return this;
    }

    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    /**
     * 倒计时结束后是否显示归零的时间（否则显示normalText）
     */
    public CountDownTextView setIsShowComplete(boolean isShowComplete) {
        this.isShowComplete = isShowComplete;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    public void startCountDown(long seconds) {
        startCountDown(seconds, TimeUnit.SECONDS);
    }

    /**
     * Starts counting down from time (cancelling a countdown still running).
     */
    public void startCountDown(long time, TimeUnit unit) {
        if (timer != null) {
            timer.cancel();
        } else {
            clickableBefore = isClickable();
        }
        setClickable(countDownClickable);
        timer = new CountDownTimer(unit.toMillis(time), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = (millisUntilFinished + 500) / 1000;
                String time = showFormatTime ? formatTime(secondsLeft) : String.valueOf(secondsLeft);
                if (showFormatTime) {
                    setText(countDownPrefix + time + countDownSuffix);
                }
                if (tickListener != null) {
                    tickListener.onTick(millisUntilFinished, time, CountDownTextView.this);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                setClickable(clickableBefore);
                setText(isShowComplete ? countDownPrefix + formatTime(0) + countDownSuffix : normalText);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * 停止倒计时，不回调结束
     */
    public void recycler() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setClickable(clickableBefore);
        }
    }

    private static String formatTime(long seconds) {
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (day > 0) {
            return String.format(Locale.US, "%d天%02d时%02d分%02d秒", day, hour, minute, second);
        } else if (hour > 0) {
            return String.format(Locale.US, "%02d时%02d分%02d秒", hour, minute, second);
        } else if (minute > 0) {
            return String.format(Locale.US, "%02d分%02d秒", minute, second);
        }
        return String.format(Locale.US, "%02d秒", second);
    }
}
