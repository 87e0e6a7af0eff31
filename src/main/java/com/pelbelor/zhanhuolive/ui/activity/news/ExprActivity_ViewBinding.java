/*
 * ButterKnife binding for ExprActivity: finds the recycler view and refresh layout by id under a
 * root view and stores them in the activity's fields. unbind nulls those fields and can run only
 * once.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class ExprActivity_ViewBinding implements Unbinder {
  private ExprActivity target;

  public ExprActivity_ViewBinding(ExprActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ExprActivity_ViewBinding(ExprActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error message.
    target.mExprRecyclerView = Utils.findRequiredViewAsType(source, R.id.expr_recyclerView, "field 'mExprRecyclerView'", RecyclerView.class);
    target.mExprRefreshLayout = Utils.findRequiredViewAsType(source, R.id.expr_refreshLayout, "field 'mExprRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExprActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExprRecyclerView = null;
    target.mExprRefreshLayout = null;
  }
}
