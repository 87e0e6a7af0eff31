/*
 * Holds one transaction message entry: order identifiers and statuses, display texts, a target
 * address and a nested goods record. All of it is stored as Strings with plain accessors. Its
 * fields match ExprMessageBean except for msgtype, but the two classes are unrelated types, so one
 * cannot be passed where the other is expected. Values must be copied field by field between them.
 * Its GoodsBean is likewise a separate class from ExprMessageBean.GoodsBean, even though both
 * declare the same six fields.
 */
package com.pelbelor.zhanhuolive.bean.news;

public class TransactionMsgBean {

    private String istop;
    private String statusmsg;
    private String ordernoid;
    private String orderstag;
    private String gotourl;
    /**
     * Null until setGoods runs. getGoods returns the stored object itself, so any change made
     * through it is seen by every holder of that reference.
     */
    private GoodsBean goods;
    private String userid;
    private String createdate;
    private String listid;
    private String status;
    private String ordersstatusmsg;
    private String ordersstatus;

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


    /**
     * Static nested, so instances need no outer TransactionMsgBean.
     */
    public static class GoodsBean {

        private String createdate;
        private String goodsname;
        private String picurl;
        private String listid;
        private String expshortname;

        public String getExpshortname() {
            return expshortname;
        }

        public void setExpshortname(String expshortname) {
            this.expshortname = expshortname;
        }

        /**
         * Reads exporderno, which is declared further down. Where a field is declared in a Java
         * class body does not limit which methods can use it.
         */
        public String getExporderno() {
            return exporderno;
        }

        public void setExporderno(String exporderno) {
            this.exporderno = exporderno;
        }

        private String exporderno;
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

    }


}
