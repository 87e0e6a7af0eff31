/*
 * Holds the shop, goods and live-room values of one record as mutable String fields, each read and
 * written only through its own getter and setter pair. No method derives, checks or converts
 * anything, so every field stays null until its setter is called, and each getter returns exactly
 * the last value stored. Numbers and flags are kept as text, so parsing and comparing them is left
 * to whatever code reads them.
 */
package com.pelbelor.zhanhuolive.bean;

public class ShopLiveBean {

    /**
     * The identifiers listid, goodsid, shanghuid, userid, roomid and liveid are all Strings, so
     * they must be compared with equals rather than ==, and they read as null when never set.
     */
    private String listid;
    /**
     * hasfollow, livefollow and follow are three separate fields with separate setters; setting
     * one leaves the other two unchanged, so nothing here keeps them in agreement.
     */
    private String hasfollow;
    private String goodsid;
    /**
     * logo, picurl and facepic each hold their own image value; each getter returns only its own
     * field, with no fallback to another when it is null.
     */
    private String logo;
    private String shopname;
    private String showbonus;
    private String title;
    private String picurl;
    private String commentgood;
    private String shanghuid;
    private String itemtype;
    private String itemtypename;
    /**
     * name, shopname, livename and title are stored independently, and a null in one is never
     * filled from the others.
     */
    private String name;
    private String facepic;
    /**
     * The flags isauctionroom, isadver, ishongbao, hashongbao and isliving are text, not boolean,
     * so any check of them is a string comparison, and a null value matches no literal.
     */
    private String isauctionroom;
    private String livename;
    private String provinceid;
    private String cityid;
    private String dq;
    /**
     * price, priceold and pricemin are kept as unparsed text, so arithmetic needs an explicit
     * conversion first. Ordering the raw strings compares characters, so "90" sorts after "100".
     */
    private String price;
    private String priceold;
    private String pricemin;
    /**
     * sellnum and showsellnum are independent values; a display that reads showsellnum will not
     * change when only sellnum is set.
     */
    private String sellnum;
    private String showsellnum;
    private String bonus;
    private String isadver;
    private String hashongbao;
    private String ishongbao;
    private String livefollow;
    private String follow;
    private String userid;
    private String status;
    private String liveno;
    private String isliving;
    private String roomid;
    private String liveid;
    /**
     * watchnum is text as well, so a caller that adds to it must parse it first, and
     * Integer.parseInt on a null value throws NumberFormatException.
     */
    private String watchnum;

    public String getWatchnum() {
        return watchnum;
    }

    /**
     * Setters overwrite the field with no validation, so an empty string or null is stored exactly
     * as given.
     */
    public void setWatchnum(String watchnum) {
        this.watchnum = watchnum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShowbonus() {
        return showbonus;
    }

    public void setShowbonus(String showbonus) {
        this.showbonus = showbonus;
    }

    public String getHasfollow() {
        return hasfollow;
    }

    public void setHasfollow(String hasfollow) {
        this.hasfollow = hasfollow;
    }

    public String getIshongbao() {
        return ishongbao;
    }

    public void setIshongbao(String ishongbao) {
        this.ishongbao = ishongbao;
    }

    public String getLivefollow() {
        return livefollow;
    }

    public void setLivefollow(String livefollow) {
        this.livefollow = livefollow;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLiveno() {
        return liveno;
    }

    public void setLiveno(String liveno) {
        this.liveno = liveno;
    }

    public String getIsliving() {
        return isliving;
    }

    public void setIsliving(String isliving) {
        this.isliving = isliving;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getIsadver() {
        return isadver;
    }

    public void setIsadver(String isadver) {
        this.isadver = isadver;
    }

    public String getHashongbao() {
        return hashongbao;
    }

    public void setHashongbao(String hashongbao) {
        this.hashongbao = hashongbao;
    }

    public String getIsauctionroom() {
        return isauctionroom;
    }

    public void setIsauctionroom(String isauctionroom) {
        this.isauctionroom = isauctionroom;
    }

    public String getLivename() {
        return livename;
    }

    public void setLivename(String livename) {
        this.livename = livename;
    }

    public String getFacepic() {
        return facepic;
    }

    public void setFacepic(String facepic) {
        this.facepic = facepic;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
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

    public String getPriceold() {
        return priceold;
    }

    public void setPriceold(String priceold) {
        this.priceold = priceold;
    }

    public String getPricemin() {
        return pricemin;
    }

    public void setPricemin(String pricemin) {
        this.pricemin = pricemin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getSellnum() {
        return sellnum;
    }

    public void setSellnum(String sellnum) {
        this.sellnum = sellnum;
    }

    public String getShowsellnum() {
        return showsellnum;
    }

    public void setShowsellnum(String showsellnum) {
        this.showsellnum = showsellnum;
    }

    public String getCommentgood() {
        return commentgood;
    }

    public void setCommentgood(String commentgood) {
        this.commentgood = commentgood;
    }

    public String getShanghuid() {
        return shanghuid;
    }

    public void setShanghuid(String shanghuid) {
        this.shanghuid = shanghuid;
    }

    public String getItemtype() {
        return itemtype;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public String getItemtypename() {
        return itemtypename;
    }

    public void setItemtypename(String itemtypename) {
        this.itemtypename = itemtypename;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
