/*
 * Describes one product in a live-room list. It mixes text fields (ids, title, prices, counts,
 * shop details) with a numeric reward, two int flags and a boolean selection flag. Accessors are
 * independent pairs with no checks, and the class is Serializable without a declared version id.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * 直播间商品列表
 */

public class GoodsBean implements Serializable {
    private String goodsid;
    private String title;
    private String picurl;
    /**
     * pricemin, sellnum, showsellnum and kucun are text even though sharereward is numeric, so
     * comparing or summing them needs parsing first; sellnum and showsellnum are stored
     * independently.
     */
    private String pricemin;
    private String bonus;
    /**
     * sharereward is a double, so it cannot be null: a bean never given a value reports 0.0, which
     * is indistinguishable from a real zero. Being binary floating point, a value such as 0.1 is
     * not held exactly.
     */
    private double sharereward=0;
    private String sellnum;
    private String showsellnum;
    private String kucun;
    private String shanghuid;
    private String shanghuname;
    private String shanghulogo;
    private String shanghucerttype;
    /**
     * ismain is set to 0 explicitly and isself defaults to 0 implicitly, so both read the same
     * when absent. Unlike the String fields, they never read as null.
     */
    private int ismain =0;
    private int isself;

    public int getIsself() {
        return isself;
    }

    public void setIsself(int isself) {
        this.isself = isself;
    }

    /**
     * The flag starts false. With accessors isSelect() and setSelect(), JavaBeans tools see the
     * property as select, not isSelect.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getSharereward() {
        return sharereward;
    }

    public void setSharereward(double sharereward) {
        this.sharereward = sharereward;
    }

    public int getIsmain() {
        return ismain;
    }

    public void setIsmain(int ismain) {
        this.ismain = ismain;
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

    public String getPricemin() {
        return pricemin;
    }

    public void setPricemin(String pricemin) {
        this.pricemin = pricemin;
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

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getShanghuid() {
        return shanghuid;
    }

    public void setShanghuid(String shanghuid) {
        this.shanghuid = shanghuid;
    }

    public String getShanghuname() {
        return shanghuname;
    }

    public void setShanghuname(String shanghuname) {
        this.shanghuname = shanghuname;
    }

    public String getShanghulogo() {
        return shanghulogo;
    }

    public void setShanghulogo(String shanghulogo) {
        this.shanghulogo = shanghulogo;
    }

    public String getShanghucerttype() {
        return shanghucerttype;
    }

    public void setShanghucerttype(String shanghucerttype) {
        this.shanghucerttype = shanghucerttype;
    }
}
