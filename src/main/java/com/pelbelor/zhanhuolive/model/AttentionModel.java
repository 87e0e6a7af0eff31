/*
 * Loads the followed list and the shop live list from the shared API. Each request is scheduled
 * through RxScheduler.Flo_io_main() and bound to the calling activity with bindAutoDispose(). Both
 * calls report to one callResult but through separate success and error pairs, so a listener can
 * tell the two requests apart by which methods run.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AttentionBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class AttentionModel {
    /**
     * Calls mallAttention with the map unchanged; the wrapped AttentionBean goes to onSuccess and
     * any failure to onError.
     */
    public void getAttention(AutoDisposeBaseActivity mContext,Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .mallAttention(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<AttentionBean>>() {
                    @Override
                    public void accept(MainBean<AttentionBean> OrderTypeBean) throws Exception {
                        result.onSuccess(OrderTypeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        result.onError(error);


                    }
                });
    }

    /**
     * Calls getShop; the whole MainBean holding the ShopLiveBean list goes to onSuccessShop, and
     * failures go to onErrorList rather than onError.
     */
    public void getLive(AutoDisposeBaseActivity mContext,Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getShop(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<ShopLiveBean>>>() {
                    @Override
                    public void accept(MainBean<List<ShopLiveBean>> shopLiveBean) throws Exception {
                        result.onSuccessShop(shopLiveBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorList(throwable);
                    }
                });
    }

    /**
     * Implementers must supply all four methods even when they issue only one of the two requests,
     * since the same listener type serves both.
     */
    public interface callResult {
        void onSuccess(MainBean<AttentionBean> goodsBean);

        void onError(Throwable error);

        void onSuccessShop(MainBean<List<ShopLiveBean>> goodsBean);

        void onErrorList(Throwable error);
    }
}
