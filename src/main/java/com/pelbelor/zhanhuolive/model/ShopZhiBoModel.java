/*
 * Runs two independent requests: a list of ShopLiveBean entries from getZhiBoShop and a single
 * ShopZBBean from getShopData. Both use the same chain of shared API, RxScheduler transformer and
 * bindAutoDispose. They report to one callResult with separate methods per request, and may finish
 * in either order.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.ShopZBBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class ShopZhiBoModel {
    /**
     * Each request has its own success and error method. The list request uses onSuccessShop and
     * onErrorList, and the data request uses onSuccessShopData and onError.
     */
    public interface callResult {
        void onSuccessShop(MainBean<List<ShopLiveBean>> result);
        void onSuccessShopData(MainBean<ShopZBBean> result);
        void onErrorList(Throwable error);
        void onError(Throwable error);
    }

    /**
     * Failures of this list request go to onErrorList, not onError.
     */
    public void getZhiBoShop(BaseBinderActivity baseBinderActivity, Map<String, String> map, final callResult result) {
        Flowable<MainBean<List<ShopLiveBean>>> flowable = RetrofitClient.getInstance().getApi().getZhiBoShop(map);
        flowable.compose(RxScheduler.<MainBean<List<ShopLiveBean>>>Flo_io_main()).as(baseBinderActivity.<MainBean<List<ShopLiveBean>>>bindAutoDispose()).subscribe(new Consumer<MainBean<List<ShopLiveBean>>>() {
            @Override
            public void accept(MainBean<List<ShopLiveBean>> result1) throws Exception {
                result.onSuccessShop(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onErrorList(throwable);
            }
        });
    }

    /**
     * Fetches through the API's getShopData method, not getShop, and a failure goes to onError.
     */
    public void getShop(BaseBinderActivity baseBinderActivity, Map<String, String> map, final callResult result) {
        Flowable<MainBean<ShopZBBean>> flowable = RetrofitClient.getInstance().getApi().getShopData(map);
        flowable.compose(RxScheduler.<MainBean<ShopZBBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<ShopZBBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<ShopZBBean>>() {
            @Override
            public void accept(MainBean<ShopZBBean> result1) throws Exception {
                result.onSuccessShopData(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
}
