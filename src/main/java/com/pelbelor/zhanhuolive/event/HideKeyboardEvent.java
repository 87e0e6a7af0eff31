package com.pelbelor.zhanhuolive.event;

/**
 * 隐藏键盘事件
 */

public class HideKeyboardEvent {
}
