/*
 * Wraps three cart API calls. Each one sends the caller's string map, passes through the shared
 * RxScheduler transformer, and binds to the calling activity's bindAutoDispose converter. It then
 * hands the parsed MainBean to one method of a caller-supplied callResult. Because the interface
 * is shared, a listener must implement all five methods even if it starts only one request. List
 * failures go to onErrorListCart while the other two calls report through onError, so a screen can
 * tell a failed load from a failed action.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.CartListBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ShoppingCartModel {

    /**
     * Each success method here answers exactly one model method below, while failures split
     * between onErrorListCart and onError.
     */
    public interface callResult {
        void onSuccessListCart(MainBean<CartListBean> bean);

        void onError(Throwable throwable);

        void onSuccessDeleteCart(MainBean bean);

        void onSuccessSubmitCart(MainBean bean);

        void onErrorListCart(Throwable throwable);
    }

    //1.获取购物车列表
    public void listCart(AutoDisposeBaseActivity activity, Map<String, String> map, callResult result) {
        // The map becomes the request parameters unchanged; the model adds no keys, so the caller
        // must supply every field the endpoint needs.
        RetrofitClient.getInstance().getApi().listCart(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<CartListBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<CartListBean>>() {
                    @Override
                    public void accept(MainBean<CartListBean> bean) throws Exception {
                        // If this listener throws, RxJava's lambda subscriber cancels the stream
                        // and passes the exception to the error consumer below, so onErrorListCart
                        // can also report a listener failure, not only a network one.
                        result.onSuccessListCart(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onErrorListCart(e);
                    }
                });
    }

//    2.删除购物车
    public void deleteCart(AutoDisposeBaseActivity activity, Map<String, String> map, callResult result){
        RetrofitClient.getInstance().getApi().submitCart(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean bean) throws Exception {
                        // The response is read only as a raw MainBean, so the caller judges the
                        // outcome from the wrapper alone.
                        result.onSuccessDeleteCart(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }

//    3.提交购物车【去结算】
    public void submitCart(AutoDisposeBaseActivity activity, Map<String, String> map, callResult result){
        RetrofitClient.getInstance().getApi().submitCart(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean bean) throws Exception {
                        // Only the MainBean wrapper comes back, so any order data the next screen
                        // needs must be read from it here.
                        result.onSuccessSubmitCart(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }
}
