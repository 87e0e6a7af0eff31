/*
 * Fetches an anchor's live info and the user's own profile info from the shared API. Each request
 * is run through RxScheduler.Flo_io_main() and bound to the calling activity through
 * bindAutoDispose(). Both requests report to one callResult listener, which has a separate success
 * method per request and a single shared onError.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AnchorBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class AnchorCenterModel {

    /**
     * Sends the map unchanged to getLiveInfo and delivers the wrapped AnchorBean to
     * onSuccessLiveInfo.
     */
    public void getLiveInfo(final AutoDisposeBaseActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getLiveInfo(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<AnchorBean>>() {
                    @Override
                    public void accept(MainBean<AnchorBean> anchorBean) throws Exception {
                        result.onSuccessLiveInfo(anchorBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Sends the map unchanged to mineBean and delivers the wrapped MineInfo to onSuccess.
     */
    public void getMine(final AutoDisposeBaseActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .mineBean(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<MineInfo>>() {
                    @Override
                    public void accept(MainBean<MineInfo> mineBean) throws Exception {
                        result.onSuccess(mineBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        result.onError(error);
                    }
                });
    }

    /**
     * Because onError is shared by getLiveInfo and getMine, a listener driving both calls cannot
     * tell from the error alone which request failed.
     */
    public interface callResult {
        void onSuccessLiveInfo(MainBean<AnchorBean> AnchorBeanBean);

        void onSuccess(MainBean<MineInfo> infoBean);

        void onError(Throwable error);
    }

}
