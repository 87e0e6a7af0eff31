/*
 * Describes one product spec: its name, a flag string and a list of option entries, plus which
 * entry is currently chosen.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

/**
 * 商品规格属性
 */
public class PropertyBean {

    private String specname;
    private String iscolor;
    private List<DetaillistBean> detaillist;
    /**
     * Starts at 0, so a fresh instance reports the first entry as chosen before any setter runs.
     * Nothing here checks it against the size of detaillist, so an empty or null list still
     * returns 0.
     */
    private int selectPosition = 0;

    public String getSpecname() {
        return specname;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public String getIscolor() {
        return iscolor;
    }

    public void setIscolor(String iscolor) {
        this.iscolor = iscolor;
    }

    public List<DetaillistBean> getDetaillist() {
        return detaillist;
    }

    /**
     * Stores the given list reference as is, so later changes made through that reference show up
     * here too.
     */
    public void setDetaillist(List<DetaillistBean> detaillist) {
        this.detaillist = detaillist;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
