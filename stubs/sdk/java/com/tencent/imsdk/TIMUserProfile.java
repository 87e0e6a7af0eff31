// Stand-in for the Tencent IM SDK's TIMUserProfile (the real SDK works in native code that can't load here):
// a copy of one user's profile as the hub keeps it.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String mIdentifier;
    String mNickName = "";
    String mFaceUrl = "";
    long mLevel;

    TIMUserProfile(String identifier) {
        mIdentifier = identifier;
    }

    TIMUserProfile copy() {
        TIMUserProfile profile = new TIMUserProfile(mIdentifier);
        profile.mNickName = mNickName;
        profile.mFaceUrl = mFaceUrl;
        profile.mLevel = mLevel;
        return profile;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getFaceUrl() {
        return mFaceUrl;
    }

    public long getLevel() {
        return mLevel;
    }
}
