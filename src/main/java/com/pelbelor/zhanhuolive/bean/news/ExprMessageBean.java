/*
 * Holds one message entry about an order as plain String fields plus a nested goods record, with a
 * getter and setter for each field and no logic of its own. Every value, including flags, dates
 * and status codes, is kept as a String, so callers must parse or compare the text themselves.
 * Nothing assigns defaults, so any field the source leaves out stays null. The nested GoodsBean
 * holds the item name, a picture reference and shipment fields. It is reached through getGoods and
 * setGoods, which hand back and store the same object reference.
 */
package com.pelbelor.zhanhuolive.bean.news;

public class ExprMessageBean {

    private String listid;
    private String userid;
    private String ordernoid;
    private String orderstag;
    private String ordersstatus;
    private String status;
    /**
     * Kept as text, not a boolean, so any test of it must compare strings.
     */
    private String istop;
    private String createdate;
    private String statusmsg;
    private String ordersstatusmsg;
    /**
     * Null until setGoods is called, so callers reading goods fields must check for null first.
     */
    private GoodsBean goods;
    private String gotourl;
    /**
     * This is the one field that TransactionMsgBean lacks; the other twelve fields match.
     */
    private String msgtype;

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

    public String getOrdernoid() {
        return ordernoid;
    }

    public void setOrdernoid(String ordernoid) {
        this.ordernoid = ordernoid;
    }

    public String getOrderstag() {
        return orderstag;
    }

    public void setOrderstag(String orderstag) {
        this.orderstag = orderstag;
    }

    public String getOrdersstatus() {
        return ordersstatus;
    }

    public void setOrdersstatus(String ordersstatus) {
        this.ordersstatus = ordersstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getStatusmsg() {
        return statusmsg;
    }

    public void setStatusmsg(String statusmsg) {
        this.statusmsg = statusmsg;
    }

    public String getOrdersstatusmsg() {
        return ordersstatusmsg;
    }

    public void setOrdersstatusmsg(String ordersstatusmsg) {
        this.ordersstatusmsg = ordersstatusmsg;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getGotourl() {
        return gotourl;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its listid and createdate are
     * separate from the outer fields of the same names and can hold different values.
     */
    public static class GoodsBean {

        private String createdate;
        private String goodsname;
        private String picurl;
        private String expshortname;
        private String exporderno;
        private String listid;

        public String getListid() {
            return listid;
        }

        public void setListid(String listid) {
            this.listid = listid;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getExpshortname() {
            return expshortname;
        }

        public void setExpshortname(String expshortname) {
            this.expshortname = expshortname;
        }

        public String getExporderno() {
            return exporderno;
        }

        public void setExporderno(String exporderno) {
            this.exporderno = exporderno;
        }
    }
}
