/*
 * Describes one SKU entry as Serializable String fields with getters, setters, and a toString that
 * prints every field. Being Serializable lets an instance be written whole to an object stream or
 * passed wherever a Serializable is required.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

public class SkuBean implements Serializable{

    /**
     * "listid": 2253692,
     * "skucode": "35",
     * "skuvalue": "35",
     * "price": "4500",
     * "kucun": "10",
     */
    private String listid;
    /**
     * The sample above shows listid as a bare number, but here it is stored as a String.
     */
    private String skucode;
    private String skuvalue;
    /**
     * price and kucun are unparsed text, so the sample price "4500" must be converted before any
     * arithmetic or numeric comparison.
     */
    private String price;
    private String kucun;
    private String sellnum;
    /**
     * skuvalueshort is missing from the sample above and stays null unless it is set.
     */
    private String skuvalueshort;

    public String getSkuvalueshort() {
        return skuvalueshort;
    }

    public void setSkuvalueshort(String skuvalueshort) {
        this.skuvalueshort = skuvalueshort;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getSkucode() {
        return skucode;
    }

    public void setSkucode(String skucode) {
        this.skucode = skucode;
    }

    public String getSkuvalue() {
        return skuvalue;
    }

    public void setSkuvalue(String skuvalue) {
        this.skuvalue = skuvalue;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getSellnum() {
        return sellnum;
    }

    public void setSellnum(String sellnum) {
        this.sellnum = sellnum;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each wrapped in single quotes; a field that is
        // null prints as the word null, for example skuvalueshort='null'.
        return "SkuBean{" +
                "listid='" + listid + '\'' +
                ", skucode='" + skucode + '\'' +
                ", skuvalue='" + skuvalue + '\'' +
                ", price='" + price + '\'' +
                ", kucun='" + kucun + '\'' +
                ", sellnum='" + sellnum + '\'' +
                ", skuvalueshort='" + skuvalueshort + '\'' +
                '}';
    }
}
