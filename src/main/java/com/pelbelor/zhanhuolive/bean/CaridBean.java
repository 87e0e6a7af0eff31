/*
 * Holds a single cartid string, which is null until it is set.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 加入购物车/立即购买返回的购物车id
 */
public class CaridBean {

    private String cartid;

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }
}
