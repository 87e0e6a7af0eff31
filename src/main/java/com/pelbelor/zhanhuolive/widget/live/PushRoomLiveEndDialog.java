/*
 * Centered summary shown when a live session ends. It fills in the room number, duration,
 * audience, reward and like counts, and the host avatar from a PushLiveRoomDetailBean given at
 * construction. It cannot be dismissed by tapping outside; the confirm button dismisses it and
 * then notifies an optional listener.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.PushLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.util.DateUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

public class PushRoomLiveEndDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView confirm_view, room_no_view, live_duration_view, audience_num_view, reward_num_view, fabulous_num_view;
    private CustomRoundView img_view;
    /**
     * May be null, in which case every view keeps the text from the layout.
     */
    private PushLiveRoomDetailBean pushLiveRoomDetailBean;
    private PushRoomLiveEndDialog.OnClickListener onClickListener;

    public void setOnClickListener(PushRoomLiveEndDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PushRoomLiveEndDialog(Context context, PushLiveRoomDetailBean pushLiveRoomDetailBean) {
        super(context, R.style.dialog);
        mContext = context;
        this.pushLiveRoomDetailBean = pushLiveRoomDetailBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_room_live_end);

        // Only the confirm button closes the dialog.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(0x00000000);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();

    }

    private void initView() {

        confirm_view = (TextView) findViewById(R.id.confirm_view);
        room_no_view = (TextView) findViewById(R.id.room_no_view);
        live_duration_view = (TextView) findViewById(R.id.live_duration_view);
        audience_num_view = (TextView) findViewById(R.id.audience_num_view);
        reward_num_view = (TextView) findViewById(R.id.reward_num_view);
        fabulous_num_view = (TextView) findViewById(R.id.fabulous_num_view);
        img_view = (CustomRoundView) findViewById(R.id.img_view);
        confirm_view.setOnClickListener(this);

        if (pushLiveRoomDetailBean != null) {
            // getLiveinfo() is dereferenced here and for the avatar below, so a bean without live
            // info fails while the dialog is being created.
            room_no_view.setText("房间号：" + pushLiveRoomDetailBean.getLiveinfo().getLiveno());
            // livetime is parsed as an integer and multiplied by 60 before formatting, so "90" is
            // passed as 5400. A non-numeric or empty value throws NumberFormatException.
            live_duration_view.setText(DateUtil.FormatRunTime(Integer.parseInt(pushLiveRoomDetailBean.getLivetime()) * 60));
            audience_num_view.setText(pushLiveRoomDetailBean.getWatchnum());
            reward_num_view.setText(pushLiveRoomDetailBean.getUserreward());
            fabulous_num_view.setText(pushLiveRoomDetailBean.getGoodnum());
            GlideUtil.LoadCircleHeadImage(mContext, pushLiveRoomDetailBean.getLiveinfo().getFacepic(), img_view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_view:
                // Dismissed before notifying. The listener always receives an empty string, since
                // there is only one action.
                dismiss();
                if (onClickListener != null)
                    onClickListener.onClick(this, "");
                break;

        }
    }

    public interface OnClickListener {
        void onClick(Dialog dialog, String str);
    }
}
