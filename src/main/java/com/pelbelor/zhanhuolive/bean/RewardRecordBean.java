/*
 * One entry in a reward history: the sender's nickname and avatar, the date, the item name and the
 * count, all as strings.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 打赏记录
 */
public class RewardRecordBean {

    private String nickname;
    private String facepicurl;
    /**
     * Kept as the raw date text. No format is enforced here, so sorting or date arithmetic needs
     * parsing at the call site.
     */
    private String createdate;
    private String propname;
    /**
     * A count held as a string. For example, "3" must be parsed to 3 before it can be totalled
     * with other entries.
     */
    private String num;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFacepicurl() {
        return facepicurl;
    }

    public void setFacepicurl(String facepicurl) {
        this.facepicurl = facepicurl;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getPropname() {
        return propname;
    }

    public void setPropname(String propname) {
        this.propname = propname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
