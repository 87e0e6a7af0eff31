package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.pelbelor.zhanhuolive.R;

/**
 * Notice shown to viewers while the anchor has paused the live; the room dismisses it when the
 * live resumes.
 */
public class RoomLivePauseDialog extends Dialog {

    public RoomLivePauseDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_live_pause);
        setCanceledOnTouchOutside(false);
    }
}
