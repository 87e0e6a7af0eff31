/*
 * Puts the rules text from the constructor into the layout in onCreate and wires the single 去分享
 * button to the listener. The dialog never calls dismiss itself. Closing is up to the listener or
 * to Dialog's own cancel handling.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;

/**
 * Shows the promotion rules text. 去分享 hands the dialog to the listener, which closes it and
 * opens sharing.
 */
public class ShareRuleDialog extends Dialog {
    /**
     * Set once in the constructor and applied only in onCreate.
     */
    private final String desc;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onColseClick(Dialog dialog);
    }

    public ShareRuleDialog(Context context, String desc) {
        super(context, R.style.dialog);
        this.desc = desc;
    }

    public void setOnColseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_rule);
        ((TextView) findViewById(R.id.share_rule_desc)).setText(desc);
        findViewById(R.id.share_rule_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onColseClick(ShareRuleDialog.this);
                }
            }
        });
    }
}
