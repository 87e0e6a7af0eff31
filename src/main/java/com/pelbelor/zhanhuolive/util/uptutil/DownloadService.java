/*
 * Retrofit interface for the APK download: @Url takes the full address on each call, and
 * @Streaming leaves the body unbuffered.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * description: 文件下载接口
 */
public interface DownloadService {
    @GET
    @Streaming
    Flowable<ResponseBody> download(@Url String url);
}
