/*
 * Holds the cart item count as a string, which is null until set.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 购物车商品数量
 */
public class CartTotalBean {

    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
