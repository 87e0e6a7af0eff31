/*
 * Fetches payment data from two API methods, getZhiFuName yielding an ALIpayBean and getWeiXinName
 * yielding a WXpayBean, and delivers either the envelope or the Throwable to a callResult or a
 * callResultw. Each kind has three overloads with identical bodies, so a BaseBinderActivity, a
 * DisposeBaseActivity or an AutoDisposeBaseActivity can each be passed as the owner whose
 * bindAutoDispose converter bounds the subscription. Java picks the overload at compile time from
 * the declared type of the first argument. No fields are kept, so the calls need no order and may
 * overlap.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.ALIpayBean;
import com.pelbelor.zhanhuolive.bean.WXpayBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class PayModel {
    /*
        获取支付宝支付数据
     */
    public void getZhiFu(BaseBinderActivity baseActivity, Map<String, String> map, callResult result) {
        // The map is sent unchanged and the envelope reaches zfonSuccess unchecked; if zfonSuccess
        // throws, RxJava cancels the stream and calls onError with that exception.
        RetrofitClient.getInstance().getApi().getZhiFuName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<ALIpayBean>>() {
                    @Override
                    public void accept(MainBean<ALIpayBean> zhiFubeanMainBean) throws Exception {
                        result.zfonSuccess(zhiFubeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }
    /**
     * Same request as the BaseBinderActivity overload, so a change to one of the three getZhiFu
     * bodies has to be copied to the other two.
     */
    public void getZhiFu(DisposeBaseActivity baseActivity, Map<String, String> map, callResult result) {
        RetrofitClient.getInstance().getApi().getZhiFuName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<ALIpayBean>>() {
                    @Override
                    public void accept(MainBean<ALIpayBean> zhiFubeanMainBean) throws Exception {
                        result.zfonSuccess(zhiFubeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Third copy of getZhiFu, for AutoDisposeBaseActivity owners.
     */
    public void getZhiFu(AutoDisposeBaseActivity baseActivity, Map<String, String> map, callResult result) {
        RetrofitClient.getInstance().getApi().getZhiFuName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<ALIpayBean>>() {
                    @Override
                    public void accept(MainBean<ALIpayBean> zhiFubeanMainBean) throws Exception {
                        result.zfonSuccess(zhiFubeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }


    /**
     * WXpayBean counterpart of getZhiFu: replies go to wxonSuccess and failures, including
     * exceptions thrown by wxonSuccess, go to onError.
     */
    public void getWeiXin(BaseBinderActivity baseActivity, Map<String, String> map, callResultw result) {
        RetrofitClient.getInstance().getApi().getWeiXinName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<WXpayBean>>() {
                    @Override
                    public void accept(MainBean<WXpayBean> weiXinBeanMainBean) throws Exception {
                        result.wxonSuccess(weiXinBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Same body as the BaseBinderActivity overload of getWeiXin, here for DisposeBaseActivity
     * owners; keep all three getWeiXin bodies in step.
     */
    public void getWeiXin(DisposeBaseActivity baseActivity, Map<String, String> map, callResultw result) {
        RetrofitClient.getInstance().getApi().getWeiXinName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<WXpayBean>>() {
                    @Override
                    public void accept(MainBean<WXpayBean> weiXinBeanMainBean) throws Exception {
                        result.wxonSuccess(weiXinBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }


    /**
     * Third copy of getWeiXin, for AutoDisposeBaseActivity owners.
     */
    public void getWeiXin(AutoDisposeBaseActivity baseActivity, Map<String, String> map, callResultw result) {
        RetrofitClient.getInstance().getApi().getWeiXinName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<WXpayBean>>() {
                    @Override
                    public void accept(MainBean<WXpayBean> weiXinBeanMainBean) throws Exception {
                        result.wxonSuccess(weiXinBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * callResult and callResultw both declare onError(Throwable) with the same signature, so a
     * screen implementing both handles failures of either payment request in one method and cannot
     * tell from the call which request failed.
     */
    public interface callResult {
        void zfonSuccess(MainBean<ALIpayBean> bean);

        void onError(Throwable throwable);
    }

    /**
     * Success callback for every getWeiXin overload, carrying the whole WXpayBean envelope.
     */
    public interface callResultw {
        void wxonSuccess(MainBean<WXpayBean> bean);

        void onError(Throwable throwable);
    }
}
