/*
 * Connects ModifyAddressEditActivity to its layout. The constructor looks up each view by id under
 * the given root, assigns it to the matching activity field, and routes clicks on the region row
 * and the confirm button to onViewClicked through DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as the root. unbind() reverses this by clearing the
 * fields and both click listeners, and it may run only once.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ModifyAddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private ModifyAddressEditActivity target;

  /**
   * Kept so unbind() can remove the listener after the activity's own field has been nulled.
   */
  private View msetEditDiquRView;

  private View msetEditBtView;

  public ModifyAddressEditActivity_ViewBinding(ModifyAddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAddressEditActivity_ViewBinding(final ModifyAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails when binding rather than on later use.
    target.title_bart_tv_left = Utils.findRequiredViewAsType(source, R.id.title_bart_tv_left, "field 'title_bart_tv_left'", RelativeLayout.class);
    target.mtitleTv = Utils.findRequiredViewAsType(source, R.id.title_bart_tv_middle, "field 'mtitleTv'", TextView.class);
    target.msetEditName = Utils.findRequiredViewAsType(source, R.id.msetEditName, "field 'msetEditName'", EditText.class);
    target.msetEditPhoe = Utils.findRequiredViewAsType(source, R.id.msetEditPhoe, "field 'msetEditPhoe'", EditText.class);
    // The region row is both a field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.msetEditDiquR, "field 'msetEditDiquR' and method 'onViewClicked'");
    target.msetEditDiquR = Utils.castView(view, R.id.msetEditDiquR, "field 'msetEditDiquR'", RelativeLayout.class);
    msetEditDiquRView = view;
    // The debouncing listener ignores further clicks until its re-enable is posted to the main
    // thread, which filters rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msetEditDiqu = Utils.findRequiredViewAsType(source, R.id.msetEditDiqu, "field 'msetEditDiqu'", TextView.class);
    target.msetEditDetas = Utils.findRequiredViewAsType(source, R.id.msetEditDetas, "field 'msetEditDetas'", EditText.class);
    target.msetEditCheckBox = Utils.findRequiredViewAsType(source, R.id.msetEditCheckBox, "field 'msetEditCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.msetEditBt, "field 'msetEditBt' and method 'onViewClicked'");
    target.msetEditBt = Utils.castView(view, R.id.msetEditBt, "field 'msetEditBt'", TextView.class);
    msetEditBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAddressEditActivity target = this.target;
    // A second unbind() call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bart_tv_left = null;
    target.mtitleTv = null;
    target.msetEditName = null;
    target.msetEditPhoe = null;
    target.msetEditDiquR = null;
    target.msetEditDiqu = null;
    target.msetEditDetas = null;
    target.msetEditCheckBox = null;
    target.msetEditBt = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    msetEditDiquRView.setOnClickListener(null);
    msetEditDiquRView = null;
    msetEditBtView.setOnClickListener(null);
    msetEditBtView = null;
  }
}
