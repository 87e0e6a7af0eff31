package com.pelbelor.zhanhuolive.bean.news;

/**
 * 客服会话
 */
public class ChatServiceBean {

}
