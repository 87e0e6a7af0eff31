/*
 * Pairs two nested records in one holder: LiveinfoBean about the anchor and LiveroomBean about a
 * live room. Both parts are plain string properties with accessors and no logic, and each part
 * stays null until its setter is called.
 */
package com.pelbelor.zhanhuolive.bean;

public class AnchorMessageBean {

    /**
     * The two parts are independent; nothing here ties liveinfo.userid to liveroom.listid.
     */
    private LiveinfoBean liveinfo;
    private LiveroomBean liveroom;

    public LiveinfoBean getLiveinfo() {
        return liveinfo;
    }

    public void setLiveinfo(LiveinfoBean liveinfo) {
        this.liveinfo = liveinfo;
    }

    public LiveroomBean getLiveroom() {
        return liveroom;
    }

    public void setLiveroom(LiveroomBean liveroom) {
        this.liveroom = liveroom;
    }

    /**
     * Static nested class, so it can be built and set without an outer instance.
     */
    public static class LiveinfoBean {
        private String userid;
        private String liveno;
        private String livename;
        private String facepic;
        private String follow;
        /**
         * isliving and iscollect are strings, so callers compare text values rather than booleans.
         */
        private String isliving;
        private String iscollect;

        /**
         * The iscollect accessors come first although the field is declared last; their order has
         * no effect.
         */
        public String getIscollect() {
            return iscollect;
        }

        public void setIscollect(String iscollect) {
            this.iscollect = iscollect;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getIsliving() {
            return isliving;
        }

        public void setIsliving(String isliving) {
            this.isliving = isliving;
        }
    }

    /**
     * This room record keeps its own watchnum string, separate from AnchorBean.watchnum.
     */
    public static class LiveroomBean {
        private String listid;
        private String name;
        private String picurl;
        /**
         * status is kept as text, and no allowed values are enforced here.
         */
        private String status;
        private String watchnum;

        public String getListid() {
            return listid;
        }

        public void setListid(String listid) {
            this.listid = listid;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWatchnum() {
            return watchnum;
        }

        /**
         * Stores the count as given, with no numeric parsing or check.
         */
        public void setWatchnum(String watchnum) {
            this.watchnum = watchnum;
        }
    }
}
