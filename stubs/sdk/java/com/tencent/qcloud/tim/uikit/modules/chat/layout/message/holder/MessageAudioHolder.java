// Stand-in for the TUIKit chat UI library (not served, so written here): the 语音 message row. The IM stand-in
// carries no 语音, so the bubble shows only the label the library uses for it in lists.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageAudioHolder extends MessageContentHolder {
    private final TextView mLabel;

    public MessageAudioHolder(View itemView) {
        super(itemView);
        mLabel = new TextView(itemView.getContext());
        mLabel.setTextColor(0xFF222222);
        mContentFrame.addView(mLabel);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        mLabel.setText("[语音]");
    }
}
