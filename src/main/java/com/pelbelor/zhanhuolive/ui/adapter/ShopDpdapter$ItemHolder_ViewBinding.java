/*
 * Fills the eight view fields of a ShopDpdapter row holder from the row view when ButterKnife
 * binds it. Each view is found by id and checked against its expected class. Any id absent from
 * the row layout, or a view of another class, throws at bind time with the field name in the
 * message. unbind sets every field back to null.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ShopDpdapter$ItemHolder_ViewBinding implements Unbinder {
  private ShopDpdapter.ItemHolder target;

  public ShopDpdapter$ItemHolder_ViewBinding(ShopDpdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup names its field, so a failure reports which holder field had no matching view.
    target.shoppRid = Utils.findRequiredViewAsType(source, R.id.shoppRid, "field 'shoppRid'", RelativeLayout.class);
    target.shopImgHead = Utils.findRequiredViewAsType(source, R.id.shopImgHead, "field 'shopImgHead'", ImageView.class);
    target.shopNameRid = Utils.findRequiredViewAsType(source, R.id.shopNameRid, "field 'shopNameRid'", TextView.class);
    target.renzhengID = Utils.findRequiredViewAsType(source, R.id.renzhengID, "field 'renzhengID'", ImageView.class);
    target.diquid = Utils.findRequiredViewAsType(source, R.id.diquid, "field 'diquid'", TextView.class);
    target.shopNumRId = Utils.findRequiredViewAsType(source, R.id.shopNumRId, "field 'shopNumRId'", RelativeLayout.class);
    target.shopNumId = Utils.findRequiredViewAsType(source, R.id.shopNumId, "field 'shopNumId'", TextView.class);
    target.descid = Utils.findRequiredViewAsType(source, R.id.descid, "field 'descid'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDpdapter.ItemHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppRid = null;
    target.shopImgHead = null;
    target.shopNameRid = null;
    target.renzhengID = null;
    target.diquid = null;
    target.shopNumRId = null;
    target.shopNumId = null;
    target.descid = null;
  }
}
