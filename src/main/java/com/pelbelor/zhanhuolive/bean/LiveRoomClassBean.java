/*
 * Models one node of a class tree: seven string properties plus a child list whose elements are
 * LiveRoomClassBean again, so nodes can nest to any depth. A walk over the tree recurses through
 * getChild(), and no method here computes anything from that nesting.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

public class LiveRoomClassBean {
    private String listid;
    private String pid;
    private String name;
    /**
     * depth, sons and pidlist are stored strings and are not derived from the child list. Nothing
     * keeps them consistent with the actual nesting or with the number of children.
     */
    private String depth;
    private String orderid;
    private String sons;
    private String pidlist;
    /**
     * Null until set, so a recursive walk must check for null as well as an empty list at leaf
     * nodes. Nothing stops a node from appearing in its own subtree, and a recursive walk over
     * such a structure would not end.
     */
    private List<LiveRoomClassBean> child;

    public List<LiveRoomClassBean> getChild() {
        return child;
    }

    public void setChild(List<LiveRoomClassBean> child) {
        this.child = child;
    }

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getSons() {
        return sons;
    }

    public void setSons(String sons) {
        this.sons = sons;
    }

    public String getPidlist() {
        return pidlist;
    }

    public void setPidlist(String pidlist) {
        this.pidlist = pidlist;
    }
}
