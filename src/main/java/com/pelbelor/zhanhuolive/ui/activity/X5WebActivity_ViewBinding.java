/*
 * Connects X5WebActivity's web view, its two layout controls and its title text to their views by
 * id, using the window's decor view as the root unless another view is given, and sets them back
 * to null on unbind.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.LollipopFixedWebView;

public class X5WebActivity_ViewBinding implements Unbinder {
  private X5WebActivity target;

  public X5WebActivity_ViewBinding(X5WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public X5WebActivity_ViewBinding(X5WebActivity target, View source) {
    this.target = target;

    // webView is typed as LollipopFixedWebView, so the view at R.id.mWebView must have that type
    // or binding fails with an error naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'webView'", LollipopFixedWebView.class);
    target.mReturnView = Utils.findRequiredViewAsType(source, R.id.mReturnView, "field 'mReturnView'", RelativeLayout.class);
    target.mCloseView = Utils.findRequiredViewAsType(source, R.id.mCloseView, "field 'mCloseView'", RelativeLayout.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.mTitleTV, "field 'mTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    X5WebActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mReturnView = null;
    target.mCloseView = null;
    target.mTitleTV = null;
  }
}
