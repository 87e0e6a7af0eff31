/*
 * Connects the four views of a PlayBackLiveHolder row to that holder's fields by looking up each
 * id in the inflated row, and sets them back to null on unbind. Each constructor call binds once,
 * and unbind works only once per binding: it clears the stored target, so a second call throws
 * IllegalStateException.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class PlayBackAdapter$PlayBackLiveHolder_ViewBinding implements Unbinder {
  private PlayBackAdapter.PlayBackLiveHolder target;

  public PlayBackAdapter$PlayBackLiveHolder_ViewBinding(PlayBackAdapter.PlayBackLiveHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different class, and
    // the message names the field, so a layout change fails at bind time rather than leaving a
    // null field.
    target.mAnchorHomeHead = Utils.findRequiredViewAsType(source, R.id.anchor_home_head, "field 'mAnchorHomeHead'", ImageView.class);
    target.mLiveName = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'mLiveName'", TextView.class);
    target.mHaveWatch = Utils.findRequiredViewAsType(source, R.id.have_watch, "field 'mHaveWatch'", TextView.class);
    target.mWatchLive = Utils.findRequiredViewAsType(source, R.id.watch_live, "field 'mWatchLive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayBackAdapter.PlayBackLiveHolder target = this.target;
    // The null check is what makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnchorHomeHead = null;
    target.mLiveName = null;
    target.mHaveWatch = null;
    target.mWatchLive = null;
  }
}
