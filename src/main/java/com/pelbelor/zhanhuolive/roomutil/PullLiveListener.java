/*
 * Contract for starting playback from a URL and stopping it again.
 */
package com.pelbelor.zhanhuolive.roomutil;

public interface PullLiveListener {
    void startPlay(String url);
    void stopPlay(boolean isNeedClearLastImg);
}
