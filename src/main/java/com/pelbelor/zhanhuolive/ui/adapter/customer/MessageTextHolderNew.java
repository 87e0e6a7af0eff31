/*
 * Shows a text message in a TextView built in code and added to the base holder's content frame;
 * each bind writes the message's extra into it.
 */
package com.pelbelor.zhanhuolive.ui.adapter.customer;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 会话界面消息的ViewHolder：文本
 */
public class MessageTextHolderNew extends MessageContentHolder {

    private final TextView msgBodyText;

    public MessageTextHolderNew(View itemView) {
        super(itemView);
        msgBodyText = new TextView(itemView.getContext());
        msgBodyText.setTextSize(15);
        msgBodyText.setTextColor(0xFF222222);
        mContentFrame.addView(msgBodyText);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // String.valueOf shows a null extra as "null".
        msgBodyText.setText(String.valueOf(msg.getExtra()));
    }
}
