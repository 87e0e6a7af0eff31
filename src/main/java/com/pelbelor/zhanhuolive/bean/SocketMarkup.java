/*
 * Holds the fields of one bid message: mostly ints, plus the price, nickname and picture as text,
 * each behind a plain getter and setter with no checks. An int field reads 0 when never set, which
 * the code cannot tell apart from a real 0.
 */
package com.pelbelor.zhanhuolive.bean;

public class SocketMarkup {

    /**
     * auctionid : 1     拍卖专场id
     * retcode : 1008
     * userid            出价人id
     * mode : 1          使用的模式 (专场没有这个东西)
     * order : 00005
     * nickname : 255     昵称
     * facepicurl : 图片地址  学员图片
     * level : 1         级别(专场没有这个东西)
     * auctionprice : 1000 出价的价格
     * auctionend : 1    结束时间
     * auctionduration:  拍卖时间
     */

    private int auctionid;
    private int retcode;
    private int userid;
    private int mode;
    /**
     * order is an int, so the sample's 00005 is held as 5, and its leading zeros are lost when it
     * is turned back into text.
     */
    private int order;
    private int level;
    /**
     * auctionprice is text while level and order are ints, so comparing two bids needs parsing
     * first. As strings, "1000" sorts before "900".
     */
    private String auctionprice;
    /**
     * auctionend is an int here but a long in SocketAuction, so any value copied from there must
     * fit within 2147483647.
     */
    private int auctionend;
    private String nickname;
    private String facepicurl;
    private int auctionduration;

    public int getAuctionduration() {
        return auctionduration;
    }

    public void setAuctionduration(int auctionduration) {
        this.auctionduration = auctionduration;
    }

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

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFacepicurl() {
        return facepicurl;
    }

    public void setFacepicurl(String facepicurl) {
        this.facepicurl = facepicurl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAuctionprice() {
        return auctionprice;
    }

    public void setAuctionprice(String auctionprice) {
        this.auctionprice = auctionprice;
    }

    public int getAuctionend() {
        return auctionend;
    }

    /**
     * Stores the given int without checking it against auctionduration or the current time.
     */
    public void setAuctionend(int auctionend) {
        this.auctionend = auctionend;
    }
}
