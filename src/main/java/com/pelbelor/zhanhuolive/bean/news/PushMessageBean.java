/*
 * Holds one push message: an id, a date, a status, a top flag, a jump target and a nested
 * ContentBean with a title and text. It uses the Gson SerializedName annotation to map one JSON
 * key that cannot be a Java field name.
 */
package com.pelbelor.zhanhuolive.bean.news;

import com.google.gson.annotations.SerializedName;

/**
 * 推送消息
 */
public class PushMessageBean {

    private String listid;
    private String createdate;
    private String status;
    private String istop;
    /**
     * goto is a reserved word in Java and cannot be used as a field name, so this annotation makes
     * Gson read and write the JSON key "goto" into gotoX. Removing the annotation would make Gson
     * use "gotoX" as the key, and the field would then stay null when the key is "goto".
     */
    @SerializedName("goto")
    private String gotoX;
    /**
     * Null until set. Reading getContent().getTitle() without a check throws NullPointerException
     * when it is missing.
     */
    private ContentBean content;

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getGotoX() {
        return gotoX;
    }

    public void setGotoX(String gotoX) {
        this.gotoX = gotoX;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * The message body as two strings, a title and a msg.
     */
    public static class ContentBean {

        private String title;
        private String msg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The body text, separate from the title. Either one can be null on its own.
         */
        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
