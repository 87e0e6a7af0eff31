/*
 * Wires a MallAdapter.HeadHolder to its header layout: the constructor finds each required child
 * view in the source view, stores it in the holder's fields, and attaches debounced click
 * listeners that all forward to the holder's onViewClicked. unbind reverses this by nulling the
 * holder's fields and removing the four listeners, and it may be called only once per binding.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.CircleIndicatorView;
import com.pelbelor.zhanhuolive.widget.CustomViewpager;

public class MallAdapter$HeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MallAdapter.HeadHolder target;

  /**
   * The clicked view is kept only so unbind can remove its listener; the same holds for the three
   * fields below.
   */
  private View view7f090386;

  private View view7f090387;

  private View view7f090385;

  private View view7f090389;

  public MallAdapter$HeadHolder_ViewBinding(final MallAdapter.HeadHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the inflated
    // layout, so the layout and the holder must stay in step.
    target.mallABannerID = Utils.findRequiredViewAsType(source, R.id.mallABannerID, "field 'mallABannerID'", BGABanner.class);
    target.rementagID = Utils.findRequiredViewAsType(source, R.id.rementagID, "field 'rementagID'", ImageView.class);
    target.mallARecyclerViewID = Utils.findRequiredViewAsType(source, R.id.mallARecyclerViewID, "field 'mallARecyclerViewID'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mallAImageLeftId, "field 'mallAImageLeftId' and method 'onViewClicked'");
    target.mallAImageLeftId = Utils.castView(view, R.id.mallAImageLeftId, "field 'mallAImageLeftId'", ImageView.class);
    view7f090386 = view;
    // Debouncing ignores further clicks until a runnable posted after the first click has run, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mallAImageTopId, "field 'mallAImageTopId' and method 'onViewClicked'");
    target.mallAImageTopId = Utils.castView(view, R.id.mallAImageTopId, "field 'mallAImageTopId'", ImageView.class);
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mallAImageBottomId, "field 'mallAImageBottomId' and method 'onViewClicked'");
    target.mallAImageBottomId = Utils.castView(view, R.id.mallAImageBottomId, "field 'mallAImageBottomId'", ImageView.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPagerLayoutID = Utils.findRequiredViewAsType(source, R.id.viewPagerLayoutID, "field 'viewPagerLayoutID'", CustomViewpager.class);
    target.indicatorViewID = Utils.findRequiredViewAsType(source, R.id.indicator_viewID, "field 'indicatorViewID'", CircleIndicatorView.class);
    target.mallACentBannerID = Utils.findRequiredViewAsType(source, R.id.mallACentBannerID, "field 'mallACentBannerID'", BGABanner.class);
    // The more button has no holder field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.mallAMoreID, "method 'onViewClicked'");
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallAdapter.HeadHolder target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallABannerID = null;
    target.rementagID = null;
    target.mallARecyclerViewID = null;
    target.mallAImageLeftId = null;
    target.mallAImageTopId = null;
    target.mallAImageBottomId = null;
    target.viewPagerLayoutID = null;
    target.indicatorViewID = null;
    target.mallACentBannerID = null;

    // Listeners are removed so the views no longer hold references to the holder through them.
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
  }
}
