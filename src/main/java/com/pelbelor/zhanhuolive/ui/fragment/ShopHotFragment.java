/*
 * Shows a product list supplied by the caller in a three-column grid. setData stores the list and
 * a context; initView builds the adapter from whichever list is held at that moment. So setData
 * must run before the view is created, or the grid starts from the empty default list.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.NewProductListBean;
import com.pelbelor.zhanhuolive.ui.adapter.AuctionWaitingGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopHotFragment extends BaseBinderFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<NewProductListBean> data = new ArrayList<>();
    private AuctionWaitingGoodsAdapter tuijianAdapter;
    private boolean VisibleToUser = true;
    private Context context;

    public void setData(Context context, List<NewProductListBean> data){
        // Keeps the caller's list object itself, not a copy.
        this.data = data;
        this.context = context;
    }
    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        tuijianAdapter = new AuctionWaitingGoodsAdapter(getContext(), data);
        recyclerView.setAdapter(tuijianAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VisibleToUser = getUserVisibleHint();
    }

}
