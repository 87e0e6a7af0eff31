// Stand-in for the Tencent IM SDK's TIMGroupMemberInfo (the real SDK works in native code that can't load here).
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String mUser;
    private final long mSilenceSeconds;

    TIMGroupMemberInfo(String user, long silenceSeconds) {
        mUser = user;
        mSilenceSeconds = silenceSeconds;
    }

    public String getUser() {
        return mUser;
    }

    /**
     * 禁言结束的时刻（秒，自 1970 年起）；没有禁言为 0
     */
    public long getSilenceSeconds() {
        return mSilenceSeconds;
    }
}
