/*
 * A dialog that shows a title, a content text, an OK button and a cancel button, all given as
 * strings to the constructor. It reports the user's choice through DownloadInfoDialogResult. The
 * views are filled in onCreate, and each button click dismisses the dialog before calling back.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;

/**
 * 新版本提示框：标题、更新内容、确定/取消两个按钮
 */
public class DownloadInfoDialog extends Dialog implements View.OnClickListener {
    private final String title;
    private final String content;
    private final String okText;
    private final String cancelText;
    private final DownloadInfoDialogResult result;

    public interface DownloadInfoDialogResult {
        //点击确定（更新）
        void uploadResult();

        //点击取消
        void cancelResult();
    }

    public DownloadInfoDialog(Context context, int theme, String title, String content, String okText, String cancelText, DownloadInfoDialogResult result) {
        super(context, theme);
        this.title = title;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        this.result = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so every findViewById call below must follow
        // it.
        setContentView(R.layout.dialog_download_info);
        // 只能通过两个按钮关闭
        setCancelable(false);
        ((TextView) findViewById(R.id.download_title_view)).setText(title);
        ((TextView) findViewById(R.id.download_content_view)).setText(content);
        TextView okView = findViewById(R.id.download_ok_view);
        TextView cancelView = findViewById(R.id.download_cancel_view);
        okView.setText(okText);
        cancelView.setText(cancelText);
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the dialog is gone when the callback runs. Any view id other than
        // the OK view counts as cancel.
        dismiss();
        if (v.getId() == R.id.download_ok_view) {
            result.uploadResult();
        } else {
            result.cancelResult();
        }
    }
}
