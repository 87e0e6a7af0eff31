/*
 * Fills the five view fields of a MineAdapter.ItemHolder by looking up views by id inside one
 * inflated row, and clears them again on unbind. The constructor does all the lookups at once, and
 * unbind may run only once per binding.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class MineAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MineAdapter.ItemHolder target;

  public MineAdapter$ItemHolder_ViewBinding(MineAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the row, and the quoted field name
    // appears in the error message; every field but xianView is also cast to the given widget
    // type.
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.mLayoutType, "field 'mLayoutType'", LinearLayout.class);
    target.mTypeImge = Utils.findRequiredViewAsType(source, R.id.mTypeImge, "field 'mTypeImge'", ImageView.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.mTypeTV, "field 'mTypeTV'", TextView.class);
    target.xianView = Utils.findRequiredView(source, R.id.xianView, "field 'xianView'");
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.mAmount, "field 'mAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAdapter.ItemHolder target = this.target;
    // Nulling target first means a second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutType = null;
    target.mTypeImge = null;
    target.mTypeTV = null;
    target.xianView = null;
    target.mAmount = null;
  }
}
