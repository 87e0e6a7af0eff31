/*
 * Confirm dialog built from dialog_commom in the shared dialog style. Title and message are
 * written into the layout only in onCreate, which runs when the dialog is first shown.
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;

/**
 * Confirm dialog: a title, a message and 取消/确定. Either button tells the listener and closes
 * the dialog.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    private String title = "提示";

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Chainable. It must be called before the first show, because only onCreate reads the title
     * into the view; the default is 提示.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        ((TextView) findViewById(R.id.commom_title)).setText(title);
        ((TextView) findViewById(R.id.commom_content)).setText(content);
        findViewById(R.id.commom_cancel).setOnClickListener(this);
        findViewById(R.id.commom_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // confirm is true only for 确定; any other view id, 取消 included, counts as cancel. The
        // listener runs before the dialog is dismissed.
        listener.onClick(this, v.getId() == R.id.commom_submit);
        dismiss();
    }
}
