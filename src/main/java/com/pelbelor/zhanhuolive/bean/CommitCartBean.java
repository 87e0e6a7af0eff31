/*
 * One entry of the cartarr list sent when an order is submitted. The only constructor sets all
 * four fields together.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 提交订单时的购物车条目(cartarr)
 */
public class CommitCartBean {

    private String cartid;
    private String goodsid;
    private String num;
    private String skuid;

    /**
     * Argument order is cartid, goodsid, num, skuid. All four are Strings, so swapping num and
     * skuid still compiles without error.
     */
    public CommitCartBean(String cartid, String goodsid, String num, String skuid) {
        this.cartid = cartid;
        this.goodsid = goodsid;
        this.num = num;
        this.skuid = skuid;
    }

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }
}
