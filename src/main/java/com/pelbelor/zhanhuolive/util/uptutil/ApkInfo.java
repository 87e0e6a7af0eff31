/*
 * Holds the details of a new app version. The values are set only through the constructor and read
 * through getters.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

/**
 * 新版本 apk 信息
 */
public class ApkInfo {

    private String downloadUrl;
    private double apkVersion;
    private int apkCode;
    private String apkLog;
    private double minVersion;
    private String versionName;
    private boolean fourceUpdate;
    private String apkName;
    private String apkSize;

    /**
     * The constructor's argument order differs from the field order: apkName and apkSize come
     * between apkVersion and apkCode. Pass arguments in this order.
     */
    public ApkInfo(String downloadUrl, double apkVersion, String apkName, int apkCode, String apkSize, String apkLog, double minVersion, String versionName, boolean fourceUpdate) {
        this.downloadUrl = downloadUrl;
        this.apkVersion = apkVersion;
        this.apkName = apkName;
        this.apkCode = apkCode;
        this.apkSize = apkSize;
        this.apkLog = apkLog;
        this.minVersion = minVersion;
        this.versionName = versionName;
        this.fourceUpdate = fourceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public double getApkVersion() {
        return apkVersion;
    }

    public int getApkCode() {
        return apkCode;
    }

    public String getApkLog() {
        return apkLog;
    }

    public double getMinVersion() {
        return minVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isFourceUpdate() {
        return fourceUpdate;
    }
}
