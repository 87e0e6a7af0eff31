/*
 * Declares a single argument-less callback for a live playback event.
 */
package com.pelbelor.zhanhuolive.roomutil;

/**
 * 直播播放状态
 */
public interface LiveStatusListener {
    void onPlayEvent();
}
