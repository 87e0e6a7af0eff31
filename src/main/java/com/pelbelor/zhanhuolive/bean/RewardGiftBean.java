/*
 * Pairs the current user's balance, in UserinfoBean, with the list of giftable items as
 * RewardGiftItemBean entries.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

/**
 * 直播间礼物列表
 */
public class RewardGiftBean {

    private UserinfoBean userinfo;
    private List<RewardGiftItemBean> list;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public List<RewardGiftItemBean> getList() {
        return list;
    }

    public void setList(List<RewardGiftItemBean> list) {
        this.list = list;
    }

    /**
     * A nested type distinct from StarDrillRechargeBean.UserinfoBean, which also holds an acc
     * field. Only jifen is held here.
     */
    public static class UserinfoBean {

        private String jifen;

        /**
         * Kept as a string, so comparing it with an item's price means parsing both values.
         */
        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }
    }
}
