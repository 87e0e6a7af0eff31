/*
 * Holds one product list entry as seven strings, with getters and setters and no checks.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 商品列表条目
 */
public class NewProductListBean {

    private String listid;
    private String title;
    private String picurl;
    /**
     * priceold, bonus and showbonus are strings; callers parse them before any price arithmetic.
     */
    private String priceold;
    private String bonus;
    private String showbonus;
    /**
     * Kept as a string, so callers parse it before sorting or comparing.
     */
    private String sellnum;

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

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getShowbonus() {
        return showbonus;
    }

    public void setShowbonus(String showbonus) {
        this.showbonus = showbonus;
    }

    public String getSellnum() {
        return sellnum;
    }

    public void setSellnum(String sellnum) {
        this.sellnum = sellnum;
    }
}
