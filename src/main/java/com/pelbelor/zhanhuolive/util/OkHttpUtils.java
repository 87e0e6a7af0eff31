/*
 * Issues asynchronous GETs through one shared OkHttpClient and hops every result to the main
 * thread through a Handler. Callers implement ResultCallback; exactly one of its two methods runs
 * per request.
 */
package com.pelbelor.zhanhuolive.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 直接请求第三方接口（微信 OAuth 等）的 GET，结果回调在主线程
 */
public class OkHttpUtils {
    /**
     * A single client is shared, so all requests share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main Looper, so posted callbacks can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }

    /**
     * GET url，成功时回调响应体文本；网络错误或非 2xx 时回调 onFailure
     */
    public static void get(String url, ResultCallback<String> callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path once the body is read.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // Non-2xx codes take the same onFailure path as network errors, for
                        // example "HTTP 404".
                        throw new IOException("HTTP " + r.code());
                    }
                    // The body is read on the OkHttp thread; only the resulting String crosses to
                    // the main thread.
                    String body = r.body().string();
                    MAIN.post(() -> callback.onSuccess(body));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
