/*
 * Wraps a single search keyword string.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 搜索历史/热搜词
 */
public class SearchTagBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
