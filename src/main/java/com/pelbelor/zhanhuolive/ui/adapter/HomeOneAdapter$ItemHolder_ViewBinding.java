/*
 * Fills the thirteen view fields of a HomeOneAdapter.ItemHolder from one inflated live-card
 * layout, and clears them again on unbind. No listeners are attached here; the card's click
 * handling is set in the adapter's bind step instead. Every lookup is required, so a layout
 * lacking any of these ids fails when the holder is created, not later when a field is used.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

public class HomeOneAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private HomeOneAdapter.ItemHolder target;

  @UiThread
  public HomeOneAdapter$ItemHolder_ViewBinding(HomeOneAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each call looks the id up under source and checks the view's class, throwing with the quoted
    // field name if the view is missing or of another type.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneAdapter.ItemHolder target = this.target;
    // The first unbind nulled target, so a second call throws IllegalStateException here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
