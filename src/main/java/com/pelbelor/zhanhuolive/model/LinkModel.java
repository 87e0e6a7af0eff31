/*
 * Fetches LinkBean data with the caller's params through getLink and forwards the MainBean reply
 * or the failure to a callResult listener. The subscription is bound to the activity, so neither
 * callback runs after it is disposed.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class LinkModel {
    public interface callResult {
        void onSuccessLink(MainBean<LinkBean> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * params goes to the API as given. The Disposable returned by subscribe is discarded, so only
     * the activity binding can cancel the request.
     */
    public void getLink(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().getLink(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<LinkBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<LinkBean>>() {
                    @Override
                    public void accept(MainBean<LinkBean> mainBean) throws Exception {
                        result.onSuccessLink(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });

    }
}
