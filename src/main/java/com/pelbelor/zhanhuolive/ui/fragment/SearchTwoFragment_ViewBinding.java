/*
 * Binds SearchTwoFragment's recycler view and refresh layout from its inflated view by id,
 * throwing if either is missing or of another type; unbind nulls both fields so the fragment drops
 * its views.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class SearchTwoFragment_ViewBinding implements Unbinder {
  private SearchTwoFragment target;

  public SearchTwoFragment_ViewBinding(SearchTwoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchTwoFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
  }
}
