/*
 * Holds a shop home page in two parts: LiveinfoBean with shop-level data, and LiveroomBean with
 * data for one live room. Both nested objects stay null until set. A caller has to null-check
 * liveinfo and liveroom before reading through them, because this class fills in no defaults.
 * Every leaf field is a string, so flags and counts need parsing or equals checks at the point of
 * use.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 店铺主页
 */
public class ShopZBBean {

    /**
     * Null until set. Reading getLiveinfo().getShopname() without a check throws
     * NullPointerException when it is missing.
     */
    private LiveinfoBean liveinfo;
    /**
     * Null until set, independently of liveinfo, so either part can be absent without the other.
     */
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
     * Shop-level fields: live flag, cover, logo, name, cert type, description, goods count, type,
     * comlevel, follow flag and dq. Several repeat fields found in ShopDPBean and ShopInfoBean
     * under the same names.
     */
    public static class LiveinfoBean {

        /**
         * A flag string. A caller must compare it with the expected value using equals, because it
         * is not a boolean.
         */
        private String isliving;
        private String coverpic;
        private String logo;
        private String shopname;
        private String certtype;
        private String desc;
        /**
         * Named goodsnum here but goods_count in ShopDPBean, so code that moves data between the
         * two must map the name by hand.
         */
        private String goodsnum;
        private String type;
        private String comlevel;
        /**
         * The follow state at shop level. LiveroomBean has a separate livefollow, and nothing
         * keeps the two in step.
         */
        private String follow;
        private String dq;

        public String getIsliving() {
            return isliving;
        }

        public void setIsliving(String isliving) {
            this.isliving = isliving;
        }

        public String getCoverpic() {
            return coverpic;
        }

        public void setCoverpic(String coverpic) {
            this.coverpic = coverpic;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getCerttype() {
            return certtype;
        }

        public void setCerttype(String certtype) {
            this.certtype = certtype;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getGoodsnum() {
            return goodsnum;
        }

        public void setGoodsnum(String goodsnum) {
            this.goodsnum = goodsnum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getComlevel() {
            return comlevel;
        }

        public void setComlevel(String comlevel) {
            this.comlevel = comlevel;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getDq() {
            return dq;
        }

        public void setDq(String dq) {
            this.dq = dq;
        }
    }

    /**
     * Data for one room: id, picture, name, status, follow flag and watch count.
     */
    public static class LiveroomBean {

        private String listid;
        private String picurl;
        private String name;
        /**
         * A raw status string, separate from LiveinfoBean.isliving. The two can disagree, because
         * nothing here links them.
         */
        private String status;
        private String livefollow;
        /**
         * A count held as a string, for example "120", which must be parsed before any arithmetic.
         */
        private String watchnum;

        public String getListid() {
            return listid;
        }

        public void setListid(String listid) {
            this.listid = listid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLivefollow() {
            return livefollow;
        }

        public void setLivefollow(String livefollow) {
            this.livefollow = livefollow;
        }

        public String getWatchnum() {
            return watchnum;
        }

        public void setWatchnum(String watchnum) {
            this.watchnum = watchnum;
        }
    }
}
