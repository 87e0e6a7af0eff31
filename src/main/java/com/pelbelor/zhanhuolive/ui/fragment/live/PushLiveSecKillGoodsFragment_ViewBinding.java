/*
 * Binds the fragment's two views. The constructor finds each id in the source view and assigns it
 * to the target's field; findRequiredViewAsType throws if an id is missing or has the wrong type.
 * unbind sets both fields back to null and works only once.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class PushLiveSecKillGoodsFragment_ViewBinding implements Unbinder {
  private PushLiveSecKillGoodsFragment target;

  public PushLiveSecKillGoodsFragment_ViewBinding(PushLiveSecKillGoodsFragment target,
      View source) {
    this.target = target;

    target.mPushLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.push_live_recyclerView, "field 'mPushLiveRecyclerView'", RecyclerView.class);
    target.mAddLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'mAddLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PushLiveSecKillGoodsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushLiveRecyclerView = null;
    target.mAddLayout = null;
  }
}
