/*
 * Holds the state of one user in a group message flow: an id, a level, a name, a head string, a
 * long time value and an open-banned flag. Each value is read and written through plain accessors.
 * toString reports only part of that state, for logging.
 */
package com.pelbelor.zhanhuolive.bean;

public class GroupMessageBean {
    private String UserId;
    /**
     * This is a primitive long, so it reads 0 until it is set and can never be null, unlike the
     * String fields beside it.
     */
    private long BannatTime;
    private String Level;
    private String userName;
    private String userHead;
    /**
     * The field names differ from the property names implied by the accessors. A mapper that works
     * by field sees UserId, BannatTime, Level and isOpenBanned, while JavaBeans introspection sees
     * userId, bannatTime, level and openBanned.
     */
    private boolean isOpenBanned;

    public boolean isOpenBanned() {
        return isOpenBanned;
    }

    public void setOpenBanned(boolean openBanned) {
        isOpenBanned = openBanned;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public long getBannatTime() {
        return BannatTime;
    }

    public void setBannatTime(long bannatTime) {
        BannatTime = bannatTime;
    }

    /**
     * Only UserId and BannatTime are printed. Level, userName, userHead and the banned flag are
     * left out, so a log line made from this cannot tell two users apart by name.
     */
    @Override
    public String toString() {
        return "GroupMessageBean{" +
                "UserId='" + UserId + '\'' +
                ", BannatTime=" + BannatTime +
                '}';
    }
}
