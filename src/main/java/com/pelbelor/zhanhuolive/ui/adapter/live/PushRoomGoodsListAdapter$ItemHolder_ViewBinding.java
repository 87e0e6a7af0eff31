/*
 * Connects each view field of PushRoomGoodsListAdapter.ItemHolder to its view in an inflated item
 * row and later clears them again. The constructor looks up all nine views by id when the holder
 * is built. unbind nulls the same fields and works once per binding: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class PushRoomGoodsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set in the constructor and reset to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private PushRoomGoodsListAdapter.ItemHolder target;

  public PushRoomGoodsListAdapter$ItemHolder_ViewBinding(PushRoomGoodsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the view tree under source and fails if the id is missing or the view
    // is not of the given class; the quoted field name only appears in that failure message.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_image_view, "field 'goodsImageView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.goods_name_view, "field 'goodsNameView'", TextView.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.goods_price_view, "field 'goodsPriceView'", TextView.class);
    target.sellNumView = Utils.findRequiredViewAsType(source, R.id.sell_num_view, "field 'sellNumView'", TextView.class);
    target.yjView = Utils.findRequiredViewAsType(source, R.id.yj_view, "field 'yjView'", TextView.class);
    target.fxView = Utils.findRequiredViewAsType(source, R.id.fx_view, "field 'fxView'", TextView.class);
    target.shelvesGoodsBt = Utils.findRequiredViewAsType(source, R.id.shelves_goods_bt, "field 'shelvesGoodsBt'", TextView.class);
    target.biangoodsbt = Utils.findRequiredViewAsType(source, R.id.bian_goods_bt, "field 'biangoodsbt'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PushRoomGoodsListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the holder while the
    // holder object itself lives on.
    this.target = null;

    target.goodsImageView = null;
    target.goodsNameView = null;
    target.goodsPriceView = null;
    target.sellNumView = null;
    target.yjView = null;
    target.fxView = null;
    target.shelvesGoodsBt = null;
    target.biangoodsbt = null;
    target.statusTv = null;
  }
}
