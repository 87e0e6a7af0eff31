/*
 * Binds the seven views of a system push row holder and clears them on a single allowed unbind.
 * Unlike the other two row kinds, this holder has no image view.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

//系统消息
public class MessageListAdapter$PushViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private MessageListAdapter.PushViewHolder target;

  public MessageListAdapter$PushViewHolder_ViewBinding(MessageListAdapter.PushViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a layout lacking any of these ids fails as
    // soon as the holder is built.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", BorderTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", CardView.class);
    target.msg_status_view = Utils.findRequiredViewAsType(source, R.id.msg_status_view, "field 'msg_status_view'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TextView.class);
    target.delView = Utils.findRequiredViewAsType(source, R.id.del_view, "field 'delView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.PushViewHolder target = this.target;
    // Throws on a second call instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's links to the row's views.
    target.timeView = null;
    target.titleView = null;
    target.contentView = null;
    target.parentLayout = null;
    target.msg_status_view = null;
    target.topView = null;
    target.delView = null;
  }
}
