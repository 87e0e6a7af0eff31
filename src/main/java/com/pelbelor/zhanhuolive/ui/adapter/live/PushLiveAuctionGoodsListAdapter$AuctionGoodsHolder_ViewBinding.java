/*
 * Connects the fourteen views of an auction-goods row to the matching fields of
 * PushLiveAuctionGoodsListAdapter.AuctionGoodsHolder, and later disconnects them. The constructor
 * looks up each view in source by id and stores it straight into the holder's field. unbind clears
 * the same fields and drops the target, so it works only once. A second call throws
 * IllegalStateException.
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

public class PushLiveAuctionGoodsListAdapter$AuctionGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a repeated call.
   */
  private PushLiveAuctionGoodsListAdapter.AuctionGoodsHolder target;

  public PushLiveAuctionGoodsListAdapter$AuctionGoodsHolder_ViewBinding(PushLiveAuctionGoodsListAdapter.AuctionGoodsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class. The quoted field description names the field in that error.
    target.mAuctionGoodsImage = Utils.findRequiredViewAsType(source, R.id.auctionGoodsImage, "field 'mAuctionGoodsImage'", ImageView.class);
    target.mWantWatchNum = Utils.findRequiredViewAsType(source, R.id.want_watch_num, "field 'mWantWatchNum'", TextView.class);
    target.mAuctionStatus = Utils.findRequiredViewAsType(source, R.id.auction_status, "field 'mAuctionStatus'", TextView.class);
    target.mAuctionStatusLayout = Utils.findRequiredViewAsType(source, R.id.auction_status_layout, "field 'mAuctionStatusLayout'", LinearLayout.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'mGoodsTitle'", TextView.class);
    target.mEveryTimeAddPrice = Utils.findRequiredViewAsType(source, R.id.every_time_add_price, "field 'mEveryTimeAddPrice'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mRightAwayAuction = Utils.findRequiredViewAsType(source, R.id.right_away_auction, "field 'mRightAwayAuction'", TextView.class);
    target.mCompileAuctionGoods = Utils.findRequiredViewAsType(source, R.id.compile_auction_goods, "field 'mCompileAuctionGoods'", TextView.class);
    target.mDeleteAuctionGoods = Utils.findRequiredViewAsType(source, R.id.delete_auction_goods, "field 'mDeleteAuctionGoods'", TextView.class);
    target.mHideAuctionGoods = Utils.findRequiredViewAsType(source, R.id.hide_auction_goods, "field 'mHideAuctionGoods'", TextView.class);
    target.mAuctionTimeType = Utils.findRequiredViewAsType(source, R.id.auction_time_type, "field 'mAuctionTimeType'", BorderTextView.class);
    target.mOperationAuctionGoods = Utils.findRequiredViewAsType(source, R.id.operation_auction_goods, "field 'mOperationAuctionGoods'", LinearLayout.class);
    target.mAuctionGoodsStatus = Utils.findRequiredViewAsType(source, R.id.auction_goods_status, "field 'mAuctionGoodsStatus'", BorderTextView.class);
  }

  @Override
  public void unbind() {
    PushLiveAuctionGoodsListAdapter.AuctionGoodsHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the row's views from the holder. Any use of the holder's views
    // after unbind sees null.
    target.mAuctionGoodsImage = null;
    target.mWantWatchNum = null;
    target.mAuctionStatus = null;
    target.mAuctionStatusLayout = null;
    target.mGoodsTitle = null;
    target.mEveryTimeAddPrice = null;
    target.mGoodsPrice = null;
    target.mRightAwayAuction = null;
    target.mCompileAuctionGoods = null;
    target.mDeleteAuctionGoods = null;
    target.mHideAuctionGoods = null;
    target.mAuctionTimeType = null;
    target.mOperationAuctionGoods = null;
    target.mAuctionGoodsStatus = null;
  }
}
