/*
 * Groups the messaging requests: chat service lists, chat history and search, pinning and deleting
 * chats, unread counts, and the transaction, notice and user message lists along with their change
 * calls. Each method sends the caller's map to one Retrofit API call, applies the RxScheduler
 * transformer and binds the stream through the activity's bindAutoDispose converter. It then
 * forwards each result or the error to a listener interface declared next to it. The class holds
 * no state, so calls may be made in any order and may overlap, and each reply reaches only the
 * listener passed with its own call.
 */
package com.pelbelor.zhanhuolive.model;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.news.ChatServiceBean;
import com.pelbelor.zhanhuolive.bean.news.MessageUnreadNumBean;
import com.pelbelor.zhanhuolive.bean.news.NoticeMsgBean;
import com.pelbelor.zhanhuolive.bean.news.PushMessageBean;
import com.pelbelor.zhanhuolive.bean.news.TransactionMsgBean;
import com.pelbelor.zhanhuolive.net.RetrofitClient;
import com.pelbelor.zhanhuolive.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class MessageManageModel {

    /**
     * Shared by the live and history chat lists. onSuccess serves getChatServiceList and
     * onSuccessHistory serves getHistorChatServiceList, so one listener can load both and still
     * tell the replies apart, while onError serves both requests alike.
     */
    public interface callResult {
        void onSuccess(MainBean<List<ChatServiceBean>> listMainBean);

        void onSuccessHistory(MainBean<List<ChatServiceBean>> listMainBean);

        void onError(Throwable throwable);
    }

    /**
     * Results go to onSuccess, not onSuccessHistory, and the map is passed to chatServiceList as
     * given.
     */
    public void getChatServiceList(AutoDisposeBaseActivity activity, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi().chatServiceList(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<ChatServiceBean>>>() {
            @Override
            public void accept(MainBean<List<ChatServiceBean>> listMainBean) throws Exception {
                result.onSuccess(listMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    /**
     * Uses the same pipeline as getChatServiceList but calls historChatServiceList and reports
     * through onSuccessHistory.
     */
    public void getHistorChatServiceList(AutoDisposeBaseActivity activity, Map<String, String> map, final callResult result) {
        RetrofitClient.getInstance().getApi().historChatServiceList(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<ChatServiceBean>>>() {
            @Override
            public void accept(MainBean<List<ChatServiceBean>> listMainBean) throws Exception {
                result.onSuccessHistory(listMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
    /**
     * The reply is typed as a raw MainBean with no payload type. Its onSuccess(MainBean) has the
     * same signature as the one in callChatDeleteResult, so a class implementing both gets one
     * shared method and cannot tell a pin reply from a delete reply by the callback alone.
     */
    public interface callChatTopResult {
        void onSuccess(MainBean mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Sends the map to setChatTop and forwards the server's reply unchanged, so any reading of its
     * status is left to the listener.
     */
    public void setChatTop(AutoDisposeBaseActivity activity, Map<String, String> map, final callChatTopResult result) {
        RetrofitClient.getInstance().getApi().setChatTop(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean>() {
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
     * Kept separate from callChatTopResult, so callers can pass different listeners for pinning
     * and deleting, which is the only way to keep the two replies apart.
     */
    public interface callChatDeleteResult {
        void onSuccess(MainBean mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Mirrors setChatTop but calls setChatDelete, and the listener receives the raw MainBean reply
     * or the error.
     */
    public void setChatDelete(AutoDisposeBaseActivity activity, Map<String, String> map, final callChatDeleteResult result) {
        RetrofitClient.getInstance().getApi().setChatDelete(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean>() {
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
     * Its onSuccess has the same parameter type as callResult.onSuccess, so a listener
     * implementing both would receive search results and the plain chat list through one method.
     */
    public interface callChatSearchResult {
        void onSuccess(MainBean<List<ChatServiceBean>> listMainBean);

        void onError(Throwable throwable);
    }

    /**
     * Any search criteria must travel in the map, the only input passed to searchChatServiceList.
     * The results arrive as a MainBean list of ChatServiceBean, like the ordinary chat list.
     */
    public void searchChatServiceList(AutoDisposeBaseActivity activity, Map<String, String> map, final callChatSearchResult result) {
        RetrofitClient.getInstance().getApi().searchChatServiceList(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<ChatServiceBean>>>() {
            @Override
            public void accept(MainBean<List<ChatServiceBean>> listMainBean) throws Exception {
                result.onSuccess(listMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    /**
     * The distinct success name onSuccessUnreadMsg lets one class implement this interface
     * alongside the other listeners without a clash.
     */
    public interface callUnreadMsgResult {
        void onSuccessUnreadMsg(MainBean<MessageUnreadNumBean> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Passes the MessageUnreadNumBean reply through as it is, and no counting happens here.
     */
    public void unreadMsgStatistics(AutoDisposeBaseActivity activity, Map<String, String> map, final callUnreadMsgResult result) {
        RetrofitClient.getInstance().getApi().unreadMsgStatistics(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<MessageUnreadNumBean>>() {
            @Override
            public void accept(MainBean<MessageUnreadNumBean> mainBean) throws Exception {
                result.onSuccessUnreadMsg(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    public interface callTransactionMsgResult {
        void onSuccessTransactionMsg(MainBean<List<TransactionMsgBean>> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * This method calls the API's getUserExprList, so the method and endpoint names differ, and
     * the reply is typed as a list of TransactionMsgBean.
     */
    public void getTransactionMsgList(AutoDisposeBaseActivity activity, Map<String, String> map, final callTransactionMsgResult result) {
        RetrofitClient.getInstance().getApi().getUserExprList(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<TransactionMsgBean>>>() {
            @Override
            public void accept(MainBean<List<TransactionMsgBean>> mainBean) throws Exception {
                result.onSuccessTransactionMsg(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    public interface callChangeUserExprMsgResult {
        void onSuccessChangeUserExprMsg(MainBean mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Sends the map to changeUserExprMsg and reports the raw MainBean reply through
     * onSuccessChangeUserExprMsg.
     */
    public void changeUserExprMsg(AutoDisposeBaseActivity activity, Map<String, String> map, final callChangeUserExprMsgResult result) {
        RetrofitClient.getInstance().getApi().changeUserExprMsg(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean mainBean) throws Exception {
                result.onSuccessChangeUserExprMsg(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    /**
     * Its success method shares the name onSuccessNoticeMsg with callChangeNoticeMsgResult, and
     * both parameters erase to MainBean. A class implementing both interfaces can therefore hold
     * only one such method, which then receives the list and the change reply alike.
     */
    public interface callNoticeMsgResult {
        void onSuccessNoticeMsg(MainBean<List<NoticeMsgBean>> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Calls getNoticeLists with the caller's map and forwards the typed notice list.
     */
    public void getNoticeMsgList(AutoDisposeBaseActivity activity, Map<String, String> map, final callNoticeMsgResult result) {
        RetrofitClient.getInstance().getApi().getNoticeLists(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<NoticeMsgBean>>>() {
            @Override
            public void accept(MainBean<List<NoticeMsgBean>> mainBean) throws Exception {
                result.onSuccessNoticeMsg(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    public interface callChangeNoticeMsgResult {
        void onSuccessNoticeMsg(MainBean mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Sends the map to changeNoticeMsg and passes the raw reply to onSuccessNoticeMsg, the same
     * name the list listener uses.
     */
    public void changeNoticeMsg(AutoDisposeBaseActivity activity, Map<String, String> map, final callChangeNoticeMsgResult result) {
        RetrofitClient.getInstance().getApi().changeNoticeMsg(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean mainBean) throws Exception {
                result.onSuccessNoticeMsg(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    public interface callUserMessageResult {
        void onSuccessUserMessageList(MainBean<List<PushMessageBean>> mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Fetches push messages through getUserMessageList and passes each MainBean of PushMessageBean
     * to onSuccessUserMessageList.
     */
    public void getUserMessageList(AutoDisposeBaseActivity activity, Map<String, String> map, final callUserMessageResult result) {
        RetrofitClient.getInstance().getApi().getUserMessageList(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean<List<PushMessageBean>>>() {
            @Override
            public void accept(MainBean<List<PushMessageBean>> mainBean) throws Exception {
                result.onSuccessUserMessageList(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }

    public interface callChangeUserMessageResult {
        void onSuccessChangeUserMessage(MainBean mainBean);

        void onError(Throwable throwable);
    }

    /**
     * Sends the map to changeUserMessage and forwards the raw MainBean reply, or the error, to the
     * listener.
     */
    public void changeUserMessage(AutoDisposeBaseActivity activity, Map<String, String> map, final callChangeUserMessageResult result) {
        RetrofitClient.getInstance().getApi().changeUserMessage(map).compose(RxScheduler.Flo_io_main()).as(activity.bindAutoDispose()).subscribe(new Consumer<MainBean>() {
            @Override
            public void accept(MainBean mainBean) throws Exception {
                result.onSuccessChangeUserMessage(mainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.onError(throwable);
            }
        });
    }
}
