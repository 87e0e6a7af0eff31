/*
 * Fills the ten view fields of a MallAdapter.ListHolder from a product row layout and clears them
 * again on unbind. Unlike the header binding, it attaches no click listeners, because the row's
 * click handling is set in the holder's own bind code.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class MallAdapter$ListHolder_ViewBinding implements Unbinder {
  private MallAdapter.ListHolder target;

  /**
   * Runs once per holder, from ButterKnife.bind in the holder's constructor.
   */
  public MallAdapter$ListHolder_ViewBinding(MallAdapter.ListHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, stops construction with
    // an exception that names the field.
    target.mallYongJinRID = Utils.findRequiredViewAsType(source, R.id.mallYongJinRID, "field 'mallYongJinRID'", LinearLayout.class);
    target.mallItemImgID = Utils.findRequiredViewAsType(source, R.id.mallItemImgID, "field 'mallItemImgID'", ImageView.class);
    target.mallItemTvID = Utils.findRequiredViewAsType(source, R.id.mallItem_tvID, "field 'mallItemTvID'", TextView.class);
    target.mallPriceId = Utils.findRequiredViewAsType(source, R.id.mallPriceId, "field 'mallPriceId'", TextView.class);
    target.mallYongJinId = Utils.findRequiredViewAsType(source, R.id.mallYongJinId, "field 'mallYongJinId'", TextView.class);
    target.mallShouNumID = Utils.findRequiredViewAsType(source, R.id.mallShouNumID, "field 'mallShouNumID'", TextView.class);
    target.mallHaoPingID = Utils.findRequiredViewAsType(source, R.id.mallHaoPingID, "field 'mallHaoPingID'", TextView.class);
    target.mallItem_layoutID = Utils.findRequiredViewAsType(source, R.id.mallItem_layoutID, "field 'mallItem_layoutID'", LinearLayout.class);
    target.yishouJian = Utils.findRequiredViewAsType(source, R.id.yishouJian, "field 'yishouJian'", TextView.class);
    target.yishou = Utils.findRequiredViewAsType(source, R.id.yishou, "field 'yishou'", TextView.class);
  }

  @Override
  public void unbind() {
    MallAdapter.ListHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target and this check then trips.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; the views themselves are left as they are.
    target.mallYongJinRID = null;
    target.mallItemImgID = null;
    target.mallItemTvID = null;
    target.mallPriceId = null;
    target.mallYongJinId = null;
    target.mallShouNumID = null;
    target.mallHaoPingID = null;
    target.mallItem_layoutID = null;
    target.yishouJian = null;
    target.yishou = null;
  }
}
