/*
 * Connects SearchGoodsActivity's bound fields and its click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id, stores it in
 * the activity's fields, and attaches debounced listeners to three ids, all routed to
 * onViewClicked. The views that hold listeners are kept so unbind can detach them, and unbind may
 * run only once per binding.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagFlowLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  private View mSearchDeleteView;
  private View mSearchBtView;
  private View mbackLayoutView;

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // When only the activity is given, the window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the field name in its message if the id is absent or the
    // view has a different type.
    target.etsearch = Utils.findRequiredViewAsType(source, R.id.etsearch, "field 'etsearch'", EditText.class);
    target.jiluTitle = Utils.findRequiredViewAsType(source, R.id.jiluTitle, "field 'jiluTitle'", LinearLayout.class);
    target.historysearch = Utils.findRequiredViewAsType(source, R.id.historysearch, "field 'historysearch'", TagFlowLayout.class);
    target.resou = Utils.findRequiredViewAsType(source, R.id.resou, "field 'resou'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.mSearchDelete, "method 'onViewClicked'");
    mSearchDeleteView = view;
    // Debouncing drops repeat clicks that arrive close together, so one tap runs onViewClicked
    // once.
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
    view = Utils.findRequiredView(source, R.id.mbackLayout, "method 'onViewClicked'");
    mbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etsearch = null;
    target.jiluTitle = null;
    target.historysearch = null;
    target.resou = null;

    // The listeners are removed so these views no longer reach the activity after unbind.
    mSearchDeleteView.setOnClickListener(null);
    mSearchDeleteView = null;
    mSearchBtView.setOnClickListener(null);
    mSearchBtView = null;
    mbackLayoutView.setOnClickListener(null);
    mbackLayoutView = null;
  }
}
