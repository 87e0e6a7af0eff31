/*
 * Header row at the top of the chat list that is visible only while loading. setLoadingStatus
 * records the flag, and layoutViews applies it: when loading, the row wraps its content at full
 * width; otherwise it collapses to zero size and GONE. A change to the flag takes effect only on
 * the next layoutViews call.
 */
package com.pelbelor.zhanhuolive.ui.adapter.customer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 会话界面消息的ViewHolder：Header
 */
public class MessageHeaderHolderNew extends MessageBaseHolderNew {

    private boolean mLoading;

    public MessageHeaderHolderNew(View itemView) {
        super(itemView);
    }

    public void setLoadingStatus(boolean loadingStatus) {
        mLoading = loadingStatus;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        if (mLoading) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            rootView.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            rootView.setVisibility(View.GONE);
        }
        // The params object was changed in place, so setting it back makes the view lay itself out
        // again with the new size.
        rootView.setLayoutParams(params);
    }
}
