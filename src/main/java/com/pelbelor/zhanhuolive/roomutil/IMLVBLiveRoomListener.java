package com.pelbelor.zhanhuolive.roomutil;

import android.os.Bundle;

/**
 * Room-level callbacks: onError means the SDK cannot keep running, onWarning does not stop it, and
 * onDebugLog only carries log text.
 */
public interface IMLVBLiveRoomListener {
    /**
     * 错误通知
     * <p>
     * 错误通知意味着sdk不能继续运行
     *
     * @param errCode    错误码
     * @param errInfo    错误信息
     * @param extraInfo  额外信息
     */
    public void onError(int errCode, String errInfo, Bundle extraInfo);
    /**
     * 警告通知
     *
     * @param warningCode 错误码
     * @param warningMsg  错误信息
     * @param extraInfo   额外信息
     */
    public  void onWarning(int warningCode, String warningMsg,Bundle extraInfo);
    /**
     * 日志回调
     */
    public  void onDebugLog(String log);

    /**
     * Callbacks for one playback: onBegin fires once the player is initialised, and onError means
     * playback cannot continue.
     */
    public interface PlayCallback {

        /**
         * 播放器初始化完成时回调
         */
        public void onBegin();

        /**
         * 错误通知
         * <p>
         * 错误通知意味着sdk不能继续运行
         *
         * @param errCode
         * @param errInfo
         */
        public void onError(int errCode, String errInfo);

        /**
         * 异常通知
         *
         * @param event
         */
        public void onEvent(int event, Bundle Bundle);
    }



}
