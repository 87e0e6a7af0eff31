/*
 * Tracks one open one-to-one chat at a time. setCurrentChatInfo makes a fresh ChatProvider list;
 * loadChatMessages prepends history pages to it, sendMessage and onReceiveMessages append to it,
 * onReadReport updates read flags, and each change refreshes the bound adapter. Load callbacks
 * capture the provider they started with and compare it to mCurrentProvider, so a result for a
 * chat that was switched or destroyed leaves the current state alone. After destroyChat clears
 * both fields, the loading, receiving and read-report methods return early and sendMessage reports
 * an error.
 */
package com.pelbelor.zhanhuolive.roomutil.im.customer;

import com.pelbelor.zhanhuolive.ui.adapter.customer.IChatProviderNew;
import com.pelbelor.zhanhuolive.ui.adapter.customer.MessageListAdapterNew;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一对一聊天管理：当前打开的会话（ChatInfoLayout）的消息列表，加载历史、发送、收消息、已读回执
 */
public class C2CChatManager {
    private static final String TAG = C2CChatManager.class.getSimpleName();
    /**
     * Page size for history loads; a page shorter than this means no older messages remain.
     */
    private static final int MSG_PAGE_COUNT = 20;

    private static C2CChatManager sInstance;

    /**
     * Null before setCurrentChatInfo and after destroyChat; getConversation requires it to be set.
     */
    private ChatInfo mCurrentChatInfo;
    /**
     * Replaced on every setCurrentChatInfo; load callbacks compare against it to drop stale
     * results.
     */
    private ChatProvider mCurrentProvider;
    /**
     * True while a history page is in flight; it blocks a second concurrent load.
     */
    private boolean mLoading;
    /**
     * Starts true and becomes false once a page returns fewer than MSG_PAGE_COUNT messages.
     */
    private boolean mHasMore;

    public static C2CChatManager getInstance() {
        if (sInstance == null) {
            sInstance = new C2CChatManager();
        }
        return sInstance;
    }

    /**
     * 打开一个会话，返回它的消息列表
     */
    public IChatProviderNew setCurrentChatInfo(ChatInfo chatInfo) {
        mCurrentChatInfo = chatInfo;
        // Each chat gets a new provider, so the previous chat's messages and adapter are not
        // carried over.
        mCurrentProvider = new ChatProvider();
        mLoading = false;
        // Reset so the new chat can load its first page even if the previous chat had reached its
        // end.
        mHasMore = true;
        return mCurrentProvider;
    }

    public boolean hasMoreMessages() {
        // Also false while a load is pending, so callers see nothing more to load until that page
        // returns.
        return mHasMore && !mLoading;
    }

    private TIMConversation getConversation() {
        // Looks up the conversation by peer id on every call rather than caching it.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, mCurrentChatInfo.getId());
    }

