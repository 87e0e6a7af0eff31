/*
 * Binds SearchLiveActivity's tab layout, frame layout and edit box fields to views under a root
 * view, and routes clicks on the back and search ids to onViewClicked through debounced listeners.
 * The two clickable views are kept so unbind can clear their listeners; unbind also sets the
 * fields to null and throws if called a second time.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;

public class SearchLiveActivity_ViewBinding implements Unbinder {
  private SearchLiveActivity target;

  private View mbackLayoutView;
  private View mSearchBtView;

  public SearchLiveActivity_ViewBinding(SearchLiveActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLiveActivity_ViewBinding(final SearchLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the field name in its message if the id is missing or the view has a
    // different type.
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTab'", TabLayout.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.etsearch = Utils.findRequiredViewAsType(source, R.id.etsearch, "field 'etsearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mbackLayout, "method 'onViewClicked'");
    mbackLayoutView = view;
    // Debouncing drops repeat taps that arrive close together, so one tap on the back view
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchBt, "method 'onViewClicked'");
    mSearchBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchLiveActivity target = this.target;
    // target is cleared on the first unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTab = null;
    target.frame_layout = null;
    target.etsearch = null;

    mbackLayoutView.setOnClickListener(null);
    mbackLayoutView = null;
    mSearchBtView.setOnClickListener(null);
    mSearchBtView = null;
  }
}
