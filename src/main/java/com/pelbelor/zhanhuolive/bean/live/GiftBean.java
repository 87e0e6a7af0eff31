/*
 * Holds one gift-animation entry: the sender's id, name and avatar, the gift's name and image, and
 * two ints, group and sortNum. It uses camelCase names, unlike the lowercase fields of the other
 * beans.
 */
package com.pelbelor.zhanhuolive.bean.live;

/**
 * 礼物动画条目
 */
public class GiftBean {

    private String userId;
    private String userName;
    private String userAvatar;
    private String giftName;
    private String giftImage;
    /**
     * An int that defaults to 0 until set, so an entry with no group set reads as group 0.
     */
    private int group;
    /**
     * Also defaults to 0. Two entries left unset both read 0, which gives any ordering based on
     * this field a tie.
     */
    private int sortNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
