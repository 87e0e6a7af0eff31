/*
 * Serializable holder of one picture choice, made of a listid, a picurl and an ischoice flag, all
 * Strings. The sample listid 180804173369 is larger than the int range, so keeping it as text
 * avoids overflow.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

public class SysFaceBean implements Serializable {


    /**
     * listid : 180804173369
     * picurl
     * ischoice : 1
     */

    private String listid;
    private String picurl;
    private String ischoice;

    public String getIschoice() {
        return ischoice;
    }

    public void setIschoice(String ischoice) {
        this.ischoice = ischoice;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
