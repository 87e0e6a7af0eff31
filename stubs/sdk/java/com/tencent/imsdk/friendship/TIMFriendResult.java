// Stand-in for the Tencent IM SDK's TIMFriendResult (the real SDK works in native code that can't load here):
// the friend a request added.
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private final String mIdentifier;

    public TIMFriendResult(String identifier) {
        mIdentifier = identifier;
    }
}
