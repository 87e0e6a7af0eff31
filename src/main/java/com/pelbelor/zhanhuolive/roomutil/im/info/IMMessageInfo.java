/*
 * Live-room chat line with no setters. It always carries text and type, and carries sender details
 * only when built with the six-argument constructor.
 */
package com.pelbelor.zhanhuolive.roomutil.im.info;

/**
 * 直播间聊天消息
 */
public class IMMessageInfo {

    private String userid;
    private String nickname;
    private String level;
    private String faceimg;
    private String txt;
    /**
     * A free string whose values this class attaches no meaning to.
     */
    private String type;

    /**
     * Leaves the four sender fields null, so their getters return null for such lines.
     */
    public IMMessageInfo(String txt, String type) {
        this.txt = txt;
        this.type = type;
    }

    public IMMessageInfo(String userid, String nickname, String level, String faceimg, String txt, String type) {
        this.userid = userid;
        this.nickname = nickname;
        this.level = level;
        this.faceimg = faceimg;
        this.txt = txt;
        this.type = type;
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

    public String getFaceimg() {
        return faceimg;
    }

    public String getTxt() {
        return txt;
    }

    public String getType() {
        return type;
    }
}
