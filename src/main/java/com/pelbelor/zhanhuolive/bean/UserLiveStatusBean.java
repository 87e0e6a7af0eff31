/*
 * Holds an anchor's live status string and a URL string to go to next.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 主播状态
 */
public class UserLiveStatusBean {

    private String livestatus;
    /**
     * Returned as stored. It may be null when unset, so callers should check before loading it.
     */
    private String gotourl;

    public String getLivestatus() {
        return livestatus;
    }

    public void setLivestatus(String livestatus) {
        this.livestatus = livestatus;
    }

    public String getGotourl() {
        return gotourl;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }
}
