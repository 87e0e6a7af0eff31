/*
 * Connects the seckill fragment's RecyclerView field to the inflated layout and clears that field
 * again on unbind.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class LayerLiveSecKillGoodsFragment_ViewBinding implements Unbinder {
  private LayerLiveSecKillGoodsFragment target;

  public LayerLiveSecKillGoodsFragment_ViewBinding(LayerLiveSecKillGoodsFragment target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists in the layout or it is not a RecyclerView; the string
    // names the field for that error.
    target.mSecKillRecyclerView = Utils.findRequiredViewAsType(source, R.id.secKillRecyclerView, "field 'mSecKillRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LayerLiveSecKillGoodsFragment target = this.target;
    // Only one unbind is allowed: target is nulled here, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecKillRecyclerView = null;
  }
}
