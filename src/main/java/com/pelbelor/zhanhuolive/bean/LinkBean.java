/*
 * Holds 48 independent String values, each with its own getter and setter and no logic between
 * them. No field depends on another, so setters can be called in any order and a missing value
 * simply stays null. Nothing checks the form of a value, so an empty string or arbitrary text is
 * stored and returned unchanged, and callers that open or load a value must check for null and
 * empty first. The class is Serializable, so an instance can be passed whole where a serialized
 * object is needed.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so the runtime derives one from the class shape. Adding
 * or removing any of the 48 fields changes it, and instances serialized before the change can then
 * no longer be deserialized. There is also no synchronization, so an instance written on one
 * thread and read on another needs outside coordination.
 */
public class LinkBean implements Serializable {
    /**
     * A comment on a field documents that field alone. The rest of the fields share no type or
     * enum, so a caller has to pick the right getter by name.
     */
    private String liveauction;//竞拍
    private String  shopordersdetail;
    private String  shopaftersale;
    /**
     * userlevel and userlevelurl are distinct fields with similar names. Setting one leaves the
     * other unchanged, so code must read the field it actually wired.
     */
    private String  userlevel;//用户等级
    private String registagree;//注册协议
    private String registsecret;//注册隐私协议
    private String liveagree;//商家要声协议
    private String  abouturl;//关于战火
    private String userlevelurl;
    private String usertask;
    private String accurl;
    private String acccharge;
    private String txurl;
    private String txaccurl;
    /**
     * jifenurl and livejifen, and likewise jifenrecharge and livejifenrecharge, are separate
     * fields. Filling one of a pair never fills the other.
     */
    private String jifenurl;
    private String jifenrecharge;
    private String userticket;
    private String usercollect;
    private String userhistory;
    private String serviceurl;
    private String proposeurl;
    private String  livegoods;
    /**
     * shoporders and liveshoporders are separate values, as are shopordersdetail and
     * shoporderscomment. Each has its own getter and is not derived from the others.
     */
    private String  shoporders;
    private String shoporderscomment;
    private String  userlisturl;
    private String noticeurl;
    private String helpurl;
    private String invitefriends;
    private String livemyfollow;
    private String livemyinvite;
    private String liveincome;
    private String livejifen;
    private String livejifenrecharge;
    private String liveshop;
    private String liveshopinfo;
    private String liverealcert;
    private String liveinfo;
    private String liveletter;
    private String livechoosegoods;
    private String liveroomhistory;
    /**
     * livemyliveroom and livemyliveroomyu are kept separately. Reading the wrong one returns that
     * field's own value or null, with no fallback to the other.
     */
    private String livemyliveroom;
    private String livemyliveroomyu;//我的预约直播
    private String liveshoporders  ;
    private String livedata  ;
    private String liveblacklist  ;
    private String livegoodsshowlog;//商品讲解
    private String agenturl;//代理
    private String shanghuurl;//商户

    /**
     * Returns null when this field was never set. No getter in this class substitutes a default.
     */
    public String getLiveauction() {
        return liveauction;
    }

    /**
     * Each setter only assigns its own field, with no side effects, so calling one again simply
     * overwrites the earlier value.
     */
    public void setLiveauction(String liveauction) {
        this.liveauction = liveauction;
    }

    public String getShopordersdetail() {
        return shopordersdetail;
    }

    public void setShopordersdetail(String shopordersdetail) {
        this.shopordersdetail = shopordersdetail;
    }

    public String getShopaftersale() {
        return shopaftersale;
    }

