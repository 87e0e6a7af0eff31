/*
 * Binds a WxLoginActivity to its layout. The constructor fills the loginPhone, loginMa, mOnemaR
 * and mRCheckBoxT fields. It also attaches a debounced listener to seven views that forwards each
 * tap to target.onViewClicked, which switches on the view id. unbind() may be called only once; it
 * clears the fields, removes the listeners and drops the stored views.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.CountDownButton;

public class WxLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(); a second unbind() call sees the null and throws.
   */
  private WxLoginActivity target;

  /**
   * Each viewNNN field keeps one clicked view, so unbind() can later remove its listener.
   */
  private View view2131297060;

  private View view2131297059;

  private View view2131298737;

  private View view2131298734;

  private View view2131297068;

  private View view2131298405;

  private View view2131298406;

  /**
   * Searches the whole window through its decor view, so the login views may sit anywhere in that
   * tree.
   */
  public WxLoginActivity_ViewBinding(WxLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws IllegalStateException from ButterKnife's Utils as soon as a required id is missing or
   * has the wrong type.
   */
  public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", EditText.class);
    target.loginMa = Utils.findRequiredViewAsType(source, R.id.loginMa, "field 'loginMa'", EditText.class);
    // mOnemaR is both a field and a click source: it is looked up once, then cast to
    // CountDownButton for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.mOnemaR, "field 'mOnemaR' and method 'onViewClicked'");
    target.mOnemaR = Utils.castView(view, R.id.mOnemaR, "field 'mOnemaR'", CountDownButton.class);
    view2131297060 = view;
    // The debouncing listener drops a second tap that arrives before it is re-enabled, so one
    // quick double tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field for the checkbox image; the tap itself is caught on mRCheckBox below.
    target.mRCheckBoxT = Utils.findRequiredViewAsType(source, R.id.mRCheckBoxT, "field 'mRCheckBoxT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginBack, "method 'onViewClicked'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBt, "method 'onViewClicked'");
    view2131298737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRCheckBox, "method 'onViewClicked'");
    view2131298734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginUser, "method 'onViewClicked'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginyinsi, "method 'onViewClicked'");
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven listeners match the ids in the activity's @OnClick list one for one.
    view = Utils.findRequiredView(source, R.id.longThreeYi, "method 'onViewClicked'");
    view2131298406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the activity's fields can be cleared after this.target is nulled.
    WxLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginMa = null;
    target.mOnemaR = null;
    target.mRCheckBoxT = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // listener objects.
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131298737.setOnClickListener(null);
    view2131298737 = null;
    view2131298734.setOnClickListener(null);
    view2131298734 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131298406.setOnClickListener(null);
    view2131298406 = null;
  }
}
