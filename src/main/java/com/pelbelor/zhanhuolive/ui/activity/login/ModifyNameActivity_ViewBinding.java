/*
 * Connects ModifyNameActivity to its layout. It looks up the name field and wires the update
 * button, which has no field of its own, to onViewClicked through a debouncing click listener.
 * unbind() clears the field and the listener, and it throws if called twice.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  /**
   * The button is kept only here, so unbind() can detach its listener.
   */
  private View msetUpdateView;

  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.msetName = Utils.findRequiredViewAsType(source, R.id.msetName, "field 'msetName'", EditText.class);
    // Only the click method is bound to this id, so the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.msetUpdate, "method 'onViewClicked'");
    msetUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() call hit the check above.
    this.target = null;

    target.msetName = null;

    msetUpdateView.setOnClickListener(null);
    msetUpdateView = null;
  }
}
