/*
 * Centered dialog that shows an amount, a second text and a submit label supplied by the caller,
 * each only when non-empty. Cancel dismisses the dialog itself, while submit calls
 * OnCloseListener.onClick and leaves dismissing to the listener.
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

public class RoomMarginBidDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private ImageView cancelTxt;
    private TextView submitTxt;
    private Context mContext;
    private TextView jbaoPic;
    private TextView jYuEr;
    private String baopic;
    private String baoYuEr;
    private String baoSubmit;

    /**
     * The arguments are kept until onCreate, where initView applies them; null or empty ones leave
     * the layout's default text.
     */
    public RoomMarginBidDialog(Context context, String baopic, String baoYuEr, String baoSubmit) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.baopic = baopic;
        this.baoYuEr = baoYuEr;
        this.baoSubmit = baoSubmit;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_margin);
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
    }

    private void initView() {
        cancelTxt = (ImageView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        jbaoPic = findViewById(R.id.jbaoPic);
        jYuEr = findViewById(R.id.jYuEr);
        if (!TextUtils.isEmpty(this.baopic)) {
            // The amount is shown after the currency sign in the escape.
            jbaoPic.setText("\uffe5" + this.baopic);
        }
        if (!TextUtils.isEmpty(this.baoYuEr)) {
            jYuEr.setText(this.baoYuEr);
        }
        if (!TextUtils.isEmpty(this.baoSubmit)) {
            submitTxt.setText(this.baoSubmit);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel closes the dialog without telling the listener.
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // Without a listener the submit button does nothing.
                if (this.listener != null) {
                    this.listener.onClick(this);
                }
                break;
        }
    }
}
