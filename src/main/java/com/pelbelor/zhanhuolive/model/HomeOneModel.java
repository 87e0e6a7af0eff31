/*
 * Loads two independent pieces of data, HomeOneBean content and a ShopLiveBean list, and reports
 * each through its own success and error methods on one callResult listener. Because each request
 * has its own error method, a failure in one never reaches the other's handler. Both requests may
 * run at the same time and finish in either order. Every subscription is bound to the activity.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.HomeOneBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class HomeOneModel {
    /**
     * Listeners implement both pairs: onErrorList belongs to getShoppa and onError to getHomeOne.
     */
    public interface callResult {
        void onSuccessShop(MainBean<List<ShopLiveBean>> mainBean);


        void onErrorList(Throwable throwable);

        void onSuccessHomeOne(MainBean<HomeOneBean> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Requests homeOne. The reply is handed over unchanged, so any empty or failed-status handling
     * is left to onSuccessHomeOne.
     */
    public void getHomeOne(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().homeOne(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<HomeOneBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<HomeOneBean>>() {
                    @Override
                    public void accept(MainBean<HomeOneBean> mainBean) throws Exception {
                        result.onSuccessHomeOne(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Uses the same getShop call as HomeThreeModel.getLive, so a change to that endpoint or its
     * reply type affects both models.
     */
    public void getShoppa(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().getShop(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<List<ShopLiveBean>>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<ShopLiveBean>>>() {
                    @Override
                    public void accept(MainBean<List<ShopLiveBean>> mainBean) throws Exception {
                        result.onSuccessShop(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorList(throwable);
                    }
                });
    }
}
