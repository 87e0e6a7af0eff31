/*
 * Fetches the auction list and one auction's details from the shared API. Each call is bound to a
 * BaseBinderActivity through bindAutoDispose() and run through RxScheduler.Flo_io_main(). The two
 * calls use separate listeners, callResult and callDetaResult, and each success hands over the
 * whole MainBean.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AuctionBean;
import com.pelbelor.zhanhuolive.bean.AuctionDetailsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class AuctionModel {
    /**
     * The map is sent unchanged to getAuction, and the list response goes to onSuccessShop.
     */
    public void getAuctionHtpp(BaseBinderActivity async,Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getAuction(map)
                .compose(RxScheduler.Flo_io_main())
                .as(async.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<AuctionBean>>>() {
                    @Override
                    public void accept(MainBean<List<AuctionBean>> shopLiveBean) throws Exception {
                        result.onSuccessShop(shopLiveBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Both listeners declare onError(Throwable). A class implementing both therefore has one
     * onError for list and detail failures and cannot tell them apart by method.
     */
    public interface callResult {
        void onSuccessShop(MainBean<List<AuctionBean>> goodsBean);

        void onError(Throwable error);
    }

    /**
     * Sends the map to getAuctionDeta and delivers the AuctionDetailsBean wrapper to
     * onSuccessDeta.
     */
    public void getAuctionDetaHtpp(BaseBinderActivity async, Map<String, String> map, final callDetaResult result) {
        RetrofitClient.getInstance().getApi()
                .getAuctionDeta(map)
                .compose(RxScheduler.Flo_io_main())
                .as(async.bindAutoDispose())
                .subscribe(new Consumer<MainBean<AuctionDetailsBean>>() {
                    @Override
                    public void accept(MainBean<AuctionDetailsBean> shopLiveBean) throws Exception {
                        result.onSuccessDeta(shopLiveBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    public interface callDetaResult {
        void onSuccessDeta(MainBean<AuctionDetailsBean> goodsBean);

        void onError(Throwable error);
    }
}
