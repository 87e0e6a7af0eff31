/*
 * Connects a HomeOneAttentionAdapter.ItemHolder to the views of one inflated row and later
 * releases them. The constructor fills the holder's five view fields from the source view, and
 * unbind clears them along with the stored target.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

public class HomeOneAttentionAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeOneAttentionAdapter.ItemHolder target;

  @UiThread
  public HomeOneAttentionAdapter$ItemHolder_ViewBinding(HomeOneAttentionAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. The quoted
    // field name appears in the error thrown when the view is absent or of another type.
    target.guangRid = Utils.findRequiredViewAsType(source, R.id.guangRid, "field 'guangRid'", RelativeLayout.class);
    target.anchor_photo = Utils.findRequiredViewAsType(source, R.id.anchor_photo, "field 'anchor_photo'", CustomRoundView.class);
    target.guanName = Utils.findRequiredViewAsType(source, R.id.guanName, "field 'guanName'", TextView.class);
    target.guanNum = Utils.findRequiredViewAsType(source, R.id.guanNum, "field 'guanNum'", TextView.class);
    target.guantype = Utils.findRequiredViewAsType(source, R.id.guantype, "field 'guantype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneAttentionAdapter.ItemHolder target = this.target;
    // Because target is nulled before the fields, a second unbind on the same instance fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guangRid = null;
    target.anchor_photo = null;
    target.guanName = null;
    target.guanNum = null;
    target.guantype = null;
  }
}
