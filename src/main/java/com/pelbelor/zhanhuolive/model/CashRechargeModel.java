/*
 * Starts a cash recharge by sending the parameter map to the cashrecharge endpoint and returns the
 * payment info through callRechargeResult. Two recharge overloads share the same chain and differ
 * only in the activity type whose bindAutoDispose() binds the subscription. Java picks the
 * overload by the static type of the first argument.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.PayInfoBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class CashRechargeModel{
    /**
     * Overload for AutoDisposeBaseActivity callers; onSuccessRecharge receives the whole
     * MainBean<PayInfoBean>.
     */
    public void recharge(AutoDisposeBaseActivity mContext,Map<String, String> map, final callRechargeResult result) {
        RetrofitClient.getInstance().getApi()
            .cashrecharge(map)
            .compose(RxScheduler.Flo_io_main())
            .as(mContext.bindAutoDispose())
            .subscribe(new Consumer<MainBean<PayInfoBean>>() {
                @Override
                public void accept(MainBean<PayInfoBean> data) throws Exception {
                    result.onSuccessRecharge(data);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) throws Exception {
                    result.onError(error);
                }
            });
}
/**
 * Nested interfaces are implicitly static, so callRechargeResult can be implemented without a
 * CashRechargeModel instance.
 */
public interface callRechargeResult {
    void onSuccessRecharge(MainBean<PayInfoBean> rechargeBean);
    void onError(Throwable error);
}
    /**
     * Overload for DisposeBaseActivity callers. The two chains are duplicated, so any change to
     * how one overload handles the response must be copied to the other.
     */
    public void recharge(DisposeBaseActivity mContext, Map<String, String> map, final callRechargeResult result) {
        RetrofitClient.getInstance().getApi()
                .cashrecharge(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<PayInfoBean>>() {
                    @Override
                    public void accept(MainBean<PayInfoBean> data) throws Exception {
                        result.onSuccessRecharge(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        result.onError(error);
                    }
                });
    }
}
