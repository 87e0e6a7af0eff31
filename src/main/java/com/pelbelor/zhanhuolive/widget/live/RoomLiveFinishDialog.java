/*
 * Centered dialog shown when a live room has ended. It shows the host's photo and name, plus a
 * prompt that depends on whether the viewer follows the host. Submit is forwarded to
 * OnCloseListener as onClick(dialog, true), follow as onClick(dialog, false), the close button as
 * close() and the first Back press as onKeyBack(). The dialog never calls dismiss itself, so the
 * listener must close it.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

public class RoomLiveFinishDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private TextView submitTxt;
    private TextView followView;
    private TextView contentTxt;
    private Context mContext;
    /**
     * Follow state from the caller; "1" hides the follow button.
     */
    private String followType;
    private String photoUrl;
    private String liveName;
    private CustomRoundView room_photo;
    private TextView closeView;
    private TextView tagView;

    public RoomLiveFinishDialog(Context context, String followtyle, String photo, String name) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.followType = followtyle;
        this.photoUrl = photo;
        this.liveName = name;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public interface OnCloseListener {
        void onClick(RoomLiveFinishDialog dialog, boolean confirm);

        void close();

        void onKeyBack();
    }

    /**
     * followView is looked up in initView during onCreate, so call this only after the dialog has
     * been created.
     */
    public void setFollowText(String error) {
        followView.setText(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_live_finish);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed, so it cannot cancel the dialog; only the listener
                // decides what happens.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // 只处理首次按下的返回键
                    if (listener != null) {
                        listener.onKeyBack();
                    }
                    return true;
                } else {
                    return false;//默认返回 false
                }
            }
        });

    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.live_name_view);
        closeView = findViewById(R.id.close_view);
        room_photo = (CustomRoundView) findViewById(R.id.room_photo);
        submitTxt = (TextView) findViewById(R.id.submit);
        followView = (TextView) findViewById(R.id.follow_view);
        tagView = findViewById(R.id.tag_view);
        submitTxt.setOnClickListener(this);
        followView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // The photo and the name keep the layout's defaults when they are null or empty.
        if (!TextUtils.isEmpty(photoUrl)) {
            GlideUtil.LoadCircleHeadImage(mContext, photoUrl, room_photo);
        }
        if (!TextUtils.isEmpty(liveName)) {
            contentTxt.setText(liveName);
        }
        // Any value other than "1", including null, counts as not followed and shows the follow
        // button with its prompt.
        if ("1".equals(followType)) {
            /**
             * 已关注
             */
            followView.setVisibility(View.GONE);
            tagView.setText("更多主播正在等你，去看看吧！");
        } else {
            /**
             * 未关注
             */
            followView.setVisibility(View.VISIBLE);
            tagView.setText("喜欢主播就关注Ta吧");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            // Follow and submit share onClick and are told apart by the confirm flag.
            case R.id.follow_view:
                if (listener != null) {
                    listener.onClick(this, false);
                }

                break;
            case R.id.close_view:
                if (listener != null) {
                    listener.close();
                }
                break;
        }
    }
}
