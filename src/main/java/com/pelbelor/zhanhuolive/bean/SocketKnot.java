/*
 * Holds the socket reply sent when an auction ends: a return code, the auction id, and the
 * winner's id, level, nickname, avatar and price. Ids and level are ints, while the name, avatar
 * and price are strings.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 竞拍结束返回 (order 3)
 */
public class SocketKnot {

    /**
     * Defaults to 0 until set, so a reply without this key cannot be told apart from one that
     * really sends 0.
     */
    private int retcode;
    private int auctionid;
    /**
     * An int here but a String in UserBean, so comparing the winner with the logged-in user means
     * converting one side first.
     */
    private int userid;
    private int level;
    private String nickname;
    private String facepicurl;
    /**
     * The price is kept as a string while the ids are ints, so any numeric use needs parsing, and
     * a null value fails there.
     */
    private String auctionprice;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getAuctionid() {
        return auctionid;
    }

    public void setAuctionid(int auctionid) {
        this.auctionid = auctionid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public String getAuctionprice() {
        return auctionprice;
    }

    public void setAuctionprice(String auctionprice) {
        this.auctionprice = auctionprice;
    }
}
