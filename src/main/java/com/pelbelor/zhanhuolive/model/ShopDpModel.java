/*
 * Fetches a list of shop entries for a parameter map and returns it as MainBean<List<ShopDPBean>>
 * through callResult. It uses the shared RxScheduler transformer and binds the subscription to the
 * activity.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ShopDPBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class ShopDpModel {
    public  interface  callResult{
    void onSuccessShop(MainBean<List<ShopDPBean>> result);
    void onError(Throwable error);
}

    /**
     * Returns before the response arrives. Success goes to onSuccessShop, and any request, parsing
     * or callback failure goes to onError. Neither runs if the activity binding disposes the
     * subscription first.
     */
    public  void getShopDP(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result) {
        Flowable<MainBean<List<ShopDPBean>>> flowable = RetrofitClient.getInstance().getApi().getShopDP(map);
        flowable.compose(RxScheduler.<MainBean<List<ShopDPBean>>>Flo_io_main()).as(baseBinderActivity.<MainBean<List<ShopDPBean>>>bindAutoDispose()).subscribe(new Consumer<MainBean<List<ShopDPBean>>>() {
            @Override
            public void accept(MainBean<List<ShopDPBean>> result1) throws Exception {
                result.onSuccessShop(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
}
