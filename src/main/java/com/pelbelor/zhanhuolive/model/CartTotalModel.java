/*
 * Requests the cart total from the shared API and reports it to a callResult listener. The
 * subscription is bound to the calling activity through bindAutoDispose() and run through
 * RxScheduler.Flo_io_main().
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.CartTotalBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class CartTotalModel {
    /**
     * The map is sent unchanged to getCartTotal. Each response reaches onSuccessCartTotal as the
     * full MainBean, and any failure reaches onError.
     */
    public void getCartTotal(final AutoDisposeBaseActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getCartTotal(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<CartTotalBean>>() {
                    @Override
                    public void accept(MainBean<CartTotalBean> cartTotalBeanMainBean) throws Exception {
                        result.onSuccessCartTotal(cartTotalBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * getCartTotal itself returns nothing, so this listener is the only way the caller receives
     * the total.
     */
    public interface callResult {
        void onError(Throwable error);

        void onSuccessCartTotal(MainBean<CartTotalBean> cartTotalBeanMainBean);
    }
}
