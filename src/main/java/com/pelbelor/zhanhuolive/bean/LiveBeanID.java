/*
 * Carries a single roomid string through a getter and setter.
 */
package com.pelbelor.zhanhuolive.bean;

public class LiveBeanID {
    private String roomid;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
}
