/*
 * Binds the views of the ExtensionSetActivity layout into the activity's fields and routes clicks
 * on six of them to the activity's single onViewClicked method. The constructor looks up each view
 * by id under a root view, casts it to the field's type and stores it on the target. The six
 * clickable views are also kept in private fields so that unbind can later detach their listeners.
 * unbind must be called only once: it clears every bound field on the target, removes the
 * listeners and then drops its own references.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can release its view references and click
 * handlers through a single unbind call.
 */
public class ExtensionSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null and uses that null as the
   * "already unbound" marker.
   */
  private ExtensionSetActivity target;

  /**
   * Each of these six fields keeps the exact View that got a listener, so unbind can detach it
   * without looking it up again.
   */
  private View endTimeClickView;

  private View yjjljeClickView;

  private View confirmClickView;

  private View setWeiClickView;

  private View setHuClickView;

  private View setGuanClickView;

  public ExtensionSetActivity_ViewBinding(ExtensionSetActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has
    // called setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExtensionSetActivity_ViewBinding(final ExtensionSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted field description in
    // its message, when the id is absent under source; a view of the wrong type also fails here.
    target.xjRadioBt = Utils.findRequiredViewAsType(source, R.id.xj_radio_bt, "field 'xjRadioBt'", RadioButton.class);
    target.xzRadioBt = Utils.findRequiredViewAsType(source, R.id.xz_radio_bt, "field 'xzRadioBt'", RadioButton.class);
    target.jrRadioBt = Utils.findRequiredViewAsType(source, R.id.jr_radio_bt, "field 'jrRadioBt'", RadioButton.class);
    target.fiveMRadioBt = Utils.findRequiredViewAsType(source, R.id.five_m_radio_bt, "field 'fiveMRadioBt'", RadioButton.class);
    target.tenMRadioBt = Utils.findRequiredViewAsType(source, R.id.ten_m_radio_bt, "field 'tenMRadioBt'", RadioButton.class);
    target.twentyMRadioBt = Utils.findRequiredViewAsType(source, R.id.twenty_m_radio_bt, "field 'twentyMRadioBt'", RadioButton.class);
    target.thirtyMRadioBt = Utils.findRequiredViewAsType(source, R.id.thirty_m_radio_bt, "field 'thirtyMRadioBt'", RadioButton.class);
    target.jlfeEditView = Utils.findRequiredViewAsType(source, R.id.jlfe_edit_view, "field 'jlfeEditView'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.end_time_view, "field 'endTimeView' and method 'onViewClicked'");
    target.endTimeView = Utils.castView(view, R.id.end_time_view, "field 'endTimeView'", TextView.class);
    endTimeClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding; because all six
    // listeners call the same method, onViewClicked must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yhjlEditview = Utils.findRequiredViewAsType(source, R.id.yhjl_editview, "field 'yhjlEditview'", EditText.class);
    target.tjjlEditview = Utils.findRequiredViewAsType(source, R.id.tjjl_editview, "field 'tjjlEditview'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yjjlje_textview, "field 'yjjljeTextview' and method 'onViewClicked'");
    target.yjjljeTextview = Utils.castView(view, R.id.yjjlje_textview, "field 'yjjljeTextview'", TextView.class);
    yjjljeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_view, "field 'confirmView' and method 'onViewClicked'");
    target.confirmView = Utils.castView(view, R.id.confirm_view, "field 'confirmView'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceView = Utils.findRequiredViewAsType(source, R.id.balance_view, "field 'balanceView'", TextView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.setWeiBt, "field 'setWeiBt' and method 'onViewClicked'");
    target.setWeiBt = Utils.castView(view, R.id.setWeiBt, "field 'setWeiBt'", RelativeLayout.class);
    setWeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setWeiTv = Utils.findRequiredViewAsType(source, R.id.setWeiTv, "field 'setWeiTv'", TextView.class);
    // Found without a type, so setWeiV stays a plain View; the same holds for setHuV, setGuanV,
    // jiangliV and userView.
    target.setWeiV = Utils.findRequiredView(source, R.id.setWeiV, "field 'setWeiV'");
    view = Utils.findRequiredView(source, R.id.setHuBt, "field 'setHuBt' and method 'onViewClicked'");
    target.setHuBt = Utils.castView(view, R.id.setHuBt, "field 'setHuBt'", RelativeLayout.class);
    setHuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setHuTv = Utils.findRequiredViewAsType(source, R.id.setHuTv, "field 'setHuTv'", TextView.class);
    target.setHuV = Utils.findRequiredView(source, R.id.setHuV, "field 'setHuV'");
    view = Utils.findRequiredView(source, R.id.setGuanBt, "field 'setGuanBt' and method 'onViewClicked'");
    target.setGuanBt = Utils.castView(view, R.id.setGuanBt, "field 'setGuanBt'", RelativeLayout.class);
    setGuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setGuanTv = Utils.findRequiredViewAsType(source, R.id.setGuanTv, "field 'setGuanTv'", TextView.class);
    target.setGuanV = Utils.findRequiredView(source, R.id.setGuanV, "field 'setGuanV'");
    target.jiangliTv = Utils.findRequiredViewAsType(source, R.id.jiangliTv, "field 'jiangliTv'", TextView.class);
    target.rewardTypeLayout = Utils.findRequiredViewAsType(source, R.id.reward_type_layout, "field 'rewardTypeLayout'", RadioGroup.class);
    target.jiangliV = Utils.findRequiredView(source, R.id.jiangliV, "field 'jiangliV'");
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", RelativeLayout.class);
    target.userView = Utils.findRequiredView(source, R.id.userView, "field 'userView'");
  }

  @Override
  public void unbind() {
    ExtensionSetActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding object no longer refers to the activity from
    // this point on.
    this.target = null;

    target.xjRadioBt = null;
    target.xzRadioBt = null;
    target.jrRadioBt = null;
    target.fiveMRadioBt = null;
    target.tenMRadioBt = null;
    target.twentyMRadioBt = null;
    target.thirtyMRadioBt = null;
    target.jlfeEditView = null;
    target.endTimeView = null;
    target.yhjlEditview = null;
    target.tjjlEditview = null;
    target.yjjljeTextview = null;
    target.confirmView = null;
    target.balanceView = null;
    target.balanceLayout = null;
    target.setWeiBt = null;
    target.setWeiTv = null;
    target.setWeiV = null;
    target.setHuBt = null;
    target.setHuTv = null;
    target.setHuV = null;
    target.setGuanBt = null;
    target.setGuanTv = null;
    target.setGuanV = null;
    target.jiangliTv = null;
    target.rewardTypeLayout = null;
    target.jiangliV = null;
    target.userLayout = null;
    target.userView = null;

    // Removing the listeners matters because each anonymous listener captures target; otherwise
    // the views would keep the activity reachable after unbind.
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    yjjljeClickView.setOnClickListener(null);
    yjjljeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    setWeiClickView.setOnClickListener(null);
    setWeiClickView = null;
    setHuClickView.setOnClickListener(null);
    setHuClickView = null;
    setGuanClickView.setOnClickListener(null);
    setGuanClickView = null;
  }
}
