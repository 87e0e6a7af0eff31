/*
 * One region entry for the province/city/area picker: its id, name, cityid and a nested list of
 * areas, each with an areaid and areaname. The outer class and the nested one both implement
 * Serializable, so a list of these can be serialised along with its areas.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区选择的地区数据
 */
public class AreaListBean implements Serializable {

    private String id;
    private String name;
    private String cityid;
    /**
     * Null until setAreas is called, so callers must check it before iterating.
     */
    private List<AreasBean> areas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    /**
     * Must stay Serializable, because the outer object holds these in a list that is serialised
     * with it.
     */
    public static class AreasBean implements Serializable {

        private String areaid;
        private String areaname;

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }
    }
}
