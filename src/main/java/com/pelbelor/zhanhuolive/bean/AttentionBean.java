/*
 * Holds two lists of ShopLiveBean, live and following; each is stored by reference as given and is
 * null until set.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

public class AttentionBean {
    /**
     * The two lists are separate, and nothing here stops one item from appearing in both.
     */
    private List<ShopLiveBean> live;
    private List<ShopLiveBean> following;

    public List<ShopLiveBean> getLive() {
        return live;
    }

    public void setLive(List<ShopLiveBean> live) {
        this.live = live;
    }

    public List<ShopLiveBean> getFollowing() {
        return following;
    }

    public void setFollowing(List<ShopLiveBean> following) {
        this.following = following;
    }
}
