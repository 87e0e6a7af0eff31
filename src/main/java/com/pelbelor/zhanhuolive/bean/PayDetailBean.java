/*
 * Carries the payment details of one order as five strings: an id, a price, two per-method payment
 * values and an orders URL. Each accessor only stores or returns its field.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 支付详情
 */
public class PayDetailBean {

    private String listid;
    /**
     * Kept as a String like every field here, so any arithmetic or comparison on the price has to
     * parse it first, and a null or non-numeric value fails there.
     */
    private String price;
    private String alipay;
    private String weixinpay;
    private String shopordersurl;

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getWeixinpay() {
        return weixinpay;
    }

    public void setWeixinpay(String weixinpay) {
        this.weixinpay = weixinpay;
    }

    public String getShopordersurl() {
        return shopordersurl;
    }

    public void setShopordersurl(String shopordersurl) {
        this.shopordersurl = shopordersurl;
    }
}
