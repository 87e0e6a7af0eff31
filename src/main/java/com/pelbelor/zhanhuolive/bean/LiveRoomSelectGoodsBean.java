/*
 * Carries a goods id, a share reward and an ismain flag as primitive values in a Serializable
 * object. Its fields are public and also have getters and setters, so both paths read and write
 * the same storage.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

public class LiveRoomSelectGoodsBean implements Serializable {
    public long goodsid;
    public double sharereward;
    public int ismain;

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
    }

    public double getSharereward() {
        return sharereward;
    }

    public void setSharereward(double sharereward) {
        this.sharereward = sharereward;
    }

    public int getIsmain() {
        return ismain;
    }

    public void setIsmain(int ismain) {
        this.ismain = ismain;
    }

    /**
     * The output is labelled DBSelectGoodsModel rather than with this class name, so logs show
     * that label; a fresh instance prints goodsid=0, sharereward=0.0, ismain=0.
     */
    @Override
    public String toString() {
        return "DBSelectGoodsModel{" +
                "goodsid=" + goodsid +
                ", sharereward=" + sharereward +
                ", ismain=" + ismain +
                '}';
    }
}
