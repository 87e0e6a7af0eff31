/*
 * Base view holder for chat message rows, plus a factory that chooses the row holder from an
 * integer view type. Each holder keeps its root view, the adapter it belongs to, the shared layout
 * properties and a click listener. Subclasses draw a message into the row through layoutViews. The
 * factory inflates every layout with the TUIKit application context and links the adapter to the
 * holder it returns.
 */
package com.pelbelor.zhanhuolive.ui.adapter.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageAudioHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageFileHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageImageHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.pelbelor.zhanhuolive.R;

/**
 * Base message ViewHolder
 */
public abstract class MessageBaseHolderNew extends RecyclerView.ViewHolder {

    protected View rootView;

    public MessageListAdapterNew mAdapter;

    public MessageBaseHolderNew(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();

    /**
     * The adapter must be a MessageListAdapterNew; any other type makes this cast throw
     * ClassCastException.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (MessageListAdapterNew) adapter;
    }

    public abstract void layoutViews(MessageInfo msg, final int position);

    protected MessageLayout.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    /**
     * A holder factory instance.
     */
    public static class Factory {
        /**
         * For example, -99 returns the header holder straight away, 300 gives the tips holder, 64
         * gives an image holder, and a value with no match such as 16 gives null.
         */
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, RecyclerView.Adapter adapter, int viewType) {
            View view;
            // header view
            if (viewType == -99) {
                view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_content_header, parent, false);
                return new MessageHeaderHolderNew(view);
            }
            RecyclerView.ViewHolder holder = null;
            // tips and other system messages
            if (viewType >= 256) {
                view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_empty, parent, false);
                holder = new MessageTipsHolderNew(view);
            }
            view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false);
            switch (viewType) {
                case 0:
                    // text
                    holder = new MessageTextHolderNew(view);
                    break;
                // 32, 64 and 112 all fall through to the same image holder.
                case 32:
                    // image
                case 64:
                case 112:
                    // 表情
                    holder = new MessageImageHolder(view);
                    break;
                case 48:
                    // audio
                    holder = new MessageAudioHolder(view);
                    break;
                case 80:
                    // file
                    holder = new MessageFileHolder(view);
                    break;
                case 128:
                    // custom
                    holder = new MessageCustomHolder(view);
                default:
            }
            // setAdapter is reached through MessageEmptyHolder, so each holder built above must be
            // of that type for the cast to succeed.
            if (holder != null) {
                ((MessageEmptyHolder) holder).setAdapter(adapter);
            }
            return holder;
        }
    }
}
