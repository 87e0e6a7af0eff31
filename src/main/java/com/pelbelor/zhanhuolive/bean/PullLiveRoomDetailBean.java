/*
 * Holds the data for one live room as seen from the viewer's side. Each field is a plain mutable
 * value with one getter and one setter, and the class has no logic of its own. Every scalar value
 * is kept as a String, including counts and flags, so any arithmetic or comparison must parse it
 * first. A field stays null until its setter is called. Nested data sits in separate objects held
 * by reference: three static nested classes and shared types for auction, red bag, share and
 * advert data. Nothing here checks, copies or links values, so fields repeated at different levels
 * can disagree.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves every field
 * null. Adding a constructor with parameters would remove that implicit one for every caller that
 * writes new PullLiveRoomDetailBean().
 */
public class PullLiveRoomDetailBean {

    /**
     * Stored and returned exactly as given; no format or range is checked, and an empty string and
     * null stay distinct.
     */
    private String auctionwaitpay;

    public String getAuctionwaitpay() {
        return auctionwaitpay;
    }

    public void setAuctionwaitpay(String auctionwaitpay) {
        this.auctionwaitpay = auctionwaitpay;
    }

    /**
     * Uses the same SocketAuction type as PushLiveRoomDetailBean. The getter hands back the held
     * reference, so changes made through it are visible to every holder of this bean.
     */
    private SocketAuction auctioninfo;

    public SocketAuction getAuctioninfo() {
        return auctioninfo;
    }

    public void setAuctioninfo(SocketAuction auctioninfo) {
        this.auctioninfo = auctioninfo;
    }

    /**
     * The fields from here to userinfo are declared together, but their accessors appear further
     * down. Java ignores declaration order inside a class body, so fields and accessors can be
     * regrouped freely.
     */
    private String listid;
    /**
     * This top-level liveid is independent of LiveinfoBean.liveid and ShopinfoBean.liveid; setting
     * one never updates the others.
     */
    private String liveid;
    private String name;
    private String picurl;
    private String yushow;
    private String yudate;
    /**
     * Counts held as text. For example, Integer.parseInt("12") yields 12, but null or an empty
     * string makes it throw, so callers must guard before parsing.
     */
    private String watchnum;
    /**
     * goodnum and goodsnum (declared below) are two separate fields with their own accessors that
     * differ by one letter. Calling the wrong getter silently reads the other value.
     */
    private String goodnum;
    private String status;
    private String imgroupid;
    private String isremind;
    private String playersrc;
    private String historysrc;
    private String historystatus;
    private String upgradelive;
    private String upgradetxt;
    private String upgradeurl;
    private String goodsnum;
    /**
     * Kept apart from adverstatus, adverreward and adverrewardmoneytype, which are plain Strings
     * on this class; nothing ties those values to the contents of this object.
     */
    private ExtensionInfoBean adverinfo;
    private LiveinfoBean liveinfo;
    private ShopinfoBean shopinfo;
    private String adverstatus;
    private String adverreward;
    private String adverrewardmoneytype;
    private String hongbaostatus;
    /**
     * RedBagInfoBean declares only a ten-argument constructor, so code that builds one to put here
     * must pass all ten values positionally.
     */
    private RedBagInfoBean hongbaoinfo;
    /**
     * ShareInfoBean implements Serializable but this outer class does not. The shareinfo member
     * alone can go through Java serialization, while the whole bean cannot as declared.
     */
    private ShareInfoBean shareinfo;
    /**
     * Holds the nested UserinfoBean by reference; it is null until set, so callers must check it
     * before reading user fields through it.
     */
    private UserinfoBean userinfo;

    /**
     * Declared beside its own accessors instead of in the main field block; like every status
     * field here, it is an unparsed String.
     */
    private String socketstatus;

    public String getSocketstatus() {
        return socketstatus;
    }

    public void setSocketstatus(String socketstatus) {
        this.socketstatus = socketstatus;
    }

    /**
     * First of five systask fields. The other four are declared after their getters and setters,
     * which Java allows because fields are in scope across the whole class body.
     */
    private String systaskwatch;

    public String getSystaskwatch() {
        return systaskwatch;
    }

    public void setSystaskwatch(String systaskwatch) {
        this.systaskwatch = systaskwatch;
    }

    public String getSystaskspeak() {
        return systaskspeak;
    }

    public void setSystaskspeak(String systaskspeak) {
        this.systaskspeak = systaskspeak;
    }

    public String getSystaskspeaktag() {
        return systaskspeaktag;
    }

    public void setSystaskspeaktag(String systaskspeaktag) {
        this.systaskspeaktag = systaskspeaktag;
    }

    public String getSystaskwatchtime() {
        return systaskwatchtime;
    }

    public void setSystaskwatchtime(String systaskwatchtime) {
        this.systaskwatchtime = systaskwatchtime;
    }

    public String getSystaskwatchtag() {
        return systaskwatchtag;
    }

    public void setSystaskwatchtag(String systaskwatchtag) {
        this.systaskwatchtag = systaskwatchtag;
    }

    /**
     * These four have accessors above them. Each is independent, and setting one leaves the
     * related systask fields unchanged.
     */
    private String systaskspeak;
    private String systaskspeaktag;
    private String systaskwatchtime;
    private String systaskwatchtag;

    public ExtensionInfoBean getAdverinfo() {
        return adverinfo;
    }

    public void setAdverinfo(ExtensionInfoBean adverinfo) {
        this.adverinfo = adverinfo;
    }

