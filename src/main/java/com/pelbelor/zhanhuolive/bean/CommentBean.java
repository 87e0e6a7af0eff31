/*
 * Holds one product review together with its reply: ids, rating, text, dates, reviewer name and
 * face picture. It also carries a picture payload whose type the caller chooses through the type
 * parameter. Values are stored as given with plain accessors, and nothing is parsed or validated.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * T is unbounded, so after erasure picurls is an Object at runtime. A tool that fills it
 * reflectively needs the concrete type supplied separately, for example as
 * CommentBean<List<String>>.
 */
public class CommentBean<T> {

    private String listid;
    private String userid;
    private String ordernoid; //订单号
    private String skuid;
    private String levels; //评分
    /**
     * ishavepic is not tied to picurls: the bean can hold pictures while ishavepic says 0, or none
     * while it says 1.
     */
    private String ishavepic; //是否有图片(1显示，0不显示)
    private String content; //评论内容
    private String createdate; //评论时间
    private String replaycon; //回复内容
    private String replaydate;//回复时间
    private String nickname;

    /**
     * The explicit null matches Java's default. The accessors use the singular name picurl, so
     * bean-based tools see a property called picurl even though the field is picurls.
     */
    private T picurls = null;

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrdernoid() {
        return ordernoid;
    }

    public void setOrdernoid(String ordernoid) {
        this.ordernoid = ordernoid;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getLevels() {
        return levels;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public String getIshavepic() {
        return ishavepic;
    }

    public void setIshavepic(String ishavepic) {
        this.ishavepic = ishavepic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getReplaycon() {
        return replaycon;
    }

    public void setReplaycon(String replaycon) {
        this.replaycon = replaycon;
    }

    public String getReplaydate() {
        return replaydate;
    }

    public void setReplaydate(String replaydate) {
        this.replaydate = replaydate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * facepicurl and skuvalue are declared between methods, but field position has no effect in
     * Java.
     */
    private String facepicurl;

    public String getFacepicurl() {
        return facepicurl;
    }

    public void setFacepicurl(String facepicurl) {
        this.facepicurl = facepicurl;
    }

    public String getSkuvalue() {
        return skuvalue;
    }

    public void setSkuvalue(String skuvalue) {
        this.skuvalue = skuvalue;
    }

    private String skuvalue;

    public T getPicurl() {
        return picurls;
    }

    public void setPicurl(T picurls) {
        this.picurls = picurls;
    }
}
