/*
 * Shows the user's push messages as a paged, pull-to-refresh list, and lets each row be opened,
 * marked read, stuck to the top, unstuck or deleted through server requests. List requests add
 * pages into mShortTimeList and the adapter, and page and hasData steer pull-down and load-more. A
 * row action records the row in mPosition and sends one settingExprMessage request. On a
 * successful reply, judgeHandle updates the row locally for read and delete, or reloads from page
 * one for stick and unstick. mShortTimeList and the adapter hold the same rows in the same order,
 * so one index addresses both.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.news.PushMessageBean;
import com.pelbelor.zhanhuolive.model.NewsMessageListModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.adapter.news.PushAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息：推送消息界面
 */

public class PushActivity extends BaseBinderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, PushAdapter.OnRecyclerViewItemClickListener, PushAdapter.StickClickListener {
    @BindView(R.id.push_recyclerView) RecyclerView mPushRecyclerView;
    @BindView(R.id.push_refreshLayout) BGARefreshLayout mPushRefreshLayout;
    PushAdapter mPushAdapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Page number, starting at 1, sent as pageindex. Pull-down and any stick change reset it to 1,
     * and load-more raises it before each request.
     */
    private int page = 1;
    /**
     * Becomes false once a page comes back null or empty, or a list request fails. While it is
     * false, load-more sends nothing.
     */
    private boolean hasData = true;
    List<PushMessageBean> mShortTimeList;//查询到的分页数据
    List<PushMessageBean> mPushList;//查询到的推送消息数据集合
    PopupWindow mPop;//弹出PopWindow
    TextView mCancelPop;//弹出PopWin的置顶或者取消置顶
    /**
     * Position of the last item acted on. Each request keeps the row it was sent for and sets
     * this to that row's current position when its response arrives.
     */
    private int mPosition = 0;
    /**
     * Top flag of the acted-on row, read from the row before a top request. "1" means the row is
     * stuck now, so the next top request unsticks it.
     */
    private String mIsTop = "";//是否置顶

    @Override
    public int getLayoutId() {
        return R.layout.activity_push;
    }

