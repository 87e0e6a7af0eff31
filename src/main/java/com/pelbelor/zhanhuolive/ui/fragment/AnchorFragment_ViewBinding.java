/*
 * Connects the anchor-centre fragment to its inflated layout. The constructor looks up each
 * required view in source and assigns the typed ones to the fragment's fields. For each clickable
 * view it installs a debouncing listener that forwards to target.onViewClicked. Some clickable
 * views also get a fragment field; others are held only in this binder's own fields. unbind runs
 * once, detaching every listener and nulling the fragment's fields.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

/**
 * Binds the anchor centre's view fields and routes its 22 click targets to onViewClicked.
 */
public class AnchorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private AnchorFragment target;

  /**
   * Listener view anchor_photo_view, kept for unbind.
   */
  private View view2131296263;

  /**
   * Listener view live_data_layout, kept for unbind.
   */
  private View view2131296270;

  /**
   * Listener view yqm_text_view, kept for unbind.
   */
  private View view2131296277;

  /**
   * Listener view xz_layout, kept for unbind.
   */
  private View view2131296284;

  /**
   * Listener view ljyj_layout, kept for unbind.
   */
  private View view2131296291;

  /**
   * Listener view goods_browsing_record_layout, kept for unbind.
   */
  private View view2131296298;

  /**
   * Listener view realname_authentication_layout, kept for unbind.
   */
  private View view2131296305;

  /**
   * Listener view fx_xh_layout, kept for unbind.
   */
  private View view2131296312;

  /**
   * Listener view go_shop_view, kept for unbind.
   */
  private View view2131296319;

  /**
   * Listener view open_service_view, kept for unbind.
   */
  private View view2131296326;

  /**
   * Listener view my_live_layout, kept for unbind.
   */
  private View view2131296333;

  /**
   * Listener view live_notice_layout, kept for unbind.
   */
  private View view2131296340;

  /**
   * Listener view gz_fs_layout, kept for unbind.
   */
  private View view2131296347;

  /**
   * Listener view tg_zb_layout, kept for unbind.
   */
  private View view2131296354;

  /**
   * Listener view supplier_view, kept for unbind.
   */
  private View view2131296361;

  /**
   * Listener view fx_order_layout, kept for unbind.
   */
  private View view2131296368;

  /**
   * Listener view huifang, kept for unbind.
   */
  private View view2131296375;

  /**
   * Listener view change_layout, kept for unbind.
   */
  private View view2131296382;

  /**
   * Listener view create_live_layout, kept for unbind.
   */
  private View view2131296389;

  /**
   * Listener view private_letter_layout, kept for unbind.
   */
  private View view2131296396;

  /**
   * Listener view black_list_layout, kept for unbind.
   */
  private View view2131296403;

  /**
   * Listener view fxJingPaiJl, kept for unbind.
   */
  private View view2131296410;

  /**
   * Must run on the UI thread, with source being the inflated root that holds every id below. Each
   * required lookup throws when its id is missing, so a layout that drops one of these views fails
   * here rather than later. The target's fields are valid only after this returns.
   */
  @UiThread
  public AnchorFragment_ViewBinding(final AnchorFragment target, View source) {
    this.target = target;

    View view;
    // Assigned as a plain View, so no type check is made.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    // The description text appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.anchor_photo_view, "field 'anchorPhotoView' and method 'onViewClicked'");
    // castView throws, naming the field, if the view is not a CustomRoundView.
    target.anchorPhotoView = Utils.castView(view, R.id.anchor_photo_view, "field 'anchorPhotoView'", CustomRoundView.class);
    view2131296263 = view;
    // The debouncing listener drops a click that follows another before the main thread's next
    // posted task, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, the only sign of which target fired.
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one step, for views that have no listener.
    target.anchorNameView = Utils.findRequiredViewAsType(source, R.id.anchor_name_view, "field 'anchorNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yqm_text_view, "field 'yqmTextView' and method 'onViewClicked'");
    target.yqmTextView = Utils.castView(view, R.id.yqm_text_view, "field 'yqmTextView'", TextView.class);
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", ImageView.class);
    target.mAnchorIdentity = Utils.findRequiredViewAsType(source, R.id.anchor_identity, "field 'mAnchorIdentity'", ImageView.class);
    target.serviceDecView = Utils.findRequiredViewAsType(source, R.id.service_dec_view, "field 'serviceDecView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_service_view, "field 'openServiceView' and method 'onViewClicked'");
    target.openServiceView = Utils.castView(view, R.id.open_service_view, "field 'openServiceView'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_view, "field 'supplierView' and method 'onViewClicked'");
    target.supplierView = Utils.castView(view, R.id.supplier_view, "field 'supplierView'", ImageView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jrygyjView = Utils.findRequiredViewAsType(source, R.id.jrygyj_view, "field 'jrygyjView'", TextView.class);
    target.ljygyjView = Utils.findRequiredViewAsType(source, R.id.ljygyj_view, "field 'ljygyjView'", TextView.class);
    target.xzView = Utils.findRequiredViewAsType(source, R.id.xz_view, "field 'xzView'", TextView.class);
    target.ljyjView = Utils.findRequiredViewAsType(source, R.id.ljyj_view, "field 'ljyjView'", TextView.class);
    target.gzFsView = Utils.findRequiredViewAsType(source, R.id.gz_fs_view, "field 'gzFsView'", TextView.class);
    target.tgZbView = Utils.findRequiredViewAsType(source, R.id.tg_zb_view, "field 'tgZbView'", TextView.class);
    target.letterNumView = Utils.findRequiredViewAsType(source, R.id.letter_num_view, "field 'letterNumView'", TextView.class);
    // Needs a BGABanner in the layout, otherwise the cast fails.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", BGABanner.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", RelativeLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", CardView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.change_layout, "field 'changeLayout' and method 'onViewClicked'");
    target.changeLayout = Utils.castView(view, R.id.change_layout, "field 'changeLayout'", BorderLinearLayout.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_live_layout, "field 'createLiveLayout' and method 'onViewClicked'");
    target.createLiveLayout = Utils.castView(view, R.id.create_live_layout, "field 'createLiveLayout'", LinearLayout.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id liveScrollView differs from the field name; the lookup goes by id.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.liveScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Bound for its click only: the fragment gets no field, so this binder's field is the only
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.live_data_layout, "method 'onViewClicked'");
    view2131296270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz_layout, "method 'onViewClicked'");
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ljyj_layout, "method 'onViewClicked'");
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click-only bindings that follow repeat this pattern, and each forwards to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.goods_browsing_record_layout, "method 'onViewClicked'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname_authentication_layout, "method 'onViewClicked'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fx_xh_layout, "method 'onViewClicked'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_shop_view, "method 'onViewClicked'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_live_layout, "method 'onViewClicked'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_notice_layout, "method 'onViewClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gz_fs_layout, "method 'onViewClicked'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tg_zb_layout, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fx_order_layout, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // huifang, like the other click-only views, must exist in the layout or construction throws.
    view = Utils.findRequiredView(source, R.id.huifang, "method 'onViewClicked'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_letter_layout, "method 'onViewClicked'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_list_layout, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target; each one also needs a field above and its clearing in unbind.
    view = Utils.findRequiredView(source, R.id.fxJingPaiJl, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all bindings once; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the fragment's fields are still
    // cleared through it.
    AnchorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's bound fields are null, so its code must not use them after
    // unbind.
    target.fillStatusBarView = null;
    target.anchorPhotoView = null;
    target.anchorNameView = null;
    target.yqmTextView = null;
    target.typeView = null;
    target.mAnchorIdentity = null;
    target.serviceDecView = null;
    target.openServiceView = null;
    target.supplierView = null;
    target.jrygyjView = null;
    target.ljygyjView = null;
    target.xzView = null;
    target.ljyjView = null;
    target.gzFsView = null;
    target.tgZbView = null;
    target.letterNumView = null;
    target.adView = null;
    target.layoutOne = null;
    target.adLayout = null;
    target.swipeRefreshLayout = null;
    target.changeLayout = null;
    target.createLiveLayout = null;
    target.nestedScrollView = null;

    // Detaching each listener drops the anonymous listeners that capture target, so the views no
    // longer hold the fragment; each reference is then nulled.
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296270.setOnClickListener(null);
    view2131296270 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
