/*
 * Carries an anchor's shop and upgrade details as nine string properties with plain accessors. The
 * class implements Serializable, so instances can be written with Java serialization or passed
 * wherever a Serializable value is required.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field changes it, and older serialized copies then fail to load.
 */
public class AnchorShopInfo implements Serializable {
    /**
     * These fields use camelCase names, unlike the lowercase names in the other beans of this
     * package.
     */
    private String shopLevel;
    private String certType;
    private String upgradeLive;
    private String upgradeTxt;
    private String listId;
    private String anchorLiveId;
    private String shopName;
    private String shopLogo;
    private String upgradeUrl;

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getUpgradeTxt() {
        return upgradeTxt;
    }

    public void setUpgradeTxt(String upgradeTxt) {
        this.upgradeTxt = upgradeTxt;
    }

    public String getAnchorLiveId() {
        return anchorLiveId;
    }

    public void setAnchorLiveId(String anchorLiveId) {
        this.anchorLiveId = anchorLiveId;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUpgradeLive() {
        return upgradeLive;
    }

    public void setUpgradeLive(String upgradeLive) {
        this.upgradeLive = upgradeLive;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }
}
