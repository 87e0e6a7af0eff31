/*
 * Fills each view field of an ExprAdapter.ExprMessageHolder from the inflated item view, and
 * clears those fields again on unbind. The constructor looks up every id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws on a missing or wrongly typed view and puts the
 * quoted field name in the error, so the holder is fully filled once construction returns. unbind
 * may run only once per binding: it drops the stored target first and throws on a second call.
 */
package com.pelbelor.zhanhuolive.ui.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.swipreveallayout.SwipeRevealLayout;

public class ExprAdapter$ExprMessageHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExprAdapter.ExprMessageHolder target;

  public ExprAdapter$ExprMessageHolder_ViewBinding(ExprAdapter.ExprMessageHolder target,
      View source) {
    this.target = target;

    target.mGoodsTime = Utils.findRequiredViewAsType(source, R.id.goods_time, "field 'mGoodsTime'", TextView.class);
    target.mMessageIsRead = Utils.findRequiredViewAsType(source, R.id.message_is_read, "field 'mMessageIsRead'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mExprName = Utils.findRequiredViewAsType(source, R.id.expr_name, "field 'mExprName'", TextView.class);
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mReadMessage = Utils.findRequiredViewAsType(source, R.id.delete_expr, "field 'mReadMessage'", LinearLayout.class);
    target.mStickTop = Utils.findRequiredViewAsType(source, R.id.stick_top, "field 'mStickTop'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
    target.mCloseSwip = Utils.findRequiredViewAsType(source, R.id.close_swip, "field 'mCloseSwip'", SwipeRevealLayout.class);
  }

  @Override
  public void unbind() {
    ExprAdapter.ExprMessageHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views once unbinding
    // is done.
    target.mGoodsTime = null;
    target.mMessageIsRead = null;
    target.mOrderStatus = null;
    target.mExprName = null;
    target.mGoodsImage = null;
    target.mGoodsName = null;
    target.mOrderTime = null;
    target.mReadMessage = null;
    target.mStickTop = null;
    target.mDelete = null;
    target.mCloseSwip = null;
  }
}
