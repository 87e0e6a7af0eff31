/*
 * Fetches the home class list for a screen and reports back through callResult. getHomeClass sends
 * the caller's params unchanged and ties the subscription to the activity through bindAutoDispose.
 * The parsed MainBean list or the failure then goes to one of the two callbacks, or to neither if
 * the binding disposes the stream first.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.HomeClassBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class ClassZhiboModel {

    public interface callResult {
        void onSuccessClass(MainBean<List<HomeClassBean>> bean);


        void onErrorClass(Throwable throwable);
    }

    /**
     * The Disposable returned by subscribe is discarded, so only the activity binding can cancel
     * this request. If onSuccessClass throws, RxJava cancels the stream and passes that exception
     * to onErrorClass.
     */
    public void getHomeClass(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().getHomeClass(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<List<HomeClassBean>>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<HomeClassBean>>>() {
                    @Override
                    public void accept(MainBean<List<HomeClassBean>> bean) throws Exception {
                        result.onSuccessClass(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorClass(throwable);

                    }
                });
    }

}
