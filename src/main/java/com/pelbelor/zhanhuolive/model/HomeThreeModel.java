/*
 * Loads a banner image list and a ShopLiveBean list for one screen, reporting each through its own
 * success and error methods on a callResult listener. The two requests are independent, each is
 * bound to the activity, and they may complete in either order, so the listener should not assume
 * banners arrive first.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class HomeThreeModel {
    /**
     * Separate error methods let a banner failure and a list failure be handled differently.
     */
    public interface callResult {
        void onSuccessShop(MainBean<List<ShopLiveBean>> mainBean);


        void onErrorList(Throwable throwable);

        void onSuccessLunBo(MainBean<List<BannerBean>> mainBean);

        void onErrorLunbo(Throwable throwable);
    }

    /**
     * Fetches banners via getLunbo as a single MainBean wrapping a list, and an empty list is
     * passed on like any other reply. If onSuccessLunBo throws, RxJava routes that exception to
     * onErrorLunbo.
     */
    public void getLunBoImge(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().getLunbo(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<List<BannerBean>>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<BannerBean>>>() {
                    @Override
                    public void accept(MainBean<List<BannerBean>> mainBean) throws Exception {
                        result.onSuccessLunBo(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorLunbo(throwable);
                    }
                });
    }

    /**
     * Issues the same getShop call, with the same params handling, as HomeOneModel.getShoppa; only
     * the listener type differs.
     */
    public void getLive(AutoDisposeBaseActivity activity, Map<String, String> params, final callResult result) {
        RetrofitClient.getInstance().getApi().getShop(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<List<ShopLiveBean>>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<ShopLiveBean>>>() {
                    @Override
                    public void accept(MainBean<List<ShopLiveBean>> mainBean) throws Exception {
                        result.onSuccessShop(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorList(throwable);
                    }
                });
    }
}
