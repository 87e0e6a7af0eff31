/*
 * Wires a push-message row's views into a PushAdapter.PushHolder and later releases them. The
 * constructor looks up each view by id inside the row view and stores it in the holder's matching
 * field. unbind() nulls those fields again and can be called only once per binding.
 */
package com.pelbelor.zhanhuolive.ui.adapter.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.swipreveallayout.SwipeRevealLayout;

public class PushAdapter$PushHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind(), which marks the binding as
   * cleared.
   */
  private PushAdapter.PushHolder target;

  /**
   * Each lookup needs the id to exist in the row view with the stated widget type. A missing or
   * mismatched view raises an error that quotes the field text given here.
   */
  public PushAdapter$PushHolder_ViewBinding(PushAdapter.PushHolder target, View source) {
    this.target = target;

    target.mPushTime = Utils.findRequiredViewAsType(source, R.id.push_time, "field 'mPushTime'", TextView.class);
    target.mMessageIsRead = Utils.findRequiredViewAsType(source, R.id.message_is_read, "field 'mMessageIsRead'", TextView.class);
    target.mPushName = Utils.findRequiredViewAsType(source, R.id.push_name, "field 'mPushName'", TextView.class);
    target.mPushContent = Utils.findRequiredViewAsType(source, R.id.push_content, "field 'mPushContent'", TextView.class);
    target.mStickTop = Utils.findRequiredViewAsType(source, R.id.stick_top, "field 'mStickTop'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
    target.mCloseSwip = Utils.findRequiredViewAsType(source, R.id.close_swip, "field 'mCloseSwip'", SwipeRevealLayout.class);
    target.mReadMessage = Utils.findRequiredViewAsType(source, R.id.read_message, "field 'mReadMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PushAdapter.PushHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushTime = null;
    target.mMessageIsRead = null;
    target.mPushName = null;
    target.mPushContent = null;
    target.mStickTop = null;
    target.mDelete = null;
    target.mCloseSwip = null;
    target.mReadMessage = null;
  }
}
