/*
 * Requests payment details with a caller-built parameter map and hands the MainBean<PayDetailBean>
 * body, or the failure, to callResult. The chain uses the shared RxScheduler transformer and binds
 * to the activity through bindAutoDispose.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.PayDetailBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class SelectPayModel {
    public interface callResult {
        void onSuccess(MainBean<PayDetailBean> result);

        void onError(Throwable error);
    }

    /**
     * Returns at once, and the callback runs later. If the activity binding disposes the
     * subscription before the response, neither onSuccess nor onError is called, so a caller
     * showing a loading state cannot count on one of them arriving.
     */
    public void payDetail(BaseBinderActivity baseBinderActivity, Map<String, String> map, final callResult result) {
        Flowable<MainBean<PayDetailBean>> flowable = RetrofitClient.getInstance().getApi().payDetail(map);
        flowable.compose(RxScheduler.<MainBean<PayDetailBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<PayDetailBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<PayDetailBean>>() {
            @Override
            public void accept(MainBean<PayDetailBean> result1) throws Exception {
                result.onSuccess(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
}
