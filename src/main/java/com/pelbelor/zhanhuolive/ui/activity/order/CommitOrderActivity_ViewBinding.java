/*
 * Binds the views of the order-commit activity's layout to that activity's fields and sends clicks
 * from four of them to its single onViewClicked handler. The constructor looks up each view by id
 * under the given root and casts it where the field needs a specific type. It keeps the four
 * clickable views in private fields so that unbind can detach their listeners later. unbind works
 * only once after construction; afterwards every bound field on the activity is null, so code that
 * still reads those fields must not run.
 */
package com.pelbelor.zhanhuolive.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is also how a second
   * unbind is detected.
   */
  private CommitOrderActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other three View fields
   * below serve the same purpose.
   */
  private View mXUpAddresView;

  private View addViewView;

  private View mXCheckBoxLView;

  private View mXBtView;

  /**
   * Uses the window's decor view as the lookup root. The activity's layout must already be set, or
   * the required lookups find nothing and throw.
   */
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with this description in the message, when the id is not under
    // source. The field is therefore never left null silently.
    view = Utils.findRequiredView(source, R.id.mXUpAddres, "field 'mXUpAddres' and method 'onViewClicked'");
    target.mXUpAddres = Utils.castView(view, R.id.mXUpAddres, "field 'mXUpAddres'", LinearLayout.class);
    mXUpAddresView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the activity has to
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.mXNmae = Utils.findRequiredViewAsType(source, R.id.mXNmae, "field 'mXNmae'", TextView.class);
    target.mXphone = Utils.findRequiredViewAsType(source, R.id.mXphone, "field 'mXphone'", TextView.class);
    target.mXAddres = Utils.findRequiredViewAsType(source, R.id.mXAddres, "field 'mXAddres'", TextView.class);
    target.no_address_layout = Utils.findRequiredViewAsType(source, R.id.no_address_layout, "field 'no_address_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_view, "field 'add_view' and method 'onViewClicked'");
    target.add_view = Utils.castView(view, R.id.add_view, "field 'add_view'", TextView.class);
    addViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmRecyclerView = Utils.findRequiredViewAsType(source, R.id.confirmRecyclerView, "field 'confirmRecyclerView'", RecyclerView.class);
    target.mHejiNum = Utils.findRequiredViewAsType(source, R.id.mHejiNum, "field 'mHejiNum'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.mXjinErT = Utils.findRequiredViewAsType(source, R.id.mXjinErT, "field 'mXjinErT'", TextView.class);
    target.mXCheckBoxT = Utils.findRequiredViewAsType(source, R.id.mXCheckBoxT, "field 'mXCheckBoxT'", TextView.class);
    target.shijifuTv = Utils.findRequiredViewAsType(source, R.id.shijifuTv, "field 'shijifuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mXCheckBoxL, "field 'mXCheckBoxL' and method 'onViewClicked'");
    target.mXCheckBoxL = Utils.castView(view, R.id.mXCheckBoxL, "field 'mXCheckBoxL'", LinearLayout.class);
    mXCheckBoxLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpareMoney = Utils.findRequiredViewAsType(source, R.id.spare_money, "field 'mSpareMoney'", TextView.class);
    target.mShowSpare = Utils.findRequiredViewAsType(source, R.id.show_spare, "field 'mShowSpare'", LinearLayout.class);
    // mXBt has no field on the activity. Only its click is bound, so the view is found without a
    // cast and is referenced only by mXBtView.
    view = Utils.findRequiredView(source, R.id.mXBt, "method 'onViewClicked'");
    mXBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing on the nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXUpAddres = null;
    target.mXNmae = null;
    target.mXphone = null;
    target.mXAddres = null;
    target.no_address_layout = null;
    target.add_view = null;
    target.confirmRecyclerView = null;
    target.mHejiNum = null;
    target.order_money = null;
    target.mXjinErT = null;
    target.mXCheckBoxT = null;
    target.shijifuTv = null;
    target.mXCheckBoxL = null;
    target.mSpareMoney = null;
    target.mShowSpare = null;

    // Removing the listeners matters because each anonymous listener holds target. A view that
    // outlives the binding would otherwise keep the activity reachable.
    mXUpAddresView.setOnClickListener(null);
    mXUpAddresView = null;
    addViewView.setOnClickListener(null);
    addViewView = null;
    mXCheckBoxLView.setOnClickListener(null);
    mXCheckBoxLView = null;
    mXBtView.setOnClickListener(null);
    mXBtView = null;
  }
}
