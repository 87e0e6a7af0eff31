package com.pelbelor.zhanhuolive.bean.live;

/**
 * 下一个直播间
 */
public class NextRoomBean {

}
