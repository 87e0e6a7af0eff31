/*
 * Wires CreateNoticeLiveResultActivity to its layout through Butterknife's Unbinder contract. The
 * constructor looks up ten views under a root view and stores them in the activity's fields. Five
 * of those views also get a debounced click listener that forwards to target.onViewClicked, and
 * each of those five is kept in a view7f… field. unbind later clears the activity's fields,
 * detaches the five listeners and drops those references. The layout must already be attached to
 * the root when the constructor runs, and unbind may be called only once.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class CreateNoticeLiveResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks this binder as used up.
   */
  private CreateNoticeLiveResultActivity target;

  /**
   * Keeps the open_live_view reference after construction so unbind can remove its listener even
   * once target.openLiveView is nulled; the next four fields do the same for their views.
   */
  private View view7f09044c;

  private View view7f090163;

  private View view7f09019e;

  private View view7f090518;

  private View view7f09055e;

  public CreateNoticeLiveResultActivity_ViewBinding(CreateNoticeLiveResultActivity target) {
    // Searches the window's decor view, so any view in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNoticeLiveResultActivity_ViewBinding(final CreateNoticeLiveResultActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once as a plain View, then cast
    // for the field, stored for unbind, and given its listener.
    View view;
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.liveRoomView = Utils.findRequiredViewAsType(source, R.id.live_room_view, "field 'liveRoomView'", TextView.class);
    target.liveTimeView = Utils.findRequiredViewAsType(source, R.id.live_time_view, "field 'liveTimeView'", TextView.class);
    target.liveImgView = Utils.findRequiredViewAsType(source, R.id.live_img_view, "field 'liveImgView'", ImageView.class);
    // The description names both the field and the handler, so a missing view produces an error
    // that points at both bindings.
    view = Utils.findRequiredView(source, R.id.open_live_view, "field 'openLiveView' and method 'onViewClicked'");
    target.openLiveView = Utils.castView(view, R.id.open_live_view, "field 'openLiveView'", TextView.class);
    view7f09044c = view;
    // Clicks that arrive in quick succession are dropped instead of each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same handler and pass the clicked view, so onViewClicked
        // tells the five apart by that view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_notice_view, "field 'deleteNoticeView' and method 'onViewClicked'");
    target.deleteNoticeView = Utils.castView(view, R.id.delete_notice_view, "field 'deleteNoticeView'", TextView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.extension_set_view, "field 'extensionSetView' and method 'onViewClicked'");
    target.extensionSetView = Utils.castView(view, R.id.extension_set_view, "field 'extensionSetView'", LinearLayout.class);
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_goods_view, "field 'selectGoodsView' and method 'onViewClicked'");
    target.selectGoodsView = Utils.castView(view, R.id.select_goods_view, "field 'selectGoodsView'", LinearLayout.class);
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image_view, "field 'shareImageView' and method 'onViewClicked'");
    target.shareImageView = Utils.castView(view, R.id.share_image_view, "field 'shareImageView'", ImageView.class);
    view7f09055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field only, with no click listener, so unbind does not need a stored reference
    // for it.
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'bgImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateNoticeLiveResultActivity target = this.target;
    // A second call fails here instead of silently running unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a later call hits the guard above.
    this.target = null;

    target.fillStatusBarView = null;
    target.liveRoomView = null;
    target.liveTimeView = null;
    target.liveImgView = null;
    target.openLiveView = null;
    target.deleteNoticeView = null;
    target.extensionSetView = null;
    target.selectGoodsView = null;
    target.shareImageView = null;
    target.bgImageView = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable after unbinding.
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f09055e.setOnClickListener(null);
    view7f09055e = null;
  }
}
