/*
 * Wraps the live-room network calls so an activity can start a request and get the answer back
 * through a small callback interface. Every method follows the same path. It takes the API from
 * the RetrofitClient singleton and calls one endpoint with the caller's parameter map (or
 * multipart parts, for the report). It then passes the stream through RxScheduler.Flo_io_main,
 * binds it to the given activity with bindAutoDispose, and subscribes with two consumers that hand
 * the reply or the Throwable to the callback. The class holds no fields, so one instance can serve
 * any number of calls in any order, and it passes replies on without checking any status inside
 * MainBean.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.ExtensionAwardResultBean;
import com.pelbelor.zhanhuolive.bean.FabulousBean;
import com.pelbelor.zhanhuolive.bean.FollowBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.PullLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.ReceiveRedBagRecordBean;
import com.pelbelor.zhanhuolive.bean.ReceiveRedBagResultBean;
import com.pelbelor.zhanhuolive.bean.RewardGiftBean;
import com.pelbelor.zhanhuolive.bean.RewardResultBean;
import com.pelbelor.zhanhuolive.bean.ShareDescBean;
import com.pelbelor.zhanhuolive.bean.SocketCodeBean;
import com.pelbelor.zhanhuolive.bean.StarDrillRechargeBean;
import com.pelbelor.zhanhuolive.bean.SysTaskResultBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Every request method returns void at once, and its outcome arrives later through the callback.
 * Code that runs right after the call returns must not expect the data yet.
 */
public class PullLiveRoomDetailModel {

    /**
     * Callback for getYuErInfo. Its method names appear in no other interface here, so a class can
     * implement it next to the others and still keep its success and error handlers separate.
     */
    public interface yuErResult {
        void onSuccessYuer(MainBean<StarDrillRechargeBean> mainObject);

        void onErrorYuEr(Throwable e);
    }

