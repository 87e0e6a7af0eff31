/*
 * Centered dialog that tells the viewer a live room hit an error, shows a tag message, and reports
 * the user's choice through OnCloseListener. The submit button calls onClick(dialog, true) and
 * leaves dismissing to the listener. The close button and the first Back press dismiss the dialog
 * before calling close or onKeyBack.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;

public class RoomLiveErrorDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private TextView submitTxt;
    private TextView contentTxt;
    private Context mContext;
    private TextView tagView;
    private String tagStr = "";
    private TextView closeView;

    public RoomLiveErrorDialog(Context context, String tag) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.tagStr = tag;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public interface OnCloseListener {
        void onClick(RoomLiveErrorDialog dialog, boolean confirm);

        void close();

        void onKeyBack();
    }

    /**
     * tagView is looked up in initView during onCreate, so call this only after the dialog has
     * been created; the constructor's tag is only the initial text.
     */
    public void setTagText(String error) {
        tagView.setText(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_live_error);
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
                // Back is consumed in every case, so the system never cancels this dialog; with no
                // listener set it stays open.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // 只处理首次按下的返回键
                    if (listener != null) {
                        dismiss();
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
        submitTxt = (TextView) findViewById(R.id.submit);
        tagView = findViewById(R.id.tag_view);
        closeView = findViewById(R.id.close_view);
        submitTxt.setOnClickListener(this);
        closeView.setOnClickListener(this);
        tagView.setText(this.tagStr);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            case R.id.close_view:
                // Without a listener the close button does nothing, not even dismiss.
                if (listener != null) {
                    dismiss();
                    listener.close();
                }
                break;
        }
    }
}
