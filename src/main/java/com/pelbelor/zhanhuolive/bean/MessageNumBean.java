package com.pelbelor.zhanhuolive.bean;

/**
 * 消息总数
 */
public class MessageNumBean {

}
