// Stand-in for the Tencent IM SDK's TIMMessageLocator (the real SDK works in native code that can't load here):
// names one message inside a conversation.
package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
    private final long mSeq;

    public TIMMessageLocator(long seq) {
        mSeq = seq;
    }

    public long getSeq() {
        return mSeq;
    }
}
