/*
 * Fills the ten view fields of a logistics row holder by looking up each id in the row's root view
 * and checking its class, and clears them again on unbind. The constructor does every lookup at
 * once. unbind first drops its own reference to the holder and then nulls each field, so binding
 * and unbinding can each happen only once per instance.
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

//物流动态
public class MessageListAdapter$LogisticsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks this binding as spent.
   */
  private MessageListAdapter.LogisticsViewHolder target;

  public MessageListAdapter$LogisticsViewHolder_ViewBinding(MessageListAdapter.LogisticsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the quoted
    // field description names the field in that error. The date view must be a BorderTextView, not
    // just a TextView.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", BorderTextView.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'orderStatusView'", TextView.class);
    target.orderTimeView = Utils.findRequiredViewAsType(source, R.id.order_time_view, "field 'orderTimeView'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.goodsNameView = Utils.findRequiredViewAsType(source, R.id.goods_name_view, "field 'goodsNameView'", TextView.class);
    target.logisticsNoView = Utils.findRequiredViewAsType(source, R.id.logistics_no_view, "field 'logisticsNoView'", TextView.class);
    // parent_layout must be a CardView, since the holder's click target is typed that way.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", CardView.class);
    target.msg_status_view = Utils.findRequiredViewAsType(source, R.id.msg_status_view, "field 'msg_status_view'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TextView.class);
    target.delView = Utils.findRequiredViewAsType(source, R.id.del_view, "field 'delView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.LogisticsViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's links to the row's views.
    target.timeView = null;
    target.orderStatusView = null;
    target.orderTimeView = null;
    target.imgView = null;
    target.goodsNameView = null;
    target.logisticsNoView = null;
    target.parentLayout = null;
    target.msg_status_view = null;
    target.topView = null;
    target.delView = null;
  }
}
