// Stand-in for the Tencent IM SDK's TIMFriendRequest (the real SDK works in native code that can't load here).
// Requests are accepted at once; wording and source are only carried.
package com.tencent.imsdk.friendship;

public class TIMFriendRequest {
    private final String mIdentifier;
    private String mAddWording;
    private String mAddSource;

    public TIMFriendRequest(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setAddWording(String addWording) {
        mAddWording = addWording;
    }

    public void setAddSource(String addSource) {
        mAddSource = addSource;
    }
}
