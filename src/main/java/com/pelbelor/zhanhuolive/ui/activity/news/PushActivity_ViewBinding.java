/*
 * Fills PushActivity's recycler view and refresh layout fields by id from a source view, which
 * defaults to the window's decor view. unbind clears both fields again.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class PushActivity_ViewBinding implements Unbinder {
  private PushActivity target;

  public PushActivity_ViewBinding(PushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushActivity_ViewBinding(PushActivity target, View source) {
    this.target = target;

    target.mPushRecyclerView = Utils.findRequiredViewAsType(source, R.id.push_recyclerView, "field 'mPushRecyclerView'", RecyclerView.class);
    target.mPushRefreshLayout = Utils.findRequiredViewAsType(source, R.id.push_refreshLayout, "field 'mPushRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    PushActivity target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushRecyclerView = null;
    target.mPushRefreshLayout = null;
  }
}
