/*
 * Holds one delivery address as plain fields with getters and setters and no checks. It implements
 * Serializable, so any field added later must also be serializable. The province, city and area
 * ids are separate from the full-area text, and nothing here keeps them consistent.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {

    /**
     * The record's id string, null until it is set.
     */
    private String listid;
    private String recrname;
    private String recmobile;
    private String areafull;
    private String addr;
    /**
     * The three region ids are set only through their setters; neither constructor fills them.
     */
    private String provinceid;
    private String cityid;
    private String areaid;
    /**
     * An int, so it reads 0 until set, and 0 is not the default flag.
     */
    private int isdefault;  //1 默认地址

    /**
     * Leaves every string null and isdefault 0.
     */
    public AddressBean() {
    }

    /**
     * Sets only id, receiver name, mobile, full area and address. The three region ids stay null
     * and isdefault stays 0, so an object built this way is never marked as default.
     */
    public AddressBean(String listid, String recrname, String recmobile, String areafull, String addr) {
        this.listid = listid;
        this.recrname = recrname;
        this.recmobile = recmobile;
        this.areafull = areafull;
        this.addr = addr;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getRecrname() {
        return recrname;
    }

    public void setRecrname(String recrname) {
        this.recrname = recrname;
    }

    public String getRecmobile() {
        return recmobile;
    }

    public void setRecmobile(String recmobile) {
        this.recmobile = recmobile;
    }

    public String getAreafull() {
        return areafull;
    }

    public void setAreafull(String areafull) {
        this.areafull = areafull;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
