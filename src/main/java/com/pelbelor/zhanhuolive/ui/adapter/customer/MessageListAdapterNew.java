/*
 * Backs the chat RecyclerView with the provider's messages plus one extra row at position 0, so
 * every message position is shifted by one. setDataSource links the provider and takes its list.
 * The factory builds holders by view type, and binding gives the header the loading flag and every
 * other row its message.
 */
package com.pelbelor.zhanhuolive.ui.adapter.customer;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话界面的消息列表：第一行是加载更早消息时的进度条，其后是 IChatProviderNew 的消息
 */
public class MessageListAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header's view type; it must differ from every message type.
     */
    private static final int MSG_TYPE_HEADER_VIEW = -99;

    private boolean mLoading;
    /**
     * Set on attach; the cast requires the RecyclerView to be a MessageLayout.
     */
    private MessageLayout mRecycleView;
    /**
     * Empty until setDataSource, so the count is 1, the header alone.
     */
    private List<MessageInfo> mDataSource = new ArrayList<>();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecycleView = (MessageLayout) recyclerView;
    }

    public void setDataSource(IChatProviderNew provider) {
        provider.setAdapter(this);
        mDataSource = provider.getDataSource();
        notifyDataSetChanged();
    }

    public void showLoading(boolean loading) {
        mLoading = loading;
        // Rebinds only the header row.
        notifyItemChanged(0);
    }

    public MessageInfo getItem(int position) {
        // Adapter position 3 reads element 2; position 0 is the header and has no message.
        return mDataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return MSG_TYPE_HEADER_VIEW;
        }
        return getItem(position).getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageBaseHolderNew.Factory.getInstance(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageHeaderHolderNew) {
            ((MessageHeaderHolderNew) holder).setLoadingStatus(mLoading);
            ((MessageHeaderHolderNew) holder).layoutViews(null, position);
            return;
        }
        // Custom holders take the layout's draw listener on each bind, since a holder may be
        // reused for another message.
        if (holder instanceof MessageCustomHolder) {
            ((MessageCustomHolder) holder).setOnCustomMessageDrawListener(mRecycleView.getOnCustomMessageDrawListener());
        }
        ((MessageEmptyHolder) holder).layoutViews(getItem(position), position);
    }
}
