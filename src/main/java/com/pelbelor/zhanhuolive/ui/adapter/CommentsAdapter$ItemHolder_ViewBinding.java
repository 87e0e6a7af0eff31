/*
 * Looks up each view of a comment row by its layout id and stores it in the matching field of the
 * holder passed in, and unbind later clears those same fields. Utils.findRequiredViewAsType throws
 * when an id is missing or the view is of another type. So the item layout must contain all
 * thirteen views named here before any holder can be built.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class CommentsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CommentsAdapter.ItemHolder target;

  /**
   * Every lookup runs in the constructor, so a layout missing any one id fails here rather than
   * while a row is being bound. The quoted string names the field in that failure message.
   */
  public CommentsAdapter$ItemHolder_ViewBinding(CommentsAdapter.ItemHolder target, View source) {
    this.target = target;

    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star_4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star_5, "field 'star5'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'contentText'", TextView.class);
    target.picGrid = Utils.findRequiredViewAsType(source, R.id.pic_grid, "field 'picGrid'", GridView.class);
    target.huiPR = Utils.findRequiredViewAsType(source, R.id.huiPR, "field 'huiPR'", LinearLayout.class);
    target.huiPNei = Utils.findRequiredViewAsType(source, R.id.huiPNei, "field 'huiPNei'", TextView.class);
    target.huiPTime = Utils.findRequiredViewAsType(source, R.id.huiPTime, "field 'huiPTime'", TextView.class);
  }

  /**
   * unbind copies target to a local before nulling the field, so the views can still be cleared. A
   * second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CommentsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field drops the holder's references to the inflated row views.
    target.userImg = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.userName = null;
    target.creatTime = null;
    target.contentText = null;
    target.picGrid = null;
    target.huiPR = null;
    target.huiPNei = null;
    target.huiPTime = null;
  }
}
