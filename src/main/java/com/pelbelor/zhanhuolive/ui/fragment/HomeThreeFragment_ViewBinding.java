/*
 * Connects HomeThreeFragment's annotated view fields to the views of its inflated layout and later
 * clears them. The constructor looks up each id in source and assigns it to the target; unbind
 * nulls the same fields, so code running afterwards sees null views, and it may run only once.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class HomeThreeFragment_ViewBinding implements Unbinder {
  private HomeThreeFragment target;

  public HomeThreeFragment_ViewBinding(HomeThreeFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent from source, naming
    // the field in the message; the typed form also fails when the view is of another class.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tablayouthome = Utils.findRequiredViewAsType(source, R.id.tablayouthome, "field 'tablayouthome'", TabLayout.class);
    target.mallRecyclerViewID = Utils.findRequiredViewAsType(source, R.id.mallRecyclerViewID, "field 'mallRecyclerViewID'", RecyclerView.class);
    target.loginGuanRID = Utils.findRequiredViewAsType(source, R.id.loginGuanRID, "field 'loginGuanRID'", LinearLayout.class);
    target.loginGuanBt = Utils.findRequiredViewAsType(source, R.id.loginGuanBt, "field 'loginGuanBt'", BorderTextView.class);
    target.homeRecyclerZhiID = Utils.findRequiredViewAsType(source, R.id.homeRecyclerZhiID, "field 'homeRecyclerZhiID'", RecyclerView.class);
    target.homeType = Utils.findRequiredViewAsType(source, R.id.homeType, "field 'homeType'", RelativeLayout.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", TextView.class);
    target.tabViewJian = Utils.findRequiredViewAsType(source, R.id.tabViewJian, "field 'tabViewJian'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeThreeFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the fragment is no longer held by this binding.
    this.target = null;

    target.fillStatusBarView = null;
    target.mSwipeRefreshLayout = null;
    target.tablayouthome = null;
    target.mallRecyclerViewID = null;
    target.loginGuanRID = null;
    target.loginGuanBt = null;
    target.homeRecyclerZhiID = null;
    target.homeType = null;
    target.tabView = null;
    target.tabViewJian = null;
    target.scrollView = null;
  }
}
