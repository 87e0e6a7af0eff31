/*
 * Shows a home list fed by two network requests. One returns an AttentionBean whose live and
 * followed entries go to the adapter's upper part, and the other returns pages of ShopLiveBean
 * appended below. Both requests start together on view creation, on pull-to-refresh and when the
 * "upHomeOne" string is posted on the default event bus, and each of these resets to page one.
 * Load-more requests the next page only while hasNext holds. indexPage and hasNext are shared
 * between the list request and its callbacks.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.AttentionBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AttentionModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.adapter.HomeOneAdapter;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own refresh delegate and as the result callback for both AttentionModel requests.
 */
public class HomeOneFragment extends BaseBinderFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AttentionModel.callResult {

    private AttentionModel attentionModel;

    @BindView(R.id.mallRecyclerViewID)
    RecyclerView mallRecyclerViewID;

    @BindView(R.id.mallRefreshID)
    BGARefreshLayout mallRefreshID;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;

    private HomeOneAdapter homeOneAdapter;
    private AttentionBean attentionBean = null;
    /**
     * Next page to request for the list. At 1, the next page result replaces the existing rows
     * instead of appending to them.
     */
    private int indexPage = 1;
    /**
     * Set false when a page comes back empty or the list request fails, which stops load-more.
     */
    private boolean hasNext = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_one;
    }

    @Override
    protected void initView(View view) {
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);
        RefreshUtil.getInstance().initRefreshLayout(mActivity, mallRefreshID, true, this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // There are four columns. Item 0 spans the full row and every other item takes
                // half, so items 1 and 2 share the second row and items 3 and 4 share the third.
                return position == 0 ? 4 : 2;
            }
        });
        mallRecyclerViewID.setLayoutManager(manager);

        attentionModel = new AttentionModel();

        homeOneAdapter = new HomeOneAdapter(mActivity, this);
        mallRecyclerViewID.setAdapter(homeOneAdapter);

        mallRecyclerViewID.setFocusableInTouchMode(true);
        intdata();
    }

    private void intdata() {
        // Reset before both requests so the list result is handled as a fresh first page.
        indexPage = 1;
        httpMall();
        httpMallList();
    }

    private void httpMall() {
        Map<String, String> map = new HashMap<>();
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        // Casts the host activity, so this fragment must live in a MainActivity or this throws
        // ClassCastException.
        attentionModel.getAttention((MainActivity) getActivity(), Parameter.initParameter(map, "index", 0), this);
    }

    private void httpMallList() {
        Map map = new HashMap();
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        map.put("pageindex", indexPage + "");
        map.put("pagesize", "10");
        attentionModel.getLive((MainActivity) getActivity(), Parameter.initParameter(map, "liveRoom", 0), this);
    }

    @Override
    public void onSuccess(MainBean<AttentionBean> bean) {
        // A null data field leaves the adapter's existing upper content unchanged.
        attentionBean = bean.getData();
        if (attentionBean != null) {
            homeOneAdapter.setData(attentionBean.getLive(), attentionBean.getFollowing());
        }
    }

    @Override
    public void onSuccessShop(MainBean<List<ShopLiveBean>> bean) {
        // The refresh and load-more indicators stop before the data check, so they end even when
        // data is null.
        mallRefreshID.scrollTo(0, 0);
        mallRefreshID.endRefreshing();
        mallRefreshID.endLoadingMore();
        if (bean.getData() != null) {
            // Clearing here rather than in intdata keeps the old rows visible until the first page
            // actually arrives.
            if (indexPage == 1) {
                homeOneAdapter.clearBottomData();
            }
            // For example, page 1 with 10 rows appends them and moves indexPage to 2. An empty
            // page 2 then sets hasNext false and leaves indexPage at 2.
            hasNext = (bean.getData() != null && bean.getData().size() != 0);
            if (hasNext) {
                homeOneAdapter.addBottomData(bean.getData());
                indexPage = indexPage + 1;
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(mActivity, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onErrorList(Throwable e) {
        // The view field is nulled when the bindings are cleared, so a failure arriving after that
        // must not touch it.
        if (mallRefreshID != null) {
            hasNext = false;
            mallRefreshID.endRefreshing();
            mallRefreshID.endLoadingMore();
        }
    }

    // 初始化沉浸式状态栏
    private void initStatusBarView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fillStatusBarView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
            localLayoutParams.width = -1;
            localLayoutParams.height = StatusBarUtil.getStatusBarHeight(getContext());
            fillStatusBarView.setLayoutParams(localLayoutParams);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        intdata();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the load-more request without sending anything.
        if (hasNext) {
            httpMallList();
            return true;
        }
        return false;
    }

    @Subscribe
    public void getEventBus(String str) {
        if (str != null) {
            // Any other string posted on the default bus is ignored.
            if ("upHomeOne".equals(str)) {
                intdata();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
