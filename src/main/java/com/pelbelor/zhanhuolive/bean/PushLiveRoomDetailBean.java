/*
 * Holds the data for one live room as seen from the broadcasting side, with one getter and one
 * setter per field and no logic. Besides room identity and stream addresses, it carries many
 * tallies as Strings: orders, prices, income, watch counts and the jifen/acc pairs. Callers must
 * parse them before doing any arithmetic, and no field is computed from another here. It shares
 * the SocketAuction, RedBagInfoBean and ShareInfoBean types with PullLiveRoomDetailBean, but its
 * live info uses LiveInfoBean, a different type from the nested LiveinfoBean there.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * No constructor is declared, so Java provides a no-argument one that leaves every field null
 * until its setter runs.
 */
public class PushLiveRoomDetailBean {

    /**
     * Held by reference; the getter returns the same SocketAuction object that was set, not a
     * copy.
     */
    private SocketAuction auctioninfo;

    public String getObslive() {
        return obslive;
    }

    public void setObslive(String obslive) {
        this.obslive = obslive;
    }

    /**
     * Declared after its own accessors, which is legal because field scope covers the whole class
     * body.
     */
    private String obslive;

    public SocketAuction getAuctioninfo() {
        return auctioninfo;
    }

    public void setAuctioninfo(SocketAuction auctioninfo) {
        this.auctioninfo = auctioninfo;
    }
    /**
     * An unparsed String; callers compare or parse it themselves.
     */
    private String socketstatus;

    public String getSocketstatus() {
        return socketstatus;
    }

    public void setSocketstatus(String socketstatus) {
        this.socketstatus = socketstatus;
    }


    private String listid;
    private String liveid;
    private String name;
    private String picurl;
    private String yushow;
    private String yudate;
    /**
     * startdate and livetime are stored separately; livetime is not derived from startdate here.
     */
    private String startdate;
    private String livetime;
    /**
     * The plain, auction and total order counts and prices are stored values, not sums. For
     * example, orders "3" and auctionorders "2" yield totalorders "5" only if whoever filled the
     * bean set it that way.
     */
    private String orders;
    private String ordersprice;
    private String auctionorders;
    private String auctionordersprice;
    /**
     * Kept as text like the other money fields; parsing an empty or null value throws, so callers
     * must guard.
     */
    private String income;
    private String totalorders;
    private String totalordersprice;
    /**
     * watchnum and watchingnum are two distinct fields; reading one never reflects the other.
     */
    private String watchnum;
    private String watchingnum;
    private String goodnum;
    private String userreward;
    /**
     * Three pairs follow: advertjifen/advertacc, livejifen/liveacc and joinjifen/joinacc. Each
     * field has its own accessors, and no pair is checked against another.
     */
    private String advertjifen;
    private String advertacc;
    private String livejifen;
    private String liveacc;
    private String joinjifen;
    private String joinacc;
    private String status;
    private String imgroupid;
    /**
     * pushersrc and playersrc (declared further down) are two separate stream addresses; setting
     * one leaves the other unchanged.
     */
    private String pushersrc;
    private String goodsnum;
    /**
     * Typed as LiveInfoBean with a capital I, which is not PullLiveRoomDetailBean.LiveinfoBean;
     * objects of one cannot be assigned to the other.
     */
    private LiveInfoBean liveinfo;
    private RedBagInfoBean hongbaoinfo;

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

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getLivetime() {
        return livetime;
    }

    public void setLivetime(String livetime) {
        this.livetime = livetime;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getOrdersprice() {
        return ordersprice;
    }

    public void setOrdersprice(String ordersprice) {
        this.ordersprice = ordersprice;
    }

    public String getAuctionorders() {
        return auctionorders;
    }

    public void setAuctionorders(String auctionorders) {
        this.auctionorders = auctionorders;
    }

    public String getAuctionordersprice() {
        return auctionordersprice;
    }

    public void setAuctionordersprice(String auctionordersprice) {
        this.auctionordersprice = auctionordersprice;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getTotalorders() {
        return totalorders;
    }

    public void setTotalorders(String totalorders) {
        this.totalorders = totalorders;
    }

    public String getTotalordersprice() {
        return totalordersprice;
    }

    public void setTotalordersprice(String totalordersprice) {
        this.totalordersprice = totalordersprice;
    }

    public String getWatchnum() {
        return watchnum;
    }

    public void setWatchnum(String watchnum) {
        this.watchnum = watchnum;
    }

    public String getWatchingnum() {
        return watchingnum;
    }

    public void setWatchingnum(String watchingnum) {
        this.watchingnum = watchingnum;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getUserreward() {
        return userreward;
    }

    public void setUserreward(String userreward) {
        this.userreward = userreward;
    }

    public String getAdvertjifen() {
        return advertjifen;
    }

    public void setAdvertjifen(String advertjifen) {
        this.advertjifen = advertjifen;
    }

    public String getAdvertacc() {
        return advertacc;
    }

    public void setAdvertacc(String advertacc) {
        this.advertacc = advertacc;
    }

    public String getLivejifen() {
        return livejifen;
    }

    public void setLivejifen(String livejifen) {
        this.livejifen = livejifen;
    }

    public String getLiveacc() {
        return liveacc;
    }

    public void setLiveacc(String liveacc) {
        this.liveacc = liveacc;
    }

    public String getJoinjifen() {
        return joinjifen;
    }

    public void setJoinjifen(String joinjifen) {
        this.joinjifen = joinjifen;
    }

    public String getJoinacc() {
        return joinacc;
    }

    public void setJoinacc(String joinacc) {
        this.joinacc = joinacc;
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

    public String getPushersrc() {
        return pushersrc;
    }

    public void setPushersrc(String pushersrc) {
        this.pushersrc = pushersrc;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    /**
     * Declared late beside its accessors; the position has no effect on behaviour.
     */
    private String playersrc;

    public String getPlayersrc() {
        return playersrc;
    }

    public void setPlayersrc(String playersrc) {
        this.playersrc = playersrc;
    }

    public LiveInfoBean getLiveinfo() {
        return liveinfo;
    }

    public void setLiveinfo(LiveInfoBean liveinfo) {
        this.liveinfo = liveinfo;
    }

    /**
     * ShareInfoBean is Serializable, but this outer class is not, so only this member can be
     * serialized on its own.
     */
    private ShareInfoBean shareinfo;

    public ShareInfoBean getShareinfo() {
        return shareinfo;
    }

    public void setShareinfo(ShareInfoBean shareinfo) {
        this.shareinfo = shareinfo;
    }
}
