/*
 * Holds one picture reference and one link as plain strings, which the setters store and the
 * getters return unchanged, with no checks.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 首页广告位图片和链接
 */
public class PLBean {

    private String pic;
    private String link;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
