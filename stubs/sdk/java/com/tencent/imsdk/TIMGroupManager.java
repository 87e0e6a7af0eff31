// Stand-in for the Tencent IM SDK's TIMGroupManager (the real SDK works in native code that can't load here):
// group calls of one session against the in-process Hub. Errors: 6014 not logged in, 10007 no permission or
// not a member, 10010 no such group (dismissed), 10025 group id in use.
package com.tencent.imsdk;

import java.util.List;

public class TIMGroupManager {
    private static TIMGroupManager sInstance;

    private final TIMManager mSession;

    TIMGroupManager(TIMManager session) {
        mSession = session;
    }

    public static synchronized TIMGroupManager getInstance() {
        if (sInstance == null) {
            sInstance = new TIMGroupManager(TIMManager.getInstance());
        }
        return sInstance;
    }

    /**
     * Joins at once. The real service's back end makes each live room's group; here a group that never
     * existed is made by its first join, with that user as owner. A dismissed group answers 10010.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        Hub.joinGroup(mSession.mUser, groupId, callBack);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        Hub.quitGroup(mSession.mUser, groupId, callBack);
    }

    /**
     * The caller becomes owner; with no group id one is made up. Gives the group id.
     */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        Hub.createGroup(mSession.mUser, param.mGroupId, callBack);
    }

    /**
     * Owner only; tells the other members with a TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE message.
     */
    public void deleteGroup(String groupId, TIMCallBack callBack) {
        Hub.deleteGroup(mSession.mUser, groupId, callBack);
    }

    /**
     * Owner only: mutes a member for the given seconds (0 lifts it).
     */
    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        Hub.silence(mSession.mUser, param.mGroupId, param.mIdentifier, param.mSilence, callBack);
    }

    /**
     * All members in the order they joined; members only.
     */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        Hub.groupMembers(mSession.mUser, groupId, null, callBack);
    }

    /**
     * Those of the given users who are members; members only.
     */
    public void getGroupMembersInfo(String groupId, List<String> identifiers, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        Hub.groupMembers(mSession.mUser, groupId, identifiers, callBack);
    }

    public static class CreateGroupParam {
        private final String mGroupType;
        private final String mGroupName;
        private String mGroupId;

        public CreateGroupParam(String groupType, String groupName) {
            mGroupType = groupType;
            mGroupName = groupName;
        }

        public void setGroupId(String groupId) {
            mGroupId = groupId;
        }
    }

    public static class ModifyMemberInfoParam {
        private final String mGroupId;
        private final String mIdentifier;
        private long mSilence;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            mGroupId = groupId;
            mIdentifier = identifier;
        }

        /**
         * 禁言秒数，0 为取消禁言
         */
        public void setSilence(long silence) {
            mSilence = silence;
        }
    }
}
