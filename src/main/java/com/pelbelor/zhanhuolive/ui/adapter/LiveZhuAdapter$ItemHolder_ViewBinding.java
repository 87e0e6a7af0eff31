/*
 * Binds the six view fields of LiveZhuAdapter.ItemHolder to children of an item view using
 * ButterKnife's findRequiredViewAsType. That call reports the field by name if an id is absent or
 * the view has an unexpected class. unbind clears target first and then every field, so it
 * succeeds once and throws IllegalStateException if repeated.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

public class LiveZhuAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LiveZhuAdapter.ItemHolder target;

  public LiveZhuAdapter$ItemHolder_ViewBinding(LiveZhuAdapter.ItemHolder target, View source) {
    this.target = target;

    // The ids must be present in the row layout the adapter inflates. zhiboZHead must be a
    // CustomRoundView and zhubotag a BorderTextView, or the lookup fails.
    target.zhuboRID = Utils.findRequiredViewAsType(source, R.id.zhuboRID, "field 'zhuboRID'", RelativeLayout.class);
    target.zhiboZHead = Utils.findRequiredViewAsType(source, R.id.zhiboZHead, "field 'zhiboZHead'", CustomRoundView.class);
    target.zhuboNsame = Utils.findRequiredViewAsType(source, R.id.zhuboNsame, "field 'zhuboNsame'", TextView.class);
    target.zhubotag = Utils.findRequiredViewAsType(source, R.id.zhubotag, "field 'zhubotag'", BorderTextView.class);
    target.zhuboid = Utils.findRequiredViewAsType(source, R.id.zhuboid, "field 'zhuboid'", TextView.class);
    target.zhuboGuan = Utils.findRequiredViewAsType(source, R.id.zhuboGuan, "field 'zhuboGuan'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveZhuAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the holder's references to the item view.
    target.zhuboRID = null;
    target.zhiboZHead = null;
    target.zhuboNsame = null;
    target.zhubotag = null;
    target.zhuboid = null;
    target.zhuboGuan = null;
  }
}
