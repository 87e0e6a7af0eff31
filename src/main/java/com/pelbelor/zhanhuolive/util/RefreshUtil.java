/*
 * Holds one lazily created instance that sets up a BGARefreshLayout with a branded pull-to-refresh
 * header. initRefreshLayout wires the caller's delegate, builds a header holder with the app's
 * logo, accent colour and load-more text, and switches the load-more footer per call.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class RefreshUtil {

    private static RefreshUtil refreshUtil;

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static RefreshUtil getInstance() {

        if (refreshUtil == null) {
            refreshUtil = new RefreshUtil();
        }
        return refreshUtil;
    }

    public void initRefreshLayout(Context context, BGARefreshLayout refreshLayout, boolean loadingMore, BGARefreshLayout.BGARefreshLayoutDelegate delegate) {

        refreshLayout.setDelegate(delegate);

        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(context, true);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.loading_logo);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.colorAccent);
        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载...");
        moocStyleRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.backgroundColor);
        // Each call builds a new holder, and loadingMore alone decides whether this layout shows
        // the load-more footer.
        refreshLayout.setIsShowLoadingMoreView(loadingMore);
        refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

}
