/*
 * Holds one auction record as a flat set of string properties: ids linking it to a live, goods,
 * room and SKU; pricing and timing settings; bond and reward settings; the current auction price
 * and bidder; status flags; and payment and order details. Every value is a String, so callers
 * parse numbers and dates themselves and must expect null for anything not set. The class is
 * Serializable with a fixed version id and has no logic beyond its accessors.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

public class AuctionBean implements Serializable {
    /**
     * Fixing the id at 1L lets Java serialization read older stored forms after fields are added
     * or removed; fields missing from the stored form come back null, and extra stored fields are
     * dropped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Link ids come first, and nothing here checks that these ids are consistent with one another.
     */
    private String listid;
    private String liveid;
    private String goodsid;
    private String roomid;
    private String skuid;
    private String skucode;
    private String skuvalue;
    /**
     * Prices and counts are strings, so text comparison does not follow numeric order; for
     * example, "9.00" compares greater than "10.00". Parse the values before comparing bids.
     */
    private String startprice;
    private String stepprice;
    private String nownum;
    private String minimum;
    private String auctionnum;
    /**
     * auctiontype, auctiontime and auctiondelayed are stored as raw text; no unit or allowed value
     * is enforced here.
     */
    private String auctiontype;
    private String auctiontime;
    private String auctiondelayed;
    /**
     * bondtype and bondprice are independent fields; setting a type neither clears nor sets the
     * price.
     */
    private String bondtype;
    private String bondprice;
    /**
     * The donereward group has four strings; donereward and donerewards are separate fields with
     * separate accessors.
     */
    private String donerewardstatus;
    private String donerewardtype;
    private String donereward;
    private String donerewards;
    /**
     * The joinreward group mirrors the donereward group field for field, and the two groups share
     * no storage.
     */
    private String joinrewardstatus;
    private String joinrewardtype;
    private String joinreward;
    private String joinrewards;
    /**
     * auctionprice, auctionbond and auctionuserid are plain fields that no method updates
     * together, so a caller recording a new bid must set each one.
     */
    private String auctionprice;
    private String auctionbond;
    private String auctionuserid;
    /**
     * auctionstart and auctionend are kept as text, so any time comparison needs parsing first.
     */
    private String auctionstart;
    private String auctionend;
    private String wantnum;
    /**
     * status and isok are text values, as are isorder and ispay further down, so flag checks
     * compare strings.
     */
    private String status;
    private String isok;
    private String clienttype;
    private String createdate;
    private String title;
    /**
     * shanghuid and sname sit beside the bidder fields aumobile and aunickname, and all four are
     * stored as given.
     */
    private String shanghuid;
    private String sname;
    private String aumobile;
    private String aunickname;
    /**
     * reward is a single string, separate from the donereward and joinreward groups.
     */
    private String reward;
    private String isorder;
    private String ispay;
    private String picurl;
    private String shoporderid;
    /**
     * paydatemax and paydatenum are declared with extra spacing but are ordinary String fields
     * like the rest.
     */
    private String  paydatemax;
    private String  paydatenum;
    /**
     * Accessors for the fields declared last come first; their order has no effect on behavior.
     */
    public String getShoporderid() {
        return shoporderid;
    }

    public void setShoporderid(String shoporderid) {
        this.shoporderid = shoporderid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }
    public String getIsorder() {
        return isorder;
    }

    public void setIsorder(String isorder) {
        this.isorder = isorder;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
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

    /**
     * Returns the stored text unchanged, with no rounding or currency formatting.
     */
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

    /**
     * The paydate accessors sit among the auction accessors rather than next to their fields; this
     * placement has no effect.
     */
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

    /**
     * Like the other accessors, returns the raw value, which is null when unset.
     */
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

    public String getShanghuid() {
        return shanghuid;
    }

    public void setShanghuid(String shanghuid) {
        this.shanghuid = shanghuid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    /**
     * aumobile is returned exactly as stored, without masking.
     */
    public String getAumobile() {
        return aumobile;
    }

    public void setAumobile(String aumobile) {
        this.aumobile = aumobile;
    }

    public String getAunickname() {
        return aunickname;
    }

    /**
     * Stores the nickname as given, with no trimming or length check. The class defines no equals
     * or hashCode, so two beans with equal fields still compare unequal.
     */
    public void setAunickname(String aunickname) {
        this.aunickname = aunickname;
    }
}
