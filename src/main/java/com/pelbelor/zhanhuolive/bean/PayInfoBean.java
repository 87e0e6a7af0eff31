/*
 * Holds one payment record as seventeen independent strings, with no behaviour beyond getting and
 * setting. Amounts, status codes and time values such as price, paystatus, paydate and
 * lastchangetime are all text, so the class imposes no format, range or ordering on them. It
 * performs no parsing, so callers that compare or sort these values must convert them first and
 * handle null. Each field is null until its setter runs.
 */
package com.pelbelor.zhanhuolive.bean;

public class PayInfoBean {

    /**
     * orderno and ordernoid are separate fields, as are payorderno and payordernoex; none is
     * derived from another, so each must be set on its own.
     */
    private String orderno;
    private String ordertag;
    /**
     * orderlist is a single String, not a collection, so any structure inside it must be split or
     * parsed by the caller.
     */
    private String orderlist;
    private String paystatus;
    private String paytype;
    private String price;
    private String prepayid;
    private String payorderno;
    private String payordernoex;
    /**
     * paydate, createdate and lastchangetime carry no ordering check, and comparing them as text
     * matches time order only if every value uses the same fixed-width format.
     */
    private String paydate;
    private String createdate;
    private String lastchangetime;
    private String userid;
    private String listid;
    private String ordernoid;
    /**
     * shopalipay and shopwxpay have no default; reading them before they are set yields null.
     */
    private String shopalipay;
    private String shopwxpay;

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrdertag() {
        return ordertag;
    }

    public void setOrdertag(String ordertag) {
        this.ordertag = ordertag;
    }

    public String getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(String orderlist) {
        this.orderlist = orderlist;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPayorderno() {
        return payorderno;
    }

    public void setPayorderno(String payorderno) {
        this.payorderno = payorderno;
    }

    public String getPayordernoex() {
        return payordernoex;
    }

    public void setPayordernoex(String payordernoex) {
        this.payordernoex = payordernoex;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getLastchangetime() {
        return lastchangetime;
    }

    public void setLastchangetime(String lastchangetime) {
        this.lastchangetime = lastchangetime;
    }

    public String getOrdernoid() {
        return ordernoid;
    }

    public void setOrdernoid(String ordernoid) {
        this.ordernoid = ordernoid;
    }

    public String getShopalipay() {
        return shopalipay;
    }

    public void setShopalipay(String shopalipay) {
        this.shopalipay = shopalipay;
    }

    public String getShopwxpay() {
        return shopwxpay;
    }

    public void setShopwxpay(String shopwxpay) {
        this.shopwxpay = shopwxpay;
    }
}
