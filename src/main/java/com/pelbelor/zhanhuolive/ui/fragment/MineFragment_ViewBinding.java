/*
 * Connects MineFragment to its layout: the constructor looks up each named view inside the given
 * root, writes it into the fragment's field, and for clickable views installs a listener that
 * hands the clicked view to target.onViewClicked. Two views (mineAvatarID, mieQieID) are both
 * stored and clickable, sixteen are only stored, and ten are clickable without any fragment field.
 * Each clickable view is also kept in a private field here so unbind can detach its listener.
 * unbind nulls all eighteen fragment fields it set and throws if called a second time.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

/**
 * Binds the profile page's view fields and routes its 12 click targets to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Each of these twelve fields holds one clickable view, in the order the constructor installs
   * listeners, so unbind can remove the listener that captures the fragment.
   */
  private View view2131297012;

  private View view2131297019;

  private View view2131297026;

  private View view2131297033;

  private View view2131297040;

  private View view2131297047;

  private View view2131297054;

  private View view2131297061;

  private View view2131297068;

  private View view2131297075;

  private View view2131297082;

  private View view2131297089;

  /**
   * Must run on the main thread; target is final because every anonymous listener below captures
   * it. Each lookup throws if the id is absent from source or the view has another type, naming
   * the field or method in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local reused for every view that needs both a lookup and a listener.
    View view;
    // findRequiredView followed by castView, instead of one typed lookup, keeps the untyped View
    // for the listener while the field gets the checked type.
    view = Utils.findRequiredView(source, R.id.mineAvatarID, "field 'mineAvatarID' and method 'onViewClicked'");
    target.mineAvatarID = Utils.castView(view, R.id.mineAvatarID, "field 'mineAvatarID'", CustomRoundView.class);
    view2131297012 = view;
    // DebouncingOnClickListener ignores further clicks until a posted task re-enables it, so a
    // quick double tap reaches onViewClicked once; p0 is the clicked view, which lets one handler
    // tell the twelve targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to mineBannerID the views are only stored; the fragment reads them, but no
    // listener is attached.
    target.mineNameID = Utils.findRequiredViewAsType(source, R.id.mineNameID, "field 'mineNameID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mieQieID, "field 'mieQieID' and method 'onViewClicked'");
    target.mieQieID = Utils.castView(view, R.id.mieQieID, "field 'mieQieID'", BorderLinearLayout.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fillStatusBarView keeps the plain View type, so no cast is checked.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.mineRecyclerViewID = Utils.findRequiredViewAsType(source, R.id.mineRecyclerViewID, "field 'mineRecyclerViewID'", RecyclerView.class);
    // The layout id swipeRefreshLayout is stored under the differently named field
    // mSwipeRefreshLayout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mineQianRecyclerViewID = Utils.findRequiredViewAsType(source, R.id.mineQianRecyclerViewID, "field 'mineQianRecyclerViewID'", RecyclerView.class);
    target.mineDaiFuTvID = Utils.findRequiredViewAsType(source, R.id.mineDaiFuTvID, "field 'mineDaiFuTvID'", BorderTextView.class);
    target.mineDaiFaTvID = Utils.findRequiredViewAsType(source, R.id.mineDaiFaTvID, "field 'mineDaiFaTvID'", BorderTextView.class);
    target.mineDaiShouTvID = Utils.findRequiredViewAsType(source, R.id.mineDaiShouTvID, "field 'mineDaiShouTvID'", BorderTextView.class);
    target.mineDaiPinTvID = Utils.findRequiredViewAsType(source, R.id.mineDaiPinTvID, "field 'mineDaiPinTvID'", BorderTextView.class);
    target.mineShouHouTvID = Utils.findRequiredViewAsType(source, R.id.mineShouHouTvID, "field 'mineShouHouTvID'", BorderTextView.class);
    target.mineYUErID = Utils.findRequiredViewAsType(source, R.id.mineYUErID, "field 'mineYUErID'", TextView.class);
    target.mineXingID = Utils.findRequiredViewAsType(source, R.id.mineXingID, "field 'mineXingID'", TextView.class);
    target.mineID = Utils.findRequiredViewAsType(source, R.id.mineID, "field 'mineID'", TextView.class);
    target.mineGradeID = Utils.findRequiredViewAsType(source, R.id.mineGradeID, "field 'mineGradeID'", ImageView.class);
    target.mineBannerID = Utils.findRequiredViewAsType(source, R.id.mineBannerID, "field 'mineBannerID'", BGABanner.class);
    // From here on views are looked up only to receive clicks: the message names just the method,
    // the fragment gets no field, and only the private field keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.mineDaiFuID, "method 'onViewClicked'");
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineDaiFaID, "method 'onViewClicked'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineDaiShouID, "method 'onViewClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineDaiPinID, "method 'onViewClicked'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineShouHouID, "method 'onViewClicked'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAllID, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups use mineYUErRID and mineXingRID, ids distinct from the stored text views
    // mineYUErID and mineXingID.
    view = Utils.findRequiredView(source, R.id.mineYUErRID, "method 'onViewClicked'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineXingRID, "method 'onViewClicked'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dengjiRid, "method 'onViewClicked'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineLingID, "method 'onViewClicked'");
    view2131297089 = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view tree reachable through them
    // after its view is gone.
    target.mineAvatarID = null;
    target.mineNameID = null;
    target.mieQieID = null;
    target.fillStatusBarView = null;
    target.mineRecyclerViewID = null;
    target.mSwipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.mineQianRecyclerViewID = null;
    target.mineDaiFuTvID = null;
    target.mineDaiFaTvID = null;
    target.mineDaiShouTvID = null;
    target.mineDaiPinTvID = null;
    target.mineShouHouTvID = null;
    target.mineYUErID = null;
    target.mineXingID = null;
    target.mineID = null;
    target.mineGradeID = null;
    target.mineBannerID = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment; once removed, a view no longer points back to it.
    view2131297012.setOnClickListener(null);
    view2131297012 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
  }
}
