/*
 * Connects SelectHeadImageActivity's @BindView fields and its album click handler to views found
 * by id under a root view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root. Each required lookup throws if its id is missing or the view
 * has the wrong type.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagFlowLayout;

public class SelectHeadImageActivity_ViewBinding implements Unbinder {
  private SelectHeadImageActivity target;

  /**
   * Kept so that unbind can detach the click listener from the album view.
   */
  private View view7f09044b;

  public SelectHeadImageActivity_ViewBinding(SelectHeadImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectHeadImageActivity_ViewBinding(final SelectHeadImageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.open_album_view, "field 'openAlbumView' and method 'onViewClicked'");
    target.openAlbumView = Utils.castView(view, R.id.open_album_view, "field 'openAlbumView'", BorderTextView.class);
    view7f09044b = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts the permission request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SelectHeadImageActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.openAlbumView = null;
    target.tagFlowLayout = null;

    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
  }
}
