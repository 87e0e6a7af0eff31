/*
 * Loads recharge options and starts a recharge through the API, with each call available for both
 * AutoDisposeBaseActivity and DisposeBaseActivity. The two overloads in each pair have identical
 * bodies. Java picks one at compile time from the declared type of the activity argument, and each
 * uses that activity's own bindAutoDispose converter so the subscription follows its lifecycle.
 * Both requests share callRechargeResult and a single onError, so a listener that starts both
 * cannot tell from the error callback alone which one failed.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.PayInfoBean;
import com.pelbelor.zhanhuolive.bean.StarDrillRechargeBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class StarDrillRechargeModel {

    /**
     * onSuccessRechargeInfo answers both getRechargeInfo overloads and onSuccessRecharge answers
     * both recharge overloads.
     */
    public interface callRechargeResult {
        void onSuccessRechargeInfo(MainBean<StarDrillRechargeBean> bean);

        void onError(Throwable throwable);

        void onSuccessRecharge(MainBean<PayInfoBean> bean);
    }

    /**
     * Overload for AutoDisposeBaseActivity; any change here must be repeated in the
     * DisposeBaseActivity twin below, since the two bodies are kept identical.
     */
    public void getRechargeInfo(AutoDisposeBaseActivity activity, Map<String, String> map, callRechargeResult result) {
        RetrofitClient.getInstance().getApi().getRechargeInfo(map)
                .compose(RxScheduler.<MainBean<StarDrillRechargeBean>>Flo_io_main())
                .as(activity.<MainBean<StarDrillRechargeBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<StarDrillRechargeBean>>() {
                    @Override
                    public void accept(MainBean<StarDrillRechargeBean> bean) throws Exception {
                        // If this listener throws, RxJava routes the exception to the error
                        // consumer below, so onError may also report a listener failure.
                        result.onSuccessRechargeInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }

    /**
     * Same request and callbacks as the overload above, chosen when the caller's declared type is
     * DisposeBaseActivity; bindAutoDispose here is that class's own method.
     */
    public void getRechargeInfo(DisposeBaseActivity activity, Map<String, String> map, callRechargeResult result) {
        RetrofitClient.getInstance().getApi().getRechargeInfo(map)
                .compose(RxScheduler.<MainBean<StarDrillRechargeBean>>Flo_io_main())
                .as(activity.<MainBean<StarDrillRechargeBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<StarDrillRechargeBean>>() {
                    @Override
                    public void accept(MainBean<StarDrillRechargeBean> bean) throws Exception {
                        result.onSuccessRechargeInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }

    /**
     * The map is sent as is; the PayInfoBean response, still wrapped in MainBean, goes unchanged
     * to onSuccessRecharge.
     */
    public void recharge(AutoDisposeBaseActivity activity, Map<String, String> map, callRechargeResult result) {
        RetrofitClient.getInstance().getApi().recharge(map)
                .compose(RxScheduler.<MainBean<PayInfoBean>>Flo_io_main())
                .as(activity.<MainBean<PayInfoBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<PayInfoBean>>() {
                    @Override
                    public void accept(MainBean<PayInfoBean> bean) throws Exception {
                        result.onSuccessRecharge(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }

    /**
     * DisposeBaseActivity twin of the recharge above; keep both bodies in step when editing
     * either.
     */
    public void recharge(DisposeBaseActivity activity, Map<String, String> map, callRechargeResult result) {
        RetrofitClient.getInstance().getApi().recharge(map)
                .compose(RxScheduler.<MainBean<PayInfoBean>>Flo_io_main())
                .as(activity.<MainBean<PayInfoBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<PayInfoBean>>() {
                    @Override
                    public void accept(MainBean<PayInfoBean> bean) throws Exception {
                        result.onSuccessRecharge(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }


}
