/*
 * Holds an outgoing socket request as five ints: the order code, mode, user, room and auction ids.
 * Every int defaults to 0, so any field left unset reads as 0 rather than missing.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 开始竞拍请求 (order 2)
 */
public class SocketAuctionHttp {

    /**
     * Not preset. A fresh instance holds 0, so the caller must set the order code explicitly
     * before the request is sent.
     */
    private int order;
    private int mode;
    /**
     * An int, whereas UserBean.userid is a String, so filling this field means parsing that
     * string, which throws NumberFormatException on a non-numeric value.
     */
    private int userid;
    private int roomid;
    private int auctionid;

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

    public int getAuctionid() {
        return auctionid;
    }

    public void setAuctionid(int auctionid) {
        this.auctionid = auctionid;
    }
}
