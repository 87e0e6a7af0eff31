/*
 * Binds the LayerLiveRoomGoodsActivity layout into the activity's fields and forwards clicks on
 * close_view, go_shop and join_layout to its onViewClicked method. The constructor finds each
 * required view under the source root and casts it to its field type, while keeping the three
 * clickable views privately. unbind clears the activity's fields and detaches those listeners, and
 * it may run only once.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

/**
 * Lets the activity release its bound views and click handlers through the Unbinder returned when
 * it binds.
 */
public class LayerLiveRoomGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind relies on a null value here to detect a repeated call.
   */
  private LayerLiveRoomGoodsActivity target;

  /**
   * These three fields keep the views that received listeners, so unbind can detach them directly.
   */
  private View closeClickView;

  private View goShopClickView;

  private View joinLayoutClickView;

  public LayerLiveRoomGoodsActivity_ViewBinding(LayerLiveRoomGoodsActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LayerLiveRoomGoodsActivity_ViewBinding(final LayerLiveRoomGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // The same lookup backs both the mCloseView field and the click handler, which is why the
    // error description names both.
    view = Utils.findRequiredView(source, R.id.close_view, "field 'mCloseView' and method 'onViewClicked'");
    target.mCloseView = Utils.castView(view, R.id.close_view, "field 'mCloseView'", LinearLayout.class);
    closeClickView = view;
    // All three listeners call the same onViewClicked, which tells close_view, go_shop and
    // join_layout apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop logo must be a CustomRoundView, or the typed lookup fails with an
    // IllegalStateException.
    target.mShopLogoView = Utils.findRequiredViewAsType(source, R.id.shop_logo_view, "field 'mShopLogoView'", CustomRoundView.class);
    target.mShopNameView = Utils.findRequiredViewAsType(source, R.id.shop_name_view, "field 'mShopNameView'", TextView.class);
    target.mShopTypeView = Utils.findRequiredViewAsType(source, R.id.shop_type_View, "field 'mShopTypeView'", TextView.class);
    target.mFenTv = Utils.findRequiredViewAsType(source, R.id.fenTv, "field 'mFenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_shop, "field 'mGoShop' and method 'onViewClicked'");
    target.mGoShop = Utils.castView(view, R.id.go_shop, "field 'mGoShop'", TextView.class);
    goShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJoinDescView = Utils.findRequiredViewAsType(source, R.id.join_desc_view, "field 'mJoinDescView'", TextView.class);
    target.mJoinView = Utils.findRequiredViewAsType(source, R.id.join_view, "field 'mJoinView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_layout, "field 'mJoinLayout' and method 'onViewClicked'");
    target.mJoinLayout = Utils.castView(view, R.id.join_layout, "field 'mJoinLayout'", LinearLayout.class);
    joinLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayerGoodsTypeSelect = Utils.findRequiredViewAsType(source, R.id.layer_goods_type_select, "field 'mLayerGoodsTypeSelect'", TabLayout.class);
    target.mLayerFrameLayout = Utils.findRequiredViewAsType(source, R.id.layer_frameLayout, "field 'mLayerFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LayerLiveRoomGoodsActivity target = this.target;
    // A second unbind throws rather than running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseView = null;
    target.mShopLogoView = null;
    target.mShopNameView = null;
    target.mShopTypeView = null;
    target.mFenTv = null;
    target.mGoShop = null;
    target.mJoinDescView = null;
    target.mJoinView = null;
    target.mJoinLayout = null;
    target.mLayerGoodsTypeSelect = null;
    target.mLayerFrameLayout = null;

    // Listeners are removed last because each one captures the activity; leaving them attached
    // would keep it reachable from its views.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    goShopClickView.setOnClickListener(null);
    goShopClickView = null;
    joinLayoutClickView.setOnClickListener(null);
    joinLayoutClickView = null;
  }
}
