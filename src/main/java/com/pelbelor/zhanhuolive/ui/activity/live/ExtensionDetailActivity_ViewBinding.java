/*
 * Fills the thirteen text-view fields of ExtensionDetailActivity by looking each one up by id
 * under a root view. Unlike the live-result binder, it attaches no click listeners, so it stores
 * only the target and nothing else. unbind nulls the same thirteen fields, and a second call
 * throws. The constructor must run after the layout is attached, because every lookup is required
 * and fails if its view is missing.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ExtensionDetailActivity_ViewBinding implements Unbinder {
  private ExtensionDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ExtensionDetailActivity_ViewBinding(ExtensionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup both finds and casts its view. A missing id, or a view that is not a TextView,
   * fails at construction instead of leaving a null field for initView to hit.
   */
  public ExtensionDetailActivity_ViewBinding(ExtensionDetailActivity target, View source) {
    this.target = target;

    target.advertypeView = Utils.findRequiredViewAsType(source, R.id.advertype_view, "field 'advertypeView'", TextView.class);
    target.mintimeView = Utils.findRequiredViewAsType(source, R.id.mintime_view, "field 'mintimeView'", TextView.class);
    target.moneytypeView = Utils.findRequiredViewAsType(source, R.id.moneytype_view, "field 'moneytypeView'", TextView.class);
    target.startdateView = Utils.findRequiredViewAsType(source, R.id.startdate_view, "field 'startdateView'", TextView.class);
    target.enddateView = Utils.findRequiredViewAsType(source, R.id.enddate_view, "field 'enddateView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money_view, "field 'moneyView'", TextView.class);
    target.userrewardView = Utils.findRequiredViewAsType(source, R.id.userreward_view, "field 'userrewardView'", TextView.class);
    target.inviterewardView = Utils.findRequiredViewAsType(source, R.id.invitereward_view, "field 'inviterewardView'", TextView.class);
    target.receivenumView = Utils.findRequiredViewAsType(source, R.id.receivenum_view, "field 'receivenumView'", TextView.class);
    target.receivemoneyView = Utils.findRequiredViewAsType(source, R.id.receivemoney_view, "field 'receivemoneyView'", TextView.class);
    target.yunumView = Utils.findRequiredViewAsType(source, R.id.yunum_view, "field 'yunumView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionDetailActivity target = this.target;
    // Guards against a second call after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since no listeners were attached.
    target.advertypeView = null;
    target.mintimeView = null;
    target.moneytypeView = null;
    target.startdateView = null;
    target.enddateView = null;
    target.numView = null;
    target.moneyView = null;
    target.userrewardView = null;
    target.inviterewardView = null;
    target.receivenumView = null;
    target.receivemoneyView = null;
    target.yunumView = null;
    target.statusView = null;
  }
}
