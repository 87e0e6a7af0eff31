// Stand-in for the TUIKit chat UI library (not served, so written here): who a chat screen talks to.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

public class ChatInfo {
    private String mChatName;
    private String mId;
    private TIMConversationType mType = TIMConversationType.C2C;

    public String getChatName() {
        return mChatName;
    }

    public void setChatName(String chatName) {
        mChatName = chatName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public TIMConversationType getType() {
        return mType;
    }

    public void setType(TIMConversationType type) {
        mType = type;
    }
}
