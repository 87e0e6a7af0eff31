/*
 * Connects the ten view fields of a HomeLiveAdapter.ItemHolder to the views with matching ids in
 * an item layout, and later releases them. The constructor fills every field from source, and
 * unbind clears them. unbind may run only once per binding.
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

public class HomeLiveAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null value marks the bindings as already cleared.
   */
  private HomeLiveAdapter.ItemHolder target;

  @UiThread
  public HomeLiveAdapter$ItemHolder_ViewBinding(HomeLiveAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if source has no view with that id or the view is not of the
    // given class. The quoted text names the field in that failure.
    target.liveCardiew = Utils.findRequiredViewAsType(source, R.id.liveCardiew, "field 'liveCardiew'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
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
    HomeLiveAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.liveCardiew = null;
    target.imageView = null;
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
