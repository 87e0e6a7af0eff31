/*
 * Collects a private message in a full-width dialog centred on the screen and passes the text to a
 * listener set by the caller on submit. The listener comes from the constructor or from
 * setOnPaymentPasswordListener. On submit the text is trimmed; if it is empty the dialog stays
 * open with a toast, otherwise the listener is called and the dialog is dismissed.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.ToastUtil;

/**
 * 私信的对话框
 *
 */
public class PrivateLetterDialog extends Dialog implements View.OnClickListener {

    private TextView submitTxt;
    private ImageView cancelTxt;
    private EditText edit_view;

    private String balanceStr;
    private Context mContext;

    private OnPrivateLetterListener onPrivateLetterListener;

    public PrivateLetterDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }


    public PrivateLetterDialog(Context context, OnPrivateLetterListener listener ) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.onPrivateLetterListener = listener;
    }

    /**
     * Replaces any listener given to the constructor; submit calls whichever listener was set
     * last.
     */
    public void setOnPaymentPasswordListener(OnPrivateLetterListener onPrivateLetterListener) {
        this.onPrivateLetterListener = onPrivateLetterListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private_letter);
        // Outside taps do not close the dialog, so a half-written message is dropped only by
        // cancel or the back key.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置为居中
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams l = window.getAttributes();
        l.width = WindowManager.LayoutParams.MATCH_PARENT;
        l.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(l);
        initView();
    }

    private void initView() {
        cancelTxt =  findViewById(R.id.cancel);
        submitTxt =  findViewById(R.id.submit);
        edit_view =  findViewById(R.id.edit_view);

        cancelTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.submit:
                // The trimmed text is both checked and delivered, so leading and trailing spaces
                // never reach the listener and input of only spaces is rejected.
                String examine = edit_view.getText().toString().trim();
                if (TextUtils.isEmpty(examine)) {
                    ToastUtil.showToast(mContext, "请输入私信内容");
                    return;
                }
                if (onPrivateLetterListener != null) {
                    // Called before dismiss, with the dialog still showing; cancel closes the
                    // dialog without calling the listener.
                    onPrivateLetterListener.onPrivateLetterClick(this,examine);
                }
                // The dialog is dismissed even when no listener is set, and the typed text is then
                // discarded.
                this.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 回调函数
     */
    public interface OnPrivateLetterListener {
        void onPrivateLetterClick(Dialog dialog,String examine);
    }

}
