/*
 * Fills SearchOneFragment's recyclerView, refresh_layout and mNotTypeClassNull fields from its
 * layout and clears them in unbind. Construction throws if any of the three ids is missing or its
 * view has another type. A second unbind throws instead of being ignored.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class SearchOneFragment_ViewBinding implements Unbinder {
  private SearchOneFragment target;

  public SearchOneFragment_ViewBinding(SearchOneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    // layout_empty must therefore exist in this fragment's layout, whereas the bindings for the
    // other search fragments using the same layout do not look it up.
    target.mNotTypeClassNull = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mNotTypeClassNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
    target.mNotTypeClassNull = null;
  }
}
