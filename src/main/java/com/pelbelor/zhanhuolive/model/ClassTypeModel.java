/*
 * Loads the category menu list from getShopGoodsClass and delivers it to a callResult listener.
 * The subscription runs through RxScheduler.Flo_io_main() and is bound to the calling
 * BaseBinderActivity via bindAutoDispose().
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class ClassTypeModel {
    /**
     * Sends the map unchanged to getShopGoodsClass. The whole MainBean holding the
     * CategoryMenuBean list reaches onSuccess, and any failure reaches onError.
     */
    public void getSearchRecord(final BaseBinderActivity mContext, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi()
                .getShopGoodsClass(map)
                .compose(RxScheduler.Flo_io_main())
                .as(mContext.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<CategoryMenuBean>>>() {
                    @Override
                    public void accept(MainBean<List<CategoryMenuBean>> ClassTypeBean) throws Exception {
                        result.onSuccess(ClassTypeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    public interface callResult {
        void onSuccess(MainBean<List<CategoryMenuBean>> ClassTypeBean);

        void onError(Throwable error);
    }
}
