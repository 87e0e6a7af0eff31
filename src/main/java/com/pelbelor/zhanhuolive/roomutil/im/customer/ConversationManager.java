/*
 * Holds the logged-in user's one-to-one conversations sorted newest first, and pushes a copy to a
 * single listener after every change. loadConversation rebuilds the list from the IM's full list.
 * onRefreshConversation patches only the reported conversations, but falls back to a full reload
 * when the login user differs from the one the list was built for. Every path ends in
 * sortAndNotify, which drops conversations without a last message before sorting.
 */
package com.pelbelor.zhanhuolive.roomutil.im.customer;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 会话列表管理：当前登录用户的一对一会话，按最后一条消息的时间从新到旧；IM 刷新会话时更新并通知列表
 */
public class ConversationManager {
    private static ConversationManager sInstance;

    private final List<TIMConversation> mConversations = new ArrayList<>();
    // 列表所属的用户，换了用户就整个重新加载
    private String mUser;
    /**
     * Only one listener is kept; setting another replaces it, and null stops notifications.
     */
    private OnConversationChangedListener mListener;

    public static ConversationManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConversationManager();
        }
        return sInstance;
    }

    public void setOnConversationChangedListener(OnConversationChangedListener listener) {
        mListener = listener;
    }

    /**
     * 从 IM 重新加载整个会话列表
     */
    public void loadConversation() {
        // Recorded before loading so onRefreshConversation can detect a user switch.
        mUser = TIMManager.getInstance().getLoginUser();
        mConversations.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                mConversations.add(conversation);
            }
        }
        sortAndNotify();
    }

    /**
     * IM 通知有会话变了（新消息、已读、删除）
     */
    public void onRefreshConversation(List<TIMConversation> conversations) {
        String user = TIMManager.getInstance().getLoginUser();
        // A null or different login user triggers a full reload instead of a patch.
        if (user == null || !user.equals(mUser)) {
            loadConversation();
            return;
        }
        for (TIMConversation conversation : conversations) {
            if (conversation.getType() != TIMConversationType.C2C) {
                continue;
            }
            // Removing and then re-adding replaces the stale object, so each peer appears once.
            removeByPeer(conversation.getPeer());
            // 删除了的会话没有最后一条消息
            if (conversation.getLastMsg() != null) {
                mConversations.add(conversation);
            }
        }
        sortAndNotify();
    }

    /**
     * 删除会话和它的消息
     */
    public void deleteConversation(TIMConversation conversation) {
        // Deletes in the IM first, then locally, so the list updates without waiting for a refresh
        // event.
        TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, conversation.getPeer());
        removeByPeer(conversation.getPeer());
        sortAndNotify();
    }

    private void removeByPeer(String peer) {
        Iterator<TIMConversation> iterator = mConversations.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPeer().equals(peer)) {
                iterator.remove();
            }
        }
    }

    private static long lastTime(TIMConversation conversation) {
        TIMMessage msg = conversation.getLastMsg();
        return msg == null ? 0 : msg.timestamp();
    }

    private void sortAndNotify() {
        // 没有最后一条消息的会话（已删除、或 IM 已登出）不显示
        mConversations.removeIf(conversation -> conversation.getLastMsg() == null);
        // Comparing b to a gives descending order, so timestamps 300, 100 and 200 come out as 300,
        // 200, 100.
        mConversations.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
        if (mListener != null) {
            // Passes a copy so the listener cannot change the managed list.
            mListener.onConversationChanged(new ArrayList<>(mConversations));
        }
    }

    public interface OnConversationChangedListener {
        void onConversationChanged(List<TIMConversation> conversations);
    }
}
