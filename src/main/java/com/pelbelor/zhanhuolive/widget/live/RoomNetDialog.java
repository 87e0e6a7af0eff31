/*
 * Shows a centered, full-width dialog whose image and button label are picked from a type string,
 * with two lines of text supplied by the caller. The constructor only stores these values.
 * onCreate sizes the window and then calls initView to bind them to the layout. The button click
 * goes to the single registered OnNetListener, so setOnNetListener must be called before the user
 * taps.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;

public class RoomNetDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView netImage;
    private TextView netTvOne;
    private TextView netTvTwo;
    private TextView submit;
    private OnNetListener listener;
    private String type;
    private String netOne;
    private String netTwo;

    /**
     * 一个场景下只提供一个接口
     */
    public interface OnNetListener {
        void onClick(Dialog dialog);
    }

    public void setOnNetListener(OnNetListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the arguments, because the views do not exist until onCreate inflates the
     * layout.
     */
    public RoomNetDialog(Context context, String type, String netOne, String netTwo) {
        super(context, R.style.dialog);
        mContext = context;
        this.type = type;
        this.netOne = netOne;
        this.netTwo = netTwo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_net);
        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        // Zeroing the decor padding and clearing its background lets the MATCH_PARENT width below
        // reach the screen edges, while WRAP_CONTENT height keeps the window as tall as the
        // layout.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initView();

    }

    private void initView() {
        netImage = findViewById(R.id.netImage);
        netTvOne = findViewById(R.id.netTvOne);
        netTvTwo = findViewById(R.id.netTvTwo);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
        // type must be non-null, since equals is called on it. "1" selects the retry image with
        // the "点击重试" label, and any other value selects the other image with "确定".
        if(type.equals("1")){
            netImage.setImageResource(R.mipmap.slyc);
            submit.setText("点击重试");
        }else {
            netImage.setImageResource(R.mipmap.zbgb);
            submit.setText("确定");
        }
        netTvOne.setText(netOne);
        netTvTwo.setText(netTwo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog does not dismiss itself here; the listener gets the dialog and decides
            // whether to close it or retry.
            case R.id.submit:
                if (listener != null)
                    listener.onClick(this);
            default:
        }
    }
}
