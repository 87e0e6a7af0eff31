/*
 * Holds a recharge screen: the user's current balance in UserinfoBean and a list of top-up tiers
 * in ListBean. The two parts are independent, and both stay null until set.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

/**
 * 星钻充值信息
 */
public class StarDrillRechargeBean {

    private UserinfoBean userinfo;
    private List<ListBean> list;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A different type from RewardGiftBean.UserinfoBean. This one adds an acc field alongside
     * jifen, so the two cannot be swapped for each other.
     */
    public static class UserinfoBean {

        private String jifen;
        private String acc;

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public String getAcc() {
            return acc;
        }

        public void setAcc(String acc) {
            this.acc = acc;
        }
    }

    /**
     * One top-up tier pairing a price with a jifen amount. Both are strings, so showing a ratio or
     * sorting tiers needs parsing.
     */
    public static class ListBean {

        private String price;
        private String jifen;

        /**
         * The raw price string of this tier. Parsing it, for example "6" to 6, is left to the
         * caller.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }
    }
}
