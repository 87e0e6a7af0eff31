/*
 * Shows a paged, pull-to-refresh vertical list of ShopDPBean search results. initView reads the
 * keyword, sets up the list and loads page 1. Refresh, load-more and updatafour all go through
 * initData, which asks ShopDpModel for one page. Only the newest request's answer reaches
 * onSuccessShop or onError, which stop the refresh animations, hand rows to the adapter and update
 * indexPage and hasNext for the next load-more.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.ShopDPBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.ShopDpModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.ShopDpdapter;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFourFragment extends BaseBinderFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, ShopDpModel.callResult {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<ShopDPBean> goodsBeanList = new ArrayList<>();
    private ShopDpdapter shopDpdapter;
    private ShopDpModel shopDpModel;
    /**
     * Page to request next; it advances only on success, so after a failure the same page is asked
     * for again.
     */
    private int indexPage = 1;
    /**
     * Cleared by an empty page or a failure, after which load-more is refused until a later
     * success sets it again.
     */
    private boolean hasNext = true;
    /**
     * Number of the latest list request. Only the response to that request is applied.
     */
    private int listRequest = 0;
    /**
     * A single space counts as non-empty for TextUtils.isEmpty, so it is sent as the keyword
     * unless replaced.
     */
    private String keywords=" ";
    /**
     * Uses the model created in initView, so it must not be called before initView has run.
     */
    public void updatafour(String keywords){
        this.keywords=keywords;
        indexPage = 1;
        initData();
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString gives null when the key is absent; null counts as empty in initData, so no
            // keyword is sent then.
            keywords = bundle.getString("keywords");
        }
        //下拉刷新
        RefreshUtil.getInstance().initRefreshLayout(mActivity, refresh_layout, true, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        shopDpModel = new ShopDpModel();
        shopDpdapter = new ShopDpdapter(mActivity, goodsBeanList);
        recyclerView.setAdapter(shopDpdapter);
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();

        // 判断用户是否登录
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords",keywords);
        }

        map.put("pageindex", indexPage + "");
        map.put("pagesize", "10");

        // Example: load-more sends request 2, and a refresh then sends request 3; the late answer
        // to 2 fails the check below and cannot append to the restarted list.
        final int request = ++listRequest;
        // The host activity must be a BaseBinderActivity, or this cast throws ClassCastException.
        shopDpModel.getShopDP((BaseBinderActivity) getActivity(), Parameter.initParameter(map, "liveShop", 0), new ShopDpModel.callResult() {
            @Override
            public void onSuccessShop(MainBean<List<ShopDPBean>> bean) {
                if (request == listRequest) {
                    SearchFourFragment.this.onSuccessShop(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (request == listRequest) {
                    SearchFourFragment.this.onError(e);
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        indexPage = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (hasNext) {
            initData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSuccessShop(MainBean<List<ShopDPBean>> bean) {
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
        // Only an empty page stops paging: with page size 10, a last page of 4 rows keeps hasNext
        // true, and the next load-more fetches an empty page before stopping.
        if (bean.getData() == null || bean.getData().size() == 0) {
            hasNext = false;
        } else {
            hasNext = true;
        }
        shopDpdapter.setData(bean.getData(),indexPage);
        indexPage++;
    }

    @Override
    public void onError(Throwable throwable) {
        hasNext=false;
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searh_one;
    }
}
