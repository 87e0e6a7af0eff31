/*
 * Binds ShowPicAdapter.ViewHolder's picture view and delete icon to their views in the item
 * layout. It throws if either id is missing or has another type. unbind nulls both fields and
 * works once per binding; a second call throws.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ShowPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowPicAdapter.ViewHolder target;

  public ShowPicAdapter$ViewHolder_ViewBinding(ShowPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imageView'", ImageView.class);
    target.delView = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'delView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowPicAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.delView = null;
  }
}
