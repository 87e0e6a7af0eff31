/*
 * Sends the live room creation requests and relays their outcomes through callResult. createRoom
 * and createWuRoom issue the identical multipart createRoom call and differ only in which success
 * and error methods they invoke, so one listener can tell the two creation flows apart.
 * createSaveRoom instead posts a string map to createSaveRoom and gets back a CreateBean. Each
 * subscription is bound to the activity, and no state is shared between calls.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.CreateBean;
import com.pelbelor.zhanhuolive.bean.CreateLiveRoomResultBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CreateLiveRoomModel {
    /**
     * Holds one success and error pair per request method, so a listener must implement all six
     * methods even if it uses only one flow.
     */
    public interface callResult {
        void onSuccessCreateRoom(MainBean<CreateLiveRoomResultBean> mainBean);

        void onError(Throwable throwable);

        void onSuccessCreateWuRoom(MainBean<CreateLiveRoomResultBean> mainBean);

        void onErrorWu(Throwable throwable);

        void onSuccessCreateSaveRoom(MainBean<CreateBean> mainBean);

        void onErrorSzve(Throwable throwable);
    }

    /**
     * params is the full multipart body, including any file parts. It is passed through exactly as
     * the caller built it, so part names and order are the caller's responsibility.
     */
    public void createRoom(AutoDisposeBaseActivity activity, final List<MultipartBody.Part> params, final callResult result) {
        RetrofitClient.getInstance().getApi().createRoom(params)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<CreateLiveRoomResultBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<CreateLiveRoomResultBean>>() {
                    @Override
                    public void accept(MainBean<CreateLiveRoomResultBean> mainBean) throws Exception {
                        result.onSuccessCreateRoom(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Despite the parameter name, liveTitle is the complete part list for the same createRoom
     * endpoint. Only the callback pair differs from createRoom.
     */
    public void createWuRoom(AutoDisposeBaseActivity activity, final List<MultipartBody.Part> liveTitle, final callResult result) {
        RetrofitClient.getInstance().getApi().createRoom(liveTitle)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<CreateLiveRoomResultBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<CreateLiveRoomResultBean>>() {
                    @Override
                    public void accept(MainBean<CreateLiveRoomResultBean> mainBean) throws Exception {
                        result.onSuccessCreateWuRoom(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorWu(throwable);
                    }
                });
    }

    /**
     * Uses a plain string map rather than multipart parts, so no file part can be sent with this
     * request. Replies go to onSuccessCreateSaveRoom and onErrorSzve.
     */
    public void createSaveRoom(AutoDisposeBaseActivity activity, final Map<String, String> liveTitle, final callResult result) {
        RetrofitClient.getInstance().getApi().createSaveRoom(liveTitle)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<CreateBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<CreateBean>>() {
                    @Override
                    public void accept(MainBean<CreateBean> mainBean) throws Exception {
                        result.onSuccessCreateSaveRoom(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorSzve(throwable);
                    }
                });
    }
}