    @Override
    public void initView() {
        // Registers this activity as the refresh delegate, so pull-down and load-more reach the
        // two callbacks below.
        RefreshUtil.getInstance().initRefreshLayout(this, mPushRefreshLayout, true, this);
        initTitleBar(true, true, "推送消息");
        setInitPushAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);

    }

    /**
     * 适配适配器
     */
    private void setInitPushAdapter() {
        mPushList = new ArrayList<>();
        mShortTimeList = new ArrayList<>();

        mPushAdapter = new PushAdapter(this);
        mPushAdapter.setOnItemClickListener(this);
        mPushAdapter.setStickClickListener(this);
        mLinearLayoutManager = new LinearLayoutManager(this);

        mPushRecyclerView.setLayoutManager(mLinearLayoutManager);
        mPushRecyclerView.setAdapter(mPushAdapter);

        // The first load uses page 1, since page starts at 1.
        getPushMessageList();//获取推送消息列表数据
    }

    //下拉刷新回调
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Page is reset before the request. The accumulated list and the adapter are only
        // cleared when the response arrives.
        page = 1;
        getPushMessageList();
    }

    //上拉加载回调
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasData) {
            page++;
            getPushMessageList();
            // Returning true tells the layout a load is running. Returning false ends load-more at
            // once, for example after page 3 came back empty.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取推送消息列表数据
     */
    private void getPushMessageList() {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a string, so page 2 becomes "2".
        params.put("pageindex", page + "");
        final NewsMessageListModel model = new NewsMessageListModel();
        model.getPushList(this, Parameter.initParameter(params, "index", 1), new NewsMessageListModel.PushCallBack() {//请求回调
            @Override
            public void onPushSuccess(MainBean<List<PushMessageBean>> mainBean) {//请求成功回调,返回推送消息列表
                // Both indicators are ended because the same request serves pull-down and
                // load-more.
                mPushRefreshLayout.endLoadingMore();
                mPushRefreshLayout.endRefreshing();
                mPushList = mainBean.getData();
                // Old rows stay on screen until the first page arrives; then the cached list and
                // the adapter are cleared together. Later pages only add to the end, which keeps
                // both in the same order.
                if (page == 1) {
                    mShortTimeList.clear();
                }
                if (mPushList != null) {
                    mShortTimeList.addAll(mPushList);
                }
                if (page == 1) {
                    mPushAdapter.clearBottomData();//清除原有的数据
                }
                // A null or empty page, such as page 4 returning no rows, marks the end, so later
                // load-more calls return false without a request.
                hasData = mPushList != null && mPushList.size() != 0;
                if (hasData) {
                    mPushAdapter.addBottomData(mPushList);//添加新数据
                }
            }

            @Override
            public void onPushError(Throwable throwable) {//请求失败回调
                mPushRefreshLayout.endLoadingMore();
                mPushRefreshLayout.endRefreshing();
                // After a failure, load-more stays off until a page-1 reload returns rows.
                hasData = false;
                ToastUtil.showToast(PushActivity.this, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
            }
        });
    }

    /**
     * 长按事件，不做处理
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * 短按事件点击跳转，标记已读
     */
    @Override
    public void onItemClick(View view, int position) {
        // Opens the row's target and, if the row is unread, sends a read request.
        mPosition = position;
        readMessage();
    }

    /**
     * 侧滑出现操作菜单中的点击置顶，置顶及取消置顶处理
     */
    @Override
    public void onStickClick(int position) {
        mPosition = position;
        // The flag is read before the request so that judgeIsStick chooses stick or unstick for
        // this row.
        mIsTop = mShortTimeList.get(mPosition).getIstop();
        judgeIsStick();
    }

    /**
     * 侧滑点击删除消息处理
     */
    @Override
    public void onDeleteClick(int position) {
        mPosition = position;
        Map<String, String> params = new HashMap<>();
        // The row's listid is the id sent for every row action.
        params.put("id", mShortTimeList.get(mPosition).getListid());
        settingExprMessage(params, "delete", "delete");
        dismissPop();
    }

    /**
     * 生成置顶及删除的Pop
     */
    private void OnCreatePop() {
        // Builds a popup with a top/untop label and a delete button, and both act on the row at
        // mPosition.
        mPop = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.expr_delete_pop, null);
        mCancelPop = view.findViewById(R.id.cancel_pop);
        TextView deleteView = view.findViewById(R.id.delete_expr);
        //点击置顶或取消置顶
        mCancelPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeIsStick();
            }
        });
        //点击删除
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("id", mShortTimeList.get(mPosition).getListid());
                settingExprMessage(params, "delete", "delete");
                dismissPop();
            }
        });
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setContentView(view);
    }

    /**
     * 显示PopWindow
     */
    private void showPop(View view) {
        if (null != mPop && !mPop.isShowing()) {
            // Drops the popup under the anchor, moved up by pop_show_down and aligned right. The
            // label is refreshed even when the popup was already showing.
            mPop.showAsDropDown(view, 0, -(int) getResources().getDimension(R.dimen.pop_show_down), Gravity.RIGHT);
        }
        setStickText();
    }

    /**
     * 设置置顶及取消置顶做相应更改
     */
    private void setStickText() {
        // With no rows there is no position to read the flag from.
        if (!judgeListData()) {
            return;
        }
        mIsTop = mShortTimeList.get(mPosition).getIstop();
        if (mIsTop.equals("1")) {
            mCancelPop.setText("取消置顶");
        } else {
            mCancelPop.setText("置顶");
        }
    }

    /**
     * 关闭PopWin
     */
    private void dismissPop() {
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPop();
        mPop = null;
        // Posts the string "News" to the default EventBus, so any subscribers learn that this
        // screen closed.
        EventBus.getDefault().post("News");
    }

    /**
     * 跳转到消息对应页面，未读则标记已读
     */
    private void readMessage() {
        if (!judgeListData()) {
            return;
        }
        // Navigation happens before the read check, so read messages still open.
        PageUtil.goNextPage(this, mShortTimeList.get(mPosition).getGotoX());
        // Status "1" means the message is already read, so no request is sent.
        if (mShortTimeList.get(mPosition).getStatus().equals("1")) {//已读不做处理
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", mShortTimeList.get(mPosition).getListid());
        settingExprMessage(params, "view", "read");
    }

    /**
     * 判断集合正常
     */
    private boolean judgeListData() {
        // Returns false on an empty list, so callers skip indexing into it.
        if (mShortTimeList.size() == 0 || null == mShortTimeList) {
            return false;
        }
        return true;
    }

    /**
     * 推送消息操作请求（置顶、取消置顶、删除、已读）
     */
    private void settingExprMessage(Map<String, String> map, String interfaceType, final String handleType) {
        // The row is captured now because mPosition can change before the reply arrives, through
        // another row action or a reload.
        final PushMessageBean item = mShortTimeList.get(mPosition);
        NewsMessageListModel model = new NewsMessageListModel();
        model.settingStickPushMessage(this, Parameter.initParameter(map, interfaceType, 1), new NewsMessageListModel.SettingExprMessageCallBack() {
            @Override
            public void onSuccessCallBack(MainBean mainBean) {
                // A reply code other than "1" is ignored and shows no message.
                if (!mainBean.getCode().equals("1")) {//请求成功但操作未成功时不处理
                    return;
                }
                // Finds where the captured row sits now. If a reload has dropped it, read and
                // delete have nothing to update and stop. Stick and unstick go on, because they
                // reload the whole list anyway.
                int position = mShortTimeList.indexOf(item);
                if (position >= 0) {
                    mPosition = position;
                } else if ("read".equals(handleType) || "delete".equals(handleType)) {
                    return;
                }
                judgeHandle(handleType);
            }

            @Override
            public void onErrorCallBack(Throwable throwable) {
                // A failure only shows the error text, and the list and flags stay as they were.
                ToastUtil.showToast(PushActivity.this, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
            }
        });
    }

    /**
     * 判断处理是哪一种接口
     */
    private void judgeHandle(String handleType) {
        switch (handleType) {
            case "read":
                // Asks the adapter to update only the row at mPosition.
                mPushAdapter.onChangeItem(mPosition);
                break;
            case "stick":
                ToastUtil.showToast(this, "置顶成功");
                // Sticking changes the order on the server, so the list is reloaded rather than
                // edited locally. The reload starts again from the first page.
                page = 1;
                getPushMessageList();
                break;
            case "notStick":
                ToastUtil.showToast(this, "取消置顶成功");
                page = 1;
                getPushMessageList();
                break;
            case "delete":
                ToastUtil.showToast(this, "删除成功");
                // Removing the same index from both lists keeps them aligned for later actions.
                mShortTimeList.remove(mPosition);
                mPushAdapter.removeData(mPosition);
                break;
        }
    }

    /**
     * 判断是置顶还是取消置顶
     */
    private void judgeIsStick() {
        if (mIsTop.equals("1")) {//取消置顶
            Map<String, String> params = new HashMap<>();
            params.put("id", mShortTimeList.get(mPosition).getListid());
            // Type "0" unsticks and "1" sticks. Both use the "top" call, and the handle type
            // chooses the toast and then the reload.
            params.put("type", "0");
            settingExprMessage(params, "top", "notStick");
        } else {//置顶
            Map<String, String> params = new HashMap<>();
            params.put("id", mShortTimeList.get(mPosition).getListid());
            params.put("type", "1");
            settingExprMessage(params, "top", "stick");
        }
    }
}
