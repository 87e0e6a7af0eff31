/*
 * Sends goods-management requests through the API object from RetrofitClient and reports each
 * outcome to a listener interface declared in the class. Each method passes the caller's map to
 * one API method, applies RxScheduler.Flo_io_main(), scopes the subscription with the
 * DisposeBaseActivity's bindAutoDispose() converter, and forwards the response wrapper or the
 * Throwable. No state is kept, so the requests run independently of each other.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Has no fields. Each call only builds and subscribes its own chain, so one instance can be reused
 * freely.
 */
public class PushLiveRoomGoodsManageModel{
    //上下架商品
    public void setGoodsIsOk(DisposeBaseActivity activity,Map<String, String> json, final callResult result) {
        // Passes the GoodsNumBean wrapper to onSuccessGoodsIsOk without checking any status inside
        // it. Once the activity's scope ends, neither callback runs.
        RetrofitClient.getInstance().getApi().pushLiveRoomGoodsIsOk(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<GoodsNumBean>>() {
                               @Override
                               public void accept(MainBean<GoodsNumBean> baseBean) throws Exception {
                                   result.onSuccessGoodsIsOk(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                result.onError(throwable);
                            }
                        });
    }
    //设置讲解商品
    public void setGoodsIsShow(DisposeBaseActivity activity,Map<String, String> json, final callGoodsIsShowResult result) {
        // Returns the same GoodsNumBean wrapper type as setGoodsIsOk but reports through the
        // separate callGoodsIsShowResult. This keeps the two outcomes apart even when one object
        // implements both interfaces.
        RetrofitClient.getInstance().getApi().pushLiveRoomGoodsIsShow(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<GoodsNumBean>>() {
                               @Override
                               public void accept(MainBean<GoodsNumBean> baseBean) throws Exception {
                                   result.onSuccessGoodsIsShow(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                result.onError(throwable);
                            }
                        });
    }
    //编辑商品
    public void getEdit(DisposeBaseActivity activity,Map<String, String> json, final callEditResult result) {
        // Calls the API's editBean method and reads the response as a raw MainBean. Failures go to
        // onErrorEdit, because callEditResult has no onError.
        RetrofitClient.getInstance().getApi().editBean(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                               @Override
                               public void accept(MainBean baseBean) throws Exception {
                                   result.onSuccessEdit(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                result.onErrorEdit(throwable);
                            }
                        });
    }

    /**
     * Used only by getEdit. The success payload is untyped.
     */
    public interface callEditResult {
        void onSuccessEdit(MainBean baseBean);

        void onErrorEdit(Throwable e);
    }

    /**
     * Used only by setGoodsIsOk.
     */
    public interface callResult {
        void onSuccessGoodsIsOk(MainBean<GoodsNumBean> baseBean);

        void onError(Throwable e);
    }
    /**
     * Used only by setGoodsIsShow.
     */
    public interface callGoodsIsShowResult {
        void onSuccessGoodsIsShow(MainBean<GoodsNumBean> baseBean);

        void onError(Throwable e);
    }
}