    public RedBagInfoBean getHongbaoinfo() {
        return hongbaoinfo;
    }

    public void setHongbaoinfo(RedBagInfoBean hongbaoinfo) {
        this.hongbaoinfo = hongbaoinfo;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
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

    public String getYushow() {
        return yushow;
    }

    public void setYushow(String yushow) {
        this.yushow = yushow;
    }

    public String getYudate() {
        return yudate;
    }

    public void setYudate(String yudate) {
        this.yudate = yudate;
    }

    public String getWatchnum() {
        return watchnum;
    }

    public void setWatchnum(String watchnum) {
        this.watchnum = watchnum;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImgroupid() {
        return imgroupid;
    }

    public void setImgroupid(String imgroupid) {
        this.imgroupid = imgroupid;
    }

    public String getIsremind() {
        return isremind;
    }

    public void setIsremind(String isremind) {
        this.isremind = isremind;
    }

    public String getPlayersrc() {
        return playersrc;
    }

    public void setPlayersrc(String playersrc) {
        this.playersrc = playersrc;
    }

    public String getHistorysrc() {
        return historysrc;
    }

    public void setHistorysrc(String historysrc) {
        this.historysrc = historysrc;
    }

    public String getHistorystatus() {
        return historystatus;
    }

    public void setHistorystatus(String historystatus) {
        this.historystatus = historystatus;
    }

    public String getUpgradelive() {
        return upgradelive;
    }

    public void setUpgradelive(String upgradelive) {
        this.upgradelive = upgradelive;
    }

    public String getUpgradetxt() {
        return upgradetxt;
    }

    public void setUpgradetxt(String upgradetxt) {
        this.upgradetxt = upgradetxt;
    }

    public String getUpgradeurl() {
        return upgradeurl;
    }

    public void setUpgradeurl(String upgradeurl) {
        this.upgradeurl = upgradeurl;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public LiveinfoBean getLiveinfo() {
        return liveinfo;
    }

    public void setLiveinfo(LiveinfoBean liveinfo) {
        this.liveinfo = liveinfo;
    }

    public ShopinfoBean getShopinfo() {
        return shopinfo;
    }

    public void setShopinfo(ShopinfoBean shopinfo) {
        this.shopinfo = shopinfo;
    }

    public String getAdverstatus() {
        return adverstatus;
    }

    public void setAdverstatus(String adverstatus) {
        this.adverstatus = adverstatus;
    }

    public String getAdverreward() {
        return adverreward;
    }

    public void setAdverreward(String adverreward) {
        this.adverreward = adverreward;
    }

    public String getAdverrewardmoneytype() {
        return adverrewardmoneytype;
    }

    public void setAdverrewardmoneytype(String adverrewardmoneytype) {
        this.adverrewardmoneytype = adverrewardmoneytype;
    }

    public String getHongbaostatus() {
        return hongbaostatus;
    }

    public void setHongbaostatus(String hongbaostatus) {
        this.hongbaostatus = hongbaostatus;
    }

    public ShareInfoBean getShareinfo() {
        return shareinfo;
    }

    public void setShareinfo(ShareInfoBean shareinfo) {
        this.shareinfo = shareinfo;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Static nested class, so an instance holds no reference to an outer bean and can be created
     * on its own as new PullLiveRoomDetailBean.LiveinfoBean(). Because Java names are
     * case-sensitive, it is a different type from the LiveInfoBean used by PushLiveRoomDetailBean.
     */
    public static class LiveinfoBean {

        private String imuserid;
        private String liveid;
        private String liveno;
        private String livename;
        private String facepic;
        /**
         * ShopinfoBean also has a certtype field; the two are separate values with no link between
         * them.
         */
        private String certtype;
        /**
         * follow and followstatus are two separate Strings; no code here keeps them consistent
         * with each other.
         */
        private String follow;
        private String followstatus;

        public String getImuserid() {
            return imuserid;
        }

        public void setImuserid(String imuserid) {
            this.imuserid = imuserid;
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

        public String getFollowstatus() {
            return followstatus;
        }

        public void setFollowstatus(String followstatus) {
            this.followstatus = followstatus;
        }
    }

    /**
     * Static nested class holding shop fields, created and held independently of the outer bean.
     * It adds nothing beyond storage.
     */
    public static class ShopinfoBean {

        private String liveid;
        private String shopname;
        private String logo;
        private String type;
        private String flagship;
        private String desc;
        private String comlevel;
        private String certtype;

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFlagship() {
            return flagship;
        }

        public void setFlagship(String flagship) {
            this.flagship = flagship;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getComlevel() {
            return comlevel;
        }

        public void setComlevel(String comlevel) {
            this.comlevel = comlevel;
        }

        public String getCerttype() {
            return certtype;
        }

        public void setCerttype(String certtype) {
            this.certtype = certtype;
        }
    }

    /**
     * Static nested class for the current user. It does not override toString, so printing it
     * gives Object's class-name-and-hash form, not the field values.
     */
    public static class UserinfoBean {

        private String userid;
        private String nickname;
        private String level;
        private String faceimg;
        private String imuserid;
        private String imusersign;
        /**
         * Its accessors sit before the other accessors of this class, which has no effect. The
         * getter returns the value exactly as stored.
         */
        private String wspassword;

        public String getWspassword() {
            return wspassword;
        }

        public void setWspassword(String wspassword) {
            this.wspassword = wspassword;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public void setFaceimg(String faceimg) {
            this.faceimg = faceimg;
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
    }


}
