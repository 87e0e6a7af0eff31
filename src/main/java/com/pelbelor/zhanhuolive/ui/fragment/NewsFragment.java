/*
 * Shows the messages tab: three channel rows, each with an unread badge and its newest item, above
 * the chat conversation list, or an empty view when no user is logged in. initData is the single
 * refresh path; initView, onHiddenChanged when the tab is shown again, and a "News" EventBus event
 * all call it, and each call sends four requests plus loadConversation. Responses come back
 * through the implemented callback interfaces and write straight into the row views. The tab also
 * switches the shared IMMessage type: "C2C" while visible and logged in, "PushMessage" once
 * hidden.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.news.ExprMessageBean;
import com.pelbelor.zhanhuolive.bean.news.MessageUnreadNumBean;
import com.pelbelor.zhanhuolive.bean.news.NoticeMsgBean;
import com.pelbelor.zhanhuolive.bean.news.PushMessageBean;
import com.pelbelor.zhanhuolive.model.MessageManageModel;
import com.pelbelor.zhanhuolive.model.NewsMessageListModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.roomutil.im.customer.ConversationManager;
import com.pelbelor.zhanhuolive.ui.activity.CustomerActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.ui.activity.news.ExprActivity;
import com.pelbelor.zhanhuolive.ui.activity.news.NoticeActivity;
import com.pelbelor.zhanhuolive.ui.activity.news.PushActivity;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;
import com.pelbelor.zhanhuolive.widget.custom.ConversationLayoutOneSelf;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息（首页 tab 3）：系统消息、推送消息、交易物流三行（未读数和最新一条），下面是 IM 聊天会话列表。
 * 打开某个聊天时 IMMessage 的类型交给聊天页，聊天页关闭时发 "News"，这里再把类型改回来。
 */
