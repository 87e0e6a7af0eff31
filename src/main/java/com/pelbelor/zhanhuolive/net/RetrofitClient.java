/*
 * Supplies the Retrofit APIService for network calls, behind a lazily created singleton. getApi
 * and getApiByGsonNoBuilder each build a new OkHttp client. That client has an interceptor adding
 * "Connection: close" and a body-level logging interceptor, and it is limited to HTTP/1.1. They
 * then point Retrofit at Conmmon.BASEURL with RxJava2 call adapters; the two differ only in the
 * Gson handed to the converter. Each call creates a fresh client and service and overwrites the
 * apiService field, so callers should keep the returned service rather than call again per
 * request.
 */
package com.pelbelor.zhanhuolive.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.pelbelor.zhanhuolive.common.Conmmon;
import com.pelbelor.zhanhuolive.net.gson.GsonDConverterFactory;
import com.pelbelor.zhanhuolive.net.gson.GsonTypeAdapterFactory;
import com.pelbelor.zhanhuolive.util.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile RetrofitClient instance;
    private APIService apiService;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // Asks the server to close the socket after each response rather than keep it open
                // for reuse by later requests.
                Request tokenRequest = originalRequest.newBuilder().addHeader("Connection", "close").build();
                return chain.proceed(tokenRequest);
            }
        };
    }

    private Gson gsonBuilder() {

        // serializeNulls, pretty printing, disabled HTML escaping and generateNonExecutableJson
        // only shape what this Gson writes; setDateFormat also governs parsing of Date fields.
        return new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd").disableInnerClassSerialization()
                .generateNonExecutableJson().disableHtmlEscaping().setPrettyPrinting()
                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                .registerTypeHierarchyAdapter(List.class, new JsonDeserializer<List<?>>() {
                    @Override
                    public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        // 只有数组才按正常流程解析，否则返回空列表
                        if (json.isJsonArray()) {
                            // A bare new Gson() parses the array, so its elements are read without
                            // this builder's GsonTypeAdapterFactory or date format; a JSON object
                            // or string in a List field becomes an immutable empty list, so adding
                            // to it throws.
                            return new Gson().fromJson(json, typeOfT);
                        }
                        return Collections.emptyList();
                    }
                })

                .create();
    }

    private Interceptor getInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY logs headers and full request and response bodies, including the sign, userid and
        // usercode fields, through HttpLogger.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * A non-static inner class, so each logger needs an enclosing RetrofitClient; getInterceptor
     * supplies this.
     */
    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            LogUtils.i("OKHttp", message);
        }
    }

    /**
     * 创建Retrofit对象
     */
    public APIService getApi() {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(getInterceptor())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .retryOnConnectionFailure(true)
                .build();

        apiService = new Retrofit.Builder().client(client)
                .baseUrl(Conmmon.BASEURL)
                .addConverterFactory(GsonDConverterFactory.create(gsonBuilder()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);

        return apiService;
    }

    /**
     * 创建Retrofit对象
     */
    public APIService getApiByGsonNoBuilder() {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(getInterceptor())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .retryOnConnectionFailure(true)
                .build();

        apiService = new Retrofit.Builder().client(client)
                .baseUrl(Conmmon.BASEURL)
                .addConverterFactory(GsonDConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);

        return apiService;
    }
}
