/*
 * Shows a paged list of notice beans from NewsMessageListModel.getNoticeList in a NoticeAdapter,
 * with pull-to-refresh and load-more from a BGARefreshLayout. Each page is appended both to the
 * adapter and to mShortTimeList, so adapter positions index the beans. Clicks store the row in
 * mPosition and send a read ("view"), pin ("top") or "delete" request through settingExprMessage,
 * which uses settingStickNoticeMessage. When the server answers, judgeHandle updates the row or
 * reloads page 1. setIntentData packs mNoticeCount into a result Intent for MainActivity.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

import android.content.Intent;
import android.os.Bundle;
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
import com.pelbelor.zhanhuolive.bean.news.NoticeMsgBean;
import com.pelbelor.zhanhuolive.model.NewsMessageListModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.adapter.news.NoticeAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息
 */
public class NoticeActivity extends BaseBinderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, NoticeAdapter.OnRecyclerViewItemClickListener, NoticeAdapter.StickClickListener{

    /**
     * Filled by NoticeActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.notice_recyclerView)
    RecyclerView mNoticeRecyclerView;
    @BindView(R.id.notice_refreshLayout)
    BGARefreshLayout mNoticeRefreshLayout;
    private static final String TAG ="NoticeActivity";
    /**
     * One-based page number sent as "pageindex"; the value 1 also clears the cached rows and the
     * adapter when its response arrives.
     */
    private int page = 1;
    /**
     * Becomes false after an empty or null page or an error, which blocks load-more until a page-1
     * reload returns rows.
     */
    private boolean hasData = true;
    /**
     * Holds only the latest page as returned by the server, so it may be null.
     */
    List<NoticeMsgBean> mNoticeList;
    /**
     * Every loaded page in adapter order; it must stay index-aligned with the adapter.
     */
    List<NoticeMsgBean> mShortTimeList;
    LinearLayoutManager mLinearLayoutManager;
    NoticeAdapter mNoticeAdapter;
    /**
     * The row the pending action targets; settingExprMessage resets it from the captured bean when
     * the response arrives.
     */
    private int mPosition=0;
    PopupWindow mPop;
    TextView mCancelPop;
    /**
     * istop of the selected row, where "1" means pinned; judgeIsStick chooses between unpin and
     * pin from it.
     */
    private String mIsTop="";
    /**
     * Returned to MainActivity as "noticeNum" by setIntentData.
     */
    private int mNoticeCount=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView() {
        // Passing this as the delegate routes the layout's refresh and load-more gestures to the
        // callbacks below.
        RefreshUtil.getInstance().initRefreshLayout(this, mNoticeRefreshLayout, true, this);
        initTitleBar(true, true, "系统消息");
        initNoticeAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through the generated NoticeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        // The cached rows are dropped when page 1 arrives, so positions line up with the adapter.
        getNoticeList();
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns hasData so the layout shows loading only when a request was sent.
        if (hasData) {
            page++;
            getNoticeList();
        }
        return hasData;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onStickClick(int position) {
        mPosition=position;
        // istop is read here directly, so judgeIsStick sees this row's current state.
        mIsTop = mShortTimeList.get(mPosition).getIstop();
        judgeIsStick();
    }

    @Override
    public void onDeleteClick(int position) {
        mPosition=position;
        Map<String, String> params = new HashMap<>();
        params.put("id",mShortTimeList.get(mPosition).getListid());
        // The row is removed only after the server confirms the delete.
        settingExprMessage(params,"delete","delete");
    }

    private void initNoticeAdapter() {
        mNoticeList = new ArrayList<>();
        mShortTimeList = new ArrayList<>();
        mNoticeAdapter = new NoticeAdapter(this);
        mNoticeAdapter.setOnRecyclerViewItemClickListener(this);
        mNoticeAdapter.setStickClickListener(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mNoticeRecyclerView.setLayoutManager(mLinearLayoutManager );
        mNoticeRecyclerView.setAdapter(mNoticeAdapter);
        // page is still 1, so this loads the first page.
        getNoticeList();
    }

    /**
     * 获取消息列表
     */
    private void getNoticeList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", page + "");
        // Both callbacks stop the refresh and load-more animations.
        new NewsMessageListModel().getNoticeList(this, Parameter.initParameter(params, "index", 1), new NewsMessageListModel.NoticeCallBack() {
            @Override
            public void onSuccessNoticeCallBack(MainBean<List<NoticeMsgBean>> noticeList) {
                mNoticeRefreshLayout.endLoadingMore();
                mNoticeRefreshLayout.endRefreshing();
                // Example: with 20 rows cached, page 3 returns 10 rows, so the cache grows to 30
                // and the adapter receives the same 10.
                mNoticeList = noticeList.getData();
                // On page 1 both the cache and the adapter are emptied, so a reload replaces the
                // rows instead of appending them.
                if (page == 1)
                    mShortTimeList.clear();
                if (mNoticeList != null)
                    mShortTimeList.addAll(mNoticeList);
                if (page == 1)
                    mNoticeAdapter.clearBottomData();
                // A null or empty page is taken as the end of the list.
                hasData = !(mNoticeList == null || mNoticeList.size() == 0);
                if (hasData)
                    mNoticeAdapter.addBottomData(mNoticeList);
            }
            @Override
            public void onErrorCallBack(Throwable t) {
                mNoticeRefreshLayout.endLoadingMore();
                mNoticeRefreshLayout.endRefreshing();
                // Load-more stays blocked after an error until a page-1 refresh returns rows.
                hasData = false;
                ToastUtil.showToast(NoticeActivity.this, NetResultExceptionUtil.getResultException(t).getErrMsg());
            }
        });
    }

    /**
     * 切页
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Adapter position, used directly as an index into mShortTimeList.
        mPosition=position;
        readMessage();
    }

    /**
     * 创建Pop弹窗
     */
    private void OnCreatePop() {
        // Wrap-content popup showing the expr_delete_pop layout, with a pin toggle and a delete
        // button.
        mPop = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.expr_delete_pop,null);
        mCancelPop = (TextView)view.findViewById(R.id.cancel_pop);
        TextView mDelete = (TextView)view.findViewById(R.id.delete_expr);
        mCancelPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeIsStick();
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // Deletes the row in mPosition, then closes the popup.
                params.put("id",mShortTimeList.get(mPosition).getListid());
                settingExprMessage(params,"delete","delete");
                dismissPop();
            }
        });
        // Outside-touchable plus focusable lets a tap outside the popup close it.
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setContentView(view);
    }

    /**
     * 显示Pop弹窗
     */
    private void showPop(View view) {
        if(mPop!=null && !mPop.isShowing())
            mPop.showAsDropDown(view, 0, -(int) getResources().getDimension(R.dimen.pop_show_down),5);
        setStickText();
    }

    /**
     * 消失Pop弹窗
     */
    private void dismissPop(){
        if(mPop!=null && mPop.isShowing())
            mPop.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissPop checks for null and for visibility before dismissing.
        dismissPop();
        mPop=null;
        // Posts the string "News" on the default EventBus after the screen is destroyed.
        EventBus.getDefault().post("News");
    }

    /**
     * 读取消息
     */
    private void readMessage() {
        // Stops here when nothing is loaded, so get(mPosition) is never called on an empty list.
        if(!judgeListData())
            return;
        // Opens the row's jumpurl before the read request, whether or not that request succeeds.
        PageUtil.goNextPage(this, mShortTimeList.get(mPosition).getJumpurl());
        // status "1" skips the request, so only rows with another status send "view".
        if(mShortTimeList.get(mPosition).getStatus().equals("1"))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("id",mShortTimeList.get(mPosition).getListid());
        settingExprMessage(params,"view","read");
    }

    /**
     * 处理置顶、删除、读取消息逻辑
     * @param params
     * @param method
     * @param handleType
     */
    private void settingExprMessage(Map<String, String> params, String method, final String handleType) {
        // Captured before the request so the callback can find where this row sits later, even if
        // a refresh has moved it.
        final NoticeMsgBean item = mShortTimeList.get(mPosition);
        new NewsMessageListModel().settingStickNoticeMessage(this,Parameter.initParameter(params, method, 1), new NewsMessageListModel.SettingExprMessageCallBack() {
            @Override
            public void onSuccessCallBack(MainBean mainbean) {
                // Any code other than "1" ends the callback silently.
                if(!mainbean.getCode().equals("1"))return;
                // If the row is gone, read and delete stop here, while stick and notStick still
                // reload page 1.
                int position = mShortTimeList.indexOf(item);
                if (position >= 0) {
                    mPosition = position;
                } else if ("read".equals(handleType) || "delete".equals(handleType)) {
                    return;
                }
                judgeHandle(handleType);
            }
            @Override
            public void onErrorCallBack(Throwable t) {
                ToastUtil.showToast(NoticeActivity.this, NetResultExceptionUtil.getResultException(t).getErrMsg());
            }
        });
    }

    /**
     * 处理置顶、删除、读取消息逻辑
     * @param handleType
     */
    private void judgeHandle(String handleType) {
        // read and delete edit the adapter at mPosition. stick and notStick reload the list from
        // page 1.
        switch (handleType){
            case "read":
                mNoticeAdapter.onChangeItem(mPosition);
                break;
            case "delete":
                ToastUtil.showToast(this,"删除成功");
                // The cache and the adapter drop the same index, so they stay aligned.
                mShortTimeList.remove(mPosition);
                mNoticeAdapter.removeData(mPosition);
                break;
            case "stick":
                ToastUtil.showToast(this,"置顶成功");
                // The list is rebuilt from page 1 instead of moving the row locally.
                page = 1;
                getNoticeList();
                break;
            case "notStick":
                ToastUtil.showToast(this,"取消置顶成功");
                page = 1;
                getNoticeList();
                break;
            default:break;
        }
    }

    /**
     * 判断是置顶还是取消置顶
     */
    private void judgeIsStick() {
        // Unlike the popup path, mIsTop is taken as already set by the caller.
        if(mIsTop.equals("1")){
            Map<String, String> params = new HashMap<>();
            params.put("id",mShortTimeList.get(mPosition).getListid());
            // With method "top", type "0" unpins the row and "1" pins it.
            params.put("type","0");
            settingExprMessage(params,"top","notStick");
        }else {
            Map<String, String> params = new HashMap<>();
            params.put("id",mShortTimeList.get(mPosition).getListid());
            params.put("type","1");
            settingExprMessage(params,"top","stick");
        }
    }

    /**
     * 判断list是否有数据
     * @return
     */
    private boolean judgeListData() {
        // Returns false when no rows are loaded, which guards the get(mPosition) calls in its
        // callers.
        if(mShortTimeList.size()==0||mShortTimeList==null)
            return false;
        else
            return true;
    }

    private void setStickText() {
        if(!judgeListData())
            return;
        // Also stores istop into mIsTop for judgeIsStick.
        mIsTop = mShortTimeList.get(mPosition).getIstop();
        if(mIsTop.equals("1"))
            mCancelPop.setText("取消置顶");
        else
            mCancelPop.setText("置顶");
    }

    /**
     * 设置返回数据
     */
    private void setIntentData() {
        // Result Intent carrying mNoticeCount under "noticeNum", delivered with result code 2000.
        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra("noticeNum",mNoticeCount);
        setResult(2000,intent);
    }
}
