// Stand-in for the TUIKit chat UI library (not served, so written here): the chat input bar, a text field and a
// send button, built in code. It has no voice, emoji or file input, so the disable calls have nothing to hide.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    private final EditText mTextInput;
    private OnSendListener mOnSendListener;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mTextInput = new EditText(context);
        mTextInput.setMaxLines(4);
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = mTextInput.getText().toString().trim();
            if (text.length() > 0 && mOnSendListener != null) {
                mOnSendListener.onSend(text);
                mTextInput.setText("");
            }
        });
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void disableAudioInput(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableEmojiInput(boolean disable) {
    }

    public void setOnSendListener(OnSendListener listener) {
        mOnSendListener = listener;
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
