/*
 * Finds AuctionListActivity's recycler view, refresh layout and title-bar left view by id under a
 * root view and puts them in its fields; unbind sets them back to null and can run only once.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class AuctionListActivity_ViewBinding implements Unbinder {
  private AuctionListActivity target;

  public AuctionListActivity_ViewBinding(AuctionListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionListActivity_ViewBinding(AuctionListActivity target, View source) {
    this.target = target;

    // Throws an exception if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.title_bart_tv_left = Utils.findRequiredViewAsType(source, R.id.title_bart_tv_left, "field 'title_bart_tv_left'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AuctionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
    target.title_bart_tv_left = null;
  }
}
