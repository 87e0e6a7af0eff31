/*
 * Finds the six views of a live-shop goods row by id and checks each against its expected type,
 * including the card container and a BorderTextView. It then assigns them to a
 * ShopLiveAdapter.ItemHolder, and unbind later sets those fields back to null.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class ShopLiveAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ShopLiveAdapter.ItemHolder target;

  public ShopLiveAdapter$ItemHolder_ViewBinding(ShopLiveAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the row layout lacks that id or
    // holds a view of another type.
    target.ShopCardiew = Utils.findRequiredViewAsType(source, R.id.ShopCardiew, "field 'ShopCardiew'", CardView.class);
    target.shopimage = Utils.findRequiredViewAsType(source, R.id.shopimage, "field 'shopimage'", ImageView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shopTitle, "field 'shopTitle'", TextView.class);
    target.shopPic = Utils.findRequiredViewAsType(source, R.id.shopPic, "field 'shopPic'", TextView.class);
    target.shopZhuanRID = Utils.findRequiredViewAsType(source, R.id.shopZhuanRID, "field 'shopZhuanRID'", BorderTextView.class);
    target.zhuanPic = Utils.findRequiredViewAsType(source, R.id.zhuanPic, "field 'zhuanPic'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopLiveAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's hold on the row views.
    target.ShopCardiew = null;
    target.shopimage = null;
    target.shopTitle = null;
    target.shopPic = null;
    target.shopZhuanRID = null;
    target.zhuanPic = null;
  }
}
