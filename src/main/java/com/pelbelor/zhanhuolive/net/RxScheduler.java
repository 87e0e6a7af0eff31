/*
 * Generic Flowable transformer for use with compose: subscribeOn sets where upstream work starts,
 * and observeOn hands each emission, error and completion to the main thread.
 */
package com.pelbelor.zhanhuolive.net;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求在io线程执行，结果回到主线程
 */
public class RxScheduler {

    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
