/*
 * Binds the seven views of one confirm-order cart row into the fields of
 * ConfirmOrderCartAdapter.ItemHolder, and clears them again. The constructor looks up each view by
 * resource id under the row's root view, and findRequiredViewAsType throws if an id is absent or
 * has another view type. unbind nulls the same fields. It works only once, because it clears the
 * target reference first and a second call finds it null.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ConfirmOrderCartAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and its being null is what marks the bindings
   * as already cleared.
   */
  private ConfirmOrderCartAdapter.ItemHolder target;

  @UiThread
  public ConfirmOrderCartAdapter$ItemHolder_ViewBinding(ConfirmOrderCartAdapter.ItemHolder target,
      View source) {
    // Kept so that unbind can later reach the same holder's fields.
    this.target = target;

    target.mDongImage = Utils.findRequiredViewAsType(source, R.id.mDongImage, "field 'mDongImage'", ImageView.class);
    target.mDongName = Utils.findRequiredViewAsType(source, R.id.mDongName, "field 'mDongName'", TextView.class);
    target.mXiaGuige = Utils.findRequiredViewAsType(source, R.id.mXiaGuige, "field 'mXiaGuige'", TextView.class);
    target.mXiaPrice = Utils.findRequiredViewAsType(source, R.id.mXiaPrice, "field 'mXiaPrice'", TextView.class);
    target.mXiaNum = Utils.findRequiredViewAsType(source, R.id.mXiaNum, "field 'mXiaNum'", TextView.class);
    // The bonus row container; the adapter toggles its visibility while xiaShengTv below holds the
    // amount.
    target.xiaShengRId = Utils.findRequiredViewAsType(source, R.id.xiaShengRId, "field 'xiaShengRId'", LinearLayout.class);
    target.xiaShengTv = Utils.findRequiredViewAsType(source, R.id.xiaShengTv, "field 'xiaShengTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderCartAdapter.ItemHolder target = this.target;
    // A repeated unbind fails fast here instead of silently nulling fields on a holder it no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.mDongImage = null;
    target.mDongName = null;
    target.mXiaGuige = null;
    target.mXiaPrice = null;
    target.mXiaNum = null;
    target.xiaShengRId = null;
    target.xiaShengTv = null;
  }
}