    public void setShopaftersale(String shopaftersale) {
        this.shopaftersale = shopaftersale;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getRegistagree() {
        return registagree;
    }

    public void setRegistagree(String registagree) {
        this.registagree = registagree;
    }

    public String getRegistsecret() {
        return registsecret;
    }

    public void setRegistsecret(String registsecret) {
        this.registsecret = registsecret;
    }

    public String getLiveagree() {
        return liveagree;
    }

    public void setLiveagree(String liveagree) {
        this.liveagree = liveagree;
    }

    public String getAbouturl() {
        return abouturl;
    }

    public void setAbouturl(String abouturl) {
        this.abouturl = abouturl;
    }

    public String getUserlevelurl() {
        return userlevelurl;
    }

    public void setUserlevelurl(String userlevelurl) {
        this.userlevelurl = userlevelurl;
    }

    public String getUsertask() {
        return usertask;
    }

    public void setUsertask(String usertask) {
        this.usertask = usertask;
    }

    public String getAccurl() {
        return accurl;
    }

    public void setAccurl(String accurl) {
        this.accurl = accurl;
    }

    public String getAcccharge() {
        return acccharge;
    }

    public void setAcccharge(String acccharge) {
        this.acccharge = acccharge;
    }

    public String getTxurl() {
        return txurl;
    }

    public void setTxurl(String txurl) {
        this.txurl = txurl;
    }

    public String getTxaccurl() {
        return txaccurl;
    }

    public void setTxaccurl(String txaccurl) {
        this.txaccurl = txaccurl;
    }

    public String getJifenurl() {
        return jifenurl;
    }

    public void setJifenurl(String jifenurl) {
        this.jifenurl = jifenurl;
    }

    public String getJifenrecharge() {
        return jifenrecharge;
    }

    public void setJifenrecharge(String jifenrecharge) {
        this.jifenrecharge = jifenrecharge;
    }

    public String getUserticket() {
        return userticket;
    }

    public void setUserticket(String userticket) {
        this.userticket = userticket;
    }

    public String getUsercollect() {
        return usercollect;
    }

    public void setUsercollect(String usercollect) {
        this.usercollect = usercollect;
    }

    public String getUserhistory() {
        return userhistory;
    }

    public void setUserhistory(String userhistory) {
        this.userhistory = userhistory;
    }

    public String getServiceurl() {
        return serviceurl;
    }

    public void setServiceurl(String serviceurl) {
        this.serviceurl = serviceurl;
    }

    public String getProposeurl() {
        return proposeurl;
    }

    public void setProposeurl(String proposeurl) {
        this.proposeurl = proposeurl;
    }

    public String getLivegoods() {
        return livegoods;
    }

    public void setLivegoods(String livegoods) {
        this.livegoods = livegoods;
    }

    public String getShoporders() {
        return shoporders;
    }

    public void setShoporders(String shoporders) {
        this.shoporders = shoporders;
    }

    public String getShoporderscomment() {
        return shoporderscomment;
    }

    public void setShoporderscomment(String shoporderscomment) {
        this.shoporderscomment = shoporderscomment;
    }

    public String getUserlisturl() {
        return userlisturl;
    }

    public void setUserlisturl(String userlisturl) {
        this.userlisturl = userlisturl;
    }

    public String getNoticeurl() {
        return noticeurl;
    }

    public void setNoticeurl(String noticeurl) {
        this.noticeurl = noticeurl;
    }

    public String getHelpurl() {
        return helpurl;
    }

    public void setHelpurl(String helpurl) {
        this.helpurl = helpurl;
    }

    public String getInvitefriends() {
        return invitefriends;
    }

    public void setInvitefriends(String invitefriends) {
        this.invitefriends = invitefriends;
    }

    public String getLivemyfollow() {
        return livemyfollow;
    }

    public void setLivemyfollow(String livemyfollow) {
        this.livemyfollow = livemyfollow;
    }

    public String getLivemyinvite() {
        return livemyinvite;
    }

    public void setLivemyinvite(String livemyinvite) {
        this.livemyinvite = livemyinvite;
    }

    public String getLiveincome() {
        return liveincome;
    }

    public void setLiveincome(String liveincome) {
        this.liveincome = liveincome;
    }

    public String getLivejifen() {
        return livejifen;
    }

    public void setLivejifen(String livejifen) {
        this.livejifen = livejifen;
    }

    public String getLivejifenrecharge() {
        return livejifenrecharge;
    }

    public void setLivejifenrecharge(String livejifenrecharge) {
        this.livejifenrecharge = livejifenrecharge;
    }

    public String getLiveshop() {
        return liveshop;
    }

    public void setLiveshop(String liveshop) {
        this.liveshop = liveshop;
    }

    public String getLiveshopinfo() {
        return liveshopinfo;
    }

    public void setLiveshopinfo(String liveshopinfo) {
        this.liveshopinfo = liveshopinfo;
    }

    public String getLiverealcert() {
        return liverealcert;
    }

    public void setLiverealcert(String liverealcert) {
        this.liverealcert = liverealcert;
    }

    public String getLiveinfo() {
        return liveinfo;
    }

    public void setLiveinfo(String liveinfo) {
        this.liveinfo = liveinfo;
    }

    public String getLiveletter() {
        return liveletter;
    }

    public void setLiveletter(String liveletter) {
        this.liveletter = liveletter;
    }

    public String getLivechoosegoods() {
        return livechoosegoods;
    }

    public void setLivechoosegoods(String livechoosegoods) {
        this.livechoosegoods = livechoosegoods;
    }

    public String getLiveroomhistory() {
        return liveroomhistory;
    }

    public void setLiveroomhistory(String liveroomhistory) {
        this.liveroomhistory = liveroomhistory;
    }

    public String getLivemyliveroom() {
        return livemyliveroom;
    }

    public void setLivemyliveroom(String livemyliveroom) {
        this.livemyliveroom = livemyliveroom;
    }

    public String getLivemyliveroomyu() {
        return livemyliveroomyu;
    }

    public void setLivemyliveroomyu(String livemyliveroomyu) {
        this.livemyliveroomyu = livemyliveroomyu;
    }

    public String getLiveshoporders() {
        return liveshoporders;
    }

    public void setLiveshoporders(String liveshoporders) {
        this.liveshoporders = liveshoporders;
    }

    public String getLivedata() {
        return livedata;
    }

    public void setLivedata(String livedata) {
        this.livedata = livedata;
    }

    public String getLiveblacklist() {
        return liveblacklist;
    }

    public void setLiveblacklist(String liveblacklist) {
        this.liveblacklist = liveblacklist;
    }

    public String getLivegoodsshowlog() {
        return livegoodsshowlog;
    }

    public void setLivegoodsshowlog(String livegoodsshowlog) {
        this.livegoodsshowlog = livegoodsshowlog;
    }

    /**
     * agenturl and shanghuurl are the last two fields and behave exactly like the others: plain
     * strings, null until set, returned unchanged.
     */
    public String getAgenturl() {
        return agenturl;
    }

    public void setAgenturl(String agenturl) {
        this.agenturl = agenturl;
    }

    public String getShanghuurl() {
        return shanghuurl;
    }

    public void setShanghuurl(String shanghuurl) {
        this.shanghuurl = shanghuurl;
    }
}
