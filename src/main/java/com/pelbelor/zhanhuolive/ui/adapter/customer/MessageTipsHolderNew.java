/*
 * Binds a tip row by writing the message's extra into chat_tips_tv, which is looked up once per
 * holder. Overriding layoutViews without calling super replaces the base row layout.
 */
package com.pelbelor.zhanhuolive.ui.adapter.customer;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 会话界面消息的ViewHolder：居中的灰色提示
 */
public class MessageTipsHolderNew extends MessageEmptyHolder {

    private final TextView mChatTipsTv;

    public MessageTipsHolderNew(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // msg must be non-null; a null extra shows as "null".
        mChatTipsTv.setText(String.valueOf(msg.getExtra()));
    }
}
