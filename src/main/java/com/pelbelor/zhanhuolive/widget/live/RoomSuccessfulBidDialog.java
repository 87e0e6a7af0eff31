package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

public class RoomSuccessfulBidDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private Context mContext;

    private TextView fubidTitleTv;
    private TextView fubidPicTv;
    private ImageView fubidImage;
    private TextView submitTxt;
    private ImageView cancelTxt;
    private String pic;
    private String liveName;
    private String photoUrl;


    /**
     * Only stores the values; the views do not exist until onCreate, and no setters change these
     * values later.
     */
    public RoomSuccessfulBidDialog(Context context, String photoUrl, String liveName, String pic) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.photoUrl = photoUrl;
        this.liveName = liveName;
        this.pic = pic;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog);
        void onClickColse(Dialog dialog);

    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow;
        setContentView(R.layout.dialog_room_successfulbid);
        setCanceledOnTouchOutside(false);
        dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero padding on the decor view, together with the MATCH_PARENT width set below, lets the
        // layout span the full screen width, and the transparent background lets the layout's own
        // shape show.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initView();
    }



    private void initView() {
        cancelTxt = (ImageView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        fubidImage   = (ImageView) findViewById(R.id.fubidImage);
        fubidTitleTv = (TextView) findViewById(R.id.fubidTitleTv);
        fubidPicTv = (TextView) findViewById(R.id.fubidPicTv);
        if(!TextUtils.isEmpty(photoUrl)) {
            GlideUtil.getInstance().displayImage(getContext(), fubidImage, photoUrl, R.mipmap.empty_home_qc_2);
        }
        if(!TextUtils.isEmpty(liveName)){
            fubidTitleTv.setText(liveName);
        }
        if(!TextUtils.isEmpty(pic)) {
            fubidPicTv.setText("\uffe5" + pic);
        }

    }

    @Override
    public void onClick(View v) {
        // Without a listener both buttons do nothing, and neither branch calls dismiss.
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onClickColse(RoomSuccessfulBidDialog.this);
                }
                break;
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(RoomSuccessfulBidDialog.this);
                }
                break;
        }
    }
}