    /**
     * 加载一页更早的消息（列表为空时加载最新的一页并标记已读），成功时返回加载的条数
     */
    public void loadChatMessages(final IUIKitCallBack callBack) {
        // Captured so the callbacks can tell whether the chat changed while the request was
        // pending.
        final ChatProvider provider = mCurrentProvider;
        // With no open chat or a page already loading, the method returns without ever calling
        // callBack.
        if (provider == null || mLoading) {
            return;
        }
        mLoading = true;
        List<MessageInfo> shown = provider.getDataSource();
        // Index 0 holds the oldest shown message because pages are prepended, so it anchors the
        // next older page.
        final TIMMessage oldest = shown.isEmpty() ? null : shown.get(0).getTIMMessage();
        getConversation().getMessage(MSG_PAGE_COUNT, oldest, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // Clears the loading flag only for the same chat; a stale error still reaches
                // callBack.
                if (provider == mCurrentProvider) {
                    mLoading = false;
                }
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // A stale result for a replaced or destroyed chat is dropped, and callBack is not
                // called.
                if (provider != mCurrentProvider) {
                    return;
                }
                mLoading = false;
                // Example: 20 returned leaves more to load, while 13 means the start was reached.
                // With exactly 40 messages, a third request returns 0 and only then ends paging.
                mHasMore = timMessages.size() == MSG_PAGE_COUNT;
                // 返回的是从新到旧，放到已显示的消息前面
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = timMessages.size() - 1; i >= 0; i--) {
                    MessageInfo info = MessageInfoUtils.toMessageInfo(timMessages.get(i));
                    // Unsupported element types convert to null and are skipped, so fewer than the
                    // page size may be kept.
                    if (info != null) {
                        infos.add(info);
                    }
                }
                // Counted before merging, so callBack gets only this page's size, such as 18 when
                // 2 of 20 were unsupported.
                int loaded = infos.size();
                infos.addAll(provider.getDataSource());
                // Clears and rebuilds the list as the new page followed by the old entries.
                provider.addMessageList(infos, true);
                if (oldest == null) {
                    // Only the first load, the one with no anchor, marks the conversation read.
                    getConversation().setReadMessage(null, null);
                }
                callBack.onSuccess(loaded);
            }
        });
    }

    /**
     * 发送消息到当前会话
     *
     * @param retry 重发列表里发送失败的那条
     */
    public void sendMessage(final MessageInfo info, boolean retry, final IUIKitCallBack callBack) {
        final ChatProvider provider = mCurrentProvider;
        if (provider == null) {
            // Reports code -1 through callBack instead of throwing when no chat is open.
            callBack.onError(TAG, -1, "未打开会话");
            return;
        }
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // A retry replaces the failed entry in place, matched by its TIMMessage; a new message is
        // appended at the end.
        if (retry) {
            provider.updateMessageList(Collections.singletonList(info));
        } else {
            provider.addMessageList(Collections.singletonList(info), false);
        }
        getConversation().sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Marked failed in the list so the entry can later be sent again with retry set to
                // true.
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                provider.updateMessageList(Collections.singletonList(info));
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                // Replaces the local send time set by MessageInfoUtils.buildMessage with the
                // server's timestamp.
                info.setMsgTime(timMessage.timestamp());
                provider.updateMessageList(Collections.singletonList(info));
                callBack.onSuccess(info);
            }
        });
    }

    /**
     * 收到新消息：当前会话的加到列表末尾并标记已读，其它的不管
     */
    public void onReceiveMessages(List<TIMMessage> timMessages) {
        if (mCurrentProvider == null) {
            return;
        }
        List<MessageInfo> infos = new ArrayList<>();
        for (TIMMessage timMessage : timMessages) {
            TIMConversation conversation = timMessage.getConversation();
            // Keeps only one-to-one messages whose peer is the open chat's id; messages from other
            // conversations are dropped here.
            if (conversation.getType() == TIMConversationType.C2C && conversation.getPeer().equals(mCurrentChatInfo.getId())) {
                MessageInfo info = MessageInfoUtils.toMessageInfo(timMessage);
                if (info != null) {
                    infos.add(info);
                }
            }
        }
        // No message for this chat, so there is no adapter refresh and no read report.
        if (infos.isEmpty()) {
            return;
        }
        mCurrentProvider.addMessageList(infos, false);
        // New messages arrived in the open chat, so the whole conversation is marked read right
        // away.
        getConversation().setReadMessage(null, null);
    }

    /**
     * 对方已读：刷新当前会话里自己消息的已读状态
     */
    public void onReadReport(List<TIMMessageReceipt> receipts) {
        if (mCurrentProvider == null) {
            return;
        }
        for (TIMMessageReceipt receipt : receipts) {
            // A receipt for another peer changes nothing here.
            if (receipt.getConversation().getPeer().equals(mCurrentChatInfo.getId())) {
                List<MessageInfo> changed = new ArrayList<>();
                for (MessageInfo info : mCurrentProvider.getDataSource()) {
                    // Copies the peer-read flag from the underlying TIMMessage to own entries not
                    // yet marked, so each entry changes only once.
                    if (info.isSelf() && !info.isPeerRead() && info.getTIMMessage().isPeerReaded()) {
                        info.setPeerRead(true);
                        changed.add(info);
                    }
                }
                // Runs even when changed is empty, which still refreshes the adapter.
                mCurrentProvider.updateMessageList(changed);
            }
        }
    }

    /**
     * 关闭当前会话
     */
    public void destroyChat() {
        // Pending load callbacks then see a different provider and drop their results.
        mCurrentChatInfo = null;
        mCurrentProvider = null;
    }

    /**
     * 一个会话的消息列表，同一条 IM 消息只出现一次
     */
    private static class ChatProvider implements IChatProviderNew {
        /**
         * Ordered oldest first: loadChatMessages prepends pages, and sendMessage and
         * onReceiveMessages append.
         */
        private final List<MessageInfo> mDataSource = new ArrayList<>();
        /**
         * Null until setAdapter is called; while it is null, the list changes without any refresh.
         */
        private MessageListAdapterNew mAdapter;

        /**
         * Linear scan by object identity, not equals, so an entry matches only if it wraps the
         * same TIMMessage instance.
         */
        private int indexOf(TIMMessage timMessage) {
            for (int i = 0; i < mDataSource.size(); i++) {
                if (mDataSource.get(i).getTIMMessage() == timMessage) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public boolean addMessageList(List<MessageInfo> messageInfos, boolean isClearList) {
            // Clearing first lets loadChatMessages pass in the full merged list.
            if (isClearList) {
                mDataSource.clear();
            }
            boolean added = false;
            for (MessageInfo info : messageInfos) {
                // Skips entries whose TIMMessage is already listed.
                if (indexOf(info.getTIMMessage()) < 0) {
                    mDataSource.add(info);
                    added = true;
                }
            }
            // Notifies the adapter even when nothing was added.
            notifyChanged();
            return added;
        }

        @Override
        public boolean updateMessageList(List<MessageInfo> messageInfos) {
            boolean updated = false;
            for (MessageInfo info : messageInfos) {
                int index = indexOf(info.getTIMMessage());
                if (index >= 0) {
                    // Swaps in the whole entry; entries not already in the list are ignored, not
                    // added.
                    mDataSource.set(index, info);
                    updated = true;
                }
            }
            notifyChanged();
            return updated;
        }

        @Override
        public List<MessageInfo> getDataSource() {
            // Returns the live list rather than a copy; changing it directly bypasses the adapter
            // refresh.
            return mDataSource;
        }

        @Override
        public void setAdapter(MessageListAdapterNew adapter) {
            mAdapter = adapter;
        }

        @Override
        public boolean deleteMessageList(List<MessageInfo> data) {
            // removeAll compares with MessageInfo's equals, unlike the identity match used by add
            // and update.
            boolean removed = mDataSource.removeAll(data);
            notifyChanged();
            return removed;
        }

        private void notifyChanged() {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
