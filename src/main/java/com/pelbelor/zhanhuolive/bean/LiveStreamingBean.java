/*
 * Plain holder for four related string values with no validation or derived state. Each field
 * stays null until its setter runs, and each getter returns exactly what was stored. imuserid and
 * imusersign also appear in MineInfo with the same String type, so values can be copied between
 * the two without conversion.
 */
package com.pelbelor.zhanhuolive.bean;

public class LiveStreamingBean {
    private String imuserid;
    private String imusersign;
    private String imgroupid;
    private String pusherurl;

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

    public String getImgroupid() {
        return imgroupid;
    }

    public void setImgroupid(String imgroupid) {
        this.imgroupid = imgroupid;
    }

    public String getPusherurl() {
        return pusherurl;
    }

    public void setPusherurl(String pusherurl) {
        this.pusherurl = pusherurl;
    }
}
