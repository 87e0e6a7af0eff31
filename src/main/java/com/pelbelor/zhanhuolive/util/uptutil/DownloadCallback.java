package com.pelbelor.zhanhuolive.util.uptutil;

/**
 * description: 文件下载结果回调接口
 */
public interface DownloadCallback {

    /**
     * 下载完成的回调
     */
    void onCompleted(boolean isSuccess, String msg);

    /**
     * 下载进度的回调
     * @param progress 进度值：1~100
     */
    void onChangeProgress(int progress);

    /**
     * 下载准备
     *
     */
    void onDownloadPreare();
    /**
     * 下载过程中点击取消
     */
    boolean onCancel();
}
