package com.pelbelor.zhanhuolive.bean;

/**
 * 注册手机号检查结果
 */
public class TuiTanBean {

}
