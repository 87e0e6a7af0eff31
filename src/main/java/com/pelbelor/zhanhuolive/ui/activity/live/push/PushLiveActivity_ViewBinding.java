/*
 * Connects PushLiveActivity's annotated fields and click handler to the views of its layout, and
 * reverses all of it in unbind. Five views get debounced click listeners that call
 * onViewClicked(View): close, switch camera, my_layout, start_layout and mb_layout. The activity
 * tells them apart by view id. Every other view, including the video view and the text and layout
 * fields, is only stored in its field. Each clickable view is also kept in a view field of this
 * class so unbind can detach its listener and release it.
 */
package com.pelbelor.zhanhuolive.ui.activity.live.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pelbelor.zhanhuolive.R;

public class PushLiveActivity_ViewBinding implements Unbinder {
  private PushLiveActivity target;

  private View view2131296520;

  private View view2131297735;

  private View view2131297191;

  private View view2131297316;

  private View view2131297769;

  @UiThread
  public PushLiveActivity_ViewBinding(PushLiveActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must have run
    // first. The activity binds in onCreate right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushLiveActivity_ViewBinding(final PushLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so a renamed or removed
    // view fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.close_view, "field 'closeView' and method 'onViewClicked'");
    target.closeView = Utils.castView(view, R.id.close_view, "field 'closeView'", ImageView.class);
    view2131296520 = view;
    // All five listeners call the same onViewClicked(View) and pass the clicked view, and the
    // activity's switch picks the action by id. Debouncing drops a second tap that arrives before
    // the first has been handled, so close cannot run its stop-and-finish steps twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera_view, "field 'switchCameraView' and method 'onViewClicked'");
    target.switchCameraView = Utils.castView(view, R.id.switch_camera_view, "field 'switchCameraView'", ImageView.class);
    view2131297769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout, "field 'myLayout' and method 'onViewClicked'");
    target.myLayout = Utils.castView(view, R.id.my_layout, "field 'myLayout'", LinearLayout.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onViewClicked'");
    target.startLayout = Utils.castView(view, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_layout, "field 'mbLayout' and method 'onViewClicked'");
    target.mbLayout = Utils.castView(view, R.id.mb_layout, "field 'mbLayout'", LinearLayout.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type is plain View, so this lookup needs no cast to a widget class.
    target.mPushLivingLayout = Utils.findRequiredView(source, R.id.push_living, "field 'mPushLivingLayout'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.spdTv = Utils.findRequiredViewAsType(source, R.id.tv_spd, "field 'spdTv'", TextView.class);
    target.push_preview = Utils.findRequiredView(source, R.id.push_preview, "field 'push_preview'");
    target.push_wu = Utils.findRequiredView(source, R.id.push_wu, "field 'push_wu'");
    target.pushersrc_tex1 = Utils.findRequiredViewAsType(source, R.id.pushersrc_tex1, "field 'pushersrc_tex1'", TextView.class);
    target.pushersrc_tex2 = Utils.findRequiredViewAsType(source, R.id.pushersrc_tex2, "field 'pushersrc_tex2'", TextView.class);
    target.closeWu = Utils.findRequiredViewAsType(source, R.id.close_wu, "field 'closeWu'", ImageView.class);
    target.copyTex1 = Utils.findRequiredViewAsType(source, R.id.copy_tex1, "field 'copyTex1'", TextView.class);
    target.copyTex2 = Utils.findRequiredViewAsType(source, R.id.copy_tex2, "field 'copyTex2'", TextView.class);
    target.startWu = Utils.findRequiredViewAsType(source, R.id.start_wu, "field 'startWu'", LinearLayout.class);
    // The video view is bound only as a field and gets no listener.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'videoView'", TXCloudVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushLiveActivity target = this.target;
    // Bindings can be cleared only once, and a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity after unbinding. Code that touches
    // these fields afterwards will hit null.
    target.closeView = null;
    target.switchCameraView = null;
    target.myLayout = null;
    target.startLayout = null;
    target.mbLayout = null;
    target.mPushLivingLayout = null;
    target.constraintLayout = null;
    target.spdTv = null;
    target.push_preview = null;
    target.push_wu = null;
    target.pushersrc_tex1 = null;
    target.pushersrc_tex2 = null;
    target.closeWu = null;
    target.copyTex1 = null;
    target.copyTex2 = null;
    target.startWu = null;
    target.videoView = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}
