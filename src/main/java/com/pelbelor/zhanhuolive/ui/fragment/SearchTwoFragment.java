/*
 * Lists live-room search results in a two-column grid with pull-to-refresh and page-by-page
 * loading. initView takes the keyword from the arguments, wires the refresh layout and adapter,
 * then requests page 1. updataTwo, pull-to-refresh and load-more all go through initData. Each
 * request is numbered so only the newest reply reaches onSuccessShop or onError, which both stop
 * the two refresh animations. A success hands the page and its number to the adapter, then
 * advances indexPage.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.LiveModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.LiveAdapter;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTwoFragment extends BaseBinderFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, LiveModel.callResult {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    private List<ShopLiveBean> goodsBeanList = new ArrayList<>();
    private LiveAdapter liveAdapter;
    /**
     * Page number sent as pageindex, starting at 1; reset to 1 on a new keyword or a refresh and
     * raised by one after each applied success, so it names the next page to fetch.
     */
    private int indexPage = 1;
    private boolean hasNext = true;
    /**
     * Number of the latest list request. Only the response to that request is applied.
     */
    private int listRequest = 0;
    private LiveModel liveModel;
    private String keywords = " ";

    /**
     * Starts a new search from page 1; the fresh request number makes any reply still pending for
     * the old keyword be ignored. liveModel is created in initView, so this must not run before
     * the view is set up.
     */
    public void updataTwo(String str) {
        keywords = str;
        indexPage = 1;
        initData();
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields null, which the isEmpty check in initData leaves out of the
            // request; with no arguments the single-space default is non-empty and is sent as
            // keywords.
            keywords = bundle.getString("keywords");
        }
        RefreshUtil.getInstance().initRefreshLayout(mActivity, refresh_layout, true, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        liveModel = new LiveModel();
        liveAdapter = new LiveAdapter(mActivity, goodsBeanList);
        recyclerView.setAdapter(liveAdapter);
        initData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searh_one;
    }


    private void initData() {
        Map<String, String> map = new HashMap<>();
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        map.put("pageindex", indexPage + "");
        map.put("pagesize",  "10");
        // Example: page 2 is loading as request 3 when the user pulls to refresh, making request
        // 4; the page-2 reply then sees 3 != 4 and is dropped, so stale rows cannot land in the
        // refreshed list.
        final int request = ++listRequest;
        // The hosting activity must be a BaseBinderActivity, or this cast throws
        // ClassCastException.
        liveModel.getLive((BaseBinderActivity) this.getActivity(), Parameter.initParameter(map, "liveRoom", 0), new LiveModel.callResult() {
            @Override
            public void onSuccessShop(MainBean<List<ShopLiveBean>> bean) {
                if (request == listRequest) {
                    SearchTwoFragment.this.onSuccessShop(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (request == listRequest) {
                    SearchTwoFragment.this.onError(e);
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        indexPage = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasNext) {
            initData();
            return true;
        } else
            return false;
    }

    @Override
    public void onSuccessShop(MainBean<List<ShopLiveBean>> data) {
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
        // A null or empty page stops load-more; a full last page still leaves hasNext true, so one
        // more load-more runs and its empty reply ends paging.
        hasNext = ((data.getData() == null || data.getData().size() == 0) ? false : true);
        liveAdapter.setData(data.getData(), indexPage);
        indexPage++;
    }

    @Override
    public void onError(Throwable ex) {
        hasNext = false;
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
    }
}
