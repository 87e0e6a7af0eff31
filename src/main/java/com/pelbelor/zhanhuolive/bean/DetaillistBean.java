/*
 * Holds one specification entry: an id, an alias and a picture, each a String with plain
 * accessors. It is not Serializable.
 */
package com.pelbelor.zhanhuolive.bean;

public class DetaillistBean {

    private String listid;
    private String specalias;
    private String specpic;

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getSpecalias() {
        return specalias;
    }

    public void setSpecalias(String specalias) {
        this.specalias = specalias;
    }

    public String getSpecpic() {
        return specpic;
    }

    public void setSpecpic(String specpic) {
        this.specpic = specpic;
    }
}
