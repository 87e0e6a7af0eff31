/*
 * Fills LeakCollectionFragment's recyclerView from the given root view; unbind clears that field
 * and the held fragment, and throws if called a second time.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class LeakCollectionFragment_ViewBinding implements Unbinder {
  private LeakCollectionFragment target;

  @UiThread
  public LeakCollectionFragment_ViewBinding(LeakCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RecyclerView, so a layout mismatch fails while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeakCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
