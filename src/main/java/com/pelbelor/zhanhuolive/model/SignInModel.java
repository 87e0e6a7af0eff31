/*
 * Issues two requests for a task-centre screen, each sending the caller's string map, running it
 * through the shared RxScheduler transformer and tying the subscription to the activity's
 * auto-dispose converter. Results arrive on one shared callResult: a SignInBean response goes to
 * onSuccessSignIn and a JifenBean response to onSuccessQian. Each request has its own error
 * method, so the two can fail independently on the same screen.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.JifenBean;
import com.pelbelor.zhanhuolive.bean.SignInBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class SignInModel {
    public interface callResult{
        void onSuccessSignIn(MainBean<SignInBean> bean);
        void onSuccessQian(MainBean<JifenBean> bean);
        void onError(Throwable throwable);
        void onErrorQian(Throwable throwable);
    }

//    任务中心-签到
    public void getSignIn(AutoDisposeBaseActivity activity, Map<String ,String> map, callResult result){
        RetrofitClient.getInstance().getApi().signInBean(map)
                .compose(RxScheduler.<MainBean<SignInBean>>Flo_io_main())
                .as(activity.<MainBean<SignInBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<SignInBean>>() {
                    @Override
                    public void accept(MainBean<SignInBean> bean) throws Exception {
                        result.onSuccessSignIn(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures of this request use the general onError, never onErrorQian, so
                        // the listener can tell which call failed.
                        result.onError(e);
                    }
                });
    }

    //    签到记录日历
    public void getSignInQian(AutoDisposeBaseActivity activity, Map<String ,String> map, callResult result){
        // Its response type is JifenBean rather than SignInBean, and it has its own success and
        // error callbacks.
        RetrofitClient.getInstance().getApi().signInBeanQian(map)
                .compose(RxScheduler.<MainBean<JifenBean>>Flo_io_main())
                .as(activity.<MainBean<JifenBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<JifenBean>>() {
                    @Override
                    public void accept(MainBean<JifenBean> bean) throws Exception {
                        result.onSuccessQian(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onErrorQian(e);
                    }
                });
    }
}