    /**
     * Sends map unchanged to the getRechargeInfo endpoint; this method adds, checks and removes no
     * keys. The type argument given to bindAutoDispose must match the stream's element type so
     * that the subscriber receives MainBean<StarDrillRechargeBean>. If the activity's binding
     * disposes the stream first, neither callback runs.
     */
    public void getYuErInfo(DisposeBaseActivity activity, Map<String, String> map, final yuErResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .getRechargeInfo(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<StarDrillRechargeBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<StarDrillRechargeBean>>() {
                    // Success consumer. It runs once for each item the API stream emits, on
                    // whatever thread Flo_io_main leaves the stream on.
                    @Override
                    public void accept(MainBean<StarDrillRechargeBean> dataBeanMainBean) throws Exception {
                        // If onSuccessYuer throws, RxJava 2's lambda subscriber cancels the stream
                        // and passes that exception to the error consumer below, so onErrorYuEr
                        // can also report a failure raised by the success handler itself.
                        result.onSuccessYuer(dataBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    // Error consumer. The stream ends after it, and no further success call
                    // follows for this request.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // result is not null-checked when the request starts. It is only
                        // dereferenced here or in the success consumer, so a null callback shows
                        // up only once the request finishes.
                        result.onErrorYuEr(throwable);
                    }
                });
    }

    /**
     * Shared by pullLiveRoomDetail and pullLiveRoomGetRoom. From the callback alone an
     * implementation cannot tell which of the two requests produced a reply, so a caller that
     * issues both needs its own bookkeeping to tell them apart.
     */
    public interface callLiveRoomDetailResult {
        void onSuccessRoomDetail(MainBean<PullLiveRoomDetailBean> mainObject);

        void onErrorRoomDetail(Throwable e);
    }

    /**
     * Fetches the room detail through the pullLiveRoomDetail endpoint and delivers it as
     * MainBean<PullLiveRoomDetailBean>. The map is forwarded exactly as the caller built it.
     */
    public void pullLiveRoomDetail(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomDetailResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .pullLiveRoomDetail(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<PullLiveRoomDetailBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<PullLiveRoomDetailBean>>() {
                    @Override
                    public void accept(MainBean<PullLiveRoomDetailBean> dataBeanMainBean) throws Exception {
                        // The MainBean is passed on whole; any success flag or message it carries
                        // is left to onSuccessRoomDetail to inspect.
                        result.onSuccessRoomDetail(dataBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorRoomDetail(throwable);
                    }
                });
    }

    /**
     * Same flow as pullLiveRoomDetail but against the pullLiveRoomGetRoom endpoint. Both replies
     * have the same type and land in the same two handlers.
     */
    public void pullLiveRoomGetRoom(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomDetailResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .pullLiveRoomGetRoom(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<PullLiveRoomDetailBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<PullLiveRoomDetailBean>>() {
                    @Override
                    public void accept(MainBean<PullLiveRoomDetailBean> dataBeanMainBean) throws Exception {
                        // A reply here cannot be told apart from a pullLiveRoomDetail reply by the
                        // callback, because both use onSuccessRoomDetail.
                        result.onSuccessRoomDetail(dataBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onErrorRoomDetail(throwable);
                    }
                });
    }

    /**
     * Its onError(Throwable) has the same signature as the one in most callbacks below. A class
     * implementing several of them has a single onError method for all of them, which then
     * receives failures from any of those requests without knowing which one failed.
     */
    public interface callLiveRoomReportResult {
        void onSuccessRoomReport(MainBean<PullLiveRoomDetailBean> mainObject);

        void onError(Throwable e);
    }

    /**
     * Unlike its siblings, it takes an AutoDisposeBaseActivity and a list of MultipartBody.Part
     * instead of a string map. The caller must build every part, including any file bodies, before
     * calling. The stream is subscribed as a raw MainBean, and that raw reply is what reaches
     * onSuccessRoomReport.
     */
    public void pullLiveRoomReport(AutoDisposeBaseActivity activity, List<MultipartBody.Part> partList, final callLiveRoomReportResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .pullLiveRoomReport(partList)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean dataBeanMainBean) throws Exception {
                        // Whatever payload the endpoint returns is handed over without any
                        // conversion to PullLiveRoomDetailBean.
                        result.onSuccessRoomReport(dataBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for pullLiveRoomFabulous, carrying a MainBean<FabulousBean> on success.
     */
    public interface callLiveRoomFabulousResult {
        void onSuccessRoomFabulous(MainBean<FabulousBean> mainObject);

        void onError(Throwable e);
    }

    /**
     * Sends map to the pullLiveRoomFabulous endpoint. Each call is a separate request with its own
     * subscription, so two quick calls produce two replies, and the order in which they arrive is
     * not controlled here.
     */
    public void pullLiveRoomFabulous(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomFabulousResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .pullLiveRoomFabulous(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<FabulousBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<FabulousBean>>() {
                    @Override
                    public void accept(MainBean<FabulousBean> mainBean) throws Exception {
                        // A throw from this handler is redirected to onError for this request, per
                        // RxJava 2 consumer handling.
                        result.onSuccessRoomFabulous(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for pullLiveRoomFollow. Its onError is the same shared method described for the
     * report callback.
     */
    public interface callLiveRoomFollowResult {
        void onSuccessRoomFollow(MainBean<FollowBean> mainObject);

        void onError(Throwable e);
    }

    /**
     * Sends map to the pullLiveRoomFollow endpoint and delivers MainBean<FollowBean>. This model
     * keeps no local follow state; the reply is the only record of the outcome.
     */
    public void pullLiveRoomFollow(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomFollowResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .pullLiveRoomFollow(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<FollowBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<FollowBean>>() {
                    @Override
                    public void accept(MainBean<FollowBean> mainBean) throws Exception {
                        result.onSuccessRoomFollow(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Takes a raw MainBean, because the letter endpoint's reply is not given a payload type here.
     */
    public interface callLiveRoomLetterResult {
        void onSuccessRoomLetter(MainBean mainBean);

        void onError(Throwable e);
    }

    /**
     * Sends map to the pullLiveRoomLetter endpoint. Only the raw MainBean comes back, so any data
     * inside it must be read by the caller without type information.
     */
    public void pullLiveRoomLetter(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomLetterResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .pullLiveRoomLetter(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean mainBean) throws Exception {
                        result.onSuccessRoomLetter(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Delivers a MainBean whose payload is a List<LiveRoomGoodsBean>.
     */
    public interface callLiveRoomGoodsListResult {
        void onSuccessRoomGoodsList(MainBean<List<LiveRoomGoodsBean>> mainBean);

        void onError(Throwable e);
    }

    /**
     * Loads the goods list through the pullLiveRoomGoodsList endpoint. Paging, if any, is driven
     * only by what the caller puts in map, because this method keeps no page counter.
     */
    public void pullLiveRoomGoodsList(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomGoodsListResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .pullLiveRoomGoodsList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<List<LiveRoomGoodsBean>>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<LiveRoomGoodsBean>>>() {
                    @Override
                    public void accept(MainBean<List<LiveRoomGoodsBean>> mainBean) throws Exception {
                        // The list is not checked for presence or emptiness here;
                        // onSuccessRoomGoodsList must handle a reply with no goods.
                        result.onSuccessRoomGoodsList(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for liveRoomRewardGift, carrying MainBean<RewardGiftBean>.
     */
    public interface callLiveRoomRewardGiftResult {
        void onSuccessRoomRewardGift(MainBean<RewardGiftBean> mainBean);

        void onError(Throwable e);
    }

    /**
     * Sends map to the liveRoomRewardGift endpoint. Nothing is cached, so every call makes a fresh
     * request even when the same map is passed again.
     */
    public void liveRoomRewardGift(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomRewardGiftResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .liveRoomRewardGift(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<RewardGiftBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<RewardGiftBean>>() {
                    @Override
                    public void accept(MainBean<RewardGiftBean> mainBean) throws Exception {
                        result.onSuccessRoomRewardGift(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for liveRoomReward, carrying MainBean<RewardResultBean>.
     */
    public interface callLiveRoomRewardResult {
        void onSuccessRoomReward(MainBean<RewardResultBean> mainBean);

        void onError(Throwable e);
    }

    /**
     * Sends map to the liveRoomReward endpoint. A repeated call sends a second request, because
     * this model does not guard against duplicates; any such guard must live in the caller.
     */
    public void liveRoomReward(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomRewardResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .liveRoomReward(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<RewardResultBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<RewardResultBean>>() {
                    @Override
                    public void accept(MainBean<RewardResultBean> mainBean) throws Exception {
                        // Any balance or result in the reply is only read by the callback, since
                        // this model stores nothing from it.
                        result.onSuccessRoomReward(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for liveRoomReceiveRedBag, carrying MainBean<ReceiveRedBagResultBean>.
     */
    public interface callLiveRoomReceiveRedBagResult {
        void onSuccessRoomReceiveRedBag(MainBean<ReceiveRedBagResultBean> mainBean);

        void onError(Throwable e);
    }

    /**
     * Sends map to the liveRoomReceiveRedBag endpoint. As with the other calls, disposal through
     * the activity binding drops the reply, so the callback may never fire for a request that was
     * sent.
     */
    public void liveRoomReceiveRedBag(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomReceiveRedBagResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .liveRoomReceiveRedBag(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<ReceiveRedBagResultBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<ReceiveRedBagResultBean>>() {
                    @Override
                    public void accept(MainBean<ReceiveRedBagResultBean> mainBean) throws Exception {
                        result.onSuccessRoomReceiveRedBag(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for liveRoomReceiveRecord, carrying MainBean<ReceiveRedBagRecordBean>.
     */
    public interface callLiveRoomReceiveRecordResult {
        void onSuccessRoomReceiveRecord(MainBean<ReceiveRedBagRecordBean> mainBean);

        void onError(Throwable e);
    }

    /**
     * Sends map to the liveRoomReceiveRecord endpoint. Which record set comes back depends only on
     * the keys the caller supplies.
     */
    public void liveRoomReceiveRecord(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomReceiveRecordResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .liveRoomReceiveRecord(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<ReceiveRedBagRecordBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<ReceiveRedBagRecordBean>>() {
                    @Override
                    public void accept(MainBean<ReceiveRedBagRecordBean> mainBean) throws Exception {
                        result.onSuccessRoomReceiveRecord(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for liveRoomExtensionAward, carrying MainBean<ExtensionAwardResultBean>.
     */
    public interface callLiveRoomExtensionAwardResult {
        void onSuccessRoomExtensionAward(MainBean<ExtensionAwardResultBean> mainBean);

        void onError(Throwable e);
    }

    /**
     * Sends map to the liveRoomExtensionAward endpoint and hands the typed reply to
     * onSuccessRoomExtensionAward.
     */
    public void liveRoomExtensionAward(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomExtensionAwardResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .liveRoomExtensionAward(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<ExtensionAwardResultBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<ExtensionAwardResultBean>>() {
                    @Override
                    public void accept(MainBean<ExtensionAwardResultBean> mainBean) throws Exception {
                        result.onSuccessRoomExtensionAward(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shares the common onError signature, so an activity implementing several
                        // callbacks sees this failure in the same method as the others.
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Raw MainBean again: the start-remind reply carries no payload type here.
     */
    public interface callLiveRoomStartRemindResult {
        void onSuccessRoomStartRemind(MainBean mainBean);

        void onError(Throwable e);
    }

    /**
     * Sends map to the liveRoomStartRemind endpoint. The callback only learns whether the request
     * came back, and with what raw MainBean.
     */
    public void liveRoomStartRemind(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomStartRemindResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .liveRoomStartRemind(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean mainBean) throws Exception {
                        result.onSuccessRoomStartRemind(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for liveRoomGetSysTask, carrying MainBean<SysTaskResultBean>.
     */
    public interface callLiveRoomGetSysTaskResult {
        void onSuccessRoomGetSysTask(MainBean<SysTaskResultBean> mainBean);

        void onError(Throwable e);
    }

    /**
     * Sends map to the liveRoomGetSysTask endpoint and forwards the typed reply.
     */
    public void liveRoomGetSysTask(DisposeBaseActivity activity, Map<String, String> map, final callLiveRoomGetSysTaskResult result) {
        RetrofitClient.getInstance()
                .getApi()
                .liveRoomGetSysTask(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<SysTaskResultBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<SysTaskResultBean>>() {
                    @Override
                    public void accept(MainBean<SysTaskResultBean> mainBean) throws Exception {
                        result.onSuccessRoomGetSysTask(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onError(throwable);
                    }
                });
    }

    /**
     * Callback for both getLiveRoomShareData overloads. Its method names are unique, so share
     * results and failures stay apart from the other requests.
     */
    public interface LiveShareCallBack {
        void onSuccessShare(MainBean<ShareDescBean> mainBean);

        void onErrorShare(Throwable e);
    }

    /**
     * Overload for DisposeBaseActivity. Java picks between the two overloads from the static type
     * of the activity argument at compile time, and both run the same getLiveRoomShareSData
     * request.
     */
    public void getLiveRoomShareData(DisposeBaseActivity activity, Map<String, String> map, final LiveShareCallBack callBack) {
        RetrofitClient.getInstance()
                .getApi()
                .getLiveRoomShareSData(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<ShareDescBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<ShareDescBean>>() {
                    @Override
                    public void accept(MainBean<ShareDescBean> dataBeanMainBean) throws Exception {
                        callBack.onSuccessShare(dataBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onErrorShare(throwable);
                    }
                });
    }

    /**
     * Overload for AutoDisposeBaseActivity. It matches the one above line for line except for the
     * activity type whose bindAutoDispose controls disposal, so a change to one overload usually
     * needs the same change in the other.
     */
    public void getLiveRoomShareData(AutoDisposeBaseActivity activity, Map<String, String> map, final LiveShareCallBack callBack) {
        RetrofitClient.getInstance()
                .getApi()
                .getLiveRoomShareSData(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<ShareDescBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<ShareDescBean>>() {
                    @Override
                    public void accept(MainBean<ShareDescBean> dataBeanMainBean) throws Exception {
                        // The same callback methods are reached from either overload, so the
                        // handler cannot tell which activity type started the request.
                        callBack.onSuccessShare(dataBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onErrorShare(throwable);
                    }
                });
    }

    /**
     * Raw MainBean callback for the two getLiveRoomFilterData overloads.
     */
    public interface LiveRoomFilterCallBack {
        void onSuccessFilter(MainBean mainBean);

        void onErrorFilter(Throwable e);
    }

    /**
     * DisposeBaseActivity overload of the getLiveRoomFilterData request. The map goes to the
     * endpoint unchanged.
     */
    public void getLiveRoomFilterData(DisposeBaseActivity activity, Map<String, String> map, final LiveRoomFilterCallBack callBack) {
        RetrofitClient.getInstance()
                .getApi()
                .getLiveRoomFilterData(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean dataBeanMainBean) throws Exception {
                        callBack.onSuccessFilter(dataBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onErrorFilter(throwable);
                    }
                });
    }

    /**
     * AutoDisposeBaseActivity twin of the overload above. Keep the two in step when the request or
     * the callback changes.
     */
    public void getLiveRoomFilterData(AutoDisposeBaseActivity activity, Map<String, String> map, final LiveRoomFilterCallBack callBack) {
        RetrofitClient.getInstance()
                .getApi()
                .getLiveRoomFilterData(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean>bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                    @Override
                    public void accept(MainBean dataBeanMainBean) throws Exception {
                        callBack.onSuccessFilter(dataBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onErrorFilter(throwable);
                    }
                });
    }

    /**
     * Callback for the getLiveRoomLianData overloads, carrying MainBean<SocketCodeBean>.
     */
    public interface LiveLianCallBack {
        void onSuccessLianFilter(MainBean<SocketCodeBean> mainBean);

        void onErrorLianFilter(Throwable e);
    }

    /**
     * DisposeBaseActivity overload. It calls getLiveRoomLianSData with map and forwards the typed
     * reply to onSuccessLianFilter.
     */
    public void getLiveRoomLianData(DisposeBaseActivity activity, Map<String, String> map, final LiveLianCallBack callBack) {
        RetrofitClient.getInstance()
                .getApi()
                .getLiveRoomLianSData(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<SocketCodeBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<SocketCodeBean>>() {
                    @Override
                    public void accept(MainBean<SocketCodeBean> mainBean) throws Exception {
                        callBack.onSuccessLianFilter(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onErrorLianFilter(throwable);
                    }
                });
    }

    /**
     * AutoDisposeBaseActivity overload of the same request. Only the activity binding differs from
     * the method above.
     */
    public void getLiveRoomLianData(AutoDisposeBaseActivity activity, Map<String, String> map, final LiveLianCallBack callBack) {
        RetrofitClient.getInstance()
                .getApi()
                .getLiveRoomLianSData(map)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.<MainBean<SocketCodeBean>>bindAutoDispose())
                .subscribe(new Consumer<MainBean<SocketCodeBean>>() {
                    @Override
                    public void accept(MainBean<SocketCodeBean> mainBean) throws Exception {
                        callBack.onSuccessLianFilter(mainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Last handler in the class. Like every error consumer here, it ends the
                        // stream, and nothing is retried.
                        callBack.onErrorLianFilter(throwable);
                    }
                });
    }
}
