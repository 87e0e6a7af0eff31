/*
 * Shows the user's auction records as a paged list with pull-to-refresh and load-more. initData
 * asks AuctionModel for page indexPage, 10 items per page. The reply reaches onSuccessShop, which
 * stops both refresh indicators, hands the rows and the page number to the adapter, works out from
 * the row count whether more pages exist, and moves on to the next page. Pull-to-refresh starts
 * again at page 1, and load-more only sends a request while hasNext holds.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AuctionBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AuctionModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.AuctionListapter;
import com.pelbelor.zhanhuolive.util.RefreshUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *  竞拍列表
 * */
public class AuctionListActivity extends BaseBinderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AuctionModel.callResult {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Handed to the adapter at construction and not touched again here.
     */
    private List<AuctionBean> goodsBeanList = new ArrayList<>();
    private AuctionListapter shopDpdapter;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;

    @BindView(R.id.title_bart_tv_left)
    RelativeLayout title_bart_tv_left;

    /**
     * Page to request next: it starts at 1, goes back to 1 on refresh, and rises after every
     * successful reply, even an empty one.
     */
    private int indexPage = 1;
    /**
     * An empty or null page or an error clears it; only a later successful reply can set it again.
     */
    private boolean hasNext = true;
    private AuctionModel auctionModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_list;
    }

    @Override
    public void initView() {

        initTitleBar(true, true, "竞拍记录");

        RefreshUtil.getInstance().initRefreshLayout(this, refresh_layout, true, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The model and the adapter are created before initData runs at the end of initView,
        // because the request uses the model and the reply uses the adapter.
        auctionModel = new AuctionModel();
        //定义适配器
        shopDpdapter = new AuctionListapter(this, goodsBeanList);
        recyclerView.setAdapter(shopDpdapter);

        title_bart_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // -1 is RESULT_OK, the same result the back key gives.
                setResult(-1, intent);
                finish();
            }
        });
        initData();
    }

    private void initData() {

        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("pageindex", indexPage + "");
        mapParameter.put("pagesize", "10");

        auctionModel.getAuctionHtpp(this, Parameter.initParameter(mapParameter, "userLists", 1), this);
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
        } else {
            // Returning false tells the refresh layout there is nothing more to load, so no
            // request is sent.
            return false;
        }
    }

    @Override
    public void onSuccessShop(MainBean<List<AuctionBean>> mainBean) {
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
        // Example: page 1 with 10 rows keeps hasNext true and moves to page 2; an empty page 2
        // sets it false and moves to page 3, after which load-more does nothing.
        hasNext = !(mainBean.getData() == null || (mainBean.getData() != null && mainBean.getData().size() == 0));
        shopDpdapter.setData(mainBean.getData(), indexPage);
        indexPage++;
    }

    @Override
    public void onError(Throwable e) {
        // After an error load-more stops, but pull-to-refresh still requests page 1, and that
        // reply works out hasNext again.
        hasNext = false;
        refresh_layout.endRefreshing();
        refresh_layout.endLoadingMore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes this screen with RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(-1, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
