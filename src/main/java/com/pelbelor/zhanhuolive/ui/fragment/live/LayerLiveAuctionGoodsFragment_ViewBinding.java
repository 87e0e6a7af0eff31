/*
 * Connects the auction fragment's RecyclerView field to the inflated layout and clears that field
 * again on unbind.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class LayerLiveAuctionGoodsFragment_ViewBinding implements Unbinder {
  private LayerLiveAuctionGoodsFragment target;

  public LayerLiveAuctionGoodsFragment_ViewBinding(LayerLiveAuctionGoodsFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView; the
    // description string names the field in that error.
    target.mAuctionGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.auction_goods_recyclerView, "field 'mAuctionGoodsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LayerLiveAuctionGoodsFragment target = this.target;
    // Unbinding works only once, because target is set to null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuctionGoodsRecyclerView = null;
  }
}
