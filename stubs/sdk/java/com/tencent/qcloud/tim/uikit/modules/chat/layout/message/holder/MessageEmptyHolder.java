// Stand-in for the TUIKit chat UI library (not served, so written here): the base of the chat list's message holders.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageEmptyHolder extends RecyclerView.ViewHolder {
    protected RecyclerView.Adapter mAdapter;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public abstract void layoutViews(MessageInfo msg, int position);
}
