/*
 * Wires a ShopcartAdapter.ChildViewHolder to the views of one product row. The constructor looks
 * up eleven views in source by resource id and stores each one, cast to its widget type, in the
 * holder's fields. unbind sets those same fields back to null. The binding holds on to the holder
 * in target until unbind runs, so the constructor must come first and unbind can run only once.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ShopcartAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks the binding as released.
   */
  private ShopcartAdapter.ChildViewHolder target;

  public ShopcartAdapter$ChildViewHolder_ViewBinding(ShopcartAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, or if the view is not of the given
    // class. The quoted field name is used only in that error message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.ivAdapterListPic = Utils.findRequiredViewAsType(source, R.id.iv_adapter_list_pic, "field 'ivAdapterListPic'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // tvSpecifications is filled from R.id.tv_color_size, not from an id named after the field.
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_color_size, "field 'tvSpecifications'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_shuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tv_shuliang'", TextView.class);
    target.iv_jianshao = Utils.findRequiredViewAsType(source, R.id.iv_jianshao, "field 'iv_jianshao'", ImageView.class);
    target.iv_zengjia = Utils.findRequiredViewAsType(source, R.id.iv_zengjia, "field 'iv_zengjia'", ImageView.class);
    target.child_layout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'child_layout'", LinearLayout.class);
    target.carBottomId = Utils.findRequiredViewAsType(source, R.id.carBottomId, "field 'carBottomId'", LinearLayout.class);
    target.carShengId = Utils.findRequiredViewAsType(source, R.id.carShengId, "field 'carShengId'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopcartAdapter.ChildViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // holder once this returns.
    this.target = null;

    target.checkBox = null;
    target.ivAdapterListPic = null;
    target.tvIntro = null;
    target.tvSpecifications = null;
    target.tvPrice = null;
    target.tv_shuliang = null;
    target.iv_jianshao = null;
    target.iv_zengjia = null;
    target.child_layout = null;
    target.carBottomId = null;
    target.carShengId = null;
  }
}
