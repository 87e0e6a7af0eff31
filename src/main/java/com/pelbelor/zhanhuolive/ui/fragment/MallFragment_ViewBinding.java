/*
 * Binds MallFragment's layout views into its fields and sends clicks on the search box and the
 * cart button to onViewClicked. unbind clears those fields, detaches both listeners and may run
 * only once.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * This field and the next hold the clickable views so unbind can detach their listeners.
   */
  private View view2131297177;

  private View view2131297164;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.mallCarNumID = Utils.findRequiredViewAsType(source, R.id.mallCarNumID, "field 'mallCarNumID'", BorderTextView.class);
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.search_text_view, "field 'searchTextView'", TextView.class);
    // Looked up untyped first because the same reference serves the field, the listener and
    // unbind.
    view = Utils.findRequiredView(source, R.id.mallSearchID, "field 'mallSearchID' and method 'onViewClicked'");
    target.mallSearchID = Utils.castView(view, R.id.mallSearchID, "field 'mallSearchID'", BorderLinearLayout.class);
    view2131297177 = view;
    // Ignores a click that arrives right after another, then calls onViewClicked with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgImgView = Utils.findRequiredViewAsType(source, R.id.msg_img_view, "field 'msgImgView'", ImageView.class);
    target.mallRecyclerViewID = Utils.findRequiredViewAsType(source, R.id.mallRecyclerViewID, "field 'mallRecyclerViewID'", RecyclerView.class);
    target.mallRefreshID = Utils.findRequiredViewAsType(source, R.id.mallRefreshID, "field 'mallRefreshID'", BGARefreshLayout.class);
    // The cart button has no field on the fragment; only its listener is bound, and onViewClicked
    // tells it apart by id.
    view = Utils.findRequiredView(source, R.id.mallCarID, "method 'onViewClicked'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.mallCarNumID = null;
    target.searchTextView = null;
    target.mallSearchID = null;
    target.msgImgView = null;
    // Once this is null, the fragment's request callbacks skip their view updates.
    target.mallRecyclerViewID = null;
    target.mallRefreshID = null;

    // The listeners hold the fragment, so they are removed before the references are dropped.
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
  }
}
