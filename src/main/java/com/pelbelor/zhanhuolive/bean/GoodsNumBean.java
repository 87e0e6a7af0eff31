/*
 * Carries a single goodsnum string through a getter and setter.
 */
package com.pelbelor.zhanhuolive.bean;

public class GoodsNumBean {
    private String goodsnum;

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }
}
