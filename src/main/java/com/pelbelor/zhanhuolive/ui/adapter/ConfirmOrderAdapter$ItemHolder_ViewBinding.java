/*
 * Looks up each view of an order-confirmation row by id and assigns it to the holder's field, then
 * clears the fields on unbind. All twelve ids must be present in the row layout, because
 * Utils.findRequiredViewAsType throws for a missing view or a view of the wrong type.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class ConfirmOrderAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. It is nulled by unbind, so a repeated unbind can be detected.
   */
  private ConfirmOrderAdapter.ItemHolder target;

  /**
   * All lookups happen in the constructor. Note that the field recyclerView is bound to the id
   * car_recyclerview, and shopClass and mXcoupon_tag_view must be BorderTextView instances.
   */
  public ConfirmOrderAdapter$ItemHolder_ViewBinding(ConfirmOrderAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.shopClass = Utils.findRequiredViewAsType(source, R.id.shop_class, "field 'shopClass'", BorderTextView.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", RelativeLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.mXprice = Utils.findRequiredViewAsType(source, R.id.mXprice, "field 'mXprice'", TextView.class);
    target.mXjianNum = Utils.findRequiredViewAsType(source, R.id.mXjianNum, "field 'mXjianNum'", TextView.class);
    target.mXjinerh = Utils.findRequiredViewAsType(source, R.id.mXjinerh, "field 'mXjinerh'", TextView.class);
    target.mXliuYan = Utils.findRequiredViewAsType(source, R.id.mXliuYan, "field 'mXliuYan'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.car_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mXcoupon_layout = Utils.findRequiredViewAsType(source, R.id.mXcoupon_layout, "field 'mXcoupon_layout'", RelativeLayout.class);
    target.mXcoupon_tag_view = Utils.findRequiredViewAsType(source, R.id.mXcoupon_tag_view, "field 'mXcoupon_tag_view'", BorderTextView.class);
    target.mXcoupon = Utils.findRequiredViewAsType(source, R.id.mXcoupon, "field 'mXcoupon'", TextView.class);
  }

  /**
   * Takes target into a local before nulling the field. A second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ConfirmOrderAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.imageView = null;
    target.shopClass = null;
    target.shopLayout = null;
    target.shopName = null;
    target.mXprice = null;
    target.mXjianNum = null;
    target.mXjinerh = null;
    target.mXliuYan = null;
    target.recyclerView = null;
    target.mXcoupon_layout = null;
    target.mXcoupon_tag_view = null;
    target.mXcoupon = null;
  }
}
