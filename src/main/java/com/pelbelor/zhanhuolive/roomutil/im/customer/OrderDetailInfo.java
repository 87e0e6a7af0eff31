/*
 * Serializable bean for an order card carried as CustomMessageData data. It holds the same four
 * user fields as GoodsDetailInfo, then the order's identity, status and date, then the goods name,
 * image and price. All eleven fields are Strings with plain accessors, so status and date come in
 * and go out as text, with no parsing, checks or defaults here.
 */
package com.pelbelor.zhanhuolive.roomutil.im.customer;

import java.io.Serializable;

/**
 * IM 订单卡片
 */
public class OrderDetailInfo implements Serializable {

    private String userid;
    private String nickname;
    private String faceimg;
    private String level;
    /**
     * Two separate order identifiers are kept, and nothing here derives one from the other.
     */
    private String ordersid;
    private String ordersno;
    /**
     * The status stays whatever string the sender set; nothing here maps or checks it.
     */
    private String ordersstatus;
    /**
     * The date is also a String, so its format is whatever the sender chose.
     */
    private String ordersdate;
    private String goodsname;
    private String goodsimg;
    private String goodsprice;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOrdersid() {
        return ordersid;
    }

    public void setOrdersid(String ordersid) {
        this.ordersid = ordersid;
    }

    public String getOrdersno() {
        return ordersno;
    }

    public void setOrdersno(String ordersno) {
        this.ordersno = ordersno;
    }

    public String getOrdersstatus() {
        return ordersstatus;
    }

    public void setOrdersstatus(String ordersstatus) {
        this.ordersstatus = ordersstatus;
    }

    public String getOrdersdate() {
        return ordersdate;
    }

    public void setOrdersdate(String ordersdate) {
        this.ordersdate = ordersdate;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }
}
