/*
 * Binds the view fields of a LayerAuctionGoodsHolder to the views inside one inflated auction
 * goods row and clears them again. The constructor fills all thirteen fields from the row view.
 * unbind nulls the same thirteen fields and may run only once per binding.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CountDownTextView;

public class LayerAuctionGoodsAdapter$LayerAuctionGoodsHolder_ViewBinding implements Unbinder {
  private LayerAuctionGoodsAdapter.LayerAuctionGoodsHolder target;

  /**
   * Runs when the holder calls ButterKnife.bind. The source view must contain every listed id with
   * a view of the matching type.
   */
  public LayerAuctionGoodsAdapter$LayerAuctionGoodsHolder_ViewBinding(
      LayerAuctionGoodsAdapter.LayerAuctionGoodsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field in the quoted
    // description if the id is absent or the view has another type. A layout change that drops or
    // retypes any of these views therefore fails at bind time, not later.
    target.mAuctionGoodsImage = Utils.findRequiredViewAsType(source, R.id.auctionGoodsImage, "field 'mAuctionGoodsImage'", ImageView.class);
    target.mAuctionGoodsType = Utils.findRequiredViewAsType(source, R.id.auction_goods_type, "field 'mAuctionGoodsType'", BorderTextView.class);
    target.mAuctionEveryTimeMoney = Utils.findRequiredViewAsType(source, R.id.auction_every_time_money, "field 'mAuctionEveryTimeMoney'", TextView.class);
    target.mAuctionDownTime = Utils.findRequiredViewAsType(source, R.id.auction_down_time, "field 'mAuctionDownTime'", CountDownTextView.class);
    target.mAuctionDownLayout = Utils.findRequiredViewAsType(source, R.id.auction_down_layout, "field 'mAuctionDownLayout'", LinearLayout.class);
    target.mPriceType = Utils.findRequiredViewAsType(source, R.id.price_type, "field 'mPriceType'", TextView.class);
    target.mAuctionMoney = Utils.findRequiredViewAsType(source, R.id.auction_money, "field 'mAuctionMoney'", TextView.class);
    target.mWantAsk = Utils.findRequiredViewAsType(source, R.id.want_ask, "field 'mWantAsk'", TextView.class);
    target.mPayment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'mPayment'", BorderTextView.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'mGoodsTitle'", TextView.class);
    target.mOperationAuctionGoods = Utils.findRequiredViewAsType(source, R.id.operation_auction_goods, "field 'mOperationAuctionGoods'", LinearLayout.class);
    target.mConfirmOrder = Utils.findRequiredViewAsType(source, R.id.confirm_order, "field 'mConfirmOrder'", TextView.class);
    target.goodsView = Utils.findRequiredViewAsType(source, R.id.goods_View, "field 'goodsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LayerAuctionGoodsAdapter.LayerAuctionGoodsHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are nulled, so the binding no longer holds
    // the holder after this call.
    this.target = null;

    target.mAuctionGoodsImage = null;
    target.mAuctionGoodsType = null;
    target.mAuctionEveryTimeMoney = null;
    target.mAuctionDownTime = null;
    target.mAuctionDownLayout = null;
    target.mPriceType = null;
    target.mAuctionMoney = null;
    target.mWantAsk = null;
    target.mPayment = null;
    target.mGoodsTitle = null;
    target.mOperationAuctionGoods = null;
    target.mConfirmOrder = null;
    target.goodsView = null;
  }
}
