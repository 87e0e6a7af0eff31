/*
 * Binds the views of a HomeTwoFragment layout into the fragment's fields, wires one click handler,
 * and undoes both on unbind. The constructor finds each view by id inside the given root, checks
 * its type and stores it on the fragment. The one clickable view is also kept in a field here.
 * unbind nulls every field that was set and detaches that listener, so it must follow the
 * constructor and may run only once per instance.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.CircleIndicatorView;
import com.pelbelor.zhanhuolive.widget.CustomViewpager;

public class HomeTwoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null once unbind has run, which is how a second unbind
   * is caught.
   */
  private HomeTwoFragment target;

  /**
   * The clickable view, kept so unbind can still remove its listener after the fragment's own
   * field is cleared.
   */
  private View view2131296828;

  @UiThread
  public HomeTwoFragment_ViewBinding(final HomeTwoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing from the layout
    // or the view has a different type, so a layout change fails here rather than later.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.homeBannerOneRIDl = Utils.findRequiredViewAsType(source, R.id.homeBannerOneRID, "field 'homeBannerOneRIDl'", CardView.class);
    target.homeBannerOneID = Utils.findRequiredViewAsType(source, R.id.homeBannerOneID, "field 'homeBannerOneID'", BGABanner.class);
    target.homeRecyclerViewTopID = Utils.findRequiredViewAsType(source, R.id.homeRecyclerViewTopID, "field 'homeRecyclerViewTopID'", RecyclerView.class);
    target.homeBannerTwoID = Utils.findRequiredViewAsType(source, R.id.homeBannerTwoID, "field 'homeBannerTwoID'", BGABanner.class);
    target.jianlouRid = Utils.findRequiredViewAsType(source, R.id.jianlouRid, "field 'jianlouRid'", LinearLayout.class);
    // Looked up untyped first because the same reference is needed for the cast, the listener
    // below and unbind.
    view = Utils.findRequiredView(source, R.id.homeLooKID, "field 'homeLooKID' and method 'onViewClicked'");
    target.homeLooKID = Utils.castView(view, R.id.homeLooKID, "field 'homeLooKID'", BorderLinearLayout.class);
    view2131296828 = view;
    // The debouncing listener ignores a click that arrives right after another, then passes the
    // tapped view to the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeviewPagerID = Utils.findRequiredViewAsType(source, R.id.homeviewPagerID, "field 'homeviewPagerID'", CustomViewpager.class);
    target.homeDianID = Utils.findRequiredViewAsType(source, R.id.homeDianID, "field 'homeDianID'", CircleIndicatorView.class);
    target.homeLeftID = Utils.findRequiredViewAsType(source, R.id.homeLeftID, "field 'homeLeftID'", ImageView.class);
    target.homeLeftTopID = Utils.findRequiredViewAsType(source, R.id.homeLeftTopID, "field 'homeLeftTopID'", ImageView.class);
    target.homeLeftBottomID = Utils.findRequiredViewAsType(source, R.id.homeLeftBottomID, "field 'homeLeftBottomID'", ImageView.class);
    target.homeRightID = Utils.findRequiredViewAsType(source, R.id.homeRightID, "field 'homeRightID'", ImageView.class);
    target.homeRightLeftID = Utils.findRequiredViewAsType(source, R.id.homeRightLeftID, "field 'homeRightLeftID'", ImageView.class);
    target.homeRightRightID = Utils.findRequiredViewAsType(source, R.id.homeRightRightID, "field 'homeRightRightID'", ImageView.class);
    target.mallRecyclerViewID = Utils.findRequiredViewAsType(source, R.id.mallRecyclerViewID, "field 'mallRecyclerViewID'", RecyclerView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTwoFragment target = this.target;
    // A second call stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment no longer holds its old view tree.
    target.mSwipeRefreshLayout = null;
    target.scrollView = null;
    target.homeBannerOneRIDl = null;
    target.homeBannerOneID = null;
    target.homeRecyclerViewTopID = null;
    target.homeBannerTwoID = null;
    target.jianlouRid = null;
    target.homeLooKID = null;
    target.homeviewPagerID = null;
    target.homeDianID = null;
    target.homeLeftID = null;
    target.homeLeftTopID = null;
    target.homeLeftBottomID = null;
    target.homeRightID = null;
    target.homeRightLeftID = null;
    target.homeRightRightID = null;
    target.mallRecyclerViewID = null;
    target.adLayout = null;

    // The listener holds the fragment, so it is detached before the view reference is dropped.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
  }
}
