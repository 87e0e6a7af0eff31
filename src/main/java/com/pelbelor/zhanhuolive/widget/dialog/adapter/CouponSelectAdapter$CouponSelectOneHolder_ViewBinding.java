/*
 * Binds and releases the two views of the first coupon row, the check-box image and the clickable
 * container. It works like the regular coupon row binding, but the container here is a
 * RelativeLayout.
 */
package com.pelbelor.zhanhuolive.widget.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class CouponSelectAdapter$CouponSelectOneHolder_ViewBinding implements Unbinder {
  private CouponSelectAdapter.CouponSelectOneHolder target;

  public CouponSelectAdapter$CouponSelectOneHolder_ViewBinding(
      CouponSelectAdapter.CouponSelectOneHolder target, View source) {
    this.target = target;

    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", ImageView.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponSelectAdapter.CouponSelectOneHolder target = this.target;
    // A second unbind throws because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_box = null;
    target.parent_layout = null;
  }
}
