package com.pelbelor.zhanhuolive.bean;

/**
 * 分享后领取的优惠券
 */
public class ShareAfterTicketBean {

}
