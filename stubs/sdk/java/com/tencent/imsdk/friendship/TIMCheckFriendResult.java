// Stand-in for the Tencent IM SDK's TIMCheckFriendResult (the real SDK works in native code that can't load here).
package com.tencent.imsdk.friendship;

public class TIMCheckFriendResult {
    private final String mIdentifier;
    private final int mResultType;

    public TIMCheckFriendResult(String identifier, int resultType) {
        mIdentifier = identifier;
        mResultType = resultType;
    }

    /**
     * 1: in my friend list; 0: not
     */
    public int getResultType() {
        return mResultType;
    }
}
