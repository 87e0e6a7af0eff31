/*
 * Groups a product detail into four parts: goods info, shop info, share info and a collect-state
 * part. Each part is a reference set and read through plain accessors, and any of them may be null
 * until set.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * Serializing an instance succeeds only if the class of every non-null part is also Serializable;
 * CollectinfoBean is.
 */
public class GoodsDetailBean implements Serializable{

    private GoodsInfoBean goodsinfo;
    private ShopInfoBean shopinfo;
    private ShareInfoBean shareinfo;
    private CollectinfoBean collectinfo;


    public GoodsInfoBean getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(GoodsInfoBean goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public ShopInfoBean getShopinfo() {
        return shopinfo;
    }

    public void setShopinfo(ShopInfoBean shopinfo) {
        this.shopinfo = shopinfo;
    }

    public ShareInfoBean getShareinfo() {
        return shareinfo;
    }

    public void setShareinfo(ShareInfoBean shareinfo) {
        this.shareinfo = shareinfo;
    }

    public CollectinfoBean getCollectinfo() {
        return collectinfo;
    }

    public void setCollectinfo(CollectinfoBean collectinfo) {
        this.collectinfo = collectinfo;
    }

    /**
     * Declared static, so an instance holds no reference to an enclosing GoodsDetailBean and can
     * be created on its own with new GoodsDetailBean.CollectinfoBean().
     */
    public static class  CollectinfoBean implements Serializable{

        private String showcollectbtn;
        private String iscollect;

        public String getShowcollectbtn() {
            return showcollectbtn;
        }

        public void setShowcollectbtn(String showcollectbtn) {
            this.showcollectbtn = showcollectbtn;
        }

        public String getIscollect() {
            return iscollect;
        }

        public void setIscollect(String iscollect) {
            this.iscollect = iscollect;
        }

    }
}
