package com.pelbelor.zhanhuolive.bean;

/**
 * 注册/验证码校验结果
 */
public class RegisterBean {

}
