/*
 * Fills the four view fields of a ShopAdapter row holder from the row view when ButterKnife binds
 * it. Each view is looked up by id and checked against its class, and a missing id or a view of
 * another class throws during binding. unbind sets the fields back to null.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ShopAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ItemHolder target;

  public ShopAdapter$ItemHolder_ViewBinding(ShopAdapter.ItemHolder target, View source) {
    this.target = target;

    // The field name string goes into the error message, so a failed lookup names the holder field
    // that had no matching view.
    target.ShopCardiew = Utils.findRequiredViewAsType(source, R.id.ShopCardiew, "field 'ShopCardiew'", CardView.class);
    target.shopimage = Utils.findRequiredViewAsType(source, R.id.shopimage, "field 'shopimage'", ImageView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shopTitle, "field 'shopTitle'", TextView.class);
    target.shopPic = Utils.findRequiredViewAsType(source, R.id.shopPic, "field 'shopPic'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShopCardiew = null;
    target.shopimage = null;
    target.shopTitle = null;
    target.shopPic = null;
  }
}
