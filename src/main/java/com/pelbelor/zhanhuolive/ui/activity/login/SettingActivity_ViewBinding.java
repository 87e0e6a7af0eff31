/*
 * Binds a SettingActivity to its views and click handling. The constructor fills eleven view
 * fields on the activity, ten TextViews and one CustomRoundView. It then attaches a debounced
 * click listener to twelve further views. Every listener forwards to the same
 * target.onViewClicked(View), so the activity tells the taps apart by view id. unbind() undoes all
 * of this exactly once: it clears the activity's fields, removes each listener and drops every
 * stored reference.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

/**
 * Implements ButterKnife's Unbinder, so its owner keeps the instance and calls unbind() when the
 * activity's views must be released.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind(), and that null is what makes a second
   * unbind() call throw.
   */
  private SettingActivity target;

  /**
   * Each viewNNN field keeps one clicked view found in the constructor, so unbind() can reach it
   * again to clear its listener.
   */
  private View view2131298346;

  private View view2131297097;

  private View view2131298347;

  private View view2131297094;

  private View view2131298345;

  private View view2131298344;

  private View view2131298348;

  private View view2131298343;

  private View view2131298342;

  private View view2131298341;

  private View view2131297971;

  private View view2131298349;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's whole view tree.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException
   * when an id is missing or has the wrong type. Binding therefore fails right here instead of
   * leaving a field null for later.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clicked view in turn; its current value is copied into that view's field
    // before the next lookup overwrites it.
    View view;
    // The quoted description is only used to build the error message if the lookup fails; it has
    // no effect when the view is found.
    target.settingID = Utils.findRequiredViewAsType(source, R.id.settingID, "field 'settingID'", TextView.class);
    target.settingPhoto = Utils.findRequiredViewAsType(source, R.id.settingPhoto, "field 'settingPhoto'", CustomRoundView.class);
    target.msetNameT = Utils.findRequiredViewAsType(source, R.id.settingName, "field 'msetNameT'", TextView.class);
    target.upaddres = Utils.findRequiredViewAsType(source, R.id.upaddres, "field 'upaddres'", TextView.class);
    target.msetPhone = Utils.findRequiredViewAsType(source, R.id.settingPhone, "field 'msetPhone'", TextView.class);
    target.setKa = Utils.findRequiredViewAsType(source, R.id.setKa, "field 'setKa'", TextView.class);
    target.setKass = Utils.findRequiredViewAsType(source, R.id.setKass, "field 'setKass'", TextView.class);
    target.setKas = Utils.findRequiredViewAsType(source, R.id.setKas, "field 'setKas'", TextView.class);
    target.zhiPass = Utils.findRequiredViewAsType(source, R.id.zhiPass, "field 'zhiPass'", TextView.class);
    target.jieBang = Utils.findRequiredViewAsType(source, R.id.jieBang, "field 'jieBang'", TextView.class);
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.settingTv, "field 'settingTv'", TextView.class);
    // From here on, each block finds one required view, stores it in its own field and attaches a
    // listener to it.
    view = Utils.findRequiredView(source, R.id.settingYJR, "method 'onViewClicked'");
    view2131298346 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it is
    // re-enabled on the main thread. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingHuanR, "method 'onViewClicked'");
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingAboutR, "method 'onViewClicked'");
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingPhotoR, "method 'onViewClicked'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingPhoneR, "method 'onViewClicked'");
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingAddressR, "method 'onViewClicked'");
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingpassTwoR, "method 'onViewClicked'");
    view2131298348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBankCardR, "method 'onViewClicked'");
    view2131298343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingWeChatR, "method 'onViewClicked'");
    view2131298342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBanR, "method 'onViewClicked'");
    view2131298341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign-out button goes through the same onViewClicked as the rows above; nothing in this
    // binding treats it differently.
    view = Utils.findRequiredView(source, R.id.settingSignOutBt, "method 'onViewClicked'");
    view2131297971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingNameR, "method 'onViewClicked'");
    view2131298349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the fields can still be cleared after this.target is
    // set to null.
    SettingActivity target = this.target;
    // Guards against a double unbind; the second call fails loudly instead of clearing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means any later use of them throws NullPointerException
    // rather than touching views that are no longer current.
    target.settingID = null;
    target.settingPhoto = null;
    target.msetNameT = null;
    target.upaddres = null;
    target.msetPhone = null;
    target.setKa = null;
    target.setKass = null;
    target.setKas = null;
    target.zhiPass = null;
    target.jieBang = null;
    target.settingTv = null;

    // Each anonymous listener holds a reference to the activity through target. Clearing the
    // listeners breaks that link from the views back to the activity.
    view2131298346.setOnClickListener(null);
    view2131298346 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131298348.setOnClickListener(null);
    view2131298348 = null;
    view2131298343.setOnClickListener(null);
    view2131298343 = null;
    view2131298342.setOnClickListener(null);
    view2131298342 = null;
    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131297971.setOnClickListener(null);
    view2131297971 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;
  }
}
