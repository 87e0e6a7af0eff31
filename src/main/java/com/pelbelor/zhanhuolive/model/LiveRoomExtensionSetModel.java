/*
 * Sends a live-room advert creation request through the shared Retrofit API and reports the
 * returned ExtensionInfoBean, wrapped in MainBean, to a callCreateAdverResult listener. The call
 * is asynchronous, and its subscription is bound through the activity's bindAutoDispose converter,
 * so the subscription's lifetime follows that binding.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.ExtensionInfoBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class LiveRoomExtensionSetModel {
    public interface callCreateAdverResult {
        void onSuccessCreateAdver(MainBean<ExtensionInfoBean> mainBean);
        void onError(Throwable throwable);
    }

    public void pushLiveRoomCreateAdver(AutoDisposeBaseActivity activity, Map<String, String> map, final callCreateAdverResult result) {

        RetrofitClient.getInstance().getApi().pushLiveRoomCreateAdver(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<ExtensionInfoBean>>() {
            @Override
            public void accept(MainBean<ExtensionInfoBean> listMainBean) throws Exception {
                result.onSuccessCreateAdver(listMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or decoding failures arrive here at most once, since an RxJava stream
                // ends after its first error.
                result.onError(throwable);
            }
        });
    }
}
