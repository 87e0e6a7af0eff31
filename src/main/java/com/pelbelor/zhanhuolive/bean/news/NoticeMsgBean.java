/*
 * Holds one system notice: an id, a title, web description text, a picture, a date, a jump URL, a
 * status and a top flag, all strings. It shares listid, createdate, status and istop with
 * PushMessageBean, but the two classes have no common type.
 */
package com.pelbelor.zhanhuolive.bean.news;

/**
 * 系统通知
 */
public class NoticeMsgBean {

    private String listid;
    private String title;
    /**
     * Raw description text, returned exactly as stored.
     */
    private String webdes;
    private String picurl;
    private String createdate;
    /**
     * A target URL that may be null or empty, so callers should check it before trying to open it.
     */
    private String jumpurl;
    /**
     * A raw status string, compared with equals at the call site, since it is not a boolean or an
     * enum.
     */
    private String status;
    /**
     * A flag string. Sorting pinned notices first means checking its value with equals.
     */
    private String istop;

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebdes() {
        return webdes;
    }

    public void setWebdes(String webdes) {
        this.webdes = webdes;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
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
}
