/*
 * Holds one goods record as 45 String properties and one List<String>, each read and written
 * through its own getter and setter pair. No method has logic, validation or conversion, so a
 * value such as a price "19.90" or a count "0" comes back exactly as it was written. Every field
 * starts as null, and the class is Serializable, so whole instances can be passed where a
 * serialized object is needed.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change can
 * then no longer be read back. Serialization also works only when the List stored in bannerpic is
 * itself a serializable implementation.
 */
public class GoodsInfoBean implements Serializable {
    private String kefushow;

    private String kefuuserid;

    private String livestate;

    private String listid;

    private String shanghuid;

    private String classid;

    private String title;

    private String webkeywords;

    private String picurl;

    /**
     * priceold, price and pricemin are text, so any arithmetic or comparison needs the caller to
     * parse them first. Comparing the raw strings goes character by character, so "9.00" sorts
     * after "10.00". A null or non-numeric value reaches whatever parse call the caller uses.
     */
    private String priceold;

    private String price;

    private String pricemin;

    /**
     * bonus, sharebonus and livebonus are three independent strings. Nothing here sums or links
     * them, so any total must be computed by the caller after parsing each one, and any of them
     * may still be null.
     */
    private String bonus;//不计利润商家

    private String sharebonus;//推广奖金

    private String livebonus;//主播奖金

    /**
     * sellnum and showsellnum are separate fields, and setting one never updates the other. Code
     * that changes one count must set the other itself if the two must agree.
     */
    private String sellnum;

    private String showsellnum;

    /**
     * Kept as text like the counts around it, so code that decrements or compares this value has
     * to parse it first and write back a string.
     */
    private String kucun;

    private String exprtype;

    private String exprprice;

    private String exprtemid;

    private String orderid;

    private String hits;

    private String sharenum;

    private String goodnum;

    private String commentnum;

    private String commentgood;

    private String collectnum;

    /**
     * These is-prefixed properties are Strings, not booleans, so there is no boolean isXxx
     * accessor. A check must compare the text, and null, left when a value was never set, is a
     * further state beside whatever values callers write.
     */
    private String islevels;

    private String istop;

    private String ishome;

    private String ishot;

    private String isticket;

    private String isok;

    private String isshenhe;

    private String isdelete;

    /**
     * createdate and modidate are stored as text and never parsed. Ordering them by string
     * comparison gives date order only when every value uses the same fixed-width layout.
     */
    private String createdate;

    private String createid;

    private String modidate;

    private String modiid;

    private String webdes;

    private String content;

    /**
     * The setter stores the given list reference and the getter returns that same reference, so a
     * change made through either one is seen by every holder of this bean. Null stays null and an
     * empty list stays empty.
     */
    private List<String> bannerpic;

    private String showbonus;

    private String sharegoodspic;

    private String contenturl;

    public String getKefushow() {
        return kefushow;
    }

    /**
     * Like every setter in this class, it stores null, empty or padded strings exactly as given,
     * with no trimming.
     */
    public void setKefushow(String kefushow) {
        this.kefushow = kefushow;
    }

    public String getKefuuserid() {
        return kefuuserid;
    }

    public void setKefuuserid(String kefuuserid) {
        this.kefuuserid = kefuuserid;
    }

    public String getLivestate() {
        return livestate;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public String getContenturl() {
        return contenturl;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getShanghuid() {
        return shanghuid;
    }

    public void setShanghuid(String shanghuid) {
        this.shanghuid = shanghuid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebkeywords() {
        return webkeywords;
    }

    public void setWebkeywords(String webkeywords) {
        this.webkeywords = webkeywords;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPriceold() {
        return priceold;
    }

    public void setPriceold(String priceold) {
        this.priceold = priceold;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPricemin() {
        return pricemin;
    }

    public void setPricemin(String pricemin) {
        this.pricemin = pricemin;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getSharebonus() {
        return sharebonus;
    }

    public void setSharebonus(String sharebonus) {
        this.sharebonus = sharebonus;
    }

    public String getLivebonus() {
        return livebonus;
    }

    public void setLivebonus(String livebonus) {
        this.livebonus = livebonus;
    }

    public String getSellnum() {
        return sellnum;
    }

    public void setSellnum(String sellnum) {
        this.sellnum = sellnum;
    }

    public String getShowsellnum() {
        return showsellnum;
    }

    public void setShowsellnum(String showsellnum) {
        this.showsellnum = showsellnum;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getExprtype() {
        return exprtype;
    }

    public void setExprtype(String exprtype) {
        this.exprtype = exprtype;
    }

    public String getExprprice() {
        return exprprice;
    }

    public void setExprprice(String exprprice) {
        this.exprprice = exprprice;
    }

    public String getExprtemid() {
        return exprtemid;
    }

    public void setExprtemid(String exprtemid) {
        this.exprtemid = exprtemid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getSharenum() {
        return sharenum;
    }

    public void setSharenum(String sharenum) {
        this.sharenum = sharenum;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getCommentgood() {
        return commentgood;
    }

    public void setCommentgood(String commentgood) {
        this.commentgood = commentgood;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    public String getIslevels() {
        return islevels;
    }

    public void setIslevels(String islevels) {
        this.islevels = islevels;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getIshome() {
        return ishome;
    }

    public void setIshome(String ishome) {
        this.ishome = ishome;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getIsticket() {
        return isticket;
    }

    public void setIsticket(String isticket) {
        this.isticket = isticket;
    }

    public String getIsok() {
        return isok;
    }

    public void setIsok(String isok) {
        this.isok = isok;
    }

    public String getIsshenhe() {
        return isshenhe;
    }

    public void setIsshenhe(String isshenhe) {
        this.isshenhe = isshenhe;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCreateid() {
        return createid;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getModidate() {
        return modidate;
    }

    public void setModidate(String modidate) {
        this.modidate = modidate;
    }

    public String getModiid() {
        return modiid;
    }

    public void setModiid(String modiid) {
        this.modiid = modiid;
    }

    public String getWebdes() {
        return webdes;
    }

    public void setWebdes(String webdes) {
        this.webdes = webdes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShowbonus() {
        return showbonus;
    }

    public void setShowbonus(String showbonus) {
        this.showbonus = showbonus;
    }

    public String getSharegoodspic() {
        return sharegoodspic;
    }

    public void setSharegoodspic(String sharegoodspic) {
        this.sharegoodspic = sharegoodspic;
    }

    public List<String> getBannerpic() {
        return bannerpic;
    }

    /**
     * An unmodifiable list passed here makes later add or remove calls on the list from
     * getBannerpic() throw UnsupportedOperationException.
     */
    public void setBannerpic(List<String> bannerpic) {
        this.bannerpic = bannerpic;
    }
}
