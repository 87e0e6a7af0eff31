/*
 * Connects the nine view fields of RoomGoodsListAdapter.ItemHolder to the views of an inflated
 * item_room_goods row and releases them on unbind. The lookups run once, when the holder is
 * constructed, so a layout that lacks any of these ids fails at holder creation rather than during
 * later binding. unbind clears every field and throws if it is called again.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class RoomGoodsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; the null check in unbind relies on this.
   */
  private RoomGoodsListAdapter.ItemHolder target;

  public RoomGoodsListAdapter$ItemHolder_ViewBinding(RoomGoodsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_image_view, "field 'goodsImageView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.goods_name_view, "field 'goodsNameView'", TextView.class);
    target.sellNumView = Utils.findRequiredViewAsType(source, R.id.sell_num_view, "field 'sellNumView'", TextView.class);
    target.sellLayout = Utils.findRequiredViewAsType(source, R.id.sell_layout, "field 'sellLayout'", LinearLayout.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.goods_price_view, "field 'goodsPriceView'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", TextView.class);
    target.sharereward_tag_view = Utils.findRequiredViewAsType(source, R.id.sharereward_tag_view, "field 'sharereward_tag_view'", TextView.class);
    target.sharereward_price_view = Utils.findRequiredViewAsType(source, R.id.sharereward_price_view, "field 'sharereward_price_view'", TextView.class);
    // goodsView is typed only as ViewGroup, so any container with this id is accepted; the adapter
    // uses it as the clickable row area.
    target.goodsView = Utils.findRequiredViewAsType(source, R.id.goods_View, "field 'goodsView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RoomGoodsListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes a second unbind hit the check above.
    this.target = null;

    target.goodsImageView = null;
    target.goodsNameView = null;
    target.sellNumView = null;
    target.sellLayout = null;
    target.goodsPriceView = null;
    target.buyView = null;
    target.sharereward_tag_view = null;
    target.sharereward_price_view = null;
    target.goodsView = null;
  }
}
