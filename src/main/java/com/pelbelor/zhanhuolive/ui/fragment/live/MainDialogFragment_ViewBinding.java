/*
 * Binds the fragment's vertical view pager from its inflated layout by id. unbind clears both the
 * field and the stored target.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class MainDialogFragment_ViewBinding implements Unbinder {
  private MainDialogFragment target;

  public MainDialogFragment_ViewBinding(MainDialogFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    MainDialogFragment target = this.target;
    // A second unbind call throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
