/*
 * Fetches a goods list for a map of parameters and delivers it, wrapped in MainBean, to a
 * callResult. The request first passes through the RxScheduler transformer and is bound to the
 * given activity through bindAutoDispose.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.GoodsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class SelectLiveGoodsModel {
    public interface callResult {
        void onSuccessGoodsList(MainBean<List<GoodsBean>> result);

        void onError(Throwable error);
    }

    /**
     * The map reaches the API unchanged. An empty list inside the MainBean still arrives through
     * onSuccessGoodsList. Only request or parsing failures, or an exception thrown by
     * onSuccessGoodsList itself, reach onError.
     */
    public void goodsList(AutoDisposeBaseActivity autoDisposeBaseActivity, Map<String, String> map, final callResult result) {
        Flowable<MainBean<List<GoodsBean>>> flowable = RetrofitClient.getInstance().getApi().goodsList(map);
        flowable.compose(RxScheduler.<MainBean<List<GoodsBean>>>Flo_io_main()).as(autoDisposeBaseActivity.<MainBean<List<GoodsBean>>>bindAutoDispose()).subscribe(new Consumer<MainBean<List<GoodsBean>>>() {
            @Override
            public void accept(MainBean<List<GoodsBean>> result1) throws Exception {
                result.onSuccessGoodsList(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
}
