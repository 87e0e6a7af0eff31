/*
 * Groups two SearchTagBean lists, userlist and hotlist. Each is stored by reference and returned
 * unchanged, so a caller that edits the returned list edits the one held here. Both are null until
 * set.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

public class SearchRecordBean {

    private List<SearchTagBean> userlist;
    private List<SearchTagBean> hotlist;

    public List<SearchTagBean> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<SearchTagBean> userlist) {
        this.userlist = userlist;
    }

    public List<SearchTagBean> getHotlist() {
        return hotlist;
    }

    public void setHotlist(List<SearchTagBean> hotlist) {
        this.hotlist = hotlist;
    }
}
