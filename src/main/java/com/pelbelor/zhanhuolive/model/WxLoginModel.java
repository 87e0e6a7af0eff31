/*
 * Sends a login request built from the caller's map and reports the WxBean response or the error
 * to a callResult.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.live.WxBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class WxLoginModel {
    public interface callResult{
        void onSuccesWx(MainBean<WxBean> bean);
        void onError(Throwable throwable);
    }

    //    微信登录
    public void getLogWeiXin(Map<String, String> map, callResult result) {
        // No activity is taken and no bindAutoDispose converter is applied, so the subscription is
        // not disposed with any screen. The callback can run after the caller is gone, and the
        // Disposable returned by subscribe is discarded.
        RetrofitClient.getInstance().getApi().getWeiXinLoginName(map)
                .compose(RxScheduler.<MainBean<WxBean>>Flo_io_main())
                .subscribe(new Consumer<MainBean<WxBean>>() {
                    @Override
                    public void accept(MainBean<WxBean> bean) throws Exception {
                        result.onSuccesWx(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }
}
