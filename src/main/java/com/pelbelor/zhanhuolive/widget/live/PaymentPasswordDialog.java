/*
 * Collects a payment password in a full-width dialog centred on the screen and passes it to a
 * listener set by the caller on submit. The listener comes from the constructor or from
 * setOnPaymentPasswordListener. On submit, onClick trims the input and rejects an empty value with
 * a toast, keeping the dialog open; otherwise it calls the listener and then dismisses the dialog.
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
 * 支付密码对话框
 *
 */
public class PaymentPasswordDialog extends Dialog implements View.OnClickListener {

    private TextView submitTxt;
    private ImageView cancelTxt;
    private EditText edit_view;

    private String balanceStr;
    private Context mContext;

    private OnPaymentPasswordListener onPaymentPasswordListener;

    public PaymentPasswordDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }


    public PaymentPasswordDialog(Context context, OnPaymentPasswordListener listener ) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.onPaymentPasswordListener = listener;
    }

    /**
     * Replaces any listener given to the constructor; submit calls whichever listener was set
     * last.
     */
    public void setOnPaymentPasswordListener(OnPaymentPasswordListener onPaymentPasswordListener) {
        this.onPaymentPasswordListener = onPaymentPasswordListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_password);
        // Outside taps are ignored, so entry can be abandoned only through the cancel icon or the
        // back key.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置为居中
        // Padding is removed so the MATCH_PARENT width spans the whole screen.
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
                // The input is trimmed, so a value of only spaces counts as empty and is rejected.
                String money = edit_view.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast(mContext, "请输入支付密码");
                    return;
                }
                if (onPaymentPasswordListener != null) {
                    // The listener runs before dismiss, so it receives the dialog while it is
                    // still showing. confirm is always true on this path, and cancel never calls
                    // the listener.
                    onPaymentPasswordListener.onPaymentPasswordClick(this, true,money);
                }
                // The dialog is dismissed whether or not a listener is set.
                this.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 回调函数
     */
    public interface OnPaymentPasswordListener {
        void onPaymentPasswordClick(Dialog dialog, boolean confirm, String password);
    }

}
