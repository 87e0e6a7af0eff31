/*
 * Does the same for a notice row holder: eight required, type-checked lookups in the constructor,
 * and an unbind that may run only once before it nulls every field.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

//公告提示
public class MessageListAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the fields are already cleared.
   */
  private MessageListAdapter.NoticeViewHolder target;

  public MessageListAdapter$NoticeViewHolder_ViewBinding(MessageListAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, naming the field from the quoted
    // description. time_view must be a BorderTextView and parent_layout a CardView.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", BorderTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", CardView.class);
    target.msg_status_view = Utils.findRequiredViewAsType(source, R.id.msg_status_view, "field 'msg_status_view'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TextView.class);
    target.delView = Utils.findRequiredViewAsType(source, R.id.del_view, "field 'delView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.NoticeViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields that the constructor filled.
    target.timeView = null;
    target.titleView = null;
    target.imgView = null;
    target.contentView = null;
    target.parentLayout = null;
    target.msg_status_view = null;
    target.topView = null;
    target.delView = null;
  }
}
