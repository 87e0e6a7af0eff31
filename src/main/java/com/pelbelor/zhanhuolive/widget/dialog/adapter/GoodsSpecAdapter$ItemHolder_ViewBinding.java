/*
 * Binds and releases the spec-group holder's label text view and tag flow layout. Each is looked
 * up by id in the row view, and unbind clears both fields.
 */
package com.pelbelor.zhanhuolive.widget.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagFlowLayout;

public class GoodsSpecAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GoodsSpecAdapter.ItemHolder target;

  public GoodsSpecAdapter$ItemHolder_ViewBinding(GoodsSpecAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tagClassView = Utils.findRequiredViewAsType(source, R.id.tagClassView, "field 'tagClassView'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSpecAdapter.ItemHolder target = this.target;
    // Throws on a second unbind, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagClassView = null;
    target.tagFlowLayout = null;
  }
}
