/*
 * Finds the single category label view of a HomeThreeClassAdapter row by id when the holder is
 * bound, and nulls it on unbind. A repeat unbind throws because the holder reference is cleared
 * first.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class HomeThreeClassAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeThreeClassAdapter.ItemHolder target;

  public HomeThreeClassAdapter$ItemHolder_ViewBinding(HomeThreeClassAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.mTypeTV, "field 'mTypeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeThreeClassAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTV = null;
  }
}
