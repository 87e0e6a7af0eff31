/*
 * Wraps eight message requests on the API returned by RetrofitClient: four list fetches, three
 * settings calls and an unread-count query. Every method follows one path: call the API method
 * with the caller's map unchanged, apply the RxScheduler.Flo_io_main transformer, bind the stream
 * through the owner's bindAutoDispose converter, then subscribe with two consumers. Those
 * consumers forward either the reply or the Throwable to the caller's callback, using the
 * interfaces declared at the bottom. The class holds no fields, so one instance can serve
 * overlapping requests and no call order is needed.
 */
package com.pelbelor.zhanhuolive.model;

import android.util.Log;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.MessageNumBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.news.ExprMessageBean;
import com.pelbelor.zhanhuolive.bean.news.NewsMessageListBean;
import com.pelbelor.zhanhuolive.bean.news.NoticeMsgBean;
import com.pelbelor.zhanhuolive.bean.news.PushMessageBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class NewsMessageListModel {

    /*
      获取消息列表
     */
    public void getNewsMessage(BaseBinderFragment baseBinderFragment, Map<String, String> stringMap, callBackResult result) {
        // The map reaches the API untouched, so the caller must supply every parameter the
        // endpoint needs. If the fragment's binding disposes the subscription before the reply
        // arrives, neither consumer runs and the callback never hears back.
        RetrofitClient.getInstance().getApi().getNewsMessage(stringMap)
                .compose(RxScheduler.Flo_io_main())
                .as(baseBinderFragment.bindAutoDispose())
                .subscribe(new Consumer<MainBean<NewsMessageListBean>>() {
                    @Override
                    public void accept(MainBean<NewsMessageListBean> messageListBeanMainBean) throws Exception {
                        // The whole envelope is forwarded, not just its data, so the callback
                        // checks its contents itself. If this call throws, RxJava cancels the
                        // stream and hands that exception to the error consumer below, so
                        // onErrorCallBack can follow a reply that arrived.
                        result.onSuccessCallBack(messageListBeanMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives request and upstream failures as well as any exception thrown
                        // by the success consumer above.
                        result.onErrorCallBack(throwable);
                    }
                });
    }

    /*
       获取Expr消息列表
     */
    public void getExprMessageList(AutoDisposeBaseActivity baseActivity, Map<String, String> map, ExprCallBack callBack) {
        // Same path as getNewsMessage, except that the owner is an activity and the payload is a
        // list of ExprMessageBean.
        RetrofitClient.getInstance().getApi().getExprMessageList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<ExprMessageBean>>>() {
                    @Override
                    public void accept(MainBean<List<ExprMessageBean>> listMainBean) throws Exception {
                        // Logs the envelope's toString at info level under the tag zjt on each
                        // successful reply, before the callback runs.
                        Log.i("zjt", "===>" + listMainBean);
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
         获取推送列表
     */
    public void getPushList(AutoDisposeBaseActivity baseActivity, Map<String, String> map, PushCallBack callBack) {
        RetrofitClient.getInstance().getApi().getPushMessageList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<PushMessageBean>>>() {
                    @Override
                    public void accept(MainBean<List<PushMessageBean>> listMainBean) throws Exception {
                        // Push replies use onPushSuccess and onPushError rather than the
                        // onSuccessCallBack names of the other list calls, so a PushCallBack is
                        // not interchangeable with them.
                        callBack.onPushSuccess(listMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onPushError(throwable);
                    }
                });
    }

    /*
         获取通知列表
     */
    public void getNoticeList(AutoDisposeBaseActivity baseActivity, Map<String, String> map, NoticeCallBack callBack) {
        RetrofitClient.getInstance().getApi().getNoticeList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<List<NoticeMsgBean>>>() {
                    @Override
                    public void accept(MainBean<List<NoticeMsgBean>> listMainBean) throws Exception {
                        callBack.onSuccessNoticeCallBack(listMainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onErrorCallBack(throwable);
                    }
                });
    }

    /*
         设置Expr消息置顶
     */
    public void settingStickExprMessage(AutoDisposeBaseActivity baseActivity, Map<String, String> map, SettingExprMessageCallBack callBack) {
        // The reply is read as a raw MainBean with no typed payload. All three settingStick
        // methods differ only in the API method they call and share SettingExprMessageCallBack, so
        // a caller reusing one callback object must track which request answered.
        RetrofitClient.getInstance().getApi().settingExprMessage(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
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
         设置推送消息置顶
     */
    public void settingStickPushMessage(AutoDisposeBaseActivity baseActivity, Map<String, String> map, SettingExprMessageCallBack callBack) {
        // Same as settingStickExprMessage apart from calling settingPushMessage.
        RetrofitClient.getInstance().getApi().settingPushMessage(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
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
         设置通知消息置顶
     */
    public void settingStickNoticeMessage(AutoDisposeBaseActivity baseActivity, Map<String, String> map, SettingExprMessageCallBack callBack) {
        // Same as settingStickExprMessage apart from calling settingNoticeMessage.
        RetrofitClient.getInstance().getApi().settingNoticeMessage(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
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

    /**
     * Takes a fragment owner, like getNewsMessage, and unlike every other call here hands the
     * callback only the payload rather than the envelope.
     */
    public void getUnreadNum(BaseBinderFragment baseActivity, Map<String, String> map, onUnreadNumCallBack callBack) {
        RetrofitClient.getInstance().getApi().getMessageTotal(map)
                .compose(RxScheduler.Flo_io_main())
                .as(baseActivity.bindAutoDispose())
                .subscribe(new Consumer<MainBean<MessageNumBean>>() {
                    @Override
                    public void accept(MainBean<MessageNumBean> listMainBean) throws Exception {
                        // Only getData() is passed on, so onSuccess never sees the rest of the
                        // envelope, and whatever getData returns goes to the callback unchecked.
                        callBack.onSuccess(listMainBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onError(throwable);
                    }
                });
    }

    public interface onUnreadNumCallBack {
        void onSuccess(MessageNumBean bean);

        void onError(Throwable throwable);
    }


    /**
     * Shared by all three settingStick methods. Its raw MainBean parameter erases to the same type
     * as the one in ExprCallBack's onSuccessCallBack, so a class cannot implement both with two
     * separate onSuccessCallBack methods.
     */
    public interface SettingExprMessageCallBack {
        void onSuccessCallBack(MainBean Bean);

        void onErrorCallBack(Throwable throwable);
    }

    public interface NoticeCallBack {
        void onSuccessNoticeCallBack(MainBean<List<NoticeMsgBean>> listMainBean);

        /**
         * onErrorCallBack has the same signature here as in ExprCallBack,
         * SettingExprMessageCallBack and callBackResult, so a class implementing several of them
         * handles all their failures in one method.
         */
        void onErrorCallBack(Throwable throwable);
    }


    public interface PushCallBack {
        void onPushSuccess(MainBean<List<PushMessageBean>> bean);

        void onPushError(Throwable throwable);
    }

    public interface ExprCallBack {
        void onSuccessCallBack(MainBean<List<ExprMessageBean>> listMainBean);

        void onErrorCallBack(Throwable throwable);
    }

    public interface callBackResult {
        void onSuccessCallBack(MainBean<NewsMessageListBean> messageListBeanMainBean);

        void onErrorCallBack(Throwable throwable);
    }
}
