/*
 * Connects SelectLiveGoodsActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that connection in unbind. The constructor finds each required view by id and
 * stores it in the matching field. The search button and the confirm button get debounced click
 * listeners that call the two onViewClicked overloads. Those two views are kept in their own
 * fields so unbind can detach the listeners. unbind may run only once.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class SelectLiveGoodsActivity_ViewBinding implements Unbinder {
  private SelectLiveGoodsActivity target;

  private View view2131297541;

  private View view2131296530;

  @UiThread
  public SelectLiveGoodsActivity_ViewBinding(SelectLiveGoodsActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLiveGoodsActivity_ViewBinding(final SelectLiveGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.search_text_view, "field 'searchTextView'", EditText.class);
    // The search button is both a bound field and a click source. One lookup serves both, and the
    // view is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.search_bt, "field 'searchBt' and method 'onViewClicked'");
    target.searchBt = Utils.castView(view, R.id.search_bt, "field 'searchBt'", ImageView.class);
    view2131297541 = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // been handled, so a double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.selectNumView = Utils.findRequiredViewAsType(source, R.id.select_num_view, "field 'selectNumView'", TextView.class);
    // The confirm button has no field in the activity. It is kept here only so unbind can clear
    // its listener. It calls the no-argument onViewClicked overload, which returns the selection.
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLiveGoodsActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.searchTextView = null;
    target.searchBt = null;
    target.recyclerView = null;
    target.selectNumView = null;

    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
