/*
 * Assigns the goods-selection activity's search field, search button and list from its layout;
 * each lookup fails if the id is missing or the view has the wrong type. It sets no click
 * listeners. unbind nulls the three fields and throws IllegalStateException when called a second
 * time.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class SelectAuctionGoodsActivity_ViewBinding implements Unbinder {
  private SelectAuctionGoodsActivity target;

  public SelectAuctionGoodsActivity_ViewBinding(SelectAuctionGoodsActivity target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAuctionGoodsActivity_ViewBinding(SelectAuctionGoodsActivity target, View source) {
    this.target = target;

    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.search_text_view, "field 'mSearchTextView'", EditText.class);
    target.mSearchBt = Utils.findRequiredViewAsType(source, R.id.search_bt, "field 'mSearchBt'", ImageView.class);
    target.mSelectAuctionGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_auction_goods_recyclerView, "field 'mSelectAuctionGoodsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAuctionGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mSearchTextView = null;
    target.mSearchBt = null;
    target.mSelectAuctionGoodsRecyclerView = null;
  }
}
