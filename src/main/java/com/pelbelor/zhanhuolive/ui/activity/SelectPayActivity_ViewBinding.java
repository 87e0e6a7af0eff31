/*
 * Looks up SelectPayActivity's price text and its two payment rows by id under a root view, which
 * by default is the window's decor view, and assigns them to its fields. Each lookup throws if the
 * view is missing or has another type. unbind nulls the fields and throws if it is called a second
 * time.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;

public class SelectPayActivity_ViewBinding implements Unbinder {
  private SelectPayActivity target;

  public SelectPayActivity_ViewBinding(SelectPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayActivity_ViewBinding(SelectPayActivity target, View source) {
    this.target = target;

    target.orderPriceView = Utils.findRequiredViewAsType(source, R.id.order_price_view, "field 'orderPriceView'", TextView.class);
    target.aliPayLayout = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPayLayout'", BorderLinearLayout.class);
    target.wechatPayLayout = Utils.findRequiredViewAsType(source, R.id.wechat_pay_layout, "field 'wechatPayLayout'", BorderLinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPriceView = null;
    target.aliPayLayout = null;
    target.wechatPayLayout = null;
  }
}
