/*
 * Shows a paged list of followed live entries with pull-to-refresh and load-more. initView sets up
 * the refresh layout, list and model, then initData requests the current page of ten items, and
 * the model answers through onSuccessShop or onError. indexPage and hasNext are the shared paging
 * state: a refresh resets the page to 1, each success hands its page number to the adapter and
 * then advances it, and load-more runs only while the last response was a non-empty page.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.LiveZhuModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.LiveZhuNewAdapter;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 关注列表
 * */
public class AttentionActivity extends BaseBinderActivity  implements BGARefreshLayout.BGARefreshLayoutDelegate,LiveZhuModel.callResult {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LiveZhuNewAdapter liveZhuAdapter;
    /**
     * Empty list handed to the adapter at construction; responses reach the adapter through
     * setData, not by adding to this list.
     */
    private List<ShopLiveBean> goodsBeanList = new ArrayList<>();
    private LiveZhuModel liveZhuModel;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    /**
     * Next page to request, starting at 1 and incremented after every successful response.
     */
    private int indexPage = 1;
    /**
     * Becomes false once a response is empty or fails; it decides whether a load-more gesture
     * starts a request.
     */
    private boolean hasNext = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searh_one;
    }

    @Override
    public void initView() {
        initTitleBar(true,true,"关注列表");
        RefreshUtil.getInstance().initRefreshLayout(this, refresh_layout, true, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        liveZhuModel=new LiveZhuModel();

        liveZhuAdapter = new LiveZhuNewAdapter(this, goodsBeanList);
        recyclerView.setAdapter(liveZhuAdapter);
        // The first request is sent only after the adapter exists, so onSuccessShop always has an
        // adapter to fill.
        initData();
    }

    private void initData() {
        Map<String, String> map=new HashMap<>();
        // userid is sent only when logged in; otherwise the request carries just the paging
        // fields.
        if(UserStatusUtil.isLogin()){
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        map.put("pageindex",indexPage+"");
        map.put("pagesize","10");
        // The activity serves as both context and callback, so the result arrives in onSuccessShop
        // or onError.
        liveZhuModel.getLiveZhu(this, Parameter.initParameter(map, "follow", 0),this);
    }

    @Override
    public void onSuccessShop(MainBean<List<ShopLiveBean>> shopLiveBeans) {
        // Both indicators are stopped because the same callback answers refresh and load-more
        // requests.
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
        // A null or empty page ends paging: if page 3 returns 0 items, hasNext becomes false and
        // later load-more gestures are refused.
        hasNext = shopLiveBeans.getData() != null && shopLiveBeans.getData().size() != 0;
       // The adapter is told which page these items belong to; indexPage then moves on, so after
       // page 1 succeeds the next load-more asks for page 2.
       liveZhuAdapter.setData(shopLiveBeans.getData(),indexPage);
       indexPage++;
    }

    @Override
    public void onError(Throwable e) {
        // A failure stops load-more until a pull-to-refresh request succeeds again.
        hasNext = false;
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts from page 1; hasNext is recomputed from that response.
        indexPage=1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the refresh layout whether a load was started; it is false after
        // an empty page or a failed request.
        if (hasNext) {
            initData();
            return true;
        }
        return false;
    }
}
