/*
 * Loads live-room class entries through the shared Retrofit API and passes the decoded MainBean
 * list to a callResult listener. The request map is sent as given, scheduling comes from the
 * RxScheduler transformer, and the subscription is bound through the activity's bindAutoDispose
 * converter.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.LiveRoomClassBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class LiveRoomClassModel {
    public interface callResult {
        void onSuccessLiveClass(MainBean<List<LiveRoomClassBean>> mainBean);
        void onError(Throwable throwable);
    }

    /**
     * The map goes to getLiveClass unchanged, so the caller must already have put in every
     * parameter the endpoint needs.
     */
    public void getLiveClass(AutoDisposeBaseActivity activity, Map<String, String> map, final callResult result) {

        RetrofitClient.getInstance().getApi().getLiveClass(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<LiveRoomClassBean>>>() {
            @Override
            public void accept(MainBean<List<LiveRoomClassBean>> listMainBean) throws Exception {
                result.onSuccessLiveClass(listMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
}
