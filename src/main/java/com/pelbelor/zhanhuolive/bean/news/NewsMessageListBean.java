package com.pelbelor.zhanhuolive.bean.news;

/**
 * 消息首页
 */
public class NewsMessageListBean {

}
