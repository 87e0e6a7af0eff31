/*
 * Fills a ShopcartAdapter.GroupViewHolder from the views of one shop header row, then clears it
 * again. The constructor looks up six views in source by id and casts each to its declared type,
 * including the app's BorderTextView. unbind sets the same six fields to null and releases the
 * holder.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class ShopcartAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShopcartAdapter.GroupViewHolder target;

  public ShopcartAdapter$GroupViewHolder_ViewBinding(ShopcartAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view has the wrong class. The
    // quoted name only labels that error.
    target.determineChekbox = Utils.findRequiredViewAsType(source, R.id.determine_chekbox, "field 'determineChekbox'", CheckBox.class);
    target.carHead_img = Utils.findRequiredViewAsType(source, R.id.carHead_img, "field 'carHead_img'", ImageView.class);
    target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'tvSourceName'", TextView.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", RelativeLayout.class);
    target.shop_class = Utils.findRequiredViewAsType(source, R.id.shop_class, "field 'shop_class'", BorderTextView.class);
    target.xjian = Utils.findRequiredViewAsType(source, R.id.xjian, "field 'xjian'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopcartAdapter.GroupViewHolder target = this.target;
    // A second call throws, because the first call already left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.determineChekbox = null;
    target.carHead_img = null;
    target.tvSourceName = null;
    target.group_layout = null;
    target.shop_class = null;
    target.xjian = null;
  }
}
