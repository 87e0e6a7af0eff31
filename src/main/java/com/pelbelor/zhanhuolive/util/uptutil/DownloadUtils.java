/*
 * Downloads a file with Retrofit and RxJava. The request and the file writing run on an io thread,
 * where the body is copied in 8 KB chunks into the subscriber's file. The finished File, or an
 * error, then reaches the subscriber on the main thread. Progress is posted to the main thread
 * separately, once for each whole-percent change.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 下载文件（新版本 apk）：流式下载写入订阅者的文件，进度按百分比变化回调
 */
public class DownloadUtils {
    private final DownloadService downloadService;

    /**
     * Each instance builds its own OkHttpClient and Retrofit. Retrofit requires baseUrl to be a
     * valid base URL ending in '/'.
     */
    public DownloadUtils(String baseUrl) {
        downloadService = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public void download(String url, FileDownLoadSubscriber subscriber) {
        downloadService.download(url)
                .subscribeOn(Schedulers.io())
                .map(body -> writeFile(body, subscriber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private File writeFile(ResponseBody body, FileDownLoadSubscriber subscriber) throws IOException {
        File file = subscriber.getFile();
        file.getParentFile().mkdirs();
        long total = body.contentLength();
        long current = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                // When the length is unknown, contentLength is -1, so percent stays 0 and progress
                // is posted only once. With a known length, 5,000,000 of 20,000,000 bytes gives
                // 25.
                int percent = total > 0 ? (int) (current * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // The value is copied into a final local because the lambda runs later on the
                    // main thread, after current has moved on.
                    final long now = current;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> subscriber.onProgress(now, total));
                }
            }
        }
        return file;
    }
}
