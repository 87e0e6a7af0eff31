/*
 * Holds the fields of one auction message as a mix of int, long and String values, each behind a
 * plain getter and setter. Nothing is validated or derived: numeric fields start at 0 and String
 * fields start at null until they are set. The field types decide how values can be read.
 * auctionend is a long; auctionid, retcode, userid, roomid and auctionduration are ints; and the
 * price, bond and reward values are text.
 */
package com.pelbelor.zhanhuolive.bean;

public class SocketAuction {


    /**
     * auctionid : 1
     * retcode : 1012
     * auctiontype : 1
     * auctiontime : 1
     * auctionend : 1
     * auctiondelayed : 1
     * userid
     * mode : 1
     * order : 1
     * stepprice : 1000
     * bondtype : 1
     * bondprice : 1200
     * auctionprice : 1000
     * roomid : 97
     * auctionduration : 60
     * ispaybond : 1
     * title : 拍品标题
     * picurl : 图片地址
     * donereward : 4
     * donerewardtype : 1
     * skuvalue: 1818-蓝色
     * donerewardstatus : 1
     * minimum : 2
     * goodsid: 商品id
     * startprice : 1000
     * joinreward : 12
     * joinrewardstatus : 1
     * joinrewardtype : 0
     * auctionbond : 1200
     * auctionuserid
     * auctionstart : 1
     * goodstitle : 商品标题
     * goodspicurl : 商品图片
     */

    private int auctionid;
    /**
     * retcode is an int, so an absent value reads as 0 and cannot be told apart from a real code
     * of 0.
     */
    private int retcode;
    private int auctiontype;
    private int auctiontime;
    /**
     * auctionend is a long here but an int in SocketMarkup, so copying it across needs a narrowing
     * cast that loses any value above 2147483647.
     */
    private long auctionend;
    /**
     * auctionprice, stepprice, bondprice, startprice and auctionbond are Strings, so the sample
     * values 1000 and 1200 must be parsed before they are compared. As text, "1200" sorts before
     * "900".
     */
    private String auctionprice;
    private int auctiondelayed;
    /**
     * userid is an int while auctionuserid is a String; they are separate fields, and nothing here
     * keeps them equal.
     */
    private int userid;
    private int mode;
    /**
     * order is an int, so it keeps no leading zeros: a value like the 00005 in SocketMarkup's
     * sample is held as 5.
     */
    private int order;
    private String stepprice;
    private int bondtype;
    private String bondprice;
    private int roomid;
    private int auctionduration;
    /**
     * ispaybond is text rather than boolean, so any check of it is a string comparison, and null
     * matches nothing.
     */
    private String ispaybond;
    private String title;
    private String picurl;
    /**
     * The done-reward and join-reward groups each keep their amount, type and status as three
     * independent Strings; setting one does not change the others.
     */
    private String donereward;
    private String donerewardtype;
    private String donerewardstatus;
    private String minimum;
    private String startprice;
    private String joinreward;
    private String joinrewardstatus;
    private String joinrewardtype;
    private String auctionbond;
    private String auctionuserid;
    private String auctionstart;
    private String goodstitle;
    private String goodspicurl;
    /**
     * goodsid, goodstitle and goodspicurl are separate from title and picurl, and a null in one is
     * never filled from the other.
     */
    private String goodsid;

    public int getAuctionduration() {
        return auctionduration;
    }

    public void setAuctionduration(int auctionduration) {
        this.auctionduration = auctionduration;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getSkuvalue() {
        return skuvalue;
    }

    public void setSkuvalue(String skuvalue) {
        this.skuvalue = skuvalue;
    }

    /**
     * This field is declared after the methods above it, which changes nothing, because Java
     * methods can use fields declared anywhere in the class. It starts null like the other String
     * fields.
     */
    private String skuvalue;
    public String getIspaybond() {
        return ispaybond;
    }

    public void setIspaybond(String ispaybond) {
        this.ispaybond = ispaybond;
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

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getAuctiontype() {
        return auctiontype;
    }

    public void setAuctiontype(int auctiontype) {
        this.auctiontype = auctiontype;
    }

    public int getAuctiontime() {
        return auctiontime;
    }

    public void setAuctiontime(int auctiontime) {
        this.auctiontime = auctiontime;
    }

    public int getAuctiondelayed() {
        return auctiondelayed;
    }

    public void setAuctiondelayed(int auctiondelayed) {
        this.auctiondelayed = auctiondelayed;
    }

    public long getAuctionend() {
        return auctionend;
    }

    /**
     * Stores the long as given; no check ties auctionend to auctionstart or auctionduration.
     */
    public void setAuctionend(long auctionend) {
        this.auctionend = auctionend;
    }

    public String getStepprice() {
        return stepprice;
    }

    public void setStepprice(String stepprice) {
        this.stepprice = stepprice;
    }

    public String getAuctionprice() {
        return auctionprice;
    }

    public void setAuctionprice(String auctionprice) {
        this.auctionprice = auctionprice;
    }

    public int getBondtype() {
        return bondtype;
    }

    public void setBondtype(int bondtype) {
        this.bondtype = bondtype;
    }

    public String getBondprice() {
        return bondprice;
    }

    public void setBondprice(String bondprice) {
        this.bondprice = bondprice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getStartprice() {
        return startprice;
    }

    public void setStartprice(String startprice) {
        this.startprice = startprice;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getDonerewardstatus() {
        return donerewardstatus;
    }

    public void setDonerewardstatus(String donerewardstatus) {
        this.donerewardstatus = donerewardstatus;
    }

    public String getDonerewardtype() {
        return donerewardtype;
    }

    public void setDonerewardtype(String donerewardtype) {
        this.donerewardtype = donerewardtype;
    }

    public String getDonereward() {
        return donereward;
    }

    public void setDonereward(String donereward) {
        this.donereward = donereward;
    }

    public String getJoinrewardstatus() {
        return joinrewardstatus;
    }

    public void setJoinrewardstatus(String joinrewardstatus) {
        this.joinrewardstatus = joinrewardstatus;
    }

    public String getJoinrewardtype() {
        return joinrewardtype;
    }

    public void setJoinrewardtype(String joinrewardtype) {
        this.joinrewardtype = joinrewardtype;
    }

    public String getJoinreward() {
        return joinreward;
    }

    public void setJoinreward(String joinreward) {
        this.joinreward = joinreward;
    }

    public String getAuctionbond() {
        return auctionbond;
    }

    public void setAuctionbond(String auctionbond) {
        this.auctionbond = auctionbond;
    }

    public String getAuctionuserid() {
        return auctionuserid;
    }

    public void setAuctionuserid(String auctionuserid) {
        this.auctionuserid = auctionuserid;
    }

    public String getAuctionstart() {
        return auctionstart;
    }

    public void setAuctionstart(String auctionstart) {
        this.auctionstart = auctionstart;
    }

    public String getGoodstitle() {
        return goodstitle;
    }

    public void setGoodstitle(String goodstitle) {
        this.goodstitle = goodstitle;
    }

    public String getGoodspicurl() {
        return goodspicurl;
    }

    public void setGoodspicurl(String goodspicurl) {
        this.goodspicurl = goodspicurl;
    }
}
