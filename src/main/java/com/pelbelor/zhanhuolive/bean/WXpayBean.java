/*
 * Holds WeChat pay parameters nested two levels deep, so a value is read as
 * getReq().getReq().getAppid(). Each level can be null, so every step needs a null check before
 * reading the next.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 微信支付参数
 */
public class WXpayBean {

    /**
     * The outer level, null until set.
     */
    private ReqBeanX req;

    public ReqBeanX getReq() {
        return req;
    }

    public void setReq(ReqBeanX req) {
        this.req = req;
    }

    /**
     * An intermediate wrapper whose only field is another req. It exists to match the two-level
     * nesting of the data.
     */
    public static class ReqBeanX {

        private ReqBean req;

        public ReqBean getReq() {
            return req;
        }

        public void setReq(ReqBean req) {
            this.req = req;
        }

        /**
         * The innermost level, holding appid, mch_id, prepay_id and nonce_str as strings.
         */
        public static class ReqBean {

            private String appid;
            /**
             * The underscores carry into getMch_id, getPrepay_id and getNonce_str, so callers must
             * use those exact accessor names.
             */
            private String mch_id;
            private String prepay_id;
            private String nonce_str;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getMch_id() {
                return mch_id;
            }

            public void setMch_id(String mch_id) {
                this.mch_id = mch_id;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public void setPrepay_id(String prepay_id) {
                this.prepay_id = prepay_id;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public void setNonce_str(String nonce_str) {
                this.nonce_str = nonce_str;
            }
        }
    }
}
