/*
 * Drives CountDownTextView timers for a red-packet banner and a promoter banner, hiding the views
 * when their time runs out. Each method takes the gap between now and a date from the bean, found
 * with DateUtil, configures the view through its chained setters, and starts the countdown with
 * that gap divided by 1000. notStarted chains two countdowns: one to the start date and, when it
 * ends, a second to the end date. notFinished runs only the second kind.
 * extensionViewShowCountDown counts to the promoter's end date, or hides its views at once.
 */
package com.pelbelor.zhanhuolive.util;

import android.view.View;
import android.widget.RelativeLayout;

import com.pelbelor.zhanhuolive.bean.ExtensionInfoBean;
import com.pelbelor.zhanhuolive.bean.RedBagInfoBean;
import com.pelbelor.zhanhuolive.widget.live.CountDownTextView;

public class RedBagAndExtensionTimeDownUtil {

    /**
     * For a red packet whose start is still ahead. On every tick the first countdown shows the
     * remaining time formatted by DateUtil.parseDate. Its finish handler re-arms the same view to
     * count to the end date.
     */
    public static void notStarted(RelativeLayout redbagLayout, CountDownTextView countDownView, RedBagInfoBean redBagInfoBean) {
        //当前时间小于开始时间
        long sizeTime = DateUtil.getTimeCompareSize(DateUtil.currentTime(), redBagInfoBean.getStartdate());

        countDownView.setNormalText("")
                //设置倒计时运行过程中是否可点击
                .setCountDownClickable(false)
                //设置在倒计时结束后是否显示00:00:00
                .setIsShowComplete(true)
                //是否显示默认格式的时间
                .setShowFormatTime(false)
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long totalTime, String time, CountDownTextView view) {
                        view.setText(DateUtil.parseDate(Long.parseLong(time)));
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        //倒计时结束后回调
                        countDownView.setText("待领取");
                        // The gap is computed when the first countdown ends, not up front, so the
                        // second countdown measures from the moment the packet opens.
                        long sizeTime = DateUtil.getTimeCompareSize(DateUtil.currentTime(), redBagInfoBean.getEnddate());

                        countDownView.setNormalText("待领取")
                                //设置倒计时运行过程中是否可点击
                                .setCountDownClickable(false)
                                //设置在倒计时结束后是否显示00:00:00
                                .setIsShowComplete(true)
                                //是否显示默认格式的时间
                                .setShowFormatTime(false)
                                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                                    @Override
                                    public void onTick(long totalTime, String time, CountDownTextView view) {
                                    }
                                })
                                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        //倒计时结束后回调
                                        redbagLayout.setVisibility(View.GONE);
                                        countDownView.setText("已结束");
                                    }
                                });
                        // This overrides the setIsShowComplete(true) from the chain with false
                        // just before starting. Every start in this file follows the same pattern.
                        countDownView.setIsShowComplete(false);
                        countDownView.startCountDown(sizeTime / 1000);
                    }
                });
        countDownView.setIsShowComplete(false);
        // Example: a gap of 90 000 becomes 90 here. Integer division drops any remainder below
        // 1000.
        countDownView.startCountDown(sizeTime / 1000);
    }

    public static void notFinished(RelativeLayout redbagLayout, CountDownTextView countDownView, RedBagInfoBean bean) {
        String statusText;
        // Status "9" wins over mystatus "1", so a sold-out packet the user already claimed still
        // shows "已抢光". Any other combination shows "待领取".
        if ("9".equals(bean.getStatus())) {
            statusText = "已抢光";
        } else if ("1".equals(bean.getMystatus())) {
            statusText = "已领取";
        } else {
            statusText = "待领取";
        }
        //当前时间小于结束时间
        long sizeTime = DateUtil.getTimeCompareSize(DateUtil.currentTime(), bean.getEnddate());
        countDownView.setNormalText(statusText)
                //设置倒计时运行过程中是否可点击
                .setCountDownClickable(false)
                //设置在倒计时结束后是否显示00:00:00
                .setIsShowComplete(true)
                //是否显示默认格式的时间
                .setShowFormatTime(false)
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long totalTime, String time, CountDownTextView view) {
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        //倒计时结束后回调
                        redbagLayout.setVisibility(View.GONE);
                        countDownView.setText("已结束");
                    }
                });
        countDownView.setIsShowComplete(false);
        countDownView.startCountDown(sizeTime / 1000);
    }

    /**
     * Hides both promoter views when there is no bean or when DateUtil.isExpireT reports its end
     * date as passed. Otherwise it counts down to that date, logs each tick, and hides both views
     * when the countdown finishes.
     */
    public static void extensionViewShowCountDown(ExtensionInfoBean bean, CountDownTextView view, View extensionView, View jiangRid) {
        //处理推广员信息
        if (bean == null) {
            extensionView.setVisibility(View.GONE);
            jiangRid.setVisibility(View.GONE);
        } else {
            boolean expireT = DateUtil.isExpireT(bean.getEnddate());
            if (!expireT) {
                //没超时
                long compareSize = DateUtil.getTimeCompareSize(DateUtil.currentTime(), bean.getEnddate());
                view.setNormalText("")
                        //设置倒计时运行过程中是否可点击
                        .setCountDownClickable(false)
                        //设置在倒计时结束后是否显示00:00:00
                        .setIsShowComplete(true)
                        //是否显示默认格式的时间
                        .setShowFormatTime(false)
                        .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                            @Override
                            public void onTick(long totalTime, String time, CountDownTextView view) {
                                LogUtils.i("" + time);
                            }
                        })
                        .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                            @Override
                            public void onFinish() {
                                //倒计时结束后回调
                                extensionView.setVisibility(View.GONE);
                                jiangRid.setVisibility(View.GONE);
                            }
                        });
                view.setIsShowComplete(false);
                view.startCountDown(compareSize / 1000);

            } else {
                //超时
                extensionView.setVisibility(View.GONE);
                jiangRid.setVisibility(View.GONE);
            }
        }
    }
}
