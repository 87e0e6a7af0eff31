/*
 * Sends live-room requests through the API object from RetrofitClient.getInstance().getApi() and
 * reports each outcome through one of the listener interfaces declared in the class. Every request
 * method builds the same chain. It passes the caller's string map to one API method, applies the
 * RxScheduler.Flo_io_main() transformer, scopes the subscription with the owner's
 * bindAutoDispose() converter, and subscribes two consumers. One forwards the response wrapper
 * (for addAuctionGoods, only its data) and the other forwards the Throwable. Overloads differ only
 * in the owner type that supplies that scope. No state is kept between calls, so requests are
 * independent and their results arrive only through the callbacks.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.ExtensionInfoBean;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.LiveStreamingBean;
import com.pelbelor.zhanhuolive.bean.PushLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.RedBagInfoBean;
import com.pelbelor.zhanhuolive.bean.RewardRecordBean;
import com.pelbelor.zhanhuolive.bean.SocketCodeBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;
import com.pelbelor.zhanhuolive.ui.fragment.live.push.PushLiveFragment;
import com.pelbelor.zhanhuolive.util.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of requests, including overlapping ones,
 * without them affecting each other.
 */
public class PushLiveRoomDetailModel{
    //直播间详情
    public void pushLiveRoomDetail(PushLiveFragment activity,Map<String, String> json, final callLiveRoomDetailResult result) {
        // The fragment overload ties the request's lifetime to PushLiveFragment instead of an
        // activity. The map is passed to the API as it stands, with no checks or defaults added
        // here.
        RetrofitClient.getInstance().getApi().pushLiveRoomDetail(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<PushLiveRoomDetailBean>>() {
                               @Override
                               public void accept(MainBean<PushLiveRoomDetailBean> baseBean) throws Exception {
                                   // The whole MainBean wrapper is passed on without checking any
                                   // status or data inside it. A failure that the server reports
                                   // in the response body reaches onSuccessRoomDetail, not
                                   // onError, and the listener must inspect the wrapper itself.
                                   result.onSuccessRoomDetail(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only failures of the request stream arrive here, such as
                                // transport or conversion errors. A stream that ends in error does
                                // not also deliver a success.
                                result.onError(throwable);
                            }
                        });
    }

    /**
     * Same request and callbacks as the fragment overload above. Only the owner whose
     * bindAutoDispose() bounds the subscription differs.
     */
    public void pushLiveRoomDetail(AutoDisposeBaseActivity activity,Map<String, String> json, final callLiveRoomDetailResult result) {
        RetrofitClient.getInstance().getApi().pushLiveRoomDetail(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<PushLiveRoomDetailBean>>() {
                               @Override
                               public void accept(MainBean<PushLiveRoomDetailBean> baseBean) throws Exception {
                                   result.onSuccessRoomDetail(baseBean);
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
    /**
     * Reports through the plain pair onSuccessBeginShow and onError of callLiveRoomStartResult.
     * The Wu pair on the same interface is left untouched.
     */
    public void pushLiveRoomBeginShow(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomStartResult result) {
        RetrofitClient.getInstance().getApi().pushLiveRoomBeginShow(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<LiveStreamingBean>>() {
            @Override
            public void accept(MainBean<LiveStreamingBean> baseBean) throws Exception {
                result.onSuccessBeginShow(baseBean);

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

    /**
     * Calls the same pushLiveRoomBeginShow endpoint as the method above, with the same response
     * type, but routes results to onWuSuccessBeginShow and onWuError. One listener can therefore
     * issue both requests and still tell from the callback which one answered.
     */
    public void WupushLiveRoomBeginShow(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomStartResult result) {
        RetrofitClient.getInstance().getApi().pushLiveRoomBeginShow(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<LiveStreamingBean>>() {
                               @Override
                               public void accept(MainBean<LiveStreamingBean> baseBean) throws Exception {
                                   result.onWuSuccessBeginShow(baseBean);

                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                result.onWuError(throwable);
                            }
                        });
    }

    /**
     * The response is read as a raw MainBean with no typed payload. Errors go to onErrorAuction,
     * because callLiveAuctionResult has no onError method.
     */
    public void pushLiveAuctionShow(DisposeBaseActivity activity,Map<String, String> json, final callLiveAuctionResult result) {
        RetrofitClient.getInstance().getApi().pushLiveAuctionShow(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                               @Override
                               public void accept(MainBean baseBean) throws Exception {
                                   result.onSuccessAuctionhow(baseBean);

                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                result.onErrorAuction(throwable);
                            }
                        });
    }

    /**
     * Same auction request as the DisposeBaseActivity overload, scoped to an
     * AutoDisposeBaseActivity instead.
     */
    public void pushLiveAuctionShow(AutoDisposeBaseActivity activity,Map<String, String> json, final callLiveAuctionResult result) {
        RetrofitClient.getInstance().getApi().pushLiveAuctionShow(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                               @Override
                               public void accept(MainBean baseBean) throws Exception {
                                   result.onSuccessAuctionhow(baseBean);

                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                result.onErrorAuction(throwable);
                            }
                        });
    }
    //关闭直播间
    public void pushLiveRoomClose(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomCloseResult result) {
        // The response is read as a raw MainBean. Nothing here changes local state when the close
        // succeeds, so any teardown is up to onSuccessLiveRoomClose.
        RetrofitClient.getInstance().getApi().pushLiveRoomClose(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean baseBean) throws Exception {
                result.onSuccessLiveRoomClose(baseBean);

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
    //直播间商品列表
    public void pushLiveRoomGoodsList(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomGoodsListResult result) {
        // Delivers the list wrapper to onSuccessLiveRoomGoodsList. The list inside is passed on
        // unchanged, so its nullness and size are whatever the response holds.
        RetrofitClient.getInstance().getApi().pushLiveRoomGoodsList(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<LiveRoomGoodsBean>>>() {
                               @Override
                               public void accept(MainBean<List<LiveRoomGoodsBean>> baseBean) throws Exception {
                                   result.onSuccessLiveRoomGoodsList(baseBean);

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
    //直播间商品列表刷新
    public void pushLiveRoomGoodsUpdataList(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomGoodsListResult result) {
        // Hits the same pushLiveRoomGoodsList endpoint as the method above and differs only in
        // calling onSuccessLiveRoomGoodsUpdaList. A listener can treat the two successes
        // differently. Both share onError, though, so a failure does not show which of the two
        // requests failed.
        RetrofitClient.getInstance().getApi().pushLiveRoomGoodsList(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<LiveRoomGoodsBean>>>() {
                               @Override
                               public void accept(MainBean<List<LiveRoomGoodsBean>> baseBean) throws Exception {
                                   result.onSuccessLiveRoomGoodsUpdaList(baseBean);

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
    //添加商品
    public void pushLiveRoomAddGoods(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomAddGoodsResult result) {
        // Reports the GoodsNumBean wrapper to onSuccessLiveRoomAddGoods. Compare addAuctionGoods,
        // which hits another endpoint and passes only the unwrapped data.
        RetrofitClient.getInstance().getApi().pushLiveRoomAddGoods(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<GoodsNumBean>>() {
                               @Override
                               public void accept(MainBean<GoodsNumBean> baseBean) throws Exception {
                                   result.onSuccessLiveRoomAddGoods(baseBean);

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

    /**
     * Same add-goods request and listener as the DisposeBaseActivity overload. Only the owner that
     * scopes the subscription differs.
     */
    public void pushLiveRoomAddGoods(AutoDisposeBaseActivity activity,Map<String, String> json, final callLiveRoomAddGoodsResult result) {
        RetrofitClient.getInstance().getApi().pushLiveRoomAddGoods(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<GoodsNumBean>>() {
                               @Override
                               public void accept(MainBean<GoodsNumBean> baseBean) throws Exception {
                                   result.onSuccessLiveRoomAddGoods(baseBean);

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
    //推广信息
    public void pushLiveRoomExtensionInfo(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomExtensionInfoResult result) {
        // Forwards the ExtensionInfoBean wrapper as received. The payload is not read or cached
        // here.
        RetrofitClient.getInstance().getApi().pushLiveRoomExtensionInfo(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<ExtensionInfoBean>>() {
                               @Override
                               public void accept(MainBean<ExtensionInfoBean> baseBean) throws Exception {
                                   result.onSuccessLiveRoomExtensionInfo(baseBean);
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
    //发送红包
    public void pushLiveRoomCreateRedBag(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomCreateRedBagResult result) {
        // Failures go to onTanError, the only error method on callLiveRoomCreateRedBagResult. Its
        // listener therefore cannot share a plain onError handler with the other result
        // interfaces.
        RetrofitClient.getInstance().getApi().pushLiveRoomCreateRedBag(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<RedBagInfoBean>>() {
                               @Override
                               public void accept(MainBean<RedBagInfoBean> baseBean) throws Exception {
                                   result.onSuccessLiveRoomCreateRedBag(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                result.onTanError(throwable);
                            }
                        });
    }

    //清除公告
    public void pushLiveRoomDeleteNotice(AutoDisposeBaseActivity activity,Map<String, String> json, final callLiveRoomDeleteNoticeResult result) {
        // Only this overload exists for this request, and it takes an AutoDisposeBaseActivity. A
        // DisposeBaseActivity owner cannot call it as written.
        RetrofitClient.getInstance().getApi().pushLiveRoomDeleteNotice(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                               @Override
                               public void accept(MainBean baseBean) throws Exception {
                                   result.onSuccessLiveRoomDeleteNotice(baseBean);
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
    //打赏列表
    public void pushLiveRoomRewardList(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomRewardListResult result) {
        // Passes the RewardRecordBean list wrapper to onSuccessLiveRoomRewardList without
        // unwrapping or checking the list.
        RetrofitClient.getInstance().getApi().pushLiveRoomRewardList(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<RewardRecordBean>>>() {
                               @Override
                               public void accept(MainBean<List<RewardRecordBean>> baseBean) throws Exception {
                                   result.onSuccessLiveRoomRewardList(baseBean);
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

    //添加黑名单
    public void pushLiveRoomAddBlackList(DisposeBaseActivity activity,Map<String, String> json, final callLiveRoomAddBlackListResult result) {
        // The response is read as a raw MainBean. Success means only that the stream emitted; any
        // status in the body is left to onSuccessLiveRoomAddBlackList.
        RetrofitClient.getInstance().getApi().pushLiveRoomAddBlackList(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                               @Override
                               public void accept(MainBean baseBean) throws Exception {
                                   result.onSuccessLiveRoomAddBlackList(baseBean);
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


    /**
     * Uses the getLiveRoomData endpoint but the same PushLiveRoomDetailBean response type as
     * pushLiveRoomDetail. Results go to LiveRoomDataCallBack, a separate listener, so this request
     * and the detail request report to different methods even when one object implements both
     * interfaces.
     */
    public void getLiveRoomData(DisposeBaseActivity activity, Map<String, String> json, final LiveRoomDataCallBack callBack) {
        RetrofitClient.getInstance().getApi().getLiveRoomData(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<PushLiveRoomDetailBean>>() {
                               @Override
                               public void accept(MainBean<PushLiveRoomDetailBean> baseBean) throws Exception {
                                   callBack.onSuccessTimer(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onErrorTimer(throwable);
                            }
                        });
    }

    /**
     * AutoDisposeBaseActivity overload of the request above, with identical callbacks.
     */
    public void getLiveRoomData(AutoDisposeBaseActivity activity, Map<String, String> json, final LiveRoomDataCallBack callBack) {
        RetrofitClient.getInstance().getApi().getLiveRoomData(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<PushLiveRoomDetailBean>>() {
                               @Override
                               public void accept(MainBean<PushLiveRoomDetailBean> baseBean) throws Exception {
                                   callBack.onSuccessTimer(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onErrorTimer(throwable);
                            }
                        });
    }


    /**
     * Reads the response as a raw MainBean and reports through LiveRoomFilterCallBack, which has
     * its own success and error methods.
     */
    public void getLiveRoomFilterData(DisposeBaseActivity activity, Map<String, String> json, final LiveRoomFilterCallBack callBack) {
        RetrofitClient.getInstance().getApi().getLiveRoomFilterData(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                   @Override
                   public void accept(MainBean baseBean) throws Exception {
                       callBack.onSuccessFilter(baseBean);
                   }
               }
                ,
               new Consumer<Throwable>() {
                   @Override
                   public void accept(Throwable throwable) throws Exception {
                       callBack.onErrorFilter(throwable);
                   }
               });
    }

    /**
     * Same filter request as the DisposeBaseActivity overload, scoped to an
     * AutoDisposeBaseActivity.
     */
    public void getLiveRoomFilterData(AutoDisposeBaseActivity activity, Map<String, String> json, final LiveRoomFilterCallBack callBack) {
        RetrofitClient.getInstance().getApi().getLiveRoomFilterData(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean>() {
                               @Override
                               public void accept(MainBean baseBean) throws Exception {
                                   callBack.onSuccessFilter(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onErrorFilter(throwable);
                            }
                        });
    }

    public void addAuctionGoods(AutoDisposeBaseActivity activity, Map<String, String> json, final OnAddGoodsCallBack callBack) {
        // Unlike the other methods, this one unwraps the response. Only baseBean.getData() reaches
        // the listener, so any status or message carried in the MainBean is not visible to
        // onAddGoodsSuccess.
        RetrofitClient.getInstance().getApi().addAuctionGoods(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<GoodsNumBean>>() {
                               @Override
                               public void accept(MainBean<GoodsNumBean> baseBean) throws Exception {
                                   // The log runs before the callback. getData() may return null,
                                   // so it is logged through String.valueOf.
                                   LogUtils.i(String.valueOf(baseBean.getData()));
                                   callBack.onAddGoodsSuccess(baseBean.getData());
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The only path by which a failed request is reported to
                                // OnAddGoodsCallBack.
                                callBack.onAddGoodsError(throwable);
                            }
                        });
    }



    /**
     * Filled by both getLiveRoomData overloads. A listener implementing it gets the full wrapper,
     * not just the detail data.
     */
    public interface LiveRoomDataCallBack{
        void onSuccessTimer(MainBean<PushLiveRoomDetailBean> baseBean);

        void onErrorTimer(Throwable e);
    }

    /**
     * Filled by both getLiveRoomFilterData overloads. The success payload is untyped, so the
     * listener must cast or read it from the raw wrapper.
     */
    public interface LiveRoomFilterCallBack{
        void onSuccessFilter(MainBean baseBean);

        void onErrorFilter(Throwable e);
    }

    /**
     * Shared by both pushLiveRoomDetail overloads. An implementer cannot tell from the callback
     * which overload sent the request.
     */
    public interface callLiveRoomDetailResult {
        void onSuccessRoomDetail(MainBean<PushLiveRoomDetailBean> baseBean);

        void onError(Throwable e);
    }
    /**
     * Serves both begin-show methods. pushLiveRoomBeginShow fills only onSuccessBeginShow and
     * onError, and WupushLiveRoomBeginShow fills only onWuSuccessBeginShow and onWuError.
     * Implementers must still supply all four.
     */
    public interface callLiveRoomStartResult {
        void onSuccessBeginShow(MainBean<LiveStreamingBean> baseBean);

        void onError(Throwable e);
        void onWuSuccessBeginShow(MainBean<LiveStreamingBean> baseBean);

        void onWuError(Throwable e);
    }
    /**
     * Used by both pushLiveAuctionShow overloads. Its method names stand as written and are called
     * by that exact spelling.
     */
    public interface callLiveAuctionResult {
        void onSuccessAuctionhow(MainBean baseBean);

        void onErrorAuction(Throwable e);

    }
    /**
     * Receives the outcome of pushLiveRoomClose only.
     */
    public interface callLiveRoomCloseResult {
        void onSuccessLiveRoomClose(MainBean baseBean);

        void onError(Throwable e);
    }
    /**
     * Shared by pushLiveRoomGoodsList and pushLiveRoomGoodsUpdataList. Each fills a different
     * success method, and both fill the single onError.
     */
    public interface callLiveRoomGoodsListResult {
        void onSuccessLiveRoomGoodsList(MainBean<List<LiveRoomGoodsBean>> baseBean);

        void onSuccessLiveRoomGoodsUpdaList(MainBean<List<LiveRoomGoodsBean>> baseBean);

        void onError(Throwable e);
    }
    /**
     * Used by both pushLiveRoomAddGoods overloads and receives the full wrapper.
     */
    public interface callLiveRoomAddGoodsResult {
        void onSuccessLiveRoomAddGoods(MainBean<GoodsNumBean> baseBean);

        void onError(Throwable e);
    }
    /**
     * Receives the outcome of pushLiveRoomExtensionInfo only.
     */
    public interface callLiveRoomExtensionInfoResult {
        void onSuccessLiveRoomExtensionInfo(MainBean<ExtensionInfoBean> baseBean);

        void onError(Throwable e);
    }
    /**
     * Its error method is onTanError rather than onError, so pushLiveRoomCreateRedBag calls that
     * name.
     */
    public interface callLiveRoomCreateRedBagResult {
        void onSuccessLiveRoomCreateRedBag(MainBean<RedBagInfoBean> baseBean);

        void onTanError(Throwable e);
    }
    /**
     * Receives the outcome of pushLiveRoomDeleteNotice, whose response is read as a raw MainBean.
     */
    public interface callLiveRoomDeleteNoticeResult {
        void onSuccessLiveRoomDeleteNotice(MainBean baseBean);

        void onError(Throwable e);
    }
    /**
     * Receives the typed reward-record list wrapper from pushLiveRoomRewardList.
     */
    public interface callLiveRoomRewardListResult {
        void onSuccessLiveRoomRewardList(MainBean<List<RewardRecordBean>> baseBean);

        void onError(Throwable e);
    }
    /**
     * Receives the outcome of pushLiveRoomAddBlackList, with an untyped payload.
     */
    public interface callLiveRoomAddBlackListResult {
        void onSuccessLiveRoomAddBlackList(MainBean baseBean);

        void onError(Throwable e);
    }

    /**
     * Receives the unwrapped GoodsNumBean. When the response data is null, onAddGoodsSuccess
     * receives null.
     */
    public interface OnAddGoodsCallBack{
         void onAddGoodsSuccess(GoodsNumBean bean);
         void onAddGoodsError(Throwable e);
    }

    /**
     * Calls the API's getLiveRoomLianSData method, whose name differs from this one's by a
     * trailing S. The SocketCodeBean wrapper is forwarded unchanged.
     */
    public void getLiveRoomLianData(DisposeBaseActivity activity, Map<String, String> json, final LiveLianCallBack callBack) {
        RetrofitClient.getInstance().getApi().getLiveRoomLianSData(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<SocketCodeBean>>() {
                               @Override
                               public void accept(MainBean<SocketCodeBean> baseBean) throws Exception {
                                   callBack.onSuccessLianFilter(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onErrorLianFilter(throwable);
                            }
                        });
    }
    /**
     * AutoDisposeBaseActivity overload of the request above, with the same endpoint and callbacks.
     */
    public void getLiveRoomLianData(AutoDisposeBaseActivity activity, Map<String, String> json, final LiveLianCallBack callBack) {
        RetrofitClient.getInstance().getApi().getLiveRoomLianSData(json)
                .compose(RxScheduler.Flo_io_main())
                .as(activity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<SocketCodeBean>>() {
                               @Override
                               public void accept(MainBean<SocketCodeBean> baseBean) throws Exception {
                                   callBack.onSuccessLianFilter(baseBean);
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onErrorLianFilter(throwable);
                            }
                        });
    }

    /**
     * Filled by both getLiveRoomLianData overloads. Success gets the full SocketCodeBean wrapper
     * and failure gets the Throwable.
     */
    public interface LiveLianCallBack{
        void onSuccessLianFilter(MainBean<SocketCodeBean> baseBean);

        void onErrorLianFilter(Throwable e);
    }
}
