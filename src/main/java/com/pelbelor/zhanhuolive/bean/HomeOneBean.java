/*
 * Groups the pieces of one home-screen payload: three BannerBean lists, a ShopLiveBean list and
 * one AdlistBean. Each is exposed through a getter and setter with no copying, so callers share
 * the stored objects.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

public class HomeOneBean {

    private List<BannerBean> homebanner;//首页banner
    private List<BannerBean> hometong;//首页通知
    private List<BannerBean> homebutton;//进入直播 充值会员 提及学生，在看直播，直播课堂
    private List<ShopLiveBean> live;//直播房间
    /**
     * A single object rather than a list, unlike the other four fields. Like them it stays null
     * until set, so readers must check for null before use.
     */
    private AdlistBean adlist;

    public AdlistBean getAdlist() {
        return adlist;
    }

    public void setAdlist(AdlistBean adlist) {
        this.adlist = adlist;
    }

    /**
     * The getters return the stored list itself, so a caller that sorts or filters it changes what
     * every later reader of this bean sees.
     */
    public List<BannerBean> getHomebanner() {
        return homebanner;
    }

    public void setHomebanner(List<BannerBean> homebanner) {
        this.homebanner = homebanner;
    }

    public List<BannerBean> getHometong() {
        return hometong;
    }

    public void setHometong(List<BannerBean> hometong) {
        this.hometong = hometong;
    }

    public List<BannerBean> getHomebutton() {
        return homebutton;
    }

    public void setHomebutton(List<BannerBean> homebutton) {
        this.homebutton = homebutton;
    }

    public List<ShopLiveBean> getLive() {
        return live;
    }

    public void setLive(List<ShopLiveBean> live) {
        this.live = live;
    }
}
