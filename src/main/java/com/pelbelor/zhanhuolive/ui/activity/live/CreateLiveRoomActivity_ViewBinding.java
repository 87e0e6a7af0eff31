/*
 * Connects CreateLiveRoomActivity to its layout. It looks up twenty views by id and assigns them
 * to the activity's fields. Nine of them send their clicks to the activity's single onViewClicked
 * method, which has to tell them apart by view id. These nine clickable views are also kept here
 * so unbind can detach their listeners. unbind may run at most once; after it, the activity's view
 * fields are null.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class CreateLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets it and unbind clears it; a null value means the bindings are already
   * released.
   */
  private CreateLiveRoomActivity target;

  /**
   * Each of these holds one clickable view so unbind can remove the listener set on it; the
   * activity's own field for the same view is nulled separately.
   */
  private View photoViewClick;
  private View addGoodsViewClick;
  private View liveClassViewClick;
  private View addTimeClick;
  private View liveSettingViewClick;
  private View addPicLayoutClick;
  private View checkLeftLayoutClick;
  private View createViewClick;
  private View createWuClick;

  public CreateLiveRoomActivity_ViewBinding(CreateLiveRoomActivity target) {
    // Searches the window's decor view, so the activity's content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can refer to it.
   */
  public CreateLiveRoomActivity_ViewBinding(final CreateLiveRoomActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast to the field's type,
    // stored for unbind, and then given its listener.
    View view;
    // Both lookups throw if the id is missing or the view is not of the expected type, so a layout
    // that drops one of these ids fails here rather than later.
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.photo_view, "field 'photoView'", ImageView.class);
    photoViewClick = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so one tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds on to target, which is why unbind has to remove it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_view, "field 'addGoodsView' and method 'onViewClicked'");
    target.addGoodsView = Utils.castView(view, R.id.add_goods_view, "field 'addGoodsView'", RelativeLayout.class);
    addGoodsViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_class_view, "field 'liveClassView' and method 'onViewClicked'");
    target.liveClassView = Utils.castView(view, R.id.live_class_view, "field 'liveClassView'", RelativeLayout.class);
    liveClassViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time, "field 'addTime' and method 'onViewClicked'");
    target.addTime = Utils.castView(view, R.id.add_time, "field 'addTime'", TextView.class);
    addTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_setting_view, "field 'liveSettingView' and method 'onViewClicked'");
    target.liveSettingView = Utils.castView(view, R.id.live_setting_view, "field 'liveSettingView'", RelativeLayout.class);
    liveSettingViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic_layout, "field 'addPicLayout' and method 'onViewClicked'");
    target.addPicLayout = Utils.castView(view, R.id.add_pic_layout, "field 'addPicLayout'", RelativeLayout.class);
    addPicLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are read but never clicked are found and cast in one call and get no listener.
    target.classView = Utils.findRequiredViewAsType(source, R.id.class_view, "field 'classView'", TextView.class);
    target.liveTypeView = Utils.findRequiredViewAsType(source, R.id.live_type_view, "field 'liveTypeView'", TextView.class);
    target.selectGoodsNumView = Utils.findRequiredViewAsType(source, R.id.select_goods_num_view, "field 'selectGoodsNumView'", TextView.class);
    target.bqRadioBt = Utils.findRequiredViewAsType(source, R.id.bq_radio_bt, "field 'bqRadioBt'", RadioButton.class);
    target.gqRadioBt = Utils.findRequiredViewAsType(source, R.id.gq_radio_bt, "field 'gqRadioBt'", RadioButton.class);
    target.cqRadioBt = Utils.findRequiredViewAsType(source, R.id.cq_radio_bt, "field 'cqRadioBt'", RadioButton.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckBox.class);
    target.roomNameEditview = Utils.findRequiredViewAsType(source, R.id.room_name_editview, "field 'roomNameEditview'", EditText.class);
    // checkLeftLayout gets a click listener, while checkView is only bound, so a tap on the
    // CheckBox is handled by the CheckBox itself.
    view = Utils.findRequiredView(source, R.id.check_left_layout, "field 'checkLeftLayout' and method 'onViewClicked'");
    target.checkLeftLayout = Utils.castView(view, R.id.check_left_layout, "field 'checkLeftLayout'", LinearLayout.class);
    checkLeftLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", RelativeLayout.class);
    // createView and createWu both go to onViewClicked, which decides by id what each one does.
    view = Utils.findRequiredView(source, R.id.create_view, "field 'createView' and method 'onViewClicked'");
    target.createView = Utils.castView(view, R.id.create_view, "field 'createView'", TextView.class);
    createViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", Switch.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.create_wu, "field 'createWu' and method 'onViewClicked'");
    target.createWu = Utils.castView(view, R.id.create_wu, "field 'createWu'", TextView.class);
    createWuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateLiveRoomActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer points to views of the released
    // layout.
    target.photoView = null;
    target.addGoodsView = null;
    target.liveClassView = null;
    target.addTime = null;
    target.liveSettingView = null;
    target.addPicLayout = null;
    target.classView = null;
    target.liveTypeView = null;
    target.selectGoodsNumView = null;
    target.bqRadioBt = null;
    target.gqRadioBt = null;
    target.cqRadioBt = null;
    target.checkView = null;
    target.roomNameEditview = null;
    target.checkLeftLayout = null;
    target.noticeLayout = null;
    target.createView = null;
    target.switchView = null;
    target.radioGroup = null;
    target.createWu = null;

    // Removing each listener cuts the link from the view back to the activity through the
    // listener's captured target; after that the stored view is dropped.
    photoViewClick.setOnClickListener(null);
    photoViewClick = null;
    addGoodsViewClick.setOnClickListener(null);
    addGoodsViewClick = null;
    liveClassViewClick.setOnClickListener(null);
    liveClassViewClick = null;
    addTimeClick.setOnClickListener(null);
    addTimeClick = null;
    liveSettingViewClick.setOnClickListener(null);
    liveSettingViewClick = null;
    addPicLayoutClick.setOnClickListener(null);
    addPicLayoutClick = null;
    checkLeftLayoutClick.setOnClickListener(null);
    checkLeftLayoutClick = null;
    createViewClick.setOnClickListener(null);
    createViewClick = null;
    createWuClick.setOnClickListener(null);
    createWuClick = null;
  }
}
