/*
 * Binds the nine views of one product row in GoodsAdapter into the fields of
 * GoodsAdapter.ItemHolder by resource id, and nulls them again. Each lookup throws if the id is
 * missing or the view has another type. unbind may run only once, since it clears its target
 * reference before the fields.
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

public class GoodsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the only state the unbinder keeps.
   */
  private GoodsAdapter.ItemHolder target;

  @UiThread
  public GoodsAdapter$ItemHolder_ViewBinding(GoodsAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mallYongJinRID = Utils.findRequiredViewAsType(source, R.id.mallYongJinRID, "field 'mallYongJinRID'", LinearLayout.class);
    target.mallItemImgID = Utils.findRequiredViewAsType(source, R.id.mallItemImgID, "field 'mallItemImgID'", ImageView.class);
    // Field and id names differ here: mallItemTvID is filled from R.id.mallItem_tvID.
    target.mallItemTvID = Utils.findRequiredViewAsType(source, R.id.mallItem_tvID, "field 'mallItemTvID'", TextView.class);
    target.mallPriceId = Utils.findRequiredViewAsType(source, R.id.mallPriceId, "field 'mallPriceId'", TextView.class);
    target.mallYongJinId = Utils.findRequiredViewAsType(source, R.id.mallYongJinId, "field 'mallYongJinId'", TextView.class);
    target.mallShouNumID = Utils.findRequiredViewAsType(source, R.id.mallShouNumID, "field 'mallShouNumID'", TextView.class);
    target.mallHaoPingID = Utils.findRequiredViewAsType(source, R.id.mallHaoPingID, "field 'mallHaoPingID'", TextView.class);
    // Likewise mallBottomLayout comes from R.id.mallBottom_layout, so renaming either side means
    // editing this line.
    target.mallBottomLayout = Utils.findRequiredViewAsType(source, R.id.mallBottom_layout, "field 'mallBottomLayout'", RelativeLayout.class);
    target.mallItem_layoutID = Utils.findRequiredViewAsType(source, R.id.mallItem_layoutID, "field 'mallItem_layoutID'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapter.ItemHolder target = this.target;
    // A second unbind throws here instead of touching a holder it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeated call fails at the check above.
    this.target = null;

    target.mallYongJinRID = null;
    target.mallItemImgID = null;
    target.mallItemTvID = null;
    target.mallPriceId = null;
    target.mallYongJinId = null;
    target.mallShouNumID = null;
    target.mallHaoPingID = null;
    target.mallBottomLayout = null;
    target.mallItem_layoutID = null;
  }
}
