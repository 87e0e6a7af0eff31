/*
 * Loads what a goods detail screen shows (detail, comments and specifications) and runs the
 * collect, add to cart and buy now requests, reporting each reply to one callResult listener.
 * Every method passes the caller's params to a single API call, binds the subscription to the
 * activity and forwards the reply to its own success method. All six requests share one onError,
 * so when several are in flight the listener cannot tell from the callback alone which one failed.
 * addCart and buyNow call the same BuyOrAddCart endpoint and differ only in how the reply is typed
 * and which success method receives it.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.CaridBean;
import com.pelbelor.zhanhuolive.bean.CommentBean;
import com.pelbelor.zhanhuolive.bean.GoodsDetailBean;
import com.pelbelor.zhanhuolive.bean.GoodsSpecificationsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class GoodsDetailsModel {


    /**
     * Has one success method per request plus the shared onError. onSuccessCollect and
     * onSuccessAddCart take a raw MainBean, so no payload type is fixed for those replies.
     */
    public interface callResult {
        void onSuccess(MainBean<GoodsDetailBean> mainBean);

        void onError(Throwable throwable);

        void onSuccessCommentList(MainBean<List<CommentBean>> mainBean);

        void onSuccessGoodsSpec(MainBean<GoodsSpecificationsBean> mainBean);

        void onSuccessCollect(MainBean mainBean);

        void onSuccessAddCart(MainBean mainBean);

        void onSuccessBuyCart(MainBean<CaridBean> mainBean);


    }

    /**
     * Fetches goods detail via getGoodsDetail. The Disposable returned by subscribe is discarded,
     * so only the activity binding can cancel this request.
     */
    public void getBoutiqueMallGoodsDetails(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().getGoodsDetail(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<GoodsDetailBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<GoodsDetailBean>>() {
                    @Override
                    public void accept(MainBean<GoodsDetailBean> bean) throws Exception {
                        result.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);

                    }
                });
    }

    /**
     * Comments arrive as one MainBean wrapping a list. If the success callback throws, RxJava
     * passes that exception to results.onError.
     */
    public void getBoutiqueMallGoodsComments(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult results) {
        RetrofitClient.getInstance().getApi().getGoodsComments(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<List<CommentBean>>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<CommentBean>>>() {
                    @Override
                    public void accept(MainBean<List<CommentBean>> bean) throws Exception {
                        results.onSuccessCommentList(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        results.onError(throwable);

                    }
                });
    }

    /**
     * Fetches specifications through getGoodsSpec; failures go to the shared onError like every
     * other request here.
     */
    public void getGoodsSpec(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult results) {
        RetrofitClient.getInstance().getApi().getGoodsSpec(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<GoodsSpecificationsBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<GoodsSpecificationsBean>>() {
                    @Override
                    public void accept(MainBean<GoodsSpecificationsBean> bean) throws Exception {
                        results.onSuccessGoodsSpec(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        results.onError(throwable);

                    }
                });
    }

    /**
     * The reply is typed as a raw MainBean, so the listener gets no payload type and must rely on
     * whatever MainBean itself exposes.
     */
    public void getCollect(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().getCollect(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean bean) throws Exception {
                        result.onSuccessCollect(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);

                    }
                });
    }

    /**
     * bindAutoDispose is called without a type witness and the consumer takes a raw MainBean, so
     * the reply's payload type is not checked here.
     */
    public void addCart(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().BuyOrAddCart(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean bean) throws Exception {
                        result.onSuccessAddCart(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);

                    }
                });
    }

    /**
     * Makes the same BuyOrAddCart call as addCart, so any difference between adding and buying
     * must come from params. Here the reply is treated as carrying a CaridBean and goes to
     * onSuccessBuyCart.
     */
    public void buyNow(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().BuyOrAddCart(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<CaridBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<CaridBean>>() {
                    @Override
                    public void accept(MainBean<CaridBean> bean) throws Exception {
                        result.onSuccessBuyCart(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);

                    }
                });
    }


}
