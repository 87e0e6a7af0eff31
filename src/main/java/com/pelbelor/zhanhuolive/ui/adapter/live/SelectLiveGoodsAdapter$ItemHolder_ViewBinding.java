/*
 * Binds the fifteen view fields of SelectLiveGoodsAdapter.ItemHolder to views inside one item
 * layout, and clears them again. The constructor looks up each id under the given source view and
 * casts it to the field's type; ButterKnife's findRequiredViewAsType throws if an id is missing or
 * the view has another type. The target is kept only so that unbind can null the same fields.
 * unbind works once per binding, and a second call throws.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class SelectLiveGoodsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here marks the binding as already cleared.
   */
  private SelectLiveGoodsAdapter.ItemHolder target;

  public SelectLiveGoodsAdapter$ItemHolder_ViewBinding(SelectLiveGoodsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The string passed with each lookup names the field in ButterKnife's error message when the
    // view is missing or has the wrong type.
    target.shopNameView = Utils.findRequiredViewAsType(source, R.id.shop_name_view, "field 'shopNameView'", TextView.class);
    target.shopPicView = Utils.findRequiredViewAsType(source, R.id.shop_pic_view, "field 'shopPicView'", ImageView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", TextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_image_view, "field 'goodsImageView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.goods_name_view, "field 'goodsNameView'", TextView.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.goods_price_view, "field 'goodsPriceView'", TextView.class);
    target.yjPriceView = Utils.findRequiredViewAsType(source, R.id.yj_price_view, "field 'yjPriceView'", TextView.class);
    target.sellNumView = Utils.findRequiredViewAsType(source, R.id.sell_num_view, "field 'sellNumView'", TextView.class);
    target.mallBottomLayout = Utils.findRequiredViewAsType(source, R.id.mallBottom_layout, "field 'mallBottomLayout'", LinearLayout.class);
    target.setYjView = Utils.findRequiredViewAsType(source, R.id.set_yj_view, "field 'setYjView'", TextView.class);
    target.yjTagView = Utils.findRequiredViewAsType(source, R.id.yj_tag_view, "field 'yjTagView'", TextView.class);
    target.setYjLayout = Utils.findRequiredViewAsType(source, R.id.set_yj_layout, "field 'setYjLayout'", LinearLayout.class);
    target.tjBt = Utils.findRequiredViewAsType(source, R.id.tj_bt, "field 'tjBt'", TextView.class);
    target.xzBt = Utils.findRequiredViewAsType(source, R.id.xz_bt, "field 'xzBt'", TextView.class);
    target.ziying = Utils.findRequiredViewAsType(source, R.id.ziying, "field 'ziying'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectLiveGoodsAdapter.ItemHolder target = this.target;
    // Guards against a second unbind, since the holder's fields were already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // holder alive even if a later step fails.
    this.target = null;

    target.shopNameView = null;
    target.shopPicView = null;
    target.typeView = null;
    target.goodsImageView = null;
    target.goodsNameView = null;
    target.goodsPriceView = null;
    target.yjPriceView = null;
    target.sellNumView = null;
    target.mallBottomLayout = null;
    target.setYjView = null;
    target.yjTagView = null;
    target.setYjLayout = null;
    target.tjBt = null;
    target.xzBt = null;
    target.ziying = null;
  }
}
