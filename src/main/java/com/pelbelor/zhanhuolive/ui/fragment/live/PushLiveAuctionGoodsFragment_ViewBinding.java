/*
 * Binds the auction goods fragment's recycler view and add-goods layout from its inflated layout
 * by id, and clears them on unbind. Each lookup is required, so construction fails if either view
 * is missing from the layout.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class PushLiveAuctionGoodsFragment_ViewBinding implements Unbinder {
  private PushLiveAuctionGoodsFragment target;

  public PushLiveAuctionGoodsFragment_ViewBinding(PushLiveAuctionGoodsFragment target, View source) {
    this.target = target;

    target.mAuctionGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.auction_goods_recyclerView, "field 'mAuctionGoodsRecyclerView'", RecyclerView.class);
    target.mAddLayout = Utils.findRequiredViewAsType(source, R.id.add_auction_goods_layout, "field 'mAddLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PushLiveAuctionGoodsFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuctionGoodsRecyclerView = null;
    target.mAddLayout = null;
  }
}
