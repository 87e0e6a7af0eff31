/*
 * Looks up SearchFourFragment's recyclerView and refresh_layout in its layout and nulls them in
 * unbind. A missing or wrongly typed view makes construction throw, and unbind throws when called
 * twice.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class SearchFourFragment_ViewBinding implements Unbinder {
  private SearchFourFragment target;

  public SearchFourFragment_ViewBinding(SearchFourFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated call be caught by the check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
  }
}
