/*
 * Binds CustomerActivity's mChatLayout to the ChatLayout view, searching the window's decor view
 * when no root is given, and clears the field on unbind.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.custom.ChatInfoLayout;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.ChatLayout, "field 'mChatLayout'", ChatInfoLayout.class);
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
  }
}
