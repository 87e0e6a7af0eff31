/*
 * Runs two login requests through the shared Retrofit API, loginMaBean and loginBean, and reports
 * both to the same callResult listener. Both methods use the same onSuccess and onError, so a
 * listener used for both cannot tell from the callback alone which request produced a result. Each
 * stream is scheduled by the RxScheduler transformer and bound through the activity's
 * bindAutoDispose converter.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.UserBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class LoginModel {
    public interface callResult {
        void onSuccess(MainBean<UserBean> mainBean);

        void onError(Throwable throwable);
    }


    public void getLoginMa(BaseBinderActivity activity, Map<String, String> map, final callResult result) {

        // This consumer takes a raw MainBean and hands it to onSuccess through an unchecked
        // conversion, so the compiler does not confirm that the payload is a UserBean.
        RetrofitClient.getInstance().getApi().loginMaBean(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean mainBean) throws Exception {
                result.onSuccess(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });

    }

    public void getLogistics(BaseBinderActivity activity, Map<String, String> map, final callResult result) {

        RetrofitClient.getInstance().getApi().loginBean(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<UserBean>>() {
            @Override
            public void accept(MainBean<UserBean> logisticsBeanMainBean) throws Exception {
                result.onSuccess(logisticsBeanMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });

    }
}
