/*
 * One shop row in search results: id, logo, name, cert type, a dq string, goods count and
 * description, all strings.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 店铺搜索条目
 */
public class ShopDPBean {

    /**
     * The id that links this row to the other shop beans, which also carry liveid. Nothing ties
     * the types together other than this shared value.
     */
    private String liveid;
    private String logo;
    private String shopname;
    private String certtype;
    private String dq;
    /**
     * The underscore carries through to getGoods_count and setGoods_count, so callers must use
     * those exact names. ShopZBBean.LiveinfoBean holds a similar count under goodsnum.
     */
    private String goods_count;
    private String desc;

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
