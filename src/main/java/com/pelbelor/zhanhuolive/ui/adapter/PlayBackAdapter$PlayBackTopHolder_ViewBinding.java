/*
 * Connects the five header views of a PlayBackTopHolder to that holder's fields, and sets them
 * back to null on unbind. The constructor does all the lookups against the inflated row; unbind
 * clears the stored target before the fields, so a second call throws IllegalStateException
 * instead of repeating.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

public class PlayBackAdapter$PlayBackTopHolder_ViewBinding implements Unbinder {
  private PlayBackAdapter.PlayBackTopHolder target;

  public PlayBackAdapter$PlayBackTopHolder_ViewBinding(PlayBackAdapter.PlayBackTopHolder target,
      View source) {
    this.target = target;

    // The head image must be the app's CustomRoundView in the layout, since the lookup checks the
    // class and throws on a mismatch.
    target.mAnchorHead = Utils.findRequiredViewAsType(source, R.id.anchor_head, "field 'mAnchorHead'", CustomRoundView.class);
    target.mAnchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'mAnchorName'", TextView.class);
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'mAttention'", TextView.class);
    target.mFansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'mFansNum'", TextView.class);
    // mIntoShop is bound as a LinearLayout because the whole container receives the click that
    // opens the shop page.
    target.mIntoShop = Utils.findRequiredViewAsType(source, R.id.into_shop, "field 'mIntoShop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayBackAdapter.PlayBackTopHolder target = this.target;
    // Calling unbind twice on the same binding lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnchorHead = null;
    target.mAnchorName = null;
    target.mAttention = null;
    target.mFansNum = null;
    target.mIntoShop = null;
  }
}
