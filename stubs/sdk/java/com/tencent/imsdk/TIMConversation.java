// Stand-in for the Tencent IM SDK's TIMConversation (the real SDK works in native code that can't load here):
// a handle on one user's conversation with a peer (a user for C2C, a group id for Group). Its calls fail with
// 6014 unless that user is logged in. C2C messages are kept; group messages are only delivered, like a live room's.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

public class TIMConversation {
    final String mOwner;
    private final TIMConversationType mType;
    private final String mPeer;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        mOwner = owner;
        mType = type;
        mPeer = peer;
    }

    public TIMConversationType getType() {
        return mType;
    }

    public String getPeer() {
        return mPeer;
    }

    /**
     * Drafts are not kept here.
     */
    public String getDraft() {
        return null;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        Hub.send(this, msg, callBack);
    }

    /**
     * Adds messages to the history without sending them; a message with no sender counts as the owner's.
     *
     * @return 0, or 6014 when not logged in
     */
    public int importMsg(List<TIMMessage> msgs) {
        return Hub.importMsg(this, msgs);
    }

    /**
     * @return null if there is none or the owner is not logged in
     */
    public TIMMessage getLastMsg() {
        return Hub.lastMsg(this);
    }

    /**
     * Up to count messages older than lastMsg (the newest ones if null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        Hub.getMessages(this, count, lastMsg, callBack);
    }

    /**
     * The same as getMessage: all history is local here.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        Hub.getMessages(this, count, lastMsg, callBack);
    }

    public void findMessages(List<TIMMessageLocator> locators, TIMValueCallBack<List<TIMMessage>> callBack) {
        Hub.findMessages(this, locators, callBack);
    }

    public long getUnreadMessageNum() {
        return Hub.unread(this);
    }

    /**
     * Marks the messages up to lastMsg (all if null) read and, for C2C, sends the peer a read receipt.
     */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack callBack) {
        Hub.setRead(this, lastMsg, callBack);
    }
}
