/*
 * Connects the five views of a PlayBackLiveListHolderNew replay row to that holder's fields, and
 * sets them back to null on unbind. The constructor fills the fields from the inflated row; unbind
 * clears the stored target first, so only the first call succeeds and any later call throws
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

public class PlayBackAdapter$PlayBackLiveListHolderNew_ViewBinding implements Unbinder {
  private PlayBackAdapter.PlayBackLiveListHolderNew target;

  public PlayBackAdapter$PlayBackLiveListHolderNew_ViewBinding(
      PlayBackAdapter.PlayBackLiveListHolderNew target, View source) {
    this.target = target;

    // findRequiredView is used without a class argument because mBottomLine is a plain View, so
    // any view type with this id is accepted.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'mLiveTime'", TextView.class);
    target.mLiveName = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'mLiveName'", TextView.class);
    target.mLiveImage = Utils.findRequiredViewAsType(source, R.id.live_image, "field 'mLiveImage'", ImageView.class);
    // The casts are checked here, so parent_layout must be a LinearLayout in the row layout or
    // binding throws.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayBackAdapter.PlayBackLiveListHolderNew target = this.target;
    // Reading the target into a local before clearing the field lets the method null the holder's
    // views after it has marked itself unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLine = null;
    target.mLiveTime = null;
    target.mLiveName = null;
    target.mLiveImage = null;
    target.parentLayout = null;
  }
}
