// Stand-in for the TUIKit chat UI library (not served, so written here): one row of a chat list, wrapping the IM
// message with what the list shows (side, text, send status, read by the peer).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

/**
 * Defines only the text and custom type codes, unlike TUIKit's MessageInfo, which also has codes
 * for image, audio, video, file and other message types.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private TIMMessage mTIMMessage;
    private boolean mSelf;
    private Object mExtra;
    private int mMsgType;
    private String mFromUser;
    private long mMsgTime;
    private int mStatus = MSG_STATUS_SEND_SUCCESS;
    private boolean mPeerRead;

    public TIMMessage getTIMMessage() {
        return mTIMMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        mTIMMessage = timMessage;
    }

    public boolean isSelf() {
        return mSelf;
    }

    public void setSelf(boolean self) {
        mSelf = self;
    }

    /**
     * 列表里显示的文字（文本消息的内容、自定义消息的描述）
     */
    public Object getExtra() {
        return mExtra;
    }

    public void setExtra(Object extra) {
        mExtra = extra;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }

    public String getFromUser() {
        return mFromUser;
    }

    public void setFromUser(String fromUser) {
        mFromUser = fromUser;
    }

    /**
     * 秒
     */
    public long getMsgTime() {
        return mMsgTime;
    }

    public void setMsgTime(long msgTime) {
        mMsgTime = msgTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public boolean isPeerRead() {
        return mPeerRead;
    }

    public void setPeerRead(boolean peerRead) {
        mPeerRead = peerRead;
    }
}
