/*
 * Connects the activity's annotated fields to views in the layout. It also routes clicks from the
 * address block, the add-address prompt, the deduction row and the submit button to onViewClicked.
 * The constructor looks up each id in the source view, casting it to the field type, and keeps the
 * four clickable views so unbind can detach their listeners. unbind clears every field and
 * listener; calling it a second time throws.
 */
package com.pelbelor.zhanhuolive.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class AuctionCommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AuctionCommitOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View mXUpAddresView;

  private View addViewView;

  private View mXCheckBoxLView;

  /**
   * The submit button has no field in the activity, so this reference is its only holder here.
   */
  private View mXBtView;

  public AuctionCommitOrderActivity_ViewBinding(AuctionCommitOrderActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionCommitOrderActivity_ViewBinding(final AuctionCommitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the layout. castView
    // then checks the type, so a layout change to another view class fails here rather than later
    // in the activity.
    view = Utils.findRequiredView(source, R.id.mXUpAddres, "field 'mXUpAddres' and method 'onViewClicked'");
    target.mXUpAddres = Utils.castView(view, R.id.mXUpAddres, "field 'mXUpAddres'", LinearLayout.class);
    mXUpAddresView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a quick double tap does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.mDongImage = Utils.findRequiredViewAsType(source, R.id.mDongImage, "field 'mDongImage'", ImageView.class);
    target.mDongName = Utils.findRequiredViewAsType(source, R.id.mDongName, "field 'mDongName'", TextView.class);
    target.mXiaGuige = Utils.findRequiredViewAsType(source, R.id.mXiaGuige, "field 'mXiaGuige'", TextView.class);
    target.mXiaPrice = Utils.findRequiredViewAsType(source, R.id.mXiaPrice, "field 'mXiaPrice'", TextView.class);
    target.shopClass = Utils.findRequiredViewAsType(source, R.id.shop_class, "field 'shopClass'", BorderTextView.class);
    target.mXiaNum = Utils.findRequiredViewAsType(source, R.id.mXiaNum, "field 'mXiaNum'", TextView.class);
    target.mXprice = Utils.findRequiredViewAsType(source, R.id.mXprice, "field 'mXprice'", TextView.class);
    target.mXliuYan = Utils.findRequiredViewAsType(source, R.id.mXliuYan, "field 'mXliuYan'", EditText.class);
    target.mHejiNum = Utils.findRequiredViewAsType(source, R.id.mHejiNum, "field 'mHejiNum'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.baozhengjinR = Utils.findRequiredViewAsType(source, R.id.baozhengjinR, "field 'baozhengjinR'", RelativeLayout.class);
    target.baozhengjin = Utils.findRequiredViewAsType(source, R.id.baozhengjin, "field 'baozhengjin'", TextView.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.danxian = Utils.findRequiredView(source, R.id.danxian, "field 'danxian'");
    target.mXjinErT = Utils.findRequiredViewAsType(source, R.id.mXjinErT, "field 'mXjinErT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mXCheckBoxL, "field 'mXCheckBoxL' and method 'onViewClicked'");
    target.mXCheckBoxL = Utils.castView(view, R.id.mXCheckBoxL, "field 'mXCheckBoxL'", LinearLayout.class);
    mXCheckBoxLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mXCheckBoxT = Utils.findRequiredViewAsType(source, R.id.mXCheckBoxT, "field 'mXCheckBoxT'", TextView.class);
    target.shijifuTv = Utils.findRequiredViewAsType(source, R.id.shijifuTv, "field 'shijifuTv'", TextView.class);
    // The submit button is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.mXBt, "method 'onViewClicked'");
    mXBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionCommitOrderActivity target = this.target;
    // A second unbind is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.mXUpAddres = null;
    target.mXNmae = null;
    target.mXphone = null;
    target.mXAddres = null;
    target.no_address_layout = null;
    target.add_view = null;
    target.imageView = null;
    target.shopName = null;
    target.mDongImage = null;
    target.mDongName = null;
    target.mXiaGuige = null;
    target.mXiaPrice = null;
    target.shopClass = null;
    target.mXiaNum = null;
    target.mXprice = null;
    target.mXliuYan = null;
    target.mHejiNum = null;
    target.order_money = null;
    target.baozhengjinR = null;
    target.baozhengjin = null;
    target.danxian = null;
    target.mXjinErT = null;
    target.mXCheckBoxL = null;
    target.mXCheckBoxT = null;
    target.shijifuTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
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
