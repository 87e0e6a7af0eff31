/*
 * Shows one paged message list, chosen by the intent's "type" extra (1, 2 or 3, default 1), and
 * lets the user pin, unpin, delete or mark items read. initView builds the adapter and calls
 * initData, which resets pageIndex to 1 and sends the list request for the current type. The
 * matching onSuccess callback hands the page to the adapter, updates hasNext and advances
 * pageIndex. Pull-to-refresh restarts at page 1, while load-more asks for the next page only while
 * hasNext is true. Pin, unpin and delete reload from page 1 on success, whereas marking read only
 * hides a view.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.news.NoticeMsgBean;
import com.pelbelor.zhanhuolive.bean.news.PushMessageBean;
import com.pelbelor.zhanhuolive.bean.news.TransactionMsgBean;
import com.pelbelor.zhanhuolive.model.MessageManageModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.MessageListAdapter;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListActivity extends BaseBinderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        MessageManageModel.callTransactionMsgResult,
        MessageManageModel.callNoticeMsgResult,
        MessageManageModel.callUserMessageResult {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    private MessageManageModel messageManageModel;
    private MessageListAdapter messageAdapter;
    /**
     * List kind from the intent: 1 uses the transaction calls, 2 the notice calls and 3 the
     * user-message calls; it selects the model call for every list, pin, delete and read request.
     */
    private int type;
    /**
     * Next page to request: set to 1 before a reload and incremented after each successful page.
     * After page 1 arrives it holds 2, so the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Becomes false once a page comes back null or empty; load-more then stops sending requests.
     */
    private boolean hasNext = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView() {
        // This activity is the refresh delegate, so pull and load-more gestures reach the two
        // onBGARefreshLayout methods at the end.
        RefreshUtil.getInstance().initRefreshLayout(MessageListActivity.this, refresh_layout, true, this);
        String title = getIntent().getStringExtra("title");
        // A missing extra falls back to 1, the transaction list.
        type = getIntent().getIntExtra("type", 1);
        initTitleBar(true, true, title);
        messageManageModel = new MessageManageModel();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageListAdapter(this, type);
        recyclerView.setAdapter(messageAdapter);
        // Menu choices arrive as label text: "取消置顶" (unpin) sends pin flag 0, "置顶" (pin) sends 1
        // and "删除" deletes; any other label is ignored.
        messageAdapter.setOnDialogListener(new MessageListAdapter.OnDialogOnListener() {
            @Override
            public void onClick(String data, String id) {
                if ("取消置顶".equals(data)) {
                    topMsg(id, "0");
                } else if ("置顶".equals(data)) {
                    topMsg(id, "1");
                } else if ("删除".equals(data)) {
                    deleteMsg(id);
                }
            }
        });
        // Tapping an item marks it read; the TextView passed along is hidden once the server
        // accepts.
        messageAdapter.setOnViewClickListener(new MessageListAdapter.OnViewClickListener() {
            @Override
            public void onClick(String id, TextView view) {
                readMsg(id, view);
            }
        });
        // Page 1 loads right away, after the adapter is attached, so the first result has
        // somewhere to go.
        initData();
    }

    private void initData() {
        pageIndex = 1;
        // A type other than 1, 2 or 3 sends no request.
        switch (type) {
            case 1:
                initTransactionMsgData();
                break;
            case 2:
                initNoticeMsgData();
                break;
            case 3:
                initPushMsgData();
                break;
        }
    }

    /**
     * The parameter type is the pin flag and shadows the field, so the switch reads this.type to
     * pick the list kind.
     */
    private void topMsg(String id, String type) { //1是置顶，0是取消置顶
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        switch (this.type) {
            case 1:
                // On success the whole list reloads from page 1 so the new order shows; on failure
                // only a toast appears and the list stays as it is.
                messageManageModel.changeUserExprMsg(this, Parameter.initParameter(map, "top", 1), new MessageManageModel.callChangeUserExprMsgResult() {
                    @Override
                    public void onSuccessChangeUserExprMsg(MainBean bean) {
                        ToastUtil.showToast(MessageListActivity.this, "操作成功");
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(MessageListActivity.this, "操作失败");
                    }
                });
                break;
            case 2:
                messageManageModel.changeNoticeMsg(this, Parameter.initParameter(map, "top", 1), new MessageManageModel.callChangeNoticeMsgResult() {
                    @Override
                    public void onSuccessNoticeMsg(MainBean bean) {
                        ToastUtil.showToast(MessageListActivity.this, "操作成功");
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(MessageListActivity.this, "操作失败");
                    }
                });
                break;
            case 3:
                messageManageModel.changeUserMessage(this, Parameter.initParameter(map, "top", 1), new MessageManageModel.callChangeUserMessageResult() {
                    @Override
                    public void onSuccessChangeUserMessage(MainBean bean) {
                        ToastUtil.showToast(MessageListActivity.this, "操作成功");
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(MessageListActivity.this, "操作失败");
                    }
                });
                break;
        }
    }

    /**
     * Deletes through the same change call as pinning, with the action "delete". Success shows a
     * toast and reloads from page 1, so the adapter is never edited locally.
     */
    private void deleteMsg(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        switch (type) {
            case 1:
                messageManageModel.changeUserExprMsg(this, Parameter.initParameter(map, "delete", 1), new MessageManageModel.callChangeUserExprMsgResult() {
                    @Override
                    public void onSuccessChangeUserExprMsg(MainBean bean) {
                        ToastUtil.showToast(MessageListActivity.this, "操作成功");
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(MessageListActivity.this, "操作失败");
                    }
                });
                break;
            case 2:
                messageManageModel.changeNoticeMsg(this, Parameter.initParameter(map, "delete", 1), new MessageManageModel.callChangeNoticeMsgResult() {
                    @Override
                    public void onSuccessNoticeMsg(MainBean bean) {
                        ToastUtil.showToast(MessageListActivity.this, "操作成功");
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(MessageListActivity.this, "操作失败");
                    }
                });
                break;
            case 3:
                messageManageModel.changeUserMessage(this, Parameter.initParameter(map, "delete", 1), new MessageManageModel.callChangeUserMessageResult() {
                    @Override
                    public void onSuccessChangeUserMessage(MainBean bean) {
                        ToastUtil.showToast(MessageListActivity.this, "操作成功");
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(MessageListActivity.this, "操作失败");
                    }
                });
                break;
        }
    }

    /**
     * Marks one message read with the action "view". Success only hides the given view and leaves
     * the list and pageIndex untouched; failures are dropped without a message, so the view stays
     * visible.
     */
    private void readMsg(String id, TextView view) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        switch (type) {
            case 1:
                messageManageModel.changeUserExprMsg(this, Parameter.initParameter(map, "view", 1), new MessageManageModel.callChangeUserExprMsgResult() {
                    @Override
                    public void onSuccessChangeUserExprMsg(MainBean bean) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case 2:
                messageManageModel.changeNoticeMsg(this, Parameter.initParameter(map, "view", 1), new MessageManageModel.callChangeNoticeMsgResult() {
                    @Override
                    public void onSuccessNoticeMsg(MainBean bean) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case 3:
                messageManageModel.changeUserMessage(this, Parameter.initParameter(map, "view", 1), new MessageManageModel.callChangeUserMessageResult() {
                    @Override
                    public void onSuccessChangeUserMessage(MainBean bean) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
        }
    }

    /**
     * The three page loaders differ only in the model call they use. Each sends the current
     * pageIndex as the "pageindex" string and delivers the result to this activity's callbacks.
     */
    private void initTransactionMsgData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageindex", "" + pageIndex);
        messageManageModel.getTransactionMsgList(this, Parameter.initParameter(map, "index", 1), this);
    }

    private void initNoticeMsgData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageindex", "" + pageIndex);
        messageManageModel.getNoticeMsgList(this, Parameter.initParameter(map, "index", 1), this);
    }

    private void initPushMsgData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageindex", "" + pageIndex);
        messageManageModel.getUserMessageList(this, Parameter.initParameter(map, "index", 1), this);
    }

    @Override
    public void onSuccessTransactionMsg(MainBean<List<TransactionMsgBean>> bean) {
        // Both spinners are stopped, because this callback answers refreshes and load-mores alike.
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
        // Example: a page of 10 items keeps hasNext true, while a null or empty list sets it
        // false; the adapter still receives that list with its page number.
        hasNext = bean.getData() != null && bean.getData().size() != 0;
        // The adapter gets the page number that was requested, before pageIndex advances.
        messageAdapter.setTransactionMsgData(bean.getData(), pageIndex);
        pageIndex++;
    }

    @Override
    public void onSuccessNoticeMsg(MainBean<List<NoticeMsgBean>> bean) {
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
        hasNext = bean.getData() != null && bean.getData().size() != 0;
        messageAdapter.setNoticeMsgData(bean.getData(), pageIndex);
        pageIndex++;
    }

    @Override
    public void onSuccessUserMessageList(MainBean<List<PushMessageBean>> bean) {
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
        hasNext = bean.getData() != null && bean.getData().size() != 0;
        messageAdapter.setPushMsgData(bean.getData(), pageIndex);
        pageIndex++;
    }

    /**
     * One failure handler serves all three list requests and only stops the spinners. pageIndex is
     * not advanced, so the next load-more asks for the same page again.
     */
    @Override
    public void onError(Throwable e) {
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
    }

    /**
     * Pull-to-refresh reloads from page 1.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. True means a request is
        // in flight, and its onSuccess or onError ends the loading state.
        if (hasNext) {
            // load the next page of the list shown by this screen
            switch (type) {
                case 2:
                    initNoticeMsgData();
                    break;
                case 3:
                    initPushMsgData();
                    break;
                // Unlike initData, an unknown type here falls back to the transaction list.
                default:
                    initTransactionMsgData();
                    break;
            }
            return true;
        } else {
            return false;
        }
    }
}
