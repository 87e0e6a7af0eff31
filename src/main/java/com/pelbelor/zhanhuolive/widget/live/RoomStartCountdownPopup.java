/*
 * Shows a full-width popup for a live room that has not started, in one of two modes picked once
 * from the type string given to the constructor. With type "1" it runs a CountDownTextView from
 * the given value. It restyles each tick's text so the unit characters are smaller and grey, and
 * when the countdown finishes it switches to the same not-started state that any other type shows
 * at once. Taps on the close icon, shop link, share button and subscribe area all arrive in
 * onClick. The subscribe area's action depends on the current text of tips_view, so the label set
 * by initView or onFinish also selects the behaviour, and share, subscribe and back events go to
 * listeners registered through the setters.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.util.Utils;

public class RoomStartCountdownPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Receives the popup when the subscribe area is tapped while tips_view reads "返回"; it is
     * public, so it can be assigned directly or through setGuanListener.
     */
    public RoomStartCountdownPopup.GuanListener guanlistener;
    private Context mContext;
    private View window;
    private String positiveName;
    private String negativeName;
    private CountDownTextView countDown_view;
    /**
     * Start value handed to startCountDown; it is read only while initView runs inside the
     * constructor.
     */
    private long second;
    private ImageView cancelTxt;
  private TextView dao;
    private TextView go_shop_view;
    private OnCloseListener listener;
    private LinearLayout subscribe_layout;

    private String title;
    private TextView titleTxt;
    private ImageView biao;
    private TextView share_view;
    private TextView tips_view;
    private String content;
   /**
    * Chooses the initial subscribe label and background, and in onClick decides whether a tap on
    * the subscribe area registers a reservation.
    */
   private boolean isSubscribe = false;

    private String type;
    /**
     * Sent as the "liveid" extra when the shop page is opened.
     */
    private String liveid = "";

    /**
     * Every field that initView reads is assigned before initView is called, because the whole
     * view, including the running countdown, is built here, so the arguments fix the initial mode.
     */
    public RoomStartCountdownPopup(Context context,long countDown, boolean isSubscribe, String type,String liveid) {
        super(context);
        mContext = context;
        second = countDown;
        this.isSubscribe = isSubscribe;
        this.type = type;
        this.liveid = liveid;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        window = layoutInflater.inflate(R.layout.dialog_room_start_countdown, null);
        this.setContentView(window);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        // Semi-transparent black background: alpha 0xb0 is 176 of 255, about 69 percent opacity.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        initView(window);

    }


    /**
     * Only replaces the stored value; the countdown started in the constructor keeps running from
     * the original value.
     */
    public void setCountDown(long countDown) {
        this.second = countDown;
    }

    /**
     * Changes the value that onClick checks, but does not redraw the label or background chosen in
     * initView.
     */
    public void isSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setOnSubscribeListener(OnSubscribeListener onSubscribeListener) {
        this.onSubscribeListener = onSubscribeListener;
    }
    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }


    private OnShareListener onShareListener;
    private OnSubscribeListener onSubscribeListener;

    /**
     * Binds the views, registers this popup as the click handler for four of them, then sets up
     * one of the two modes; it must run after type, isSubscribe and second are assigned.
     */
    private void initView(View window) {
        go_shop_view = (TextView) window.findViewById(R.id.go_shop_view);
        dao = (TextView)window. findViewById(R.id.dao);
      biao = (ImageView)  window.findViewById(R.id.biao);

        titleTxt = (TextView) window.findViewById(R.id.title);
        tips_view = window.findViewById(R.id.tips_view);
        share_view = window.findViewById(R.id.share_view);
        countDown_view = window.findViewById(R.id.countDown_view);
        subscribe_layout = window.findViewById(R.id.subscribe_layout);
        cancelTxt = (ImageView) window.findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        subscribe_layout.setOnClickListener(this);
        share_view.setOnClickListener(this);
        go_shop_view.setOnClickListener(this);
        // Type "1" is the countdown mode; any other value shows the not-started state right away.
        if(type.equals("1")) {
            biao.setVisibility(View.VISIBLE);
            if(isSubscribe){
                subscribe_layout.setBackgroundResource(R.drawable.bg_radius_item_gray);
                tips_view.setText("已预约");

            }else{
                subscribe_layout.setBackgroundResource(R.drawable.bg_radius_item_red);
                tips_view.setText("开播提醒");

            }
            dao.setText("开播倒计时");
            countDown_view.setVisibility(View.VISIBLE);
            countDown_view.setNormalText("倒计时控件").setCountDownClickable(false).setIsShowComplete(true)
                    .setShowFormatTime(true).setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                // Builds a new SpannableString on every tick, so spans never pile up across ticks.
                // The branch is chosen by the largest unit character present, checked from days
                // down to seconds. Each unit character found gets a 14dp absolute size and a
                // #666666 colour, while the digits keep the view's own style.
                @Override
                public void onTick(long millisUntilFinished, String time, CountDownTextView mCountDownTextView) {
                    //校正当前状态的时间显示格式，并且给特定的时间修改大小
                    SpannableString spannableString = new SpannableString(time);
                    // For a text such as "2天03时04分05秒", tian=1, shi=4, fen=7 and miao=10, so each
                    // span covers the single character at that index, [1,2), [4,5) and so on. This
                    // branch expects all four unit characters to be present, since each index is
                    // used as a span start.
                    if (time.contains("天")) {
                        int tian = time.indexOf("天");
                        int shi = time.indexOf("时");
                        int fen = time.indexOf("分");
                        int miao = time.indexOf("秒");
                        //设置单位文字的大小
                        AbsoluteSizeSpan dayText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(dayText, tian, tian + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan hourText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(hourText, shi, shi + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan minText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(minText, fen, fen + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan ssText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(ssText, miao, miao + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置字体指定时刻替换颜色
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), tian, tian + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), shi, shi + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), fen, fen + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), miao, miao + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (time.contains("时")) {
                        int shi = time.indexOf("时");
                        int fen = time.indexOf("分");
                        int miao = time.indexOf("秒");
                        AbsoluteSizeSpan hourText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(hourText, shi, shi + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan minText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(minText, fen, fen + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan ssText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(ssText, miao, miao + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), shi, shi + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), fen, fen + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), miao, miao + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (time.contains("分")) {

                        int fen = time.indexOf("分");
                        int miao = time.indexOf("秒");

                        //设置字体固定大小

                        AbsoluteSizeSpan minText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(minText, fen, fen + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan ssText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(ssText, miao, miao + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //设置字体指定时刻替换颜色

                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), fen, fen + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), miao, miao + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (time.contains("秒")) {

                        // For "45秒", miao=2, so only that last character is resized and
                        // recoloured.
                        int miao = time.indexOf("秒");

                        AbsoluteSizeSpan ssText = new AbsoluteSizeSpan(Utils.dp2px(mContext, 14));
                        spannableString.setSpan(ssText, miao, miao + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), miao, miao + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    // Shows the styled copy of this tick's time string.
                    countDown_view.setText(spannableString);
                }
            }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                @Override
                public void onFinish() {
                    // Moves to the same state as a non-"1" type and also resets the subscribe
                    // background to red. Because tips_view now reads "返回", later taps on the
                    // subscribe area go to guanlistener instead of subscribing.
                    dao.setText("主播暂未开播");
                    subscribe_layout.setBackgroundResource(R.drawable.bg_radius_item_red);
                    countDown_view.setVisibility(View.GONE);
                    biao.setVisibility(View.GONE);
                    tips_view.setText("返回");
                }
            });
            // Runs after the chained setIsShowComplete(true), so false is the value in effect when
            // the countdown starts from second.
            countDown_view.setIsShowComplete(false);
            countDown_view.startCountDown(second);
        }else{
            // Not-started state; the subscribe background keeps whatever the layout defines.
            biao.setVisibility(View.GONE);
            countDown_view.setVisibility(View.GONE);
            dao.setText("主播暂未开播");
            tips_view.setText("返回");

        }
    }


    @Override
    public void onClick(View v) {
        // Each id belongs to a view registered in initView; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.cancel: {
                // Closes directly without notifying any listener.
                dismiss();
                break;
            }
        case R.id.go_shop_view:
            // Opens the shop page for this room, passing liveid under the "liveid" key; the popup
            // stays open.
            Intent loginActivity = new Intent(mContext, ShopHomepageActivity.class);
            loginActivity.putExtra("liveid",liveid);
            mContext.startActivity(loginActivity);
            break;
            case R.id.share_view:
                // Without a registered share listener the tap does nothing.
                if (onShareListener != null) {
                    onShareListener.onShareClick(RoomStartCountdownPopup.this);
                }
                break;
            case R.id.subscribe_layout:
                // The label text, not a separate flag, decides the branch. It reads "返回" for a
                // non-"1" type and after the countdown finishes.
                if("返回".equals(tips_view.getText())){
                    if (guanlistener != null) {
                        guanlistener.onColse(RoomStartCountdownPopup.this);
                    }
                }else{
                    // When already subscribed the tap does nothing; otherwise the grey look and
                    // "已预约" label are applied before the listener is called.
                    if(!isSubscribe){
                        subscribe_layout.setBackgroundResource(R.drawable.bg_radius_item_gray);
                        tips_view.setText("已预约");
                        if (onSubscribeListener != null) {
                            onSubscribeListener.onSubscribeClick(RoomStartCountdownPopup.this);
                        }
                    }
                }

                break;
        }
    }

    public void setGuanListener(GuanListener guanListener) {
        this.guanlistener = guanListener;
    }

    public interface OnShareListener {
        void onShareClick(PopupWindow dialog);
    }


    public interface OnSubscribeListener {
        void onSubscribeClick(PopupWindow dialog);
    }
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


    /**
     * Called only from the subscribe area in the "返回" state; onClick does not dismiss the popup,
     * so closing is left to the implementation.
     */
    public interface GuanListener {

        void onColse(PopupWindow dialog);
    }

}
