/*
 * Represents one node of a category menu tree. Each node carries text fields for id, name, counts,
 * pictures and a link, and holds its children as a list of the same type, so a tree can nest to
 * any depth. Walking the tree is left to callers, who must handle a null children list at every
 * level.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryMenuBean implements Serializable{

    private static final long serialVersionUID = 1L;
    private String listid;
    private String name;
    private String sonsnum;
    private String picurl;
    private String linkurl;
    private String picurls;
    private String goodsnum;

    /**
     * sons is never created here and sonsnum is never computed from it. As a result, sons may be
     * null and sonsnum can disagree with sons.size(). Serializing a node also needs the list
     * object itself to be Serializable, as ArrayList is.
     */
    private List<CategoryMenuBean> sons;

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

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

    public String getSonsnum() {
        return sonsnum;
    }

    public void setSonsnum(String sonsnum) {
        this.sonsnum = sonsnum;
    }

    public String getPicurls() {
        return picurls;
    }

    public void setPicurls(String picurls) {
        this.picurls = picurls;
    }

    public List<CategoryMenuBean> getSons() {
        return sons;
    }

    public void setSons(List<CategoryMenuBean> sons) {
        this.sons = sons;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }
}
