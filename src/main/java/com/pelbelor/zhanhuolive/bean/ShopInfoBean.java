/*
 * Holds the shop block shown inside a product detail: identity strings plus a list of that shop's
 * goods. The class implements Serializable, so it can be passed through Java serialization as one
 * object graph.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情里的店铺信息
 */
public class ShopInfoBean implements Serializable {

    /**
     * Default serialization writes every non-transient field, these strings included.
     */
    private String liveid;
    private String logo;
    private String shopname;
    private String certtype;
    private String type;
    private String comlevel;
    /**
     * Serialization writes the list and each element along with this object, so at run time the
     * list and every GoodsInfoBean in it must be serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<GoodsInfoBean> goods;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComlevel() {
        return comlevel;
    }

    public void setComlevel(String comlevel) {
        this.comlevel = comlevel;
    }

    public List<GoodsInfoBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsInfoBean> goods) {
        this.goods = goods;
    }
}
