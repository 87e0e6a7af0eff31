/*
 * Shows a centred, full-width dialog for acting on one user, with their avatar, their name and two
 * actions reported as onShutUpClick and onBlockClick. The constructor only stores values; onCreate
 * sets up the window, and initView then fills the views. The isShutup flag fixed at construction
 * sets both the shut-up button's label and the value reported back. Each action calls the
 * OnCloseListener and then dismisses, but only when a listener is set.
 */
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

public class ShutUpDialog  extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private Context mContext;

    private TextView add_black_list_view;
    private TextView forbidden_words_view;
    private TextView contentTxt;
    private TextView titleTxt;
    private CustomRoundView room_photo;

    private ImageView cancelTxt;
    private String userName;
    /**
     * True selects the "解除禁言" label, false selects "用户禁言"; the same value is passed as confirm to
     * onShutUpClick.
     */
    private boolean isShutup;
    private String photoUrl;

    public ShutUpDialog(Context context, String photoUrl, String userName, boolean isShutup) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.photoUrl = photoUrl;
        this.userName = userName;
        this.isShutup = isShutup;
    }

    public interface OnCloseListener {
        void onShutUpClick(Dialog dialog, boolean confirm);

        void onBlockClick(Dialog dialog, boolean confirm);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow;
        setContentView(R.layout.dialog_push_forbidden_words);
        setCanceledOnTouchOutside(false);
        dialogWindow =  this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Zero padding and a transparent decor background, together with the MATCH_PARENT width
        // below, make the layout fill the screen width with its own shape visible.
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp =  dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initView();
    }



    private void initView() {
        contentTxt = (TextView) findViewById(R.id.user_name_view);
        room_photo = (CustomRoundView) findViewById(R.id.user_photo_view);
        add_black_list_view = (TextView) findViewById(R.id.add_black_list_view);
        forbidden_words_view = (TextView) findViewById(R.id.forbidden_words_view);
        cancelTxt = (ImageView) findViewById(R.id.cancel);
        forbidden_words_view.setOnClickListener(this);
        add_black_list_view.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        if(isShutup){
            forbidden_words_view.setText("解除禁言");
        }else {
            forbidden_words_view.setText("用户禁言");
        }
        // An empty or null photoUrl or userName leaves the layout's default avatar or name in
        // place.
        if(!TextUtils.isEmpty(photoUrl)) {
            GlideUtil.LoadCircleHeadImage(mContext, photoUrl, room_photo);
           }
        if(!TextUtils.isEmpty(userName)){
           contentTxt.setText(userName);
        }

    }

    @Override
    public void onClick(View v) {
        // Cancel always dismisses; the other two buttons dismiss only after a listener has been
        // notified, so without a listener they do nothing.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.forbidden_words_view:
                if (listener != null) {
                    // Reports the current state, not the requested one: with isShutup true the
                    // label reads "解除禁言" and the callback gets confirm=true.
                    listener.onShutUpClick(ShutUpDialog.this,isShutup);
                    dismiss();
                }
                break;
            case R.id.add_black_list_view:
                if (listener != null) {
                    // confirm is always true for the block action.
                    listener.onBlockClick(ShutUpDialog.this,true);
                    dismiss();
                }
                break;
        }
    }
}
