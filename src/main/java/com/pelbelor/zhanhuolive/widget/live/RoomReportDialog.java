/*
 * Shows the reasons as a full-width sheet on the bottom edge, and one click handler serves the
 * five reasons and cancel. Every click closes the sheet first. A reason click then starts
 * ReportLiveRoomActivity with the stored liveid and the reason's position in REASON_IDS.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.ReportLiveRoomActivity;

/**
 * Bottom sheet listing report reasons. Picking one opens ReportLiveRoomActivity with the room's
 * liveid and the reason as "type" ("1" to "5", in the order shown).
 */
public class RoomReportDialog extends Dialog implements View.OnClickListener {
    /**
     * The order of this array defines the type codes: the view at index i sends i + 1, so
     * report_reason_3 sends "3". Reordering the array changes what the server receives.
     */
    private static final int[] REASON_IDS = {R.id.report_reason_1, R.id.report_reason_2,
            R.id.report_reason_3, R.id.report_reason_4, R.id.report_reason_5};
    /**
     * Used to start the report activity after the dialog has been dismissed.
     */
    private final Context mContext;
    private final String liveid;

    public RoomReportDialog(Context context, String liveid) {
        super(context, R.style.CategoryDialog);
        this.mContext = context;
        this.liveid = liveid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_report);
        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width in the window attributes stretch the sheet across
        // the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        for (int id : REASON_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.report_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first makes cancel, which matches no entry in the loop, just close the sheet.
        dismiss();
        for (int i = 0; i < REASON_IDS.length; i++) {
            if (v.getId() == REASON_IDS[i]) {
                Intent intent = new Intent(mContext, ReportLiveRoomActivity.class);
                intent.putExtra("liveid", liveid);
                // The code is sent as a string extra, not an int.
                intent.putExtra("type", String.valueOf(i + 1));
                mContext.startActivity(intent);
            }
        }
    }
}
