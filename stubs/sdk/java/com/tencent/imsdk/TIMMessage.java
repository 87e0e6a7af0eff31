// Stand-in for the Tencent IM SDK's TIMMessage (the real SDK works in native code that can't load here).
// Built by the app and handed to TIMConversation; once sent or imported it belongs to one user's conversation
// in the hub. The copy a receiver gets shares the elements and the sequence number.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> mElems = new ArrayList<>();
    String mSender;
    long mTime;
    long mSeq;
    TIMConversation mConversation;
    private String mCustomStr;
    private TIMMessageOfflinePushSettings mOfflinePushSettings;

    /**
     * @return 0
     */
    public int addElement(TIMElem elem) {
        mElems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return mElems.size();
    }

    public TIMElem getElement(int index) {
        return mElems.get(index);
    }

    /**
     * The conversation it is kept in; null until sent or imported.
     */
    public TIMConversation getConversation() {
        return mConversation;
    }

    public String getSender() {
        return mSender;
    }

    /**
     * Whether the owner of its conversation sent it.
     */
    public boolean isSelf() {
        return mConversation != null && mConversation.mOwner != null && mConversation.mOwner.equals(mSender);
    }

    /**
     * 时间（秒）
     */
    public long timestamp() {
        return mTime / 1000;
    }

    /**
     * For one's own C2C message: whether the peer has reported it read.
     */
    public boolean isPeerReaded() {
        return Hub.isPeerRead(this);
    }

    public void setCustomStr(String customStr) {
        mCustomStr = customStr;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        mOfflinePushSettings = settings;
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(mSeq);
    }

    /**
     * Deletes it from its conversation.
     *
     * @return false if it was not kept there
     */
    public boolean remove() {
        return Hub.remove(this);
    }

    TIMMessage copyFor(TIMConversation conversation) {
        TIMMessage copy = new TIMMessage();
        copy.mElems.addAll(mElems);
        copy.mSender = mSender;
        copy.mTime = mTime;
        copy.mSeq = mSeq;
        copy.mConversation = conversation;
        copy.mCustomStr = mCustomStr;
        copy.mOfflinePushSettings = mOfflinePushSettings;
        return copy;
    }
}
