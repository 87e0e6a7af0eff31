/*
 * Looks up the web view, two RelativeLayouts and a title TextView in the activity's decor view and
 * stores them in KeFuWebActivity's fields; unbind sets those fields back to null.
 * findRequiredViewAsType fails at bind time if an id is missing from the layout or its view has
 * another type.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.LollipopFixedWebView;

public class KeFuWebActivity_ViewBinding implements Unbinder {
  private KeFuWebActivity target;

  public KeFuWebActivity_ViewBinding(KeFuWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeFuWebActivity_ViewBinding(KeFuWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'webView'", LollipopFixedWebView.class);
    target.mReturnView = Utils.findRequiredViewAsType(source, R.id.mReturnView, "field 'mReturnView'", RelativeLayout.class);
    target.mCloseView = Utils.findRequiredViewAsType(source, R.id.mCloseView, "field 'mCloseView'", RelativeLayout.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.mTitleTV, "field 'mTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    KeFuWebActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mReturnView = null;
    target.mCloseView = null;
    target.mTitleTV = null;
  }
}
