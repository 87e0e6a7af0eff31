// Stand-in for the Tencent IM SDK's TIMMessageReceipt (the real SDK works in native code that can't load here):
// the peer of this C2C conversation has read one's messages.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;

public class TIMMessageReceipt {
    private final TIMConversation mConversation;

    public TIMMessageReceipt(TIMConversation conversation) {
        mConversation = conversation;
    }

    public TIMConversation getConversation() {
        return mConversation;
    }
}
