/*
 * Holds one goods record as eleven string properties with no logic. Each field starts null and
 * changes only through its setter, and each getter returns the stored value unchanged.
 * Numeric-looking and flag-looking values such as pricemin, sellnum, ismain and isok are kept as
 * text, so any arithmetic or comparison is left to the caller. The caller must parse these values
 * and handle null or non-numeric input.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * No constructor is declared, so the implicit no-argument constructor is the only one and every
 * new instance has all fields null.
 */
public class LiveRoomGoodsBean {
    private String goodsid;
    private String title;
    private String picurl;
    private String pricemin;
    private String kucun;
    private String bonus;
    private String sellnum;
    private String sharereward;
    /**
     * ismain is a String here, while LiveRoomSelectGoodsBean keeps ismain as an int and goodsid as
     * a long, so copying between the two beans needs an explicit numeric conversion that fails on
     * null or non-numeric text.
     */
    private String ismain;
    private String isshow;
    private String isok;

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

    public String getPricemin() {
        return pricemin;
    }

    public void setPricemin(String pricemin) {
        this.pricemin = pricemin;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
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

    public String getSharereward() {
        return sharereward;
    }

    public void setSharereward(String sharereward) {
        this.sharereward = sharereward;
    }

    public String getIsmain() {
        return ismain;
    }

    public void setIsmain(String ismain) {
        this.ismain = ismain;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getIsok() {
        return isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }
}
