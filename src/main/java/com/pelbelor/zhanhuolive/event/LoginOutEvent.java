package com.pelbelor.zhanhuolive.event;

/**
 * 退出登录成功的event
 */
public class LoginOutEvent {

}
