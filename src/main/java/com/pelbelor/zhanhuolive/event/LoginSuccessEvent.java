package com.pelbelor.zhanhuolive.event;

/**
 * 登录成功的event
 */
public class LoginSuccessEvent {

}
