/*
 * Connects a HomeOneBeingAdapter.ItemHolder to the seven views of one inflated row and releases
 * them again. The constructor fills each view field from the source view by id and type. unbind
 * nulls those fields and the stored target, and a second unbind on the same instance throws.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;

public class HomeOneBeingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeOneBeingAdapter.ItemHolder target;

  @UiThread
  public HomeOneBeingAdapter$ItemHolder_ViewBinding(HomeOneBeingAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the class given.
    // It names the quoted field in the error if the view is absent or of the wrong type, so the
    // row layout must hold all seven ids.
    target.guangkanID = Utils.findRequiredViewAsType(source, R.id.guangkanID, "field 'guangkanID'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.boimagIDD = Utils.findRequiredViewAsType(source, R.id.boimagIDD, "field 'boimagIDD'", LinearLayout.class);
    target.boimag = Utils.findRequiredViewAsType(source, R.id.boimag, "field 'boimag'", ImageView.class);
    target.zhiboTv = Utils.findRequiredViewAsType(source, R.id.zhiboTv, "field 'zhiboTv'", TextView.class);
    target.guanName = Utils.findRequiredViewAsType(source, R.id.guanName, "field 'guanName'", TextView.class);
    target.boimagID = Utils.findRequiredViewAsType(source, R.id.boimagID, "field 'boimagID'", BorderLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneBeingAdapter.ItemHolder target = this.target;
    // This check catches a repeated unbind only because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guangkanID = null;
    target.imageView = null;
    target.boimagIDD = null;
    target.boimag = null;
    target.zhiboTv = null;
    target.guanName = null;
    target.boimagID = null;
  }
}
