/*
 * Connects the report activity's view fields to its layout and sends clicks on the specific-time
 * button, the submit button and the close area to onViewClicked. The one-argument constructor
 * looks views up under the window's decor view; each lookup fails if the id is missing or the view
 * has the wrong type. unbind clears every field and listener set here and works only once; a
 * second call throws IllegalStateException.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class ReportLiveRoomActivity_ViewBinding implements Unbinder {
  private ReportLiveRoomActivity target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View checkView2Click;
  private View commitViewClick;
  private View liveLayoutClick;

  public ReportLiveRoomActivity_ViewBinding(ReportLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportLiveRoomActivity_ViewBinding(final ReportLiveRoomActivity target, View source) {
    this.target = target;

    View view;
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", RadioButton.class);
    // This view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.check_view_2, "field 'checkView2' and method 'onViewClicked'");
    target.checkView2 = Utils.castView(view, R.id.check_view_2, "field 'checkView2'", RadioButton.class);
    checkView2Click = view;
    // A debouncing listener collapses rapid repeated clicks into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The submit button uses the same debounced route, so a quick double tap yields a single
    // submit.
    view = Utils.findRequiredView(source, R.id.commit_view, "field 'commitView' and method 'onViewClicked'");
    target.commitView = Utils.castView(view, R.id.commit_view, "field 'commitView'", TextView.class);
    commitViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close area is bound the same way.
    view = Utils.findRequiredView(source, R.id.live_layout, "field 'liveLayout' and method 'onViewClicked'");
    target.liveLayout = Utils.castView(view, R.id.live_layout, "field 'liveLayout'", LinearLayout.class);
    liveLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportLiveRoomActivity target = this.target;
    // A cleared target shows unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.checkView = null;
    target.checkView2 = null;
    target.timeLayout = null;
    target.editView = null;
    target.recyclerView = null;
    target.numView = null;
    target.contentLayout = null;
    target.radioGroup = null;
    target.commitView = null;
    target.liveLayout = null;

    // Listeners are removed so the views no longer call into the activity.
    checkView2Click.setOnClickListener(null);
    checkView2Click = null;
    commitViewClick.setOnClickListener(null);
    commitViewClick = null;
    liveLayoutClick.setOnClickListener(null);
    liveLayoutClick = null;
  }
}