public class NewsFragment extends BaseBinderFragment implements MessageManageModel.callUnreadMsgResult,
        NewsMessageListModel.NoticeCallBack, NewsMessageListModel.PushCallBack, NewsMessageListModel.ExprCallBack {
    /**
     * View fields read by the methods below; they must be set before initView runs, since it uses
     * fillStatusBarView and mConversationLayout at once.
     */
    View fillStatusBarView;
    LinearLayout mNotDataView;
    CustomRoundView mSystemHead;
    TextView mSystemTitle;
    TextView mSystemTime;
    TextView mSystemMessage;
    TextView mSystemNum;
    LinearLayout mSystemClick;
    CustomRoundView mPushHead;
    TextView mPushTitle;
    TextView mPushTime;
    TextView mPushMessage;
    TextView mPushNum;
    LinearLayout mPushClick;
    CustomRoundView mDealHead;
    TextView mDealTitle;
    TextView mDealTime;
    TextView mDealMessage;
    TextView mDealNum;
    LinearLayout mDealClick;
    ConversationLayoutOneSelf mConversationLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View view) {
        initStatusBarView();
        // Registered here and unregistered in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so the two calls must stay paired for each view lifecycle.
        EventBus.getDefault().register(this);
        // 点会话进聊天；isResetMessageType 非空，聊天页关闭时会发 "News"
        mConversationLayout.setOnItemClickListener((v, position, conversation) ->
                startActivity(new Intent(mActivity, CustomerActivity.class)
                        .putExtra("IMUserId", conversation.getPeer())
                        .putExtra("intoChatLayout", "newsInto")
                        .putExtra("isResetMessageType", "1")));
        initData();
    }

    /**
     * 未读数、三个频道的最新一条和会话列表
     */
    private void initData() {
        // Logged out: only the empty view is shown, no requests go out, and the IM message type is
        // left as it was.
        if (!UserStatusUtil.isLogin()) {
            mNotDataView.setVisibility(View.VISIBLE);
            return;
        }
        mNotDataView.setVisibility(View.GONE);
        // 在消息页时新的聊天消息只刷新列表，不弹通知
        IMMessage.getInstance().setMessageType("C2C");
        // The cast fails unless the host is an AutoDisposeBaseActivity, which every model call
        // below receives.
        AutoDisposeBaseActivity activity = (AutoDisposeBaseActivity) mActivity;
        new MessageManageModel().unreadMsgStatistics(activity, Parameter.initParameter(new HashMap<>(), "unreadMsgStatistics", 1), this);
        NewsMessageListModel model = new NewsMessageListModel();
        // Each list request gets its own fresh map from firstPage, so it asks for one item, which
        // the callbacks show as the channel's newest.
        model.getNoticeList(activity, Parameter.initParameter(firstPage(), "index", 1), this);
        model.getPushList(activity, Parameter.initParameter(firstPage(), "index", 1), this);
        model.getExprMessageList(activity, Parameter.initParameter(firstPage(), "index", 1), this);
        // IM 由 MainActivity 登录（PageUtil.getMineMessage），登录后会话列表会再加载一次
        ConversationManager.getInstance().loadConversation();
    }

    /**
     * Builds page one with page size one, e.g. {pageindex=1, pagesize=1}; a new map per call keeps
     * the three requests independent.
     */
    private Map<String, String> firstPage() {
        Map<String, String> map = new HashMap<>();
        map.put("pageindex", "1");
        map.put("pagesize", "1");
        return map;
    }

    /**
     * Shared click handler for the three channel rows; a logged-out user is sent to login whatever
     * was tapped, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        if (!UserStatusUtil.isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.system_click:
                startActivity(new Intent(mActivity, NoticeActivity.class));
                break;
            case R.id.push_click:
                startActivity(new Intent(mActivity, PushActivity.class));
                break;
            case R.id.deal_click:
                startActivity(new Intent(mActivity, ExprActivity.class));
                break;
        }
    }

    @Override
    public void onSuccessUnreadMsg(MainBean<MessageUnreadNumBean> mainBean) {
        // One response fills all three badges: notice goes to the system row, push to the push
        // row, expr to the trade row.
        setNum(mSystemNum, mainBean.getData().getNotice());
        setNum(mPushNum, mainBean.getData().getPush());
        setNum(mDealNum, mainBean.getData().getExpr());
    }

    private void setNum(TextView view, String num) {
        // Only the exact string "0" hides the badge; e.g. "5" shows 5, and the count is displayed
        // as sent, without capping.
        view.setVisibility("0".equals(num) ? View.GONE : View.VISIBLE);
        view.setText(num);
    }

    @Override
    public void onSuccessNoticeCallBack(MainBean<List<NoticeMsgBean>> listMainBean) {
        // Shows the first item's date and title, or clears the time and shows the no-message text
        // when the list is empty.
        if (listMainBean.getData().size() > 0) {
            NoticeMsgBean bean = listMainBean.getData().get(0);
            mSystemTime.setText(bean.getCreatedate());
            mSystemMessage.setText(bean.getTitle());
        } else {
            mSystemTime.setText("");
            mSystemMessage.setText("暂无消息");
        }
    }

    @Override
    public void onPushSuccess(MainBean<List<PushMessageBean>> bean) {
        if (bean.getData().size() > 0) {
            PushMessageBean message = bean.getData().get(0);
            mPushTime.setText(message.getCreatedate());
            // The push row's text comes from the nested content title, not a top-level field.
            mPushMessage.setText(message.getContent().getTitle());
        } else {
            mPushTime.setText("");
            mPushMessage.setText("暂无消息");
        }
    }

    @Override
    public void onSuccessCallBack(MainBean<List<ExprMessageBean>> listMainBean) {
        if (listMainBean.getData().size() > 0) {
            ExprMessageBean bean = listMainBean.getData().get(0);
            mDealTime.setText(bean.getCreatedate());
            // Trade row text is a fixed prefix followed by the order status message.
            mDealMessage.setText("您的订单" + bean.getOrdersstatusmsg());
        } else {
            mDealTime.setText("");
            mDealMessage.setText("暂无消息");
        }
    }

    /**
     * Failures are ignored, so each row keeps whatever it last showed.
     */
    @Override
    public void onPushError(Throwable throwable) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    /**
     * 通知和交易物流列表共用
     */
    @Override
    public void onErrorCallBack(Throwable throwable) {
    }

    /**
     * 登录后、聊天页关闭后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String event) {
        // Any other string posted on the bus is ignored.
        if (event.equals("News")) {
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding switches IM to pop-up notices; showing reloads everything, which sets "C2C" again
        // only if the user is logged in, so a logged-out user stays on "PushMessage".
        if (hidden) {
            // 离开消息页后聊天消息改为弹通知
            IMMessage.getInstance().setMessageType("PushMessage");
        } else {
            initData();
        }
    }

    private void initStatusBarView() {
        // On API 21 and later the filler view takes the status bar's height; the cast assumes its
        // parent is a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fillStatusBarView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = StatusBarUtil.getStatusBarHeight(mActivity);
            fillStatusBarView.setLayoutParams(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so the next initView can register again without
        // EventBus throwing.
        EventBus.getDefault().unregister(this);
    }
}
