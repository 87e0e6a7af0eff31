/*
 * Holds an outgoing socket auth request: the order code, mode, user and room ids as ints, plus an
 * authcode string. The ints default to 0 and the string to null until set.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 认证请求 (order 1)
 */
public class SocketRZBean {

    /**
     * Not preset, so a fresh instance carries order 0 until the caller sets the code.
     */
    private int order;
    private int mode;
    private int userid;
    private int roomid;
    /**
     * The only non-int field. It stays null if unset, unlike the ints, which fall back to 0.
     */
    private String authcode;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }
}
