/*
 * Holds a live category's listid and name as strings and sons as an int.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 直播分类
 */
public class HomeClassBean {

    private String listid;
    private String name;
    /**
     * An int, so it reads 0 until set.
     */
    private int sons;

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

    public int getSons() {
        return sons;
    }

    public void setSons(int sons) {
        this.sons = sons;
    }
}
