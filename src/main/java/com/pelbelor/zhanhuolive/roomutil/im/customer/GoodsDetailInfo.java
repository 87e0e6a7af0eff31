/*
 * Serializable bean for a goods card sent as CustomMessageData data, holding who shares the card
 * and which goods it shows. Each field is a String with a plain getter and setter, including the
 * price, so no number parsing or formatting happens here. Being Serializable lets it travel as a
 * Serializable extra.
 */
package com.pelbelor.zhanhuolive.roomutil.im.customer;

import java.io.Serializable;

/**
 * IM 商品卡片
 */
public class GoodsDetailInfo implements Serializable {

    /**
     * The four user fields follow the same layout in OrderDetailInfo.
     */
    private String userid;
    private String nickname;
    private String faceimg;
    private String level;
    private String goodsid;
    private String goodsname;
    private String goodsimg;
    /**
     * Kept as text, so the price shows exactly as sent; "19.90" keeps its trailing zero.
     */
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

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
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
