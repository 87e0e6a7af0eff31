/*
 * Connects ClassTypeActivity's annotated view fields to views looked up by id under a root view,
 * and sends clicks on six buttons to its onViewClicked. The constructor must run after the layout
 * is inflated, because every lookup is required. unbind reverses all of it: it nulls the
 * activity's fields, detaches the listeners and drops its own references, and may be called only
 * once.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class ClassTypeActivity_ViewBinding implements Unbinder {
  private ClassTypeActivity target;

  /**
   * Each saved button is kept only so that unbind can remove its click listener.
   */
  private View view7f0901a9;

  private View view7f0906c3;

  private View view7f09049b;

  private View view7f090626;

  private View view7f09050e;

  private View view7f0900a3;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ClassTypeActivity_ViewBinding(ClassTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassTypeActivity_ViewBinding(final ClassTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout change that drops one of these views fails at bind time.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.fenLeiTv = Utils.findRequiredViewAsType(source, R.id.fenLeiTv, "field 'fenLeiTv'", TextView.class);
    target.fenLeiImg = Utils.findRequiredViewAsType(source, R.id.fenLeiImg, "field 'fenLeiImg'", ImageView.class);
    target.xiaoImg = Utils.findRequiredViewAsType(source, R.id.xiaoImg, "field 'xiaoImg'", ImageView.class);
    target.priceImg = Utils.findRequiredViewAsType(source, R.id.priceImg, "field 'priceImg'", ImageView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.timeImg, "field 'timeImg'", ImageView.class);
    target.btnGoodsZbjTitle = Utils.findRequiredViewAsType(source, R.id.btn_goods_zbj_title, "field 'btnGoodsZbjTitle'", LinearLayout.class);
    target.mNotTypeClassNull = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mNotTypeClassNull'", LinearLayout.class);
    target.goodGridView = Utils.findRequiredViewAsType(source, R.id.mTypeClassView, "field 'goodGridView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    view7f0901a9 = Utils.findRequiredView(source, R.id.fenLeiBt, "method 'onViewClicked'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view7f0901a9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0906c3 = Utils.findRequiredView(source, R.id.xiaoBt, "method 'onViewClicked'");
    view7f0906c3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f09049b = Utils.findRequiredView(source, R.id.priceBt, "method 'onViewClicked'");
    view7f09049b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // timeBt is wired like the others; onViewClicked has no case for it, so it falls to the
    // default branch.
    view7f090626 = Utils.findRequiredView(source, R.id.timeBt, "method 'onViewClicked'");
    view7f090626.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f09050e = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    view7f09050e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0900a3 = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    view7f0900a3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared before anything else, so a second call sees null and throws instead of
   * detaching twice.
   */
  @Override
  public void unbind() {
    ClassTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.fenLeiTv = null;
    target.fenLeiImg = null;
    target.xiaoImg = null;
    target.priceImg = null;
    target.timeImg = null;
    target.btnGoodsZbjTitle = null;
    target.mNotTypeClassNull = null;
    target.goodGridView = null;
    target.refresh_layout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f090626.setOnClickListener(null);
    view7f090626 = null;
    view7f09050e.setOnClickListener(null);
    view7f09050e = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
