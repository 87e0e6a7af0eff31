/*
 * Assigns the three view fields of HomeOneFragment from the inflated layout and sets them back to
 * null on unbind.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class HomeOneFragment_ViewBinding implements Unbinder {
  private HomeOneFragment target;

  public HomeOneFragment_ViewBinding(HomeOneFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source, and the typed lookups also check the
    // view's class.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.mallRecyclerViewID = Utils.findRequiredViewAsType(source, R.id.mallRecyclerViewID, "field 'mallRecyclerViewID'", RecyclerView.class);
    target.mallRefreshID = Utils.findRequiredViewAsType(source, R.id.mallRefreshID, "field 'mallRefreshID'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeOneFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.mallRecyclerViewID = null;
    target.mallRefreshID = null;
  }
}
