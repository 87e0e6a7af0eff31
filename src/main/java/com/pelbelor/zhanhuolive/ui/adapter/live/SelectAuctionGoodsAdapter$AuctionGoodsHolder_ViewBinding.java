/*
 * Binds the six view fields of SelectAuctionGoodsAdapter.AuctionGoodsHolder to their views in an
 * item_select_auction_goods row and clears them on unbind. Binding happens once, when the holder
 * is built. unbind nulls every field and throws IllegalStateException on a second call.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class SelectAuctionGoodsAdapter$AuctionGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards.
   */
  private SelectAuctionGoodsAdapter.AuctionGoodsHolder target;

  public SelectAuctionGoodsAdapter$AuctionGoodsHolder_ViewBinding(
      SelectAuctionGoodsAdapter.AuctionGoodsHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with the quoted field name in the
    // error.
    target.mAuctionGoodsImage = Utils.findRequiredViewAsType(source, R.id.auction_goods_image, "field 'mAuctionGoodsImage'", ImageView.class);
    target.mAuctionGoodsName = Utils.findRequiredViewAsType(source, R.id.auction_goods_name, "field 'mAuctionGoodsName'", TextView.class);
    target.mAuctionGoodsPrice = Utils.findRequiredViewAsType(source, R.id.auction_goods_price, "field 'mAuctionGoodsPrice'", TextView.class);
    target.mMarketNum = Utils.findRequiredViewAsType(source, R.id.market_num, "field 'mMarketNum'", TextView.class);
    target.mRepertoryNum = Utils.findRequiredViewAsType(source, R.id.repertory_num, "field 'mRepertoryNum'", TextView.class);
    target.mSelectGoods = Utils.findRequiredViewAsType(source, R.id.select_goods, "field 'mSelectGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAuctionGoodsAdapter.AuctionGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.mAuctionGoodsImage = null;
    target.mAuctionGoodsName = null;
    target.mAuctionGoodsPrice = null;
    target.mMarketNum = null;
    target.mRepertoryNum = null;
    target.mSelectGoods = null;
  }
}
