/*
 * Shows a supplied list of live items in a three-column grid.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.ui.adapter.HomeLiveAdapter;

import java.util.ArrayList;
import java.util.List;

public class LeakCollectionFragment extends BaseBinderFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;

    private HomeLiveAdapter tuijianAdapter;
    /**
     * Starts empty, so the grid has no items unless setData runs first.
     */
    private List<ShopLiveBean> data = new ArrayList<>();
    private boolean VisibleToUser = true;

    public LeakCollectionFragment() {
    }

    /**
     * Must be called before initView, since initView hands the data field to the adapter; the
     * context is only stored.
     */
    public void setData(Context context, List<ShopLiveBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        // Three items per row, built against the host activity.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        //设置适配器
        tuijianAdapter = new HomeLiveAdapter(mActivity, data);
        recyclerView.setAdapter(tuijianAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leak_collection;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint that the superclass call above stored.
        VisibleToUser = getUserVisibleHint();
    }
}
