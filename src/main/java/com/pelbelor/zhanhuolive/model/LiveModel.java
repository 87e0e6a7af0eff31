/*
 * Requests the shop list through the shared Retrofit API and forwards each result to a callResult
 * listener. Before subscribing, the stream goes through the RxScheduler transformer and the
 * activity's bindAutoDispose converter, and the class holds no state.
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

public class LiveModel {
    public interface callResult {
        void onSuccessShop(MainBean<List<ShopLiveBean>> mainBean);

        void onError(Throwable throwable);
    }

    public void getLive(BaseBinderActivity activity, Map<String, String> map, final callResult result) {

        RetrofitClient.getInstance().getApi().getShop(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<ShopLiveBean>>>() {
            @Override
            public void accept(MainBean<List<ShopLiveBean>> listMainBean) throws Exception {
                result.onSuccessShop(listMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Without this error consumer, RxJava would report a failure as an unhandled
                // OnErrorNotImplementedException instead of passing it to the caller.
                result.onError(throwable);
            }
        });
    }
}
