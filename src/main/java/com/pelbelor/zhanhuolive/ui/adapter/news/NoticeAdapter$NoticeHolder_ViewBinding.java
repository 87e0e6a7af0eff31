/*
 * Fills each view field of a NoticeAdapter.NoticeHolder from the inflated item view and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws,
 * naming the quoted field, if a view is missing or has the wrong type. unbind may run once: it
 * drops the stored target first and throws on a second call.
 */
package com.pelbelor.zhanhuolive.ui.adapter.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.swipreveallayout.SwipeRevealLayout;

public class NoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; cleared by unbind so that a repeated call can be detected.
   */
  private NoticeAdapter.NoticeHolder target;

  public NoticeAdapter$NoticeHolder_ViewBinding(NoticeAdapter.NoticeHolder target, View source) {
    this.target = target;

    target.mNoticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'mNoticeTime'", TextView.class);
    target.mMessageIsRead = Utils.findRequiredViewAsType(source, R.id.message_is_read, "field 'mMessageIsRead'", TextView.class);
    target.mNoticeName = Utils.findRequiredViewAsType(source, R.id.notice_name, "field 'mNoticeName'", TextView.class);
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeContent'", TextView.class);
    target.mStickTop = Utils.findRequiredViewAsType(source, R.id.stick_top, "field 'mStickTop'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
    target.mCloseSwip = Utils.findRequiredViewAsType(source, R.id.close_swip, "field 'mCloseSwip'", SwipeRevealLayout.class);
    target.mReadMessage = Utils.findRequiredViewAsType(source, R.id.read_message, "field 'mReadMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.NoticeHolder target = this.target;
    // A repeated unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the row's views after unbinding.
    target.mNoticeTime = null;
    target.mMessageIsRead = null;
    target.mNoticeName = null;
    target.mNoticeContent = null;
    target.mStickTop = null;
    target.mDelete = null;
    target.mCloseSwip = null;
    target.mReadMessage = null;
  }
}
