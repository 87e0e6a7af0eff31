/*
 * Holds update info: a version string, a download URL, the update notes and a display name.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 版本更新信息
 */
public class VersionBean {

    /**
     * Kept as a string, separate from vername. Comparing it with the installed version means
     * parsing it, since comparing strings puts "10" before "9".
     */
    private String version;
    private String downurl;
    private String content;
    private String vername;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }
}
