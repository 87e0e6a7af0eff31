/*
 * Drives the order confirmation and submission requests. Each method sends the caller's params to
 * one API call, binds the subscription to the activity and forwards the result or error to a
 * listener. Normal orders report through callResult, which also receives default address results,
 * while auction order detail uses the separate callAuctionResult. Normal and auction submissions
 * share the same pair of callbacks, so a listener that issues both must track which one it sent.
 * No state is kept between calls, and the methods may be called in any order.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.bean.OrderAuctionCommitBean;
import com.pelbelor.zhanhuolive.bean.OrderCommitBean;
import com.pelbelor.zhanhuolive.bean.PayBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class CommitOrderModel {
    /**
     * Listener for the detail, submit and default address requests. Each request has its own
     * success method, and detail failures arrive in onError rather than in a request-specific
     * handler.
     */
    public interface callResult {
        void onSuccessOrderDetail(MainBean<OrderCommitBean> mainBean);

        void onError(Throwable throwable);

        void onSuccessCommitOrder(MainBean<PayBean> mainBean);

        void onErrorCommitOrder(Throwable throwable);

        void onSuccessDefaultAddress(MainBean<AddressBean> mainBean);

        void onErrorDefaultAddress(Throwable throwable);

    }

    /**
     * Listener for confirmOrderAuctionDetail only. Its error method receives failures of that
     * detail request, not of commitAuctionOrder, which reports through callResult.
     */
    public interface callAuctionResult {
        void onSuccessOrderAuctionDetail(MainBean<OrderAuctionCommitBean> mainBean);

        void onErrorAuctionCommitOrder(Throwable throwable);
    }

    /**
     * Loads the order preview for normal checkout. If onSuccessOrderDetail throws, RxJava cancels
     * the stream and passes that exception to onError.
     */
    public void confirmOrderDetail(BaseBinderActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().confirmOrderDetail(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<OrderCommitBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<OrderCommitBean>>() {
                    @Override
                    public void accept(MainBean<OrderCommitBean> mainBean) throws Exception {
                        result.onSuccessOrderDetail(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Same flow as confirmOrderDetail but for auction items. Because result must be a
     * callAuctionResult, a screen that shows both kinds implements both listeners.
     */
    public void confirmOrderAuctionDetail(BaseBinderActivity activity, Map<String, String> params, final callAuctionResult result) {
        RetrofitClient.getInstance().getApi().confirmOrderAuctionDetail(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<OrderAuctionCommitBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<OrderAuctionCommitBean>>() {
                    @Override
                    public void accept(MainBean<OrderAuctionCommitBean> mainBean) throws Exception {
                        result.onSuccessOrderAuctionDetail(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorAuctionCommitOrder(throwable);
                    }
                });
    }

    /**
     * Submits a normal order through submitCreateOrder. The PayBean reply is passed on without any
     * check here, so any status or payload inspection is the listener's job.
     */
    public void commitOrder(BaseBinderActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().submitCreateOrder(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<PayBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<PayBean>>() {
                    @Override
                    public void accept(MainBean<PayBean> mainBean) throws Exception {
                        result.onSuccessCommitOrder(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorCommitOrder(throwable);
                    }
                });
    }

    /**
     * Submits an auction order through submitCreateAucitonOrder. It reports through the same
     * onSuccessCommitOrder and onErrorCommitOrder as commitOrder, so the two replies look alike at
     * the listener.
     */
    public void commitAuctionOrder(BaseBinderActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().submitCreateAucitonOrder(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<PayBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<PayBean>>() {
                    @Override
                    public void accept(MainBean<PayBean> mainBean) throws Exception {
                        result.onSuccessCommitOrder(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorCommitOrder(throwable);
                    }
                });
    }

    /**
     * Fetches an address through the addressDetail call. Which address comes back depends only on
     * params, since nothing is added to them here.
     */
    public void getDefaultAddress(BaseBinderActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().addressDetail(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<AddressBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<AddressBean>>() {
                    @Override
                    public void accept(MainBean<AddressBean> mainBean) throws Exception {
                        result.onSuccessDefaultAddress(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorDefaultAddress(throwable);
                    }
                });
    }
}
