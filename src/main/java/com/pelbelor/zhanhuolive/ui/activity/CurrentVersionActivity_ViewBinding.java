/*
 * Sets the version screen's two view fields by looking up their ids under a root view, failing at
 * once if either is missing or of the wrong type. unbind nulls both fields and may be called only
 * once.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class CurrentVersionActivity_ViewBinding implements Unbinder {
  private CurrentVersionActivity target;

  public CurrentVersionActivity_ViewBinding(CurrentVersionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CurrentVersionActivity_ViewBinding(CurrentVersionActivity target, View source) {
    this.target = target;

    target.versionNameView = Utils.findRequiredViewAsType(source, R.id.version_name_view, "field 'versionNameView'", TextView.class);
    target.checkVersionView = Utils.findRequiredViewAsType(source, R.id.check_version_view, "field 'checkVersionView'", BorderTextView.class);
  }

  @Override
  public void unbind() {
    CurrentVersionActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNameView = null;
    target.checkVersionView = null;
  }
}
