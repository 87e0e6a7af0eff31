/*
 * Holds the full state of one auction as text fields: identity, pricing, bond and reward settings,
 * timing, bidding progress, and order and payment flags. Every member is a String, and each
 * accessor only reads or writes its own field. The class never parses, checks or derives anything,
 * and one setter never updates another field. It is Serializable with a fixed version id, so a
 * whole instance can be passed through Java serialization.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * 拍卖详情Bean
 */

public class AuctionDetailsBean implements Serializable{

    /**
     * Pinning the id at 1L keeps previously serialized instances readable after fields are added,
     * with the new fields reading back as null; renaming a field or changing its type still breaks
     * reading older data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every field starts as null and stays null until its setter runs, so comparing a flag as
     * "1".equals(getStatus()) returns false on an unfilled bean, while getStatus().equals("1")
     * would throw a NullPointerException.
     */
    private String listid;
    private String liveid; //直播的ID
    private String goodsid;
    private String picurl;

    private String roomid; //房间ID
    private String skuid;
    private String title;
    private String skucode;
    private String skuvalue;
    /**
     * Prices are kept as text, so arithmetic needs parsing first: for "100" and "5" a caller gets
     * 105 only after converting both values, whereas concatenating the strings gives "1005".
     */
    private String startprice;
    private String stepprice;
    private String minimum;
    private String auctiontype;
    /**
     * Times such as auctiontime, auctionstart and auctionend are stored in whatever text form the
     * filler supplies, and no format is enforced. Comparing two of them as strings is meaningful
     * only if both use the same fixed-width, most-significant-first layout.
     */
    private String auctiontime;

    private String auctiondelayed; //拍卖时间延迟（分钟）(服务器时间)
    private String bondtype; //保证金类型(1按固定金额,2按百分比)
    private String bondprice; //保证金额
    private String donerewardstatus;//拍卖成功奖励状态(0关,1开)
    private String donerewardtype; //拍卖成功奖励类型(1红包,2积分)
    private String donereward; //恭喜竞拍成功的奖励
    private String donerewards;//拍卖成功平台奖励
    private String joinrewardstatus;//拍卖参与获得奖励状态(0关,1开)
    private String joinrewardtype;//拍卖参与获得奖励类型(1红包,2积分)
    private String joinreward;//参与履约的奖励
    private String joinrewards;

    /**
     * auctionprice is stored, not computed from startprice or stepprice, so showing a new current
     * price means calling setAuctionprice explicitly.
     */
    private String auctionprice;//当前价格
    private String auctionstart;//拍卖正式开始时间
    private String auctionend;//拍卖结束时间，一旦出价按1分钟后计算

    private String paydatemax;//期限内未付款取消
    private String paydatenum;//拍卖结束多久内付款
    private String wantnum;//参与拍卖的人数
    private String auctionuserid; //当前人最高出价（不用管普通竞价当前用户没有出价为空）
    /**
     * status and isok are independent fields, and setting one leaves the other as it was, so
     * whoever fills the bean must set both to keep them in step.
     */
    private String status;//状态(1结束,0进行中)
    private String isok;//是否结束状态首页显示判断（1已结束，0进行中）
    private String clienttype;//1从开始拍卖加入到企业号进入直播间状态转变适时，2未开始拍卖加入到企业号进入直播间状态(0进入前)
    private String ispay;//是否支付(1是)
    /**
     * nownum and auctionnum are stored separately and neither setter copies into the other, so
     * code reading one will not see a value written only to the other.
     */
    private String nownum;//当前出价次数（先用不管）（普通竞价下次出价价格）
    private String auctionnum;//当前出价次数（普通竞价下次出价价格）
    private String statusname;//状态名称
    private String reward;
    /**
     * isorder and shoporderid are separate fields, and the bean does not require shoporderid to be
     * set when isorder is, so each must be checked before use.
     */
    private String isorder;//是否生成订单
    private String shoporderid;
    private String createdate;
    private String kefuuserid;
    private String kefushow;

    /**
     * Accessor pairs follow the JavaBeans getX/setX pattern, so the property name seen by
     * bean-based tools matches each field name, for example getKefushow maps to kefushow, and
     * renaming a method renames that property. Strings are immutable, so returning a field
     * directly gives a caller nothing to change inside the bean.
     */
    public String getKefushow() {
        return kefushow;
    }

    public void setKefushow(String kefushow) {
        this.kefushow = kefushow;
    }

    public String getKefuuserid() {
        return kefuuserid;
    }

