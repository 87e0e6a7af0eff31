/*
 * Carries a pay id and an SDK string as two plain properties, each stored and returned as given,
 * with no checks.
 */
package com.pelbelor.zhanhuolive.bean;

public class ALIpayBean {
    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    private String payid;
    private String sdk;
}
