/*
 * Describes one auction item as listed in a live room, with the same rule, reward and timing
 * fields the auction detail bean carries. It adds listing fields such as a sell count, a plain
 * price, a participation status, an order number and a display flag. All members are Strings
 * behind independent get/set pairs, and nothing is parsed, checked or derived. Unlike the detail
 * bean it is not Serializable, so writing an instance through Java serialization throws
 * NotSerializableException.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 直播间的拍卖商品
 */

public class AuctionGoodsBean {
    /**
     * auctionid has no counterpart of the same name in the detail bean, and there is no shared
     * superclass or converter. Moving data between the two classes means copying matching fields
     * one by one, and fields present on only one side, such as donerewards or sellnum, are simply
     * not carried over.
     */
    private String auctionid;
    private String goodsid;
    private String title;
    private String picurl;
    private String skuvalue;
    private String sellnum;
    /**
     * price and startprice are kept apart: neither setter touches the other, and both stay
     * unparsed text.
     */
    private String price;

    private String startprice;
    private String stepprice;
    private String minimum;
    private String auctiontype;
    private String auctiontime;

    private String auctiondelayed; //拍卖时间延迟（分钟）(服务器时间)
    private String bondtype; //保证金类型(1按固定金额,2按百分比)
    private String bondprice;
    private String donerewardstatus;//拍卖成功奖励状态(0关,1开)
    private String donerewardtype; //拍卖成功奖励类型(1红包,2积分)
    private String donereward; //拍卖成功奖励
    private String joinrewardstatus;//拍卖参与获得奖励状态(0关,1开)
    private String joinrewardtype;//拍卖参与获得奖励类型(1红包,2积分)
    private String joinreward;//参与拍卖奖励

    /**
     * auctionprice is stored, not computed from startprice and stepprice, so a caller showing a
     * changing price must call the setter each time a new value arrives.
     */
    private String auctionprice;//当前价格
    private String auctionstart;//拍卖正式开始时间
    private String auctionend;//拍卖结束时间，一旦出价按1分钟后计算

    private String wantnum;//参与拍卖的人数
    private String status;//状态(1结束,0进行中)
    /**
     * The setter performs no check, so a value outside the listed ones is stored unchanged and it
     * is up to callers to decide how to treat it.
     */
    private String wantstatus;//是否已经参拍（@isok 1：未开始，2：可参拍，3：参拍结束，选择了其他商品竞价）
    private String ordernoid;
    /**
     * isshow starts as null, so "1".equals(getIsshow()) returns false on a bean whose flag was
     * never set, while getIsshow().equals("1") would throw.
     */
    private String isshow;//是否显示所购买的商品

    public String getOrdernoid() {
        return ordernoid;
    }

    public void setOrdernoid(String ordernoid) {
        this.ordernoid = ordernoid;
    }

    public String getWantstatus() {
        return wantstatus;
    }

    public void setWantstatus(String wantstatus) {
        this.wantstatus = wantstatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAuctionid() {
        return auctionid;
    }

    public void setAuctionid(String auctionid) {
        this.auctionid = auctionid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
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

    public String getSkuvalue() {
        return skuvalue;
    }

    public void setSkuvalue(String skuvalue) {
        this.skuvalue = skuvalue;
    }

    public String getSellnum() {
        return sellnum;
    }

    public void setSellnum(String sellnum) {
        this.sellnum = sellnum;
    }

    public String getStartprice() {
        return startprice;
    }

    public void setStartprice(String startprice) {
        this.startprice = startprice;
    }

    public String getStepprice() {
        return stepprice;
    }

    public void setStepprice(String stepprice) {
        this.stepprice = stepprice;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getAuctiontype() {
        return auctiontype;
    }

    public void setAuctiontype(String auctiontype) {
        this.auctiontype = auctiontype;
    }

    public String getAuctiontime() {
        return auctiontime;
    }

    public void setAuctiontime(String auctiontime) {
        this.auctiontime = auctiontime;
    }

    public String getAuctiondelayed() {
        return auctiondelayed;
    }

    public void setAuctiondelayed(String auctiondelayed) {
        this.auctiondelayed = auctiondelayed;
    }

    public String getBondtype() {
        return bondtype;
    }

    public void setBondtype(String bondtype) {
        this.bondtype = bondtype;
    }

    public String getBondprice() {
        return bondprice;
    }

    public void setBondprice(String bondprice) {
        this.bondprice = bondprice;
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

    public String getAuctionprice() {
        return auctionprice;
    }

    public void setAuctionprice(String auctionprice) {
        this.auctionprice = auctionprice;
    }

    public String getAuctionstart() {
        return auctionstart;
    }

    public void setAuctionstart(String auctionstart) {
        this.auctionstart = auctionstart;
    }

    public String getAuctionend() {
        return auctionend;
    }

    public void setAuctionend(String auctionend) {
        this.auctionend = auctionend;
    }

    public String getWantnum() {
        return wantnum;
    }

    public void setWantnum(String wantnum) {
        this.wantnum = wantnum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }
}
