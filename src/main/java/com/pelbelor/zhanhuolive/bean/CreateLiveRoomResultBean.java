/*
 * Holds the result of creating a live room: a room id, a stream name, two time values and two
 * source strings, all as text behind plain accessors.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

public class CreateLiveRoomResultBean implements Serializable{

    private String roomid;
    private String maxpushtime;
    private String streamname;
    private String pushendtime;

    /**
     * pushersrc and playersrc are separate values with no checked format, and nothing here derives
     * one from the other or from streamname. No serialVersionUID is declared, so the JVM computes
     * one from the class shape.
     */
    private String pushersrc;
    private String playersrc;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getMaxpushtime() {
        return maxpushtime;
    }

    public void setMaxpushtime(String maxpushtime) {
        this.maxpushtime = maxpushtime;
    }

    public String getStreamname() {
        return streamname;
    }

    public void setStreamname(String streamname) {
        this.streamname = streamname;
    }

    public String getPushendtime() {
        return pushendtime;
    }

    public void setPushendtime(String pushendtime) {
        this.pushendtime = pushendtime;
    }

    public String getPushersrc() {
        return pushersrc;
    }

    public void setPushersrc(String pushersrc) {
        this.pushersrc = pushersrc;
    }

    public String getPlayersrc() {
        return playersrc;
    }

    public void setPlayersrc(String playersrc) {
        this.playersrc = playersrc;
    }
}
