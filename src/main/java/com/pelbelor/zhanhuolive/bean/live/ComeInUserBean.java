/*
 * Holds a user who entered a live room: id, nickname and level, all strings.
 */
package com.pelbelor.zhanhuolive.bean.live;

/**
 * 进入直播间的用户
 */
public class ComeInUserBean {

    private String userid;
    private String nickname;
    private String level;

    /**
     * This constructor is the only place the fields are assigned, because the class has no
     * setters, so each instance keeps the values it was built with.
     */
    public ComeInUserBean(String userid, String nickname, String level) {
        this.userid = userid;
        this.nickname = nickname;
        this.level = level;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLevel() {
        return level;
    }
}
