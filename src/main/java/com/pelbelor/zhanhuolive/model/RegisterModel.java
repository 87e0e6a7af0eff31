/*
 * Wraps a set of server calls used around registration and account changes. Each public method
 * takes a parameter map and asks the shared API from RetrofitClient for a Flowable. It passes that
 * Flowable through the RxScheduler transformer, binds it to the given activity with
 * bindAutoDispose, and forwards the outcome to a callback. No state is kept between calls, so the
 * methods can be called in any order and more than once, each starting its own subscription.
 * Methods report through callResult, registerback or tuiTanback, chosen by whether the response
 * body is the raw MainBean, MainBean<RegisterBean> or MainBean<TuiTanBean>.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.RegisterBean;
import com.pelbelor.zhanhuolive.bean.TuiTanBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class RegisterModel {
/**
 * Callback for endpoints whose body is the raw MainBean type, so the payload inside is untyped and
 * the receiver must know what it holds. onSuccess gets the parsed body as it is, with no check of
 * any status field in it. onError gets request or parsing failures, and exceptions raised by the
 * success callback.
 */
public   interface callResult{
        void  onSuccess(MainBean result);
        void  onError(Throwable error);
    }
    /**
     * Subscribes to the getRegisterName request. The map is handed to the API unchanged and
     * without checks, so an empty map sends a request with no parameters. The method returns at
     * once and the result arrives later through result.
     */
    public   void getRegister(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getRegisterName(map);
        // compose applies the shared RxScheduler transformer first. Then as() hands the chain to
        // the converter from bindAutoDispose, which ties the subscription to baseBinderActivity.
        // After as() the value is no longer a Flowable, so any further operators must go before
        // it. If the binding disposes the subscription before a response, neither consumer below
        // runs and the caller gets no callback at all.
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
                // With RxJava's two-consumer subscribe, an exception thrown by onSuccess cancels
                // the subscription and is passed to the error consumer, so result.onError can also
                // see failures from the caller's own success code.
                result.onSuccess(result1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An exception thrown from onError has no further handler here and goes to
                // RxJavaPlugins' global error hook.
                result.onError(throwable);
            }
        });
   }

   /**
    * Callback for endpoints whose body is declared as MainBean<RegisterBean>, so the payload
    * reaches the caller already typed; the error side behaves as in callResult.
    */
   public  interface registerback{
        void  onSuccess(MainBean<RegisterBean> result);
        void  onError(Throwable throwable);
   }
    /**
     * Same chain as getRegister, but sent to getRegisterOneName and reported through registerback.
     */
    public   void getRegisterOne(BaseBinderActivity baseBinderActivity, Map<String,String>map, final registerback result){

        Flowable<MainBean<RegisterBean>>mainBeanFlowable= RetrofitClient.getInstance().getApi().getRegisterOneName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean<RegisterBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<RegisterBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<RegisterBean>>() {
            @Override
            public void accept(MainBean<RegisterBean> result1) throws Exception {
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
     * Uses registerback like getRegisterOne. The later Two methods (getNotTwoPas, getUpZhipasTwo,
     * getUpPhoneTwo) instead report a raw MainBean through callResult, so a caller switching
     * between them must implement the matching interface.
     */
    public   void getRegisterTwo(BaseBinderActivity baseBinderActivity, Map<String,String>map, final registerback result){

        Flowable<MainBean<RegisterBean>>mainBeanFlowable= RetrofitClient.getInstance().getApi().getRegisterTwoName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean<RegisterBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<RegisterBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<RegisterBean>>() {
            @Override
            public void accept(MainBean<RegisterBean> result1) throws Exception {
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
     * Sends the map to getIntTuiJianName and reports through callResult, so any payload comes back
     * untyped.
     */
    public   void getIntTuiJian(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getIntTuiJianName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Sends the map to getNotPasName and reports the raw MainBean through callResult.
     */
    public   void getNotPas(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getNotPasName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Typed member of the getNotPas group: calls getNotPasOneName and reports
     * MainBean<RegisterBean> through registerback.
     */
    public   void getNotPasrOne(BaseBinderActivity baseBinderActivity, Map<String,String>map, final registerback result){

        Flowable<MainBean<RegisterBean>>mainBeanFlowable= RetrofitClient.getInstance().getApi().getNotPasOneName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean<RegisterBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<RegisterBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<RegisterBean>>() {
            @Override
            public void accept(MainBean<RegisterBean> result1) throws Exception {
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
     * Calls getNotTwoPasName and reports the raw MainBean through callResult.
     */
    public   void getNotTwoPas(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getNotTwoPasName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Calls getShouWeiXinName; the method name and the API method name differ, so look up the
     * latter when tracing the request.
     */
    public   void getWeiXinMa(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getShouWeiXinName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Same as getWeiXinMa but sent to getShouWeiXinBName. Both take callResult, so one instance
     * passed to both cannot tell from its arguments which request answered.
     */
    public   void getWeiXinMaB(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getShouWeiXinBName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Calls getUpZhiPasName and reports the raw MainBean through callResult.
     */
    public   void getUpZhipas(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){
        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getUpZhiPasName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
   * Callback that receives a bare RegisterBean, without the MainBean wrapper the other callbacks
   * here receive.
   */
  public interface  weixinback{
        void  onSuccess(RegisterBean result);
        void  onError(Throwable throwable);
  }


    /**
     * Calls getUpZhiPasOneName and reports the typed MainBean<RegisterBean> through registerback.
     */
    public   void getUpZhipasOne(BaseBinderActivity baseBinderActivity, Map<String,String>map, final registerback result){

        Flowable<MainBean<RegisterBean>>mainBeanFlowable= RetrofitClient.getInstance().getApi().getUpZhiPasOneName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean<RegisterBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<RegisterBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<RegisterBean>>() {
            @Override
            public void accept(MainBean<RegisterBean> result1) throws Exception {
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
     * Calls getUpZhiPasTwoName. Unlike getUpZhipasOne it reports through callResult, so the
     * payload comes back untyped.
     */
    public   void getUpZhipasTwo(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getUpZhiPasTwoName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Calls getUpLoginPasName and reports the raw MainBean through callResult.
     */
    public   void getUpLoginpas(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){
        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getUpLoginPasName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Calls getUpPhoneName. getUpPhone, getUpPhoneOne and getUpPhoneTwo follow the same untyped,
     * typed, untyped callback pattern as the getUpZhipas methods.
     */
    public   void getUpPhone(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getUpPhoneName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Calls getUpPhoneOneName and reports MainBean<RegisterBean> through registerback.
     */
    public   void getUpPhoneOne(BaseBinderActivity baseBinderActivity, Map<String,String>map, final registerback result){

        Flowable<MainBean<RegisterBean>>mainBeanFlowable= RetrofitClient.getInstance().getApi().getUpPhoneOneName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean<RegisterBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<RegisterBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<RegisterBean>>() {
            @Override
            public void accept(MainBean<RegisterBean> result1) throws Exception {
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
     * Calls getUpPhoneTwoName and reports through callResult, so the body is untyped.
     */
    public   void getUpPhoneTwo(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){

        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getUpPhoneTwoName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Sends the map to getUpName and reports the raw MainBean through callResult.
     */
    public   void getUpNames(BaseBinderActivity baseBinderActivity, Map<String,String>map, final callResult result){
        Flowable<MainBean>mainBeanFlowable= RetrofitClient.getInstance().getApi().getUpName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean>Flo_io_main()).as(baseBinderActivity.<MainBean>bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean result1) throws Exception {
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
     * Callback for the one method here whose body is declared as MainBean<TuiTanBean>,
     * getWeixinTan; the error side behaves as in callResult.
     */
    public interface  tuiTanback{
        void  onSuccess(MainBean<TuiTanBean> result);
        void  onError(Throwable throwable);
    }

    /**
     * Calls getTuiTanName, whose name differs from this method's. A null result is not rejected up
     * front here or in the other methods. The failure only appears once a response or error
     * arrives, and it ends up in RxJavaPlugins' global error hook.
     */
    public   void getWeixinTan(BaseBinderActivity baseBinderActivity, Map<String,String>map, final tuiTanback result){

        Flowable<MainBean<TuiTanBean>>mainBeanFlowable= RetrofitClient.getInstance().getApi().getTuiTanName(map);
        mainBeanFlowable.compose(RxScheduler.<MainBean<TuiTanBean>>Flo_io_main()).as(baseBinderActivity.<MainBean<TuiTanBean>>bindAutoDispose()).subscribe(new Consumer<MainBean<TuiTanBean>>() {
            @Override
            public void accept(MainBean<TuiTanBean> result1) throws Exception {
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
