/*
 * Requests LiveBeanID data through liveSBean with the caller's params and forwards the MainBean
 * reply or the failure to a callResult listener. The subscription is tied to the activity's
 * bindAutoDispose converter.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.LiveBeanID;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class LiveIdModel {
    public interface callResult {
        void onSuccess(MainBean<LiveBeanID> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Each call starts a fresh request, with nothing cached. If onSuccess throws, RxJava cancels
     * the stream and passes the exception to onError.
     */
    public void getLiveID(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().liveSBean(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<LiveBeanID>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<LiveBeanID>>() {
                    @Override
                    public void accept(MainBean<LiveBeanID> mainBean) throws Exception {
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
