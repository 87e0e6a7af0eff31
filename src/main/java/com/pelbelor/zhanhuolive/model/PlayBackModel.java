/*
 * Runs four requests through RetrofitClient's API: getLivePlayBackList, settingLiveLisStatus,
 * getAnchorMessage and attentionAnchor. Each method sends the caller's map unchanged, applies
 * RxScheduler.Flo_io_main and binds the stream to the given AutoDisposeBaseActivity through
 * bindAutoDispose. Each then forwards either the envelope or the Throwable to its own callback
 * interface. The model holds no state, so the calls are independent and may run together.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AnchorMessageBean;
import com.pelbelor.zhanhuolive.bean.AttentionAnchorBean;
import com.pelbelor.zhanhuolive.bean.LiveListBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class PlayBackModel {
    /*
       获取回放列表
     */
    public void getLiveList(AutoDisposeBaseActivity baseBinderFragment, Map<String, String> stringMap, LiveListCallBack callBack) {
        // The owner parameter is typed AutoDisposeBaseActivity, so only such activities can start
        // these requests.
        RetrofitClient.getInstance().getApi().getLivePlayBackList(stringMap)
                .compose(RxScheduler.Flo_io_main())
                .as(baseBinderFragment.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<LiveListBean>>>() {
                    @Override
                    public void accept(MainBean<List<LiveListBean>> listMainBean) throws Exception {
                        // The list envelope goes to onSuccessCallBack whole, leaving everything
                        // inside it, including an empty list, for the callback to check.
                        callBack.onSuccessCallBack(listMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onErrorCallBack(throwable);
                    }
                });
    }

    /*
        设置回放状态
     */
    public void settingLiveStatus(AutoDisposeBaseActivity baseBinderFragment, Map<String, String> stringMap, SettingLiveCallBack callBack) {
        // The reply is read as a raw MainBean, so the callback gets only the envelope with no
        // typed payload.
        RetrofitClient.getInstance().getApi().settingLiveLisStatus(stringMap)
                .compose(RxScheduler.Flo_io_main())
                .as(baseBinderFragment.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean listMainBean) throws Exception {
                        callBack.onSuccessCallBack(listMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onErrorCallBack(throwable);
                    }
                });
    }

    /*
      获取主播信息
     */
    public void getAnchorMessage(AutoDisposeBaseActivity baseBinderFragment, Map<String, String> stringMap, AnchorMessageCallBall callBall) {
        RetrofitClient.getInstance().getApi().getAnchorMessage(stringMap)
                .compose(RxScheduler.Flo_io_main())
                .as(baseBinderFragment.bindAutoDispose())
                .subscribe(new Consumer<MainBean<AnchorMessageBean>>() {
                    @Override
                    public void accept(MainBean<AnchorMessageBean> listMainBean) throws Exception {
                        callBall.onSuccessCallBack(listMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBall.onErrorCallBack(throwable);
                    }
                });
    }
    
    /*
        设置主播关注
     */
    public void setAttentionAnchor(AutoDisposeBaseActivity baseBinderFragment, Map<String, String> stringMap, AttentionAnchorCallBack callBack) {
        // Unlike the other three methods, results go to onSuccess and onError rather than
        // onSuccessCallBack and onErrorCallBack.
        RetrofitClient.getInstance().getApi().attentionAnchor(stringMap)
                .compose(RxScheduler.Flo_io_main())
                .as(baseBinderFragment.bindAutoDispose())
                .subscribe(new Consumer<MainBean<AttentionAnchorBean>>() {
                    @Override
                    public void accept(MainBean<AttentionAnchorBean> listMainBean) throws Exception {
                        callBack.onSuccess(listMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Also receives any exception thrown by onSuccess above, since RxJava
                        // cancels the stream and routes that exception here.
                        callBack.onError(throwable);
                    }
                });
    }

    public interface AttentionAnchorCallBack {
        void onSuccess(MainBean<AttentionAnchorBean> bean);

        void onError(Throwable throwable);
    }

    /**
     * AnchorMessageCallBall, SettingLiveCallBack and LiveListCallBack share the signature
     * onErrorCallBack(Throwable), so a class implementing several of them has a single error
     * handler for all those requests.
     */
    public interface AnchorMessageCallBall {
        void onSuccessCallBack(MainBean<AnchorMessageBean> listMainBean);

        void onErrorCallBack(Throwable throwable);
    }

    /**
     * Its raw MainBean parameter erases to the same type as the success parameters of
     * AnchorMessageCallBall and LiveListCallBack, so a class cannot implement it alongside either
     * of them with two separate onSuccessCallBack methods.
     */
    public interface SettingLiveCallBack {
        void onSuccessCallBack(MainBean Bean);

        void onErrorCallBack(Throwable throwable);
    }

    public interface LiveListCallBack {
        void onSuccessCallBack(MainBean<List<LiveListBean>> listMainBean);

        void onErrorCallBack(Throwable throwable);
    }

}
