/*
 * Binds AuctionDetailsActivity's annotated view fields to its layout by resource id and sends
 * clicks on the service entry and the two order buttons to the activity's onViewClicked(View). The
 * constructor fills the activity's fields and keeps the three clicked views here. unbind() clears
 * those fields, detaches the three listeners and drops the activity, and it can succeed only once.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class AuctionDetailsActivity_ViewBinding implements Unbinder {
  private AuctionDetailsActivity target;

  private View jpkefuView;

  private View jpOrderFuView;

  private View jpOrderXiaView;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set.
   */
  public AuctionDetailsActivity_ViewBinding(AuctionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and throws an exception naming the field when the id is absent or the
   * view type does not match. The two order buttons must be BorderTextView instances.
   */
  public AuctionDetailsActivity_ViewBinding(final AuctionDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.jpListImge = Utils.findRequiredViewAsType(source, R.id.jpListImge, "field 'jpListImge'", ImageView.class);
    target.jpListTite = Utils.findRequiredViewAsType(source, R.id.jpListTite, "field 'jpListTite'", TextView.class);
    target.jpGuige = Utils.findRequiredViewAsType(source, R.id.jpGuige, "field 'jpGuige'", TextView.class);
    target.jpQiPai = Utils.findRequiredViewAsType(source, R.id.jpQiPai, "field 'jpQiPai'", TextView.class);
    target.jpStatus = Utils.findRequiredViewAsType(source, R.id.jpStatus, "field 'jpStatus'", TextView.class);
    target.jpChangCi = Utils.findRequiredViewAsType(source, R.id.jpChangCi, "field 'jpChangCi'", TextView.class);
    target.jpChengPic = Utils.findRequiredViewAsType(source, R.id.jpChengPic, "field 'jpChengPic'", TextView.class);
    target.jpStartTime = Utils.findRequiredViewAsType(source, R.id.jpStartTime, "field 'jpStartTime'", TextView.class);
    target.jpEndTime = Utils.findRequiredViewAsType(source, R.id.jpEndTime, "field 'jpEndTime'", TextView.class);
    target.jpMun = Utils.findRequiredViewAsType(source, R.id.jpMun, "field 'jpMun'", TextView.class);
    // Clicked views are kept in this object's fields so unbind() can remove their listeners later.
    // The debouncing listener ignores a click that follows another one too closely.
    view = Utils.findRequiredView(source, R.id.jpkefu, "field 'jpkefu' and method 'onViewClicked'");
    target.jpkefu = Utils.castView(view, R.id.jpkefu, "field 'jpkefu'", RelativeLayout.class);
    jpkefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jpOrderFu, "field 'jpOrderFu' and method 'onViewClicked'");
    target.jpOrderFu = Utils.castView(view, R.id.jpOrderFu, "field 'jpOrderFu'", BorderTextView.class);
    jpOrderFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jpOrderXia, "field 'jpOrderXia' and method 'onViewClicked'");
    target.jpOrderXia = Utils.castView(view, R.id.jpOrderXia, "field 'jpOrderXia'", BorderTextView.class);
    jpOrderXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jpJiangliPic = Utils.findRequiredViewAsType(source, R.id.jpJiangliPic, "field 'jpJiangliPic'", RelativeLayout.class);
    // jpJlView is bound as a plain View, so no type cast is checked for it.
    target.jpJlView = Utils.findRequiredView(source, R.id.jpJlView, "field 'jpJlView'");
    target.jpJiangli = Utils.findRequiredViewAsType(source, R.id.jpJiangli, "field 'jpJiangli'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind() finds it null and throws.
    AuctionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jpListImge = null;
    target.jpListTite = null;
    target.jpGuige = null;
    target.jpQiPai = null;
    target.jpStatus = null;
    target.jpChangCi = null;
    target.jpChengPic = null;
    target.jpStartTime = null;
    target.jpEndTime = null;
    target.jpMun = null;
    target.jpkefu = null;
    target.jpOrderFu = null;
    target.jpOrderXia = null;
    target.jpJiangliPic = null;
    target.jpJlView = null;
    target.jpJiangli = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so these
    // views no longer reference it.
    jpkefuView.setOnClickListener(null);
    jpkefuView = null;
    jpOrderFuView.setOnClickListener(null);
    jpOrderFuView = null;
    jpOrderXiaView.setOnClickListener(null);
    jpOrderXiaView = null;
  }
}
