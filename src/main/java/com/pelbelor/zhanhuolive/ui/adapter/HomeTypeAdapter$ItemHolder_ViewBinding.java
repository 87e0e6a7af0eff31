/*
 * Attaches a class-entry row holder to its layout: the constructor finds the clickable container,
 * icon and title by id in source and stores them in the holder, and unbind clears them again. Each
 * lookup fails, naming the field, if the layout lacks that id or the view has another type.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class HomeTypeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeTypeAdapter.ItemHolder target;

  public HomeTypeAdapter$ItemHolder_ViewBinding(HomeTypeAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.mLayoutType, "field 'mLayoutType'", RelativeLayout.class);
    target.mTypeImge = Utils.findRequiredViewAsType(source, R.id.mTypeImge, "field 'mTypeImge'", ImageView.class);
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.mTypeTV, "field 'mTypeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTypeAdapter.ItemHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutType = null;
    target.mTypeImge = null;
    target.mTypeTV = null;
  }
}
