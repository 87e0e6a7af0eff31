/*
 * Connects ShoppingCartActivity's view fields to the views found by id under a root view, and sets
 * them back to null on unbind.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type; chekboxAll is bound from R.id.determine_chekbox.
    target.deleteId = Utils.findRequiredViewAsType(source, R.id.deleteId, "field 'deleteId'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ExpandableListView.class);
    target.total_price_view = Utils.findRequiredViewAsType(source, R.id.total_price_view, "field 'total_price_view'", TextView.class);
    target.settlement_view = Utils.findRequiredViewAsType(source, R.id.settlement_view, "field 'settlement_view'", TextView.class);
    target.go_home_page = Utils.findRequiredViewAsType(source, R.id.go_home_page, "field 'go_home_page'", TextView.class);
    target.chekboxAll = Utils.findRequiredViewAsType(source, R.id.determine_chekbox, "field 'chekboxAll'", CheckBox.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.mSpareMoney = Utils.findRequiredViewAsType(source, R.id.spare_money, "field 'mSpareMoney'", TextView.class);
    target.shengId = Utils.findRequiredViewAsType(source, R.id.shengId, "field 'shengId'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null, so the activity no longer holds its views.
    target.deleteId = null;
    target.list_view = null;
    target.total_price_view = null;
    target.settlement_view = null;
    target.go_home_page = null;
    target.chekboxAll = null;
    target.noDataLayout = null;
    target.bottom_view = null;
    target.line = null;
    target.mSpareMoney = null;
    target.shengId = null;
  }
}
