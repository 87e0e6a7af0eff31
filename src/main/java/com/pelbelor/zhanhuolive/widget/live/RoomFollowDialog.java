/*
 * Fills the avatar and name from the constructor arguments in onCreate, which runs on the first
 * show. Both buttons are routed through one onClick. The follow button goes to the listener, which
 * is left to close the dialog; the cancel button dismisses it directly.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

/**
 * Prompt to follow the anchor, with the anchor's avatar and name. 关注 calls the listener with
 * true (the listener closes the dialog); 以后再说 just closes it.
 */
public class RoomFollowDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for the image load in onCreate.
     */
    private final Context mContext;
    private final String facepic;
    private final String livename;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean isFollow);
    }

    public RoomFollowDialog(Context context, String facepic, String livename) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.facepic = facepic;
        this.livename = livename;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_follow);
        CustomRoundView photoView = findViewById(R.id.follow_photo_view);
        // The avatar is loaded with GlideUtil's circle loader into a CustomRoundView, which also
        // clips it to a circle and draws a ring.
        GlideUtil.LoadCircleImage(mContext, facepic, photoView);
        ((TextView) findViewById(R.id.follow_name_view)).setText(livename);
        findViewById(R.id.follow_view).setOnClickListener(this);
        findViewById(R.id.follow_cancel_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A follow tap does not dismiss by itself. If no listener is set, the tap does nothing and
        // the dialog stays open.
        if (v.getId() == R.id.follow_view) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else {
            // This branch handles follow_cancel_view, the only other view given this click
            // listener.
            dismiss();
        }
    }
}
