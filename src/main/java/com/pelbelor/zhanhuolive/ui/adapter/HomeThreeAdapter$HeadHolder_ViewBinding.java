/*
 * Looks up the banner card and banner views of a HeadHolder row by id and stores them in its
 * fields, then clears those fields again on unbind. HeadHolder's constructor triggers this through
 * ButterKnife.bind.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelbelor.zhanhuolive.R;

public class HomeThreeAdapter$HeadHolder_ViewBinding implements Unbinder {
  private HomeThreeAdapter.HeadHolder target;

  public HomeThreeAdapter$HeadHolder_ViewBinding(HomeThreeAdapter.HeadHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there has another class.
    target.homeBannerThreeRID = Utils.findRequiredViewAsType(source, R.id.homeBannerThreeRID, "field 'homeBannerThreeRID'", CardView.class);
    target.homeBannerThreeID = Utils.findRequiredViewAsType(source, R.id.homeBannerThreeID, "field 'homeBannerThreeID'", BGABanner.class);
  }

  @Override
  public void unbind() {
    HomeThreeAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBannerThreeRID = null;
    target.homeBannerThreeID = null;
  }
}
