/*
 * Requests a WXAppletQRCodeResultBean through the API's getEqr call. Its overloads for
 * DisposeBaseActivity and AutoDisposeBaseActivity have identical bodies. The overload is picked at
 * compile time by the activity's declared type, and each binds the subscription through that
 * activity's bindAutoDispose so it is disposed with the screen. The outcome reaches a callResult
 * as either onSuccessWechatAppletQRCode with the wrapped bean or onError.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.WXAppletQRCodeResultBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class WechatAppletModel {

    public interface callResult {
        void onSuccessWechatAppletQRCode(MainBean<WXAppletQRCodeResultBean> bean);

        void onError(Throwable throwable);
    }

    /**
     * Overload for DisposeBaseActivity; it must stay in step with the AutoDisposeBaseActivity
     * version below.
     */
    public void getEqr(DisposeBaseActivity activity, Map<String, String> map, callResult result) {
        RetrofitClient.getInstance().getApi().getEqr(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<WXAppletQRCodeResultBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<WXAppletQRCodeResultBean>>() {
                    @Override
                    public void accept(MainBean<WXAppletQRCodeResultBean> bean) throws Exception {
                        result.onSuccessWechatAppletQRCode(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }

    /**
     * Same request and callbacks as above, selected when the caller's declared type is
     * AutoDisposeBaseActivity.
     */
    public void getEqr(AutoDisposeBaseActivity activity, Map<String, String> map, callResult result) {
        RetrofitClient.getInstance().getApi().getEqr(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<WXAppletQRCodeResultBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<WXAppletQRCodeResultBean>>() {
                    @Override
                    public void accept(MainBean<WXAppletQRCodeResultBean> bean) throws Exception {
                        result.onSuccessWechatAppletQRCode(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }


}