    public void setKefuuserid(String kefuuserid) {
        this.kefuuserid = kefuuserid;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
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

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getSkucode() {
        return skucode;
    }

    public void setSkucode(String skucode) {
        this.skucode = skucode;
    }

    public String getSkuvalue() {
        return skuvalue;
    }

    public void setSkuvalue(String skuvalue) {
        this.skuvalue = skuvalue;
    }

    public String getStartprice() {
        return startprice;
    }

    public void setStartprice(String startprice) {
        this.startprice = startprice;
    }

    public String getStepprice() {
        return stepprice;
    }

    public void setStepprice(String stepprice) {
        this.stepprice = stepprice;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getAuctiontype() {
        return auctiontype;
    }

    public void setAuctiontype(String auctiontype) {
        this.auctiontype = auctiontype;
    }

    public String getAuctiontime() {
        return auctiontime;
    }

    public void setAuctiontime(String auctiontime) {
        this.auctiontime = auctiontime;
    }

    public String getAuctiondelayed() {
        return auctiondelayed;
    }

    public void setAuctiondelayed(String auctiondelayed) {
        this.auctiondelayed = auctiondelayed;
    }

    public String getBondtype() {
        return bondtype;
    }

    public void setBondtype(String bondtype) {
        this.bondtype = bondtype;
    }

    public String getBondprice() {
        return bondprice;
    }

    public void setBondprice(String bondprice) {
        this.bondprice = bondprice;
    }

    public String getDonerewardstatus() {
        return donerewardstatus;
    }

    public void setDonerewardstatus(String donerewardstatus) {
        this.donerewardstatus = donerewardstatus;
    }

    public String getDonerewardtype() {
        return donerewardtype;
    }

    public void setDonerewardtype(String donerewardtype) {
        this.donerewardtype = donerewardtype;
    }

    public String getDonereward() {
        return donereward;
    }

    public void setDonereward(String donereward) {
        this.donereward = donereward;
    }

    public String getDonerewards() {
        return donerewards;
    }

    public void setDonerewards(String donerewards) {
        this.donerewards = donerewards;
    }

    public String getJoinrewardstatus() {
        return joinrewardstatus;
    }

    public void setJoinrewardstatus(String joinrewardstatus) {
        this.joinrewardstatus = joinrewardstatus;
    }

    public String getJoinrewardtype() {
        return joinrewardtype;
    }

    public void setJoinrewardtype(String joinrewardtype) {
        this.joinrewardtype = joinrewardtype;
    }

    public String getJoinreward() {
        return joinreward;
    }

    public void setJoinreward(String joinreward) {
        this.joinreward = joinreward;
    }

    public String getJoinrewards() {
        return joinrewards;
    }

    public void setJoinrewards(String joinrewards) {
        this.joinrewards = joinrewards;
    }

    public String getAuctionprice() {
        return auctionprice;
    }

    public void setAuctionprice(String auctionprice) {
        this.auctionprice = auctionprice;
    }

    public String getAuctionbond() {
        return auctionbond;
    }

    public void setAuctionbond(String auctionbond) {
        this.auctionbond = auctionbond;
    }

    /**
     * This field is declared after its accessors, which is harmless: Java resolves fields
     * regardless of declaration order, so moving it changes nothing.
     */
    private String auctionbond;

    public String getAuctionuserid() {
        return auctionuserid;
    }

    public void setAuctionuserid(String auctionuserid) {
        this.auctionuserid = auctionuserid;
    }

    public String getAuctionstart() {
        return auctionstart;
    }

    public void setAuctionstart(String auctionstart) {
        this.auctionstart = auctionstart;
    }

    public String getAuctionend() {
        return auctionend;
    }

    public void setAuctionend(String auctionend) {
        this.auctionend = auctionend;
    }

    public String getPaydatemax() {
        return paydatemax;
    }

    public void setPaydatemax(String paydatemax) {
        this.paydatemax = paydatemax;
    }

    public String getPaydatenum() {
        return paydatenum;
    }

    public void setPaydatenum(String paydatenum) {
        this.paydatenum = paydatenum;
    }

    public String getNownum() {
        return nownum;
    }

    public void setNownum(String nownum) {
        this.nownum = nownum;
    }

    public String getAuctionnum() {
        return auctionnum;
    }

    public void setAuctionnum(String auctionnum) {
        this.auctionnum = auctionnum;
    }

    public String getWantnum() {
        return wantnum;
    }

    public void setWantnum(String wantnum) {
        this.wantnum = wantnum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsok() {
        return isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }

    public String getClienttype() {
        return clienttype;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getIsorder() {
        return isorder;
    }

    public void setIsorder(String isorder) {
        this.isorder = isorder;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getShoporderid() {
        return shoporderid;
    }

    public void setShoporderid(String shoporderid) {
        this.shoporderid = shoporderid;
    }
}
