/*
 * Fills ItemHolder's two view fields by id from an inflated item view, and fails if either is
 * missing or has the wrong type. unbind nulls both fields and may run only once, because the
 * target reference is cleared on the first call.
 */
package com.pelbelor.zhanhuolive.widget.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagFlowLayout;

public class AuctionGoodsSpecAdapter$ItemHolder_ViewBinding implements Unbinder {
  private AuctionGoodsSpecAdapter.ItemHolder target;

  public AuctionGoodsSpecAdapter$ItemHolder_ViewBinding(AuctionGoodsSpecAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, when the id is absent or the
    // view cannot be cast.
    target.tagClassView = Utils.findRequiredViewAsType(source, R.id.tagClassView, "field 'tagClassView'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    AuctionGoodsSpecAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagClassView = null;
    target.tagFlowLayout = null;
  }
}
