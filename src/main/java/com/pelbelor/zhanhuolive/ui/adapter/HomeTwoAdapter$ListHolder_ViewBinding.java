/*
 * Wires the home list holder to its row layout: the constructor looks up each required view by id
 * in source and casts it to the card, image, text or layout type that the holder field declares,
 * and unbind releases all of them. The live-room views and the goods views come from one layout.
 * Both groups therefore exist in every row, and the adapter only toggles which card is visible.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

public class HomeTwoAdapter$ListHolder_ViewBinding implements Unbinder {
  private HomeTwoAdapter.ListHolder target;

  public HomeTwoAdapter$ListHolder_ViewBinding(HomeTwoAdapter.ListHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing from the row layout or
    // the view has another type, so the layout must contain all nineteen views.
    target.liveCardiew = Utils.findRequiredViewAsType(source, R.id.liveCardiew, "field 'liveCardiew'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.zhiboHead = Utils.findRequiredViewAsType(source, R.id.zhiboHead, "field 'zhiboHead'", CustomRoundView.class);
    target.livename = Utils.findRequiredViewAsType(source, R.id.livename, "field 'livename'", TextView.class);
    target.diqu = Utils.findRequiredViewAsType(source, R.id.diqu, "field 'diqu'", TextView.class);
    target.hashongbao = Utils.findRequiredViewAsType(source, R.id.hashongbao, "field 'hashongbao'", ImageView.class);
    target.isadver = Utils.findRequiredViewAsType(source, R.id.isadver, "field 'isadver'", ImageView.class);
    target.jiangpai = Utils.findRequiredViewAsType(source, R.id.jiangpai, "field 'jiangpai'", ImageView.class);
    target.zhiboName = Utils.findRequiredViewAsType(source, R.id.zhiboName, "field 'zhiboName'", TextView.class);
    target.zhiboRID = Utils.findRequiredViewAsType(source, R.id.zhiboRID, "field 'zhiboRID'", LinearLayout.class);
    target.zhiboimage = Utils.findRequiredViewAsType(source, R.id.zhiboimage, "field 'zhiboimage'", ImageView.class);
    target.zhiboTv = Utils.findRequiredViewAsType(source, R.id.zhiboTv, "field 'zhiboTv'", TextView.class);
    target.lookNum = Utils.findRequiredViewAsType(source, R.id.lookNum, "field 'lookNum'", TextView.class);
    // The goods card and its views are bound here as well, whether or not the row will end up
    // showing goods.
    target.ShopCardiew = Utils.findRequiredViewAsType(source, R.id.ShopCardiew, "field 'ShopCardiew'", CardView.class);
    target.shopimage = Utils.findRequiredViewAsType(source, R.id.shopimage, "field 'shopimage'", ImageView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shopTitle, "field 'shopTitle'", TextView.class);
    target.shopPic = Utils.findRequiredViewAsType(source, R.id.shopPic, "field 'shopPic'", TextView.class);
    target.mallYongJinRID = Utils.findRequiredViewAsType(source, R.id.mallYongJinRID, "field 'mallYongJinRID'", LinearLayout.class);
    target.mallYongJinId = Utils.findRequiredViewAsType(source, R.id.mallYongJinId, "field 'mallYongJinId'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTwoAdapter.ListHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.liveCardiew = null;
    target.imageView = null;
    target.zhiboHead = null;
    target.livename = null;
    target.diqu = null;
    target.hashongbao = null;
    target.isadver = null;
    target.jiangpai = null;
    target.zhiboName = null;
    target.zhiboRID = null;
    target.zhiboimage = null;
    target.zhiboTv = null;
    target.lookNum = null;
    target.ShopCardiew = null;
    target.shopimage = null;
    target.shopTitle = null;
    target.shopPic = null;
    target.mallYongJinRID = null;
    target.mallYongJinId = null;
  }
}
