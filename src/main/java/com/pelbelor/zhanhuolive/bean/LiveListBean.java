/*
 * Holds one entry of a live listing as eight strings, such as roomid, videourl, name, picurl and
 * watchnum, each with its own getter and setter. No value is computed or checked, and any field
 * not set stays null.
 */
package com.pelbelor.zhanhuolive.bean;

public class LiveListBean {
   /**
    * roomid and listid are separate fields. Nothing ties one to the other, so code that looks
    * entries up must use the one it stored.
    */
   private String roomid ;
   private String videourl ;
   private String name ;
   private String  picurl;
   /**
    * watchnum is text, so sorting by raw strings puts "9" after "10". Parse it before comparing or
    * adding.
    */
   private String watchnum ;
    private String listid;
    /**
     * istop is a String flag rather than a boolean, so callers compare its text and must also
     * handle null.
     */
    private String istop;
    private String createdate;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getWatchnum() {
        return watchnum;
    }

    public void setWatchnum(String watchnum) {
        this.watchnum = watchnum;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}
