/*
 * Shows a screen whose only setup is sizing a filler view to the status bar height.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;

public class LiveFragment extends BaseBinderFragment {
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView(View view) {

        initStatusBarView();
    }

    /**
     * 状态栏初始化
     */
    private void initStatusBarView() {
        // Below API 21 the filler keeps the visibility and size set in the layout.
        if (Build.VERSION.SDK_INT >= 21) {
            fillStatusBarView.setVisibility(View.VISIBLE);
            //设置状态栏高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView
                    .getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
            fillStatusBarView.setLayoutParams(layoutParams);
        }
    }
}
