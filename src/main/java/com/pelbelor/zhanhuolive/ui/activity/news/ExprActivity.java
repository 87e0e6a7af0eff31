/*
 * Shows a paged list of message beans loaded through NewsMessageListModel in an ExprAdapter, with
 * pull-to-refresh and load-more handled by a BGARefreshLayout. Each page is appended both to the
 * adapter and to mShortTimeList, so an adapter position can index the bean behind the row. Click
 * handlers store the row in mPosition and then send a read ("view"), pin ("top") or "delete"
 * request through settingExprMessage. When the server answers, judgeHandle updates that row or
 * reloads page 1. Pinning and deleting can also start from a popup whose label follows the row's
 * istop value.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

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
import com.pelbelor.zhanhuolive.bean.news.ExprMessageBean;
import com.pelbelor.zhanhuolive.model.NewsMessageListModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.adapter.news.ExprAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 物流消息
 */
public class ExprActivity extends BaseBinderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ExprAdapter.OnRecyclerViewItemClickListener, ExprAdapter.StickClickListener {

    /**
     * Filled by ExprActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.expr_recyclerView)
    RecyclerView mExprRecyclerView;
    @BindView(R.id.expr_refreshLayout)
    BGARefreshLayout mExprRefreshLayout;
    private static final String TAG ="ExprActivity";
    /**
     * One-based page number sent as "pageindex"; the value 1 also makes the success callback clear
     * the cached rows and the adapter before adding.
     */
    private int page = 1;
    /**
     * Becomes false after an empty or null page or any load error, which blocks load-more until a
     * page-1 reload returns rows.
     */
    private boolean hasData = true;
    /**
     * Holds only the most recently received page, exactly as the server returned it, so it may be
     * null.
     */
    List<ExprMessageBean> mExprList;
    /**
     * Every loaded page in adapter order; adapter positions index into this list, so it must
     * change in step with the adapter.
     */
    List<ExprMessageBean> mShortTimeList;
    LinearLayoutManager mLinearLayoutManager;
    ExprAdapter mExprAdapter;
    ExprMessageBean mExprMessageBean;
    /**
     * The row the pending action targets; click handlers set it, and settingExprMessage resets it
     * once the response arrives.
     */
    private int mPosition=0;
    PopupWindow mPop;
    TextView mCancelPop;
    /**
     * istop value of the selected row, where "1" means pinned; judgeIsStick picks pin or unpin
     * from it.
     */
    private String mIsTop="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_expr;
    }

    @Override
    public void initView() {
        // Passing this as the delegate routes the layout's refresh and load-more gestures to the
        // two callbacks below.
        RefreshUtil.getInstance().initRefreshLayout(this, mExprRefreshLayout, true, this);
        initTitleBar(true, true, "物流消息");
        // Creates mCancelPop, which setStickText later relabels.
        OnCreatePop();
        // Sets up the lists and adapter, then requests the first page.
        setInitExprDapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through the generated ExprActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void setInitExprDapter() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mExprRecyclerView.setLayoutManager(mLinearLayoutManager );
        mExprList = new ArrayList<>();
        mShortTimeList = new ArrayList<>();
        mExprAdapter = new ExprAdapter(this);
        mExprRecyclerView.setAdapter(mExprAdapter);
        mExprAdapter.setOnItemClickListener(this);
        mExprAdapter.setStickClickListener(this);
        mExprMessageBean = new ExprMessageBean();
        // page is still 1 here, so this is the first-page load.
        getExprList();
    }


    /**
     * 获取消息列表
     */
    private void getExprList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", page + "");
        // Both callbacks stop the refresh and load-more animations, whichever gesture started the
        // request.
        new NewsMessageListModel().getExprMessageList(this, Parameter.initParameter(params, "index", 1), new NewsMessageListModel.ExprCallBack() {
            @Override
            public void onSuccessCallBack(MainBean<List<ExprMessageBean>> exprList) {
                mExprRefreshLayout.endLoadingMore();
                mExprRefreshLayout.endRefreshing();
                // Example: with 20 rows cached, page 3 returns 10 rows, so mShortTimeList grows to
                // 30 and the adapter gets the same 10, keeping indices aligned.
                mExprList = exprList.getData();
                // On page 1 both the cache and the adapter are emptied, so a reload replaces the
                // rows instead of appending them.
                if (page == 1)
                    mShortTimeList.clear();
                if (mExprList != null)
                    mShortTimeList.addAll(mExprList);
                if (page == 1)
                    mExprAdapter.clearBottomData();
                // A null or empty page is taken as the end of the list.
                hasData = !(mExprList == null || mExprList.size() == 0);
                if (hasData)
                    mExprAdapter.addBottomData(mExprList);
            }
            @Override
            public void onErrorCallBack(Throwable t) {
                mExprRefreshLayout.endLoadingMore();
                mExprRefreshLayout.endRefreshing();
                // hasData is cleared here, so a failed request also stops further load-more until
                // a refresh succeeds.
                hasData = false;
                ToastUtil.showToast(ExprActivity.this, NetResultExceptionUtil.getResultException(t).getErrMsg());
            }
        });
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
        getExprList();
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns hasData so the layout shows loading only when a request was actually sent.
        if (hasData) {
            page++;
            getExprList();
        }
        return hasData;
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
     * 长按
     * @param view
     * @param position
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onStickClick(int position) {
        // judgeIsStick reads this row's istop and sends the opposite state.
        mPosition=position;
        judgeIsStick();
    }

    @Override
    public void onDeleteClick(int position) {
        mPosition=position;
        Map<String, String> params = new HashMap<>();
        // Sends the row's listid with method "delete"; the row is removed only after the server
        // confirms.
        params.put("id",mShortTimeList.get(mPosition).getListid());
        settingExprMessage(params,"delete","delete");
        dismissPop();
    }

    /**
     * 读取消息
     */
    private void readMessage() {
        // Stops here when nothing is loaded, so get(mPosition) is never called on an empty list.
        if(!judgeListData())
            return;
        // Navigation happens first, whether or not the read request that follows succeeds.
        PageUtil.goNextPage(this, mShortTimeList.get(mPosition).getGotourl());
        // status "1" skips the request, so only rows with another status send "view".
        if(mShortTimeList.get(mPosition).getStatus().equals("1"))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("id",mShortTimeList.get(mPosition).getListid());
        // Method "view" is reported to judgeHandle as "read", which redraws just this row.
        settingExprMessage(params,"view","read");
    }

    /**
     * 判断list是否有数据
     * @return
     */
    private boolean judgeListData() {
        if(mShortTimeList.size()==0||mShortTimeList==null)
            return false;
        else
            return true;
    }

    /**
     * 创建Pop弹窗
     */
    private void OnCreatePop() {
        // The popup wraps its content, an inflated expr_delete_pop layout with a pin toggle and a
        // delete button.
        mPop = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.expr_delete_pop,null);
        mCancelPop = (TextView)view.findViewById(R.id.cancel_pop);
        TextView mDelete = (TextView)view.findViewById(R.id.delete_expr);
        mCancelPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles pinning for the row in mPosition.
                judgeIsStick();
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Runs after the show call so the label reflects the currently selected row.
        setStickText();
    }

    private void setStickText() {
        if(!judgeListData())
            return;
        // Also stores istop in mIsTop, which judgeIsStick branches on.
        mIsTop = mShortTimeList.get(mPosition).getIstop();
        if(mIsTop.equals("1"))
            mCancelPop.setText("取消置顶");
        else
            mCancelPop.setText("置顶");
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
        mPop.dismiss();
        mPop=null;
        // Posts the string "News" on the default EventBus once the screen is destroyed.
        EventBus.getDefault().post("News");
    }

    /**
     * 处理置顶、删除、读取消息逻辑
     * @param params
     * @param method
     * @param handleType
     */
    private void settingExprMessage(Map<String, String> params, String method, final String handleType) {
        // The bean is captured before the request so the callback can find where that row sits
        // when the response comes back.
        final ExprMessageBean item = mShortTimeList.get(mPosition);
        new NewsMessageListModel().settingStickExprMessage(this,Parameter.initParameter(params, method, 1), new NewsMessageListModel.SettingExprMessageCallBack() {
            @Override
            public void onSuccessCallBack(MainBean mainbean) {
                // Any code other than "1" ends the callback silently, leaving the list unchanged.
                if(!mainbean.getCode().equals("1"))return;
                // Example: if a refresh moved the row from index 3 to 1 while the request was
                // pending, mPosition becomes 1. If the row is gone, read and delete stop, while
                // stick and notStick still reload page 1.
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
                ToastUtil.showToast(ExprActivity.this, NetResultExceptionUtil.getResultException(t).getErrMsg());
            }
        });
    }

    /**
     * 处理置顶、删除、读取消息逻辑
     * @param handleType
     */
    private void judgeHandle( String handleType) {
        // read updates one row in place and delete removes one row from the adapter. stick and
        // notStick instead fetch page 1 again from the server.
        switch (handleType){
            case "read":
                mExprAdapter.onChangeItem(mPosition);
            break;
            case "delete":
                ToastUtil.showToast(this,"删除成功");
                // Removing from the cache and then from the adapter at the same index keeps both
                // lists aligned.
                mShortTimeList.remove(mPosition);
                mExprAdapter.removeData(mPosition);
            break;
            case "stick":
                ToastUtil.showToast(this,"置顶成功");
                // The list is rebuilt from page 1 instead of moving the row locally.
                page = 1;
                getExprList();
            break;
            case "notStick":
                ToastUtil.showToast(this,"取消置顶成功");
                page = 1;
                getExprList();
                break;
            default:break;
        }
    }

    /**
     * 判断是置顶还是取消置顶
     */
    private void judgeIsStick() {
        // Loads mIsTop from the selected row first. On an empty list setStickText returns early
        // and mIsTop keeps its earlier value.
        setStickText();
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
        // Closes the popup if it is open.
        dismissPop();
    }
}
