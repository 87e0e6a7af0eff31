/*
 * Fetches the mall product list through mallListBean and forwards each MainBean of NewProductBean
 * to a callResult listener. Two overloads run the same request, one bound to an
 * AutoDisposeBaseActivity and one to a BaseBinderFragment, and Java picks between them by the
 * static type of the first argument. Both subscribe with a success consumer and an error consumer,
 * and the class keeps no state.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.NewProductBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MallListModel {

    public interface callResult {
        void onSuccess(MainBean<NewProductBean> mainBean);

        void onError(Throwable throwable);
    }

    public void getMallList(AutoDisposeBaseActivity activity, Map<String, String> map, final callResult result) {

        RetrofitClient.getInstance().getApi().mallListBean(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<NewProductBean>>() {
            @Override
            public void accept(MainBean<NewProductBean> mallBeanMainBean) throws Exception {
                result.onSuccess(mallBeanMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });

    }

    /**
     * Despite the parameter name, this overload takes a fragment, and the fragment's own
     * bindAutoDispose converter governs the subscription. The body otherwise matches the activity
     * overload, so a change to one should be made to both.
     */
    public void getMallList(BaseBinderFragment activity, Map<String, String> map, final callResult result) {

        RetrofitClient.getInstance().getApi().mallListBean(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<NewProductBean>>() {
            @Override
            public void accept(MainBean<NewProductBean> mallBeanMainBean) throws Exception {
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
