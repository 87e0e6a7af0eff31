/*
 * Wraps the address and area endpoints of the shared API in callback style. Each method sends the
 * caller's parameter map to one endpoint and runs the stream through RxScheduler.Flo_io_main(). It
 * then hands each response to onSuccess and any failure to onError of the listener passed in.
 * Address calls report through callResult and area calls through callAResult. Every method except
 * getArea binds the subscription to the given activity with bindAutoDispose() before subscribing.
 * The model holds no fields, so one instance can serve any number of calls.
 */
package com.pelbelor.zhanhuolive.model;

import android.content.Context;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.bean.AreaListBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class AddresModel {

    /**
     * Fetches the address list through getUpAddresName, passing the map unchanged. Nothing is
     * returned; the result arrives later through the callback. A null result listener throws only
     * when a response or error reaches its consumer.
     */
    public void getUpAddres(final BaseBinderActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getUpAddresName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<AddressBean>>>() {
                    @Override
                    public void accept(MainBean<List<AddressBean>> AddressBean) throws Exception {
                        result.onSuccess(AddressBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Sends the map to getSetAddesName. The response is taken as a raw MainBean and handed to the
     * same callResult.onSuccess used for the list through an unchecked conversion. The listener
     * therefore gets whatever body this endpoint returns, typed as the list wrapper.
     */
    public void getSetAddres(final AutoDisposeBaseActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getSetAddesName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean mainBean) throws Exception {
                        result.onSuccess(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Same shape as getSetAddres but against getDeleteAddresName: a raw MainBean goes to
     * callResult.onSuccess with no check of its body.
     */
    public void getDeleteAddres(final AutoDisposeBaseActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getDeleteAddresName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean mainBean) throws Exception {
                        result.onSuccess(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Calls getSetAdAddesName and binds to a BaseBinderActivity rather than an
     * AutoDisposeBaseActivity, so the caller's activity type decides which methods are reachable.
     */
    public void getAddAddres(BaseBinderActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getSetAdAddesName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean mainBean) throws Exception {
                        result.onSuccess(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Calls getSetAdMAddesName with the same BaseBinderActivity binding and the same raw-to-list
     * hand-off as getAddAddres.
     */
    public void getAdMdAddres(BaseBinderActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getSetAdMAddesName(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean mainBean) throws Exception {
                        result.onSuccess(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }


    /**
     * Listener shared by all five address calls; one of its methods runs per emitted response or
     * failure. All five report to onSuccess, so a listener used for several calls cannot tell from
     * the callback which request answered.
     */
    public interface callResult {
        void onSuccess(MainBean<List<AddressBean>> addressBeanBean);

        void onError(Throwable error);
    }

    /**
     * Loads areas from getArea, bound to an AutoDisposeBaseActivity, and reports through
     * callAResult rather than callResult.
     */
    public void getAreas(AutoDisposeBaseActivity mContext, Map<String, String> map, final callAResult result) {
        RetrofitClient.getInstance().getApi()
                .getArea(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<AreaListBean>>>() {
                    @Override
                    public void accept(MainBean<List<AreaListBean>> addressBeanBean) throws Exception {
                        result.onSuccess(addressBeanBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }


    /**
     * Hits the same getArea endpoint as getAreas but takes a plain Context and has no
     * bindAutoDispose step, so the subscription runs without an activity binding.
     */
    public void getArea(Context mContext, Map<String, String> map, final callAResult result) {
        RetrofitClient.getInstance().getApi()
                .getArea(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<MainBean<List<AreaListBean>>>() {
                    @Override
                    public void accept(MainBean<List<AreaListBean>> Bean) throws Exception {
                        result.onSuccess(Bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Area-list listener for getAreas and getArea; onSuccess receives the whole MainBean wrapper,
     * not just the list.
     */
    public interface callAResult {
        void onSuccess(MainBean<List<AreaListBean>> addressBeanBean);

        void onError(Throwable error);
    }
}
