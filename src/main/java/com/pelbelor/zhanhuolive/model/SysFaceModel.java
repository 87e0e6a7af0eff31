/*
 * Fetches a list of SysFaceBean and uploads a multipart body through the API, reporting through
 * two separate callback interfaces so a screen implements only the one it needs. getSysFace takes
 * a BaseBinderActivity while editFaceSecond takes an AutoDisposeBaseActivity. Each applies the
 * shared RxScheduler transformer, then ties its subscription to that activity's bindAutoDispose
 * converter.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.SysFaceBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class SysFaceModel {
    public interface callResult {
        void onSuccess(MainBean<List<SysFaceBean>> bean);

        void onError(Throwable throwable);
    }

    /**
     * Kept apart from callResult so an upload screen does not have to implement the list callback.
     */
    public interface updatePhotoCallResult {
        void onSuccessEditFaceSecon(MainBean bean);

        void onError(Throwable throwable);
    }

    /**
     * An empty list still arrives through onSuccess, so callers must handle zero items as well as
     * a failed request.
     */
    public void getSysFace(BaseBinderActivity activity, Map<String, String> map, callResult result) {
        RetrofitClient.getInstance().getApi().getSysFace(map)
                .compose(RxScheduler.<MainBean<List<SysFaceBean>>>Flo_io_main())
                .as(activity.<MainBean<List<SysFaceBean>>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<SysFaceBean>>>() {
                    @Override
                    public void accept(MainBean<List<SysFaceBean>> bean) throws Exception {
                        result.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }

    /**
     * The model adds no parts of its own, so the caller must build every file and text part before
     * calling.
     */
    public void editFaceSecond(AutoDisposeBaseActivity activity, List<MultipartBody.Part> list, updatePhotoCallResult result) {
        RetrofitClient.getInstance().getApi().editFaceSecond(list)
                .compose(RxScheduler.<MainBean>Flo_io_main()).
                as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean bean) throws Exception {
                        // The callback is spelled onSuccessEditFaceSecon, and implementers must
                        // match that name exactly.
                        result.onSuccessEditFaceSecon(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        result.onError(e);
                    }
                });
    }


}
