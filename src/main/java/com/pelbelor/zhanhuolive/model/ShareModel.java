/*
 * Loads share data from three endpoints. share and shareMsg both yield MainBean<ShareInfoBean> and
 * report through callResult, while shareTicket yields MainBean<ShareAfterTicketBean> and reports
 * through callResultTicket. Every method follows the same path: parameter map to the shared API,
 * RxScheduler transformer, bindAutoDispose on the given activity, then one consumer per outcome.
 * No fields are kept, so the calls do not affect one another.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.ShareAfterTicketBean;
import com.pelbelor.zhanhuolive.bean.ShareInfoBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class ShareModel {
    /**
     * Shared by shareDetail and shareMsg, so one instance passed to both cannot tell from its
     * arguments which request produced a given onSuccess or onError.
     */
    public interface callResult {
        void onSuccess(MainBean<ShareInfoBean> result);

        void onError(Throwable error);
    }

    /**
     * Sends the map to the API's share method.
     */
    public void shareDetail(AutoDisposeBaseActivity baseBinderActivity, Map<String, String> map, final callResult result) {
        Flowable<MainBean<ShareInfoBean>> flowable = RetrofitClient.getInstance().getApi().share(map);
        flowable.compose(RxScheduler.<MainBean<ShareInfoBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<ShareInfoBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<ShareInfoBean>>() {
            @Override
            public void accept(MainBean<ShareInfoBean> result1) throws Exception {
                result.onSuccess(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    /**
     * Same body type as shareDetail, but sent to the API's shareMsg method.
     */
    public void shareMsg(AutoDisposeBaseActivity baseBinderActivity, Map<String, String> map, final callResult result) {
        Flowable<MainBean<ShareInfoBean>> flowable = RetrofitClient.getInstance().getApi().shareMsg(map);
        flowable.compose(RxScheduler.<MainBean<ShareInfoBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<ShareInfoBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<ShareInfoBean>>() {
            @Override
            public void accept(MainBean<ShareInfoBean> result1) throws Exception {
                result.onSuccess(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    /**
     * A separate interface, because the ticket response carries a different body type.
     */
    public interface callResultTicket {
        void onSuccess(MainBean<ShareAfterTicketBean> result);

        void onError(Throwable error);
    }

    /**
     * Sends the map to shareTicket. An exception thrown by onSuccess is passed on to onError by
     * the two-consumer subscribe.
     */
    public void shareTicket(AutoDisposeBaseActivity baseBinderActivity, Map<String, String> map, final callResultTicket result) {
        Flowable<MainBean<ShareAfterTicketBean>> flowable = RetrofitClient.getInstance().getApi().shareTicket(map);
        flowable.compose(RxScheduler.<MainBean<ShareAfterTicketBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<ShareAfterTicketBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<ShareAfterTicketBean>>() {
            @Override
            public void accept(MainBean<ShareAfterTicketBean> result1) throws Exception {
                result.onSuccess(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
}
