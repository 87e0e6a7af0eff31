/*
 * Ties the empty-state holder to its two views: the constructor finds each required view by id in
 * the item view and stores it in the holder, and unbind clears those fields.
 */
package com.pelbelor.zhanhuolive.ui.adapter.base;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class BaseAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private BaseAdapter.EmptyHolder target;

  public BaseAdapter$EmptyHolder_ViewBinding(BaseAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.empty_view_content = Utils.findRequiredViewAsType(source, R.id.empty_view_content, "field 'empty_view_content'", Button.class);
  }

  @Override
  public void unbind() {
    BaseAdapter.EmptyHolder target = this.target;
    // Because target is set to null right after this check, a second unbind call always throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_empty = null;
    target.empty_view_content = null;
  }
}
