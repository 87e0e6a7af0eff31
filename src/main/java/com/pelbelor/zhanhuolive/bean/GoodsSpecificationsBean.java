/*
 * Pairs a property list with a sku list; both stay null until set, and nothing here links one to
 * the other.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

/**
 * 商品规格
 */
public class GoodsSpecificationsBean {

    private List<PropertyBean> property;
    private List<SkuBean> sku;

    public List<PropertyBean> getProperty() {
        return property;
    }

    public void setProperty(List<PropertyBean> property) {
        this.property = property;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }
}
