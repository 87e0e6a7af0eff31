/*
 * Wires each view field of LiveAdapter.ItemHolder to the matching child of an item view, and
 * clears the fields again on unbind. The constructor looks up all thirteen ids with ButterKnife's
 * findRequiredViewAsType. That call fails with an error naming the field if a view is missing or
 * has another class. unbind nulls target before anything else, so it can run once and a second
 * call throws IllegalStateException.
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

public class LiveAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and a null value marks the
   * bindings as cleared.
   */
  private LiveAdapter.ItemHolder target;

  public LiveAdapter$ItemHolder_ViewBinding(LiveAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each id must exist in the inflated card layout with the widget class given here. The quoted
    // text only names the field in the failure message.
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
  public void unbind() {
    LiveAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references into the item view tree. Any later use of
    // these fields by the holder finds null.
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
