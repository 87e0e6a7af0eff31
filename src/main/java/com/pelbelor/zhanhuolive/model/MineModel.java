/*
 * Loads MineInfo data and UserLiveStatusBean status through the shared Retrofit API. getMine is
 * overloaded for AutoDisposeBaseActivity and DisposeBaseActivity hosts, and both overloads send
 * the map to mineBean and report to a callResult listener. getLiveStatus reports to callHResult
 * instead. The class holds no state, and each reply reaches only the listener passed with its
 * call.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.UserLiveStatusBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MineModel {
    public interface callResult {
        void onSuccess(MainBean<MineInfo> mainBean);

        void onError(Throwable throwable);
    }

    public void getMine(AutoDisposeBaseActivity activity, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi().mineBean(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<MineInfo>>() {
            @Override
            public void accept(MainBean<MineInfo> dynamicBeanMainBean) throws Exception {
                result.onSuccess(dynamicBeanMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    /**
     * Identical to the AutoDisposeBaseActivity overload except for the host type whose
     * bindAutoDispose converter binds the stream. Java chooses the overload by the argument's
     * static type, so edits to one body should go to both.
     */
    public void getMine(DisposeBaseActivity activity, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi().mineBean(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<MineInfo>>() {
            @Override
            public void accept(MainBean<MineInfo> dynamicBeanMainBean) throws Exception {
                result.onSuccess(dynamicBeanMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
    /**
     * Its methods are named onSuccessUserLiveStatus and onHError rather than onSuccess and
     * onError. One class can therefore implement both this and callResult and still tell a
     * getLiveStatus failure from a getMine failure.
     */
    public interface callHResult {
        void onSuccessUserLiveStatus(MainBean<UserLiveStatusBean> mainBean);

        void onHError(Throwable throwable);
    }

    public void getLiveStatus(AutoDisposeBaseActivity activity, Map<String, String> map, final callHResult result) {
        RetrofitClient.getInstance().getApi().getLiveStatus(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<UserLiveStatusBean>>() {
            @Override
            public void accept(MainBean<UserLiveStatusBean> mainBean) throws Exception {
                result.onSuccessUserLiveStatus(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures from getLiveStatus go to onHError, never to callResult.onError.
                result.onHError(throwable);
            }
        });
    }
}
