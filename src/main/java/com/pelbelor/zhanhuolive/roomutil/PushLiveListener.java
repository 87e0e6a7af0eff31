/*
 * Contract for the publishing side: camera preview into a TXCloudVideoView, camera switching,
 * starting, pausing, resuming and stopping a push to an RTMP URL, muting, video quality and beauty
 * settings.
 */
package com.pelbelor.zhanhuolive.roomutil;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface PushLiveListener {

    void startCameraPreview(TXCloudVideoView cameraStream);

    void stopCameraPreview(boolean isNeedClearLastImg);

    void switchCamera();

    /**
     * 开始推流
     */
    int startPusher(String rtmpUrl);

    void stopPusher();


    //暂停推流
    void pausePusher();

    //重启推流
    void resumePusher();
    /**
     * 静音
     * @param isMute
     */
    void setMute(boolean isMute);
    /**
     * 设置视频质量
     */
    void setVideoQuality(int quality,boolean isAdjustBitrate,boolean isAdjustResolution);
    /**
     * 美颜设置
     */
    boolean setBeautyFilter(int beautyLevel, int whiteningLevel, int ruddyLevel, int filterLevel);
}
