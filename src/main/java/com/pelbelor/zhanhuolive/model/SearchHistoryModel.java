/*
 * Issues two independent requests, one fetching the search record list and one deleting search
 * entries, and reports both through a single callResult that has separate methods per request.
 * Each call passes its map straight to the API, applies the RxScheduler transformer and binds to
 * the given activity. No state is kept between calls.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.SearchRecordBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class SearchHistoryModel {
   /**
    * Each request has its own success and error methods. getSearchRecord reports to
    * onSuccessSearchRecord or onErrorL, and delSearch reports to onSuccessDelSearch or onError, so
    * one implementation can serve both calls and still tell which one failed.
    */
   public interface callResult {
        void onSuccessSearchRecord(MainBean<SearchRecordBean> result);

        void onErrorL(Throwable error);

        void onSuccessDelSearch(MainBean result);

        void onError(Throwable error);
    }
    /*搜索历史*/
    public void getSearchRecord(AutoDisposeBaseActivity baseBinderActivity, Map<String, String> map, final callResult result) {
        // Bound to an AutoDisposeBaseActivity, while delSearch takes a BaseBinderActivity; both
        // types supply bindAutoDispose.
        Flowable<MainBean<SearchRecordBean>> flowable = RetrofitClient.getInstance().getApi().getSearchHistory(map);
        flowable.compose(RxScheduler.<MainBean<SearchRecordBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<SearchRecordBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<SearchRecordBean>>() {
            @Override
            public void accept(MainBean<SearchRecordBean> result1) throws Exception {
                result.onSuccessSearchRecord(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onErrorL(throwable);
            }
        });
    }

    /*删除*/
    public void delSearch(BaseBinderActivity baseBinderActivity, Map<String, String> map, final callResult result) {
        Flowable<MainBean> flowable = RetrofitClient.getInstance().getApi().delSearch(map);
        flowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
                result.onSuccessDelSearch(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
}
