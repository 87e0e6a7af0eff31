/*
 * Holds an outgoing socket latency request: order code, mode, user and auction ids, all ints
 * defaulting to 0. Unlike SocketRZBean and SocketAuctionHttp, it has no room id.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 网络延时请求 (order 5)
 */
public class SocketTimeBean {

    /**
     * A new instance holds 0, so the caller must set the order code before sending.
     */
    private int order;
    private int mode;
    private int userid;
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

    public int getAuctionid() {
        return auctionid;
    }

    public void setAuctionid(int auctionid) {
        this.auctionid = auctionid;
    }
}
