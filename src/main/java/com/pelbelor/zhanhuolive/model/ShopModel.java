/*
 * Requests a list of ShopLiveBean entries through the API's getShop call. The wrapped list reaches
 * callResult after the RxScheduler transformer and the activity binding from bindAutoDispose have
 * been applied.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class ShopModel {
    public interface  callResult{
        void onSuccessShop(MainBean<List<ShopLiveBean>> result);
        void onError(Throwable error);
    }

    /**
     * The map is passed through unchanged and nothing is cached, so each call sends a new request.
     * An empty list arrives through onSuccessShop, not onError.
     */
    public  void getShoppa(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result) {
        Flowable<MainBean<List<ShopLiveBean>>> flowable = RetrofitClient.getInstance().getApi().getShop(map);
        flowable.compose(RxScheduler.<MainBean<List<ShopLiveBean>>>Flo_io_main()).as(baseBinderActivity.<MainBean<List<ShopLiveBean>>>bindAutoDispose()).subscribe(new Consumer<MainBean<List<ShopLiveBean>>>() {
            @Override
            public void accept(MainBean<List<ShopLiveBean>> result1) throws Exception {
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
