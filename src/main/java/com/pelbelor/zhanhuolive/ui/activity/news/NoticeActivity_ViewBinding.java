/*
 * ButterKnife binding for NoticeActivity: finds the recycler view and refresh layout by id under a
 * root view and assigns them to the activity's fields. unbind nulls those fields and may be called
 * only once.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.mNoticeRecyclerView = Utils.findRequiredViewAsType(source, R.id.notice_recyclerView, "field 'mNoticeRecyclerView'", RecyclerView.class);
    target.mNoticeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notice_refreshLayout, "field 'mNoticeRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeRecyclerView = null;
    target.mNoticeRefreshLayout = null;
  }
}
