/*
 * Holds a red-bag claim record: summary strings for the live room and the bag, plus a list of
 * per-claimant ListBean entries. The outer fields describe the bag as a whole, and each list entry
 * describes one claimant. The class has no logic beyond getters and setters, and every field stays
 * null until it is set.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

/**
 * 红包领取记录
 */
public class ReceiveRedBagRecordBean {

    private String livefacepic;
    private String livename;
    /**
     * Counts are kept as strings, so num and receivenum must be parsed before they can be
     * compared, for example to check how many claims remain.
     */
    private String num;
    /**
     * This bag-level money is a separate value from the money in each ListBean entry. Nothing in
     * the code sums the entries or checks them against it.
     */
    private String money;
    private String moneytype;
    private String finishtime;
    private String receivenum;
    /**
     * Null until set. Callers that iterate it should expect null as well as an empty list when
     * there are no claimants.
     */
    private List<ListBean> list;

    public String getLivefacepic() {
        return livefacepic;
    }

    public void setLivefacepic(String livefacepic) {
        this.livefacepic = livefacepic;
    }

    public String getLivename() {
        return livename;
    }

    public void setLivename(String livename) {
        this.livename = livename;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getReceivenum() {
        return receivenum;
    }

    public void setReceivenum(String receivenum) {
        this.receivenum = receivenum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One claimant row: nickname, avatar URL, claim date, amount and an isgood flag, all kept as
     * strings with no format enforced.
     */
    public static class ListBean {

        private String nickname;
        private String facepicurl;
        private String createdate;
        private String money;
        private String isgood;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIsgood() {
            // Returned as the raw flag string. Any true or false meaning has to come from
            // comparing it with a specific value at the call site.
            return isgood;
        }

        public void setIsgood(String isgood) {
            this.isgood = isgood;
        }
    }
}
