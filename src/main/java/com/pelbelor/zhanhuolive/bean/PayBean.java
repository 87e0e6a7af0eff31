/*
 * Plain holder of four strings with no logic: each field is null until set, and each getter
 * returns exactly what was stored. prices is text, so any amount check must parse it and cope with
 * null or non-numeric content.
 */
package com.pelbelor.zhanhuolive.bean;

public class PayBean {

    private String ordernoid;
    private String prices;
    private String payid;
    private String shopordersurl;

    public String getShopordersurl() {
        return shopordersurl;
    }

    public void setShopordersurl(String shopordersurl) {
        this.shopordersurl = shopordersurl;
    }

    public String getOrdernoid() {
        return ordernoid;
    }

    public void setOrdernoid(String ordernoid) {
        this.ordernoid = ordernoid;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

}
