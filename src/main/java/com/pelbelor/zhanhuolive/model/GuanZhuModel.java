/*
 * Fetches GuanZhuBean data with the caller's params and hands the MainBean reply or the failure to
 * a callResult listener. The subscription is bound to the activity, so neither callback runs once
 * the binding disposes it.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.GuanZhuBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class GuanZhuModel {
    public interface callResult {
        void onSuccess(MainBean<GuanZhuBean> mainBean);


        void onError(Throwable throwable);
    }

    /**
     * Nothing is cached, so each call issues a new request. If onSuccess throws, RxJava cancels
     * the stream and passes that exception to onError.
     */
    public void getGuanZhu(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().guanzhu(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<GuanZhuBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<GuanZhuBean>>() {
                    @Override
                    public void accept(MainBean<GuanZhuBean> mainBean) throws Exception {
                        result.onSuccess(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }
}
