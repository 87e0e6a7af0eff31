/*
 * Connects a HomeOneAdapter.HeadHolder to the views of its header layout. The constructor is run
 * by ButterKnife.bind from the holder's constructor. It looks up six required views by id, stores
 * them on the holder, and routes clicks on the two section title rows to the holder's
 * onViewClicked. unbind undoes this by nulling the holder's fields and detaching both listeners,
 * and it can run only once.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class HomeOneAdapter$HeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private HomeOneAdapter.HeadHolder target;

  /**
   * The two title rows are also kept here, apart from the holder's fields, so unbind can still
   * detach their click listeners after nulling the holder.
   */
  private View homeZhengBoRIdView;

  private View homeGuanZhuRIdView;

  @UiThread
  public HomeOneAdapter$HeadHolder_ViewBinding(final HomeOneAdapter.HeadHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted description only appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.homeZhengBoRId, "field 'homeZhengBoRId' and method 'onViewClicked'");
    target.homeZhengBoRId = Utils.castView(view, R.id.homeZhengBoRId, "field 'homeZhengBoRId'", RelativeLayout.class);
    homeZhengBoRIdView = view;
    // Debounced, so a quick burst of taps reaches onViewClicked once rather than starting several
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeRecyclerZhengID = Utils.findRequiredViewAsType(source, R.id.homeRecyclerZhengID, "field 'homeRecyclerZhengID'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.homeGuanZhuRId, "field 'homeGuanZhuRId' and method 'onViewClicked'");
    target.homeGuanZhuRId = Utils.castView(view, R.id.homeGuanZhuRId, "field 'homeGuanZhuRId'", RelativeLayout.class);
    homeGuanZhuRIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeRecyclerGuanID = Utils.findRequiredViewAsType(source, R.id.homeRecyclerGuanID, "field 'homeRecyclerGuanID'", RecyclerView.class);
    target.loginGuanRID = Utils.findRequiredViewAsType(source, R.id.loginGuanRID, "field 'loginGuanRID'", LinearLayout.class);
    target.loginGuanBt = Utils.findRequiredViewAsType(source, R.id.loginGuanBt, "field 'loginGuanBt'", BorderTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeZhengBoRId = null;
    target.homeRecyclerZhengID = null;
    target.homeGuanZhuRId = null;
    target.homeRecyclerGuanID = null;
    target.loginGuanRID = null;
    target.loginGuanBt = null;

    homeZhengBoRIdView.setOnClickListener(null);
    homeZhengBoRIdView = null;
    homeGuanZhuRIdView.setOnClickListener(null);
    homeGuanZhuRIdView = null;
  }
}
