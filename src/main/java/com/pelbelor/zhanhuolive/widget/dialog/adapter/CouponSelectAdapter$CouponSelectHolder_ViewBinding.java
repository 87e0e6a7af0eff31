/*
 * Connects a coupon row holder to the views inside its inflated row, and later releases them,
 * following the ButterKnife Unbinder contract. The constructor looks up each of ten views by
 * resource id in the row's root view and stores it in the matching holder field. unbind clears the
 * same fields so the holder no longer keeps the views. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.pelbelor.zhanhuolive.widget.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.DINCondensedBoldTextView;

public class CouponSelectAdapter$CouponSelectHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CouponSelectAdapter.CouponSelectHolder target;

  public CouponSelectAdapter$CouponSelectHolder_ViewBinding(CouponSelectAdapter.CouponSelectHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, so a mismatch between layout and field fails at bind time rather than later.
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", ImageView.class);
    target.coupon_img_view = Utils.findRequiredViewAsType(source, R.id.coupon_img_view, "field 'coupon_img_view'", ImageView.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
    target.dec_view = Utils.findRequiredViewAsType(source, R.id.dec_view, "field 'dec_view'", TextView.class);
    target.time_view = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'time_view'", TextView.class);
    target.coupon_price = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'coupon_price'", DINCondensedBoldTextView.class);
    target.coupon_dec_view = Utils.findRequiredViewAsType(source, R.id.coupon_dec_view, "field 'coupon_dec_view'", TextView.class);
    target.coupon_type_view = Utils.findRequiredViewAsType(source, R.id.coupon_type_view, "field 'coupon_type_view'", TextView.class);
    target.coupon_price_unit = Utils.findRequiredViewAsType(source, R.id.coupon_price_unit, "field 'coupon_price_unit'", TextView.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponSelectAdapter.CouponSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_box = null;
    target.coupon_img_view = null;
    target.title_view = null;
    target.dec_view = null;
    target.time_view = null;
    target.coupon_price = null;
    target.coupon_dec_view = null;
    target.coupon_type_view = null;
    target.coupon_price_unit = null;
    target.parent_layout = null;
  }
}
