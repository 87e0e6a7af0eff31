/*
 * Loads the mall data through the shared Retrofit API's mallBean call and passes each MainBean of
 * MallBean to a callResult listener, with scheduling from RxScheduler and the subscription bound
 * through the activity's bindAutoDispose converter.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.MallBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MallModel {
    public interface callResult {
        void onSuccess(MainBean<MallBean> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Returns at once and the listener is called later, so callers must not expect data right
     * after this method returns.
     */
    public void getMall(AutoDisposeBaseActivity activity, Map<String, String> map, final callResult result) {

        RetrofitClient.getInstance().getApi().mallBean(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<MallBean>>() {
            @Override
            public void accept(MainBean<MallBean> mallBeanMainBean) throws Exception {
                result.onSuccess(mallBeanMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });

    }

}
