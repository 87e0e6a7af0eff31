/*
 * Connects the three views of one mall category tile to the fields of a
 * MallClassAdapter.ItemHolder, and later disconnects them. The constructor fills the fields from
 * the inflated layout, and unbind clears them again.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class MallClassAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MallClassAdapter.ItemHolder target;

  public MallClassAdapter$ItemHolder_ViewBinding(MallClassAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.mLayoutType, "field 'mLayoutType'", RelativeLayout.class);
    target.mTypeImge = Utils.findRequiredViewAsType(source, R.id.mTypeImge, "field 'mTypeImge'", ImageView.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.mTypeTV, "field 'mTypeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MallClassAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutType = null;
    target.mTypeImge = null;
    target.mTypeTV = null;
  }
}
