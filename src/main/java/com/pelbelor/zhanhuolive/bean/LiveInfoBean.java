/*
 * Holds ten string values for one live session, from facepic through obsstatus, each exposed by a
 * plain getter and setter. Nothing is validated or derived, and any value never set stays null.
 * Unlike GoodsInfoBean and LinkBean, this class does not implement Serializable.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * toString is not overridden, so printing an instance gives only the class name and hash code, not
 * the field values.
 */
public class LiveInfoBean {
    private String facepic;
    private String liveno;
    private String imuserid;
    private String imusersign;
    private String livename;
    private String liveid;
    private String certtype;
    /**
     * follow is a String, not a boolean, so a check compares text, and null is a possible state on
     * its own.
     */
    private String follow;
    /**
     * Stored and returned as a plain String like the others. Nothing here clears or replaces it
     * once set.
     */
    private String wspassword;
    private String obsstatus;

    public String getObsstatus() {
        return obsstatus;
    }

    public void setObsstatus(String obsstatus) {
        this.obsstatus = obsstatus;
    }

    public String getWspassword() {
        return wspassword;
    }

    public void setWspassword(String wspassword) {
        this.wspassword = wspassword;
    }

    public String getImuserid() {
        return imuserid;
    }

    public void setImuserid(String imuserid) {
        this.imuserid = imuserid;
    }

    public String getImusersign() {
        return imusersign;
    }

    public void setImusersign(String imusersign) {
        this.imusersign = imusersign;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getLiveno() {
        return liveno;
    }

    public void setLiveno(String liveno) {
        this.liveno = liveno;
    }

    public String getLivename() {
        return livename;
    }

    public void setLivename(String livename) {
        this.livename = livename;
    }

    public String getFacepic() {
        return facepic;
    }

    public void setFacepic(String facepic) {
        this.facepic = facepic;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}
