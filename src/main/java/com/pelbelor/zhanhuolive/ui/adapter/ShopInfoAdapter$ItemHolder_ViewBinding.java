/*
 * Finds the four views of a shop-info row by id, checks each against its expected type and stores
 * it in a ShopInfoAdapter.ItemHolder field; unbind later clears those fields.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ShopInfoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ShopInfoAdapter.ItemHolder target;

  /**
   * Each lookup fails with an error naming the quoted field if the row lacks that id or holds
   * another view type.
   */
  public ShopInfoAdapter$ItemHolder_ViewBinding(ShopInfoAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mallImageId = Utils.findRequiredViewAsType(source, R.id.mallImageId, "field 'mallImageId'", ImageView.class);
    target.mallTvId = Utils.findRequiredViewAsType(source, R.id.mallTvId, "field 'mallTvId'", TextView.class);
    target.mallPriceId = Utils.findRequiredViewAsType(source, R.id.mallPriceId, "field 'mallPriceId'", TextView.class);
    target.mallReRID = Utils.findRequiredViewAsType(source, R.id.mallReRID, "field 'mallReRID'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopInfoAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.mallImageId = null;
    target.mallTvId = null;
    target.mallPriceId = null;
    target.mallReRID = null;
  }
}
