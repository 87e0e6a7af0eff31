/*
 * Fills the thirteen view fields of one auction-list row holder from its item view, and clears
 * them again on unbind. Every lookup is required and typed, so a row layout that lacks one of
 * these ids, or holds the wrong widget type, fails at bind time with the field name in the
 * message. The holder creates this binding through ButterKnife.bind when the holder is
 * constructed. None of the views gets a listener here; clicks are wired per item by the holder
 * itself.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class AuctionListapter$ItemHolder_ViewBinding implements Unbinder {
  private AuctionListapter.ItemHolder target;

  /**
   * source is the row's own item view, so ids are looked up only inside that row.
   */
  public AuctionListapter$ItemHolder_ViewBinding(AuctionListapter.ItemHolder target, View source) {
    this.target = target;

    target.jpLayout = Utils.findRequiredViewAsType(source, R.id.jpLayout, "field 'jpLayout'", LinearLayout.class);
    target.jpChangCi = Utils.findRequiredViewAsType(source, R.id.jpChangCi, "field 'jpChangCi'", TextView.class);
    target.jpStatus = Utils.findRequiredViewAsType(source, R.id.jpStatus, "field 'jpStatus'", TextView.class);
    target.jpListImge = Utils.findRequiredViewAsType(source, R.id.jpListImge, "field 'jpListImge'", ImageView.class);
    target.jpListTite = Utils.findRequiredViewAsType(source, R.id.jpListTite, "field 'jpListTite'", TextView.class);
    target.jpGuige = Utils.findRequiredViewAsType(source, R.id.jpGuige, "field 'jpGuige'", TextView.class);
    target.jpQiPai = Utils.findRequiredViewAsType(source, R.id.jpQiPai, "field 'jpQiPai'", TextView.class);
    target.jpChengPic = Utils.findRequiredViewAsType(source, R.id.jpChengPic, "field 'jpChengPic'", TextView.class);
    target.jpJiangliPic = Utils.findRequiredViewAsType(source, R.id.jpJiangliPic, "field 'jpJiangliPic'", TextView.class);
    target.jpJiangli = Utils.findRequiredViewAsType(source, R.id.jpJiangli, "field 'jpJiangli'", TextView.class);
    target.jpTime = Utils.findRequiredViewAsType(source, R.id.jpTime, "field 'jpTime'", TextView.class);
    // Both order buttons must be BorderTextView in the layout; a plain TextView under these ids
    // makes the cast throw.
    target.jpOrderFu = Utils.findRequiredViewAsType(source, R.id.jpOrderFu, "field 'jpOrderFu'", BorderTextView.class);
    target.jpOrderXia = Utils.findRequiredViewAsType(source, R.id.jpOrderXia, "field 'jpOrderXia'", BorderTextView.class);
  }

  @Override
  public void unbind() {
    AuctionListapter.ItemHolder target = this.target;
    // Works only once: target doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder without references to the row's views.
    target.jpLayout = null;
    target.jpChangCi = null;
    target.jpStatus = null;
    target.jpListImge = null;
    target.jpListTite = null;
    target.jpGuige = null;
    target.jpQiPai = null;
    target.jpChengPic = null;
    target.jpJiangliPic = null;
    target.jpJiangli = null;
    target.jpTime = null;
    target.jpOrderFu = null;
    target.jpOrderXia = null;
  }
}
