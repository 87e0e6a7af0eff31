/*
 * Holds the values of a bid request, with auctionid, order, mode and userid as ints and stepmax as
 * text, each behind a getter and setter. Nothing checks that mode is one of the values listed
 * above, so any int is stored.
 */
package com.pelbelor.zhanhuolive.bean;

public class SocketMarkupHttp {

    /**
     * auctionid : 1     拍卖专场id
     * order : 00005
     * mode : 1  BC 1 普通, AC 2 专场, LC 3乐小拍
     * userid            用户id
     * stepmax            最大阶梯价 (两个阶梯的最大值)
     */

    private int auctionid;
    private int order;
    private int mode;
    private int userid;
    /**
     * stepmax is kept as text and is not computed here, so the caller must supply the larger step
     * itself.
     */
    private String stepmax;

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

    public String getStepmax() {
        return stepmax;
    }

    public void setStepmax(String stepmax) {
        this.stepmax = stepmax;
    }

    public int getAuctionid() {
        return auctionid;
    }

    public void setAuctionid(int auctionid) {
        this.auctionid = auctionid;
    }
}
