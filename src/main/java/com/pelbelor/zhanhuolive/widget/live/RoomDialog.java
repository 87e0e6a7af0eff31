/*
 * Shows a bottom sheet describing a live room's shop and host, built from one
 * PullLiveRoomDetailBean given at construction. onCreate sizes the window, then initView binds the
 * views and click handling and calls initData to fill them from the bean. A click either dismisses
 * the sheet, opens a RoomReportDialog, or goes to an OnEventListener set through
 * setOnEventListener. Each listener call passes this dialog so the receiver can close it. With a
 * null bean the views keep their layout contents, and only cancel and report still close the
 * sheet.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.PullLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

/**
 * 描述      直播间dialog
 */
public class RoomDialog extends Dialog implements View.OnClickListener {
    /**
     * Context captured at construction, used for image loading and for creating the report dialog.
     */
    private Context mContext;

    /**
     * Room detail shown in the sheet; may be null, and every use in initData and onClick checks
     * for that first.
     */
    private PullLiveRoomDetailBean mPullLiveRoomDetailBean;

    /**
     * Receives playback, message, shop and follow clicks; while null, those clicks do nothing.
     */
    private OnEventListener listener;

    /**
     * Views do not exist until onCreate runs on the first show, so only the bean is stored here.
     */
    public RoomDialog(Context context, PullLiveRoomDetailBean bean) {
        super(context, R.style.dialog);
        mContext = context;
        mPullLiveRoomDetailBean = bean;
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    private ImageView cancel_view;

    private CustomRoundView shop_logo_view;
    private TextView report_view;
    private TextView shop_name_view;
    private TextView score_num_view;
    private TextView follow_num_view;

    private TextView shop_decs_view;

    private CustomRoundView live_logo_view;
    private TextView live_name_view;

    private TextView playback_view;
    private TextView private_letter_view;
    private TextView go_shop_view;
    private TextView follow_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room);
        // Outside touches no longer cancel, so the sheet closes through its cancel button, report,
        // the back key or a listener.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        // Anchors the window to the bottom, clears decor padding and background so only the
        // layout's own background shows, then makes it full width with height following content;
        // setAttributes applies the edited params.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Must follow setContentView, since findViewById searches the content set above.
        initView();
    }

    private void initView() {
        cancel_view = findViewById(R.id.cancel_view);
        shop_logo_view = findViewById(R.id.shop_logo_view);
        report_view = findViewById(R.id.report_view);
        shop_name_view = findViewById(R.id.shop_name_view);
        score_num_view = findViewById(R.id.score_num_view);
        follow_num_view = findViewById(R.id.follow_num_view);
        shop_decs_view = findViewById(R.id.shop_decs_view);
        live_name_view = findViewById(R.id.live_name_view);
        live_logo_view = findViewById(R.id.live_logo_view);
        playback_view = findViewById(R.id.playback_view);
        private_letter_view = findViewById(R.id.private_letter_view);
        go_shop_view = findViewById(R.id.go_shop_view);
        follow_view = findViewById(R.id.follow_view);
        // Six views route clicks to onClick; the logos, name, score, count and description views
        // are display only.
        cancel_view.setOnClickListener(this);
        report_view.setOnClickListener(this);
        playback_view.setOnClickListener(this);
        private_letter_view.setOnClickListener(this);
        go_shop_view.setOnClickListener(this);
        follow_view.setOnClickListener(this);
        // Runs only after every view is found, because initData writes into all of them.
        initData();
    }

    private void initData() {
        if (mPullLiveRoomDetailBean == null) {
            return;
        }
        GlideUtil.LoadCircleHeadImage(mContext,mPullLiveRoomDetailBean.getShopinfo().getLogo(), shop_logo_view);
        shop_name_view.setText(mPullLiveRoomDetailBean.getShopinfo().getShopname());
        score_num_view.setText(mPullLiveRoomDetailBean.getShopinfo().getComlevel());
        follow_num_view.setText(mPullLiveRoomDetailBean.getLiveinfo().getFollow());
        GlideUtil.LoadCircleHeadImage(mContext,mPullLiveRoomDetailBean.getLiveinfo().getFacepic(), live_logo_view);
        // Host name is shown with a fixed label prefix.
        live_name_view.setText("主播：" + mPullLiveRoomDetailBean.getLiveinfo().getLivename());
        // The status string is compared to "0" to pick the not-followed label; any other value,
        // null included, shows the followed label. It is set once here, and later changes come
        // through the views handed to onFollow.
        if ("0".equals(mPullLiveRoomDetailBean.getLiveinfo().getFollowstatus())) {
            follow_view.setText("＋ 关注");
        } else {
            follow_view.setText("已关注");
        }
        shop_decs_view.setText(mPullLiveRoomDetailBean.getShopinfo().getDesc());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_view:
                dismiss();
                break;
            case R.id.report_view:
                // Dismisses first, then opens the report dialog on the same context with the
                // room's live id; with a null bean the sheet still closes but no report opens.
                dismiss();
                if (mPullLiveRoomDetailBean != null) {
                    RoomReportDialog dialog = new RoomReportDialog(mContext, mPullLiveRoomDetailBean.getLiveid());
                    dialog.show();
                }
                break;
            case R.id.playback_view:
                // Listener actions leave the sheet open and need both a listener and a bean.
                if (listener != null && mPullLiveRoomDetailBean != null) {
                    listener.onPlayBack(this);
                }
                break;
            case R.id.private_letter_view:
                if (listener != null && mPullLiveRoomDetailBean != null) {
                    listener.onPrivateLetter(this, mPullLiveRoomDetailBean.getLiveinfo().getImuserid());
                }
                break;
            case R.id.go_shop_view:
                if (listener != null && mPullLiveRoomDetailBean != null) {
                    listener.onGoShop(this, mPullLiveRoomDetailBean.getLiveid());
                }
                break;
            case R.id.follow_view:
                if (listener != null && mPullLiveRoomDetailBean != null) {
                    // Passes the follow status read from the bean at click time plus the label and
                    // count views; this dialog never changes that status itself.
                    listener.onFollow(this, mPullLiveRoomDetailBean.getLiveinfo().getFollowstatus(), mPullLiveRoomDetailBean.getLiveid(), follow_view, follow_num_view);
                }
                break;
        }
    }

    /**
     * Actions the sheet delegates, each receiving the dialog first.
     */
    public interface OnEventListener {
        void onPlayBack(Dialog d);

        void onPrivateLetter(Dialog d, String imUserId);

        void onGoShop(Dialog d, String liveId);

        void onFollow(Dialog d, String followStatus, String liveId, TextView followView, TextView followNumView);
    }
}
