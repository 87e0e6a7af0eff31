/*
 * Base subscriber for DownloadUtils.download. It carries the target file and turns RxJava's onNext
 * and onError into onSuccess and onFail. onProgress is called separately by the file writer.
 * Subclasses implement the three callbacks.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

import java.io.File;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 文件下载的订阅者：DownloadUtils 把下载内容写进 file，进度和结果回调都在主线程
 */
public abstract class FileDownLoadSubscriber extends DisposableSubscriber<File> {
    private final File file;

    public FileDownLoadSubscriber(File file) {
        this.file = file;
    }

    /**
     * 下载保存到的文件
     */
    public File getFile() {
        return file;
    }

    public abstract void onSuccess(File file);

    public abstract void onFail(String errorInfo);

    public abstract void onProgress(long currentLength, long totalLength);

    @Override
    public void onNext(File file) {
        onSuccess(file);
    }

    @Override
    public void onError(Throwable t) {
        onFail(t.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
