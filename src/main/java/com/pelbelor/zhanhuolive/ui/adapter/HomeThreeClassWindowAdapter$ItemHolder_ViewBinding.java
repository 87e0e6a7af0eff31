/*
 * Connects a class-picker row holder to its layout: the constructor finds the required text view
 * by id in the row and stores it in the holder, and unbind nulls it again.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class HomeThreeClassWindowAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeThreeClassWindowAdapter.ItemHolder target;

  public HomeThreeClassWindowAdapter$ItemHolder_ViewBinding(HomeThreeClassWindowAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.mTypeTV, "field 'mTypeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeThreeClassWindowAdapter.ItemHolder target = this.target;
    // A second unbind call fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTV = null;
  }
}
