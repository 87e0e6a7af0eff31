/*
 * ButterKnife binding for the playback screen. It looks up the recycler and refresh layout by id
 * under a given root view, failing if either is missing or of the wrong type, and writes them into
 * the activity's fields. unbind nulls those fields, and a second call throws.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class PlayBackActivity_ViewBinding implements Unbinder {

  private PlayBackActivity target;

  /**
   * With no root view given, the views are searched under the activity window's decor view.
   */
  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayBackActivity_ViewBinding(PlayBackActivity target, View source) {
    this.target = target;

    target.mPlayBackRecycler = Utils.findRequiredViewAsType(source, R.id.play_back_recycler, "field 'mPlayBackRecycler'", RecyclerView.class);
    target.mPlayBackRefreshLayout = Utils.findRequiredViewAsType(source, R.id.play_back_refreshLayout, "field 'mPlayBackRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    PlayBackActivity target = this.target;
    // The null target marks bindings that are already cleared, so a repeated unbind fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayBackRecycler = null;
    target.mPlayBackRefreshLayout = null;
  }
}
