/*
 * Shows a centered prompt with three choices for ending the room: close, pause, or continue. Each
 * button reports its choice to a single caller-supplied listener as the strings "close", "pause"
 * or "continue". Close dismisses the dialog before notifying, continue notifies and then
 * dismisses, and pause leaves the dialog open so the caller decides what happens next.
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

public class PushRoomCloseReminderDialog extends Dialog implements View.OnClickListener {

    private TextView closeBT;
    private TextView pauseBT;
    private TextView continueBT;

    private Context mContext;
    /**
     * Optional; when it is null, a button press still dismisses for close and continue, but nobody
     * is told.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PushRoomCloseReminderDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_room_close_reminder);

        // A tap outside cannot dismiss the dialog, so the user must choose one of the three
        // buttons.
        setCanceledOnTouchOutside(false);

        // Full-width, content-high window with no decor padding and a transparent background, so
        // the layout's own shape defines the visible card.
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

        closeBT = (TextView) findViewById(R.id.close_bt);
        pauseBT = findViewById(R.id.pause_bt);
        continueBT = findViewById(R.id.continue_bt);

        closeBT.setOnClickListener(this);
        pauseBT.setOnClickListener(this);
        continueBT.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismiss happens first, so the listener sees a dialog that is already closing.
            case R.id.close_bt://关闭
                dismiss();
                if (onClickListener != null)
                    onClickListener.onClick(this, "close");
                break;

            // Pause does not dismiss; the listener must close the dialog itself if that is wanted.
            case R.id.pause_bt://暂停
                if (onClickListener != null)
                    onClickListener.onClick(this, "pause");
                break;

            case R.id.continue_bt://继续直播
                if (onClickListener != null)
                    onClickListener.onClick(this, "continue");
                // Continue notifies first and dismisses afterwards, the reverse of the close
                // order.
                dismiss();
                break;
        }
    }

    /**
     * The second argument is one of the three fixed action keys above; callers switch on it to
     * tell the buttons apart.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog, String str);
    }
}
