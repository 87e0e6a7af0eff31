/*
 * Fills the six view fields of one waiting-goods row holder from its item view, and nulls them on
 * unbind. Each lookup is required and typed, so a layout missing one of these ids, or holding
 * another widget type, throws when the holder is built.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class AuctionWaitingGoodsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private AuctionWaitingGoodsAdapter.ItemHolder target;

  public AuctionWaitingGoodsAdapter$ItemHolder_ViewBinding(AuctionWaitingGoodsAdapter.ItemHolder target,
      View source) {
    // target marks the bound state; unbind nulls it first.
    this.target = target;

    target.mallImageId = Utils.findRequiredViewAsType(source, R.id.mallImageId, "field 'mallImageId'", ImageView.class);
    target.mallTvId = Utils.findRequiredViewAsType(source, R.id.mallTvId, "field 'mallTvId'", TextView.class);
    target.mallPriceId = Utils.findRequiredViewAsType(source, R.id.mallPriceId, "field 'mallPriceId'", TextView.class);
    target.mallYongJinId = Utils.findRequiredViewAsType(source, R.id.mallYongJinId, "field 'mallYongJinId'", TextView.class);
    target.mallReRID = Utils.findRequiredViewAsType(source, R.id.mallReRID, "field 'mallReRID'", LinearLayout.class);
    target.yongjinRl = Utils.findRequiredViewAsType(source, R.id.yongjinRl, "field 'yongjinRl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuctionWaitingGoodsAdapter.ItemHolder target = this.target;
    // unbind works only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallImageId = null;
    target.mallTvId = null;
    target.mallPriceId = null;
    target.mallYongJinId = null;
    target.mallReRID = null;
    target.yongjinRl = null;
  }
}
