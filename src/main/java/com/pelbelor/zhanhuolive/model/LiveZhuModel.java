/*
 * Requests the same getShop endpoint as LiveModel with the caller's map and forwards each MainBean
 * of ShopLiveBean entries to a callResult listener. The call matches LiveModel.getLive step for
 * step, so only the map decides what the server returns.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class LiveZhuModel {
    public interface callResult {
        void onSuccessShop(MainBean<List<ShopLiveBean>> mainBean);

        void onError(Throwable throwable);
    }

    public void getLiveZhu(BaseBinderActivity activity, Map<String, String> map, final callResult result) {

        RetrofitClient.getInstance().getApi().getShop(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<ShopLiveBean>>>() {
            @Override
            public void accept(MainBean<List<ShopLiveBean>> listMainBean) throws Exception {
                result.onSuccessShop(listMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The throwable is passed on as thrown and no retry is made, so the caller decides
                // whether to request again.
                result.onError(throwable);
            }
        });

    }

}
