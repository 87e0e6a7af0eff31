/*
 * Connects AddAuctionGoodsActivity's view fields to the views in its layout and sends clicks on
 * nine of those views to the activity's single onViewClicked(View) handler through ButterKnife.
 * The constructor looks up each view by resource id under a root view, checks it against the
 * field's declared type and stores it on the target. Clickable views are also kept in this
 * object's own fields so their listeners can be detached later. unbind() undoes this: it clears
 * the target's view fields, removes the listeners and drops the target, and it can succeed only
 * once per binding.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class AddAuctionGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private AddAuctionGoodsActivity target;

  /**
   * Each of these View fields holds a clicked view only so unbind() can remove its listener. The
   * activity's own field for the same view is cleared separately.
   */
  private View takePartBidRatioView;

  private View takePartFixedAmountView;

  private View makeBargainBidRatioView;

  private View makeBargainFixedAmountView;

  private View submitAddView;

  private View notDelayLayoutView;

  private View haveDelayLayoutView;

  private View notDepositLayoutView;

  private View haveDepositLayoutView;

  /**
   * Uses the activity window's decor view as the lookup root, so it must run after the activity's
   * content view is set. Otherwise the required lookups find nothing and throw.
   */
  public AddAuctionGoodsActivity_ViewBinding(AddAuctionGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. If an id is missing from the layout, or the view has a
   * different type than its field, ButterKnife throws an exception that names the field from the
   * description string, and binding stops at that point.
   */
  public AddAuctionGoodsActivity_ViewBinding(final AddAuctionGoodsActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view between its lookup, its cast and its listener
    // setup.
    View view;
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'mGoodsTitle'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsContent = Utils.findRequiredViewAsType(source, R.id.goods_content, "field 'mGoodsContent'", TextView.class);
    target.mSelectNotDelay = Utils.findRequiredViewAsType(source, R.id.select_not_delay, "field 'mSelectNotDelay'", ImageView.class);
    target.mSelectHaveDelay = Utils.findRequiredViewAsType(source, R.id.select_have_delay, "field 'mSelectHaveDelay'", ImageView.class);
    target.mEdDelayTime = Utils.findRequiredViewAsType(source, R.id.ed_delay_time, "field 'mEdDelayTime'", EditText.class);
    target.mSelectNotDeposit = Utils.findRequiredViewAsType(source, R.id.select_not_deposit, "field 'mSelectNotDeposit'", ImageView.class);
    target.mSelectHaveDeposit = Utils.findRequiredViewAsType(source, R.id.select_have_deposit, "field 'mSelectHaveDeposit'", ImageView.class);
    target.mEdDepositMoney = Utils.findRequiredViewAsType(source, R.id.ed_deposit_money, "field 'mEdDepositMoney'", EditText.class);
    target.mEdStartPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'mEdStartPrice'", EditText.class);
    target.mEdEveryTimeAddPrice = Utils.findRequiredViewAsType(source, R.id.every_time_add_price, "field 'mEdEveryTimeAddPrice'", EditText.class);
    target.mEdAuctionTime = Utils.findRequiredViewAsType(source, R.id.auction_time, "field 'mEdAuctionTime'", EditText.class);
    target.mTakePartSwitchView = Utils.findRequiredViewAsType(source, R.id.take_part_switch_view, "field 'mTakePartSwitchView'", Switch.class);
    // Clickable views are found as a plain View first and cast second, so the same reference can
    // be stored for unbinding and also given a listener.
    view = Utils.findRequiredView(source, R.id.take_part_bid_ratio, "field 'mTakePartBidRatio' and method 'onViewClicked'");
    target.mTakePartBidRatio = Utils.castView(view, R.id.take_part_bid_ratio, "field 'mTakePartBidRatio'", ImageView.class);
    takePartBidRatioView = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click too closely,
    // so a quick double tap does not run onViewClicked twice. All nine clickable views share one
    // handler, so the activity must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_part_fixed_amount, "field 'mTakePartFixedAmount' and method 'onViewClicked'");
    target.mTakePartFixedAmount = Utils.castView(view, R.id.take_part_fixed_amount, "field 'mTakePartFixedAmount'", ImageView.class);
    takePartFixedAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clicked get only a field binding and keep no reference here, so unbind()
    // has nothing to detach for them.
    target.mEdTakePartAmountBound = Utils.findRequiredViewAsType(source, R.id.ed_take_part_amount_bound, "field 'mEdTakePartAmountBound'", EditText.class);
    target.mMakeBargainSwitchView = Utils.findRequiredViewAsType(source, R.id.make_bargain_switch_view, "field 'mMakeBargainSwitchView'", Switch.class);
    view = Utils.findRequiredView(source, R.id.make_bargain__bid_ratio, "field 'mMakeBargainBidRatio' and method 'onViewClicked'");
    target.mMakeBargainBidRatio = Utils.castView(view, R.id.make_bargain__bid_ratio, "field 'mMakeBargainBidRatio'", ImageView.class);
    makeBargainBidRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_bargain_fixed_amount, "field 'mMakeBargainFixedAmount' and method 'onViewClicked'");
    target.mMakeBargainFixedAmount = Utils.castView(view, R.id.make_bargain_fixed_amount, "field 'mMakeBargainFixedAmount'", ImageView.class);
    makeBargainFixedAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdMakeBargainAmountBound = Utils.findRequiredViewAsType(source, R.id.ed_make_bargain_amount_bound, "field 'mEdMakeBargainAmountBound'", EditText.class);
    // The submit view is bound as a TextView and goes to the same handler as the option icons and
    // rows.
    view = Utils.findRequiredView(source, R.id.submit_add, "field 'mSubmitAdd' and method 'onViewClicked'");
    target.mSubmitAdd = Utils.castView(view, R.id.submit_add, "field 'mSubmitAdd'", TextView.class);
    submitAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTakePartLayout = Utils.findRequiredViewAsType(source, R.id.take_part_layout, "field 'mTakePartLayout'", LinearLayout.class);
    target.mMakeBargainLayout = Utils.findRequiredViewAsType(source, R.id.make_bargain_layout, "field 'mMakeBargainLayout'", LinearLayout.class);
    // The four delay and deposit layouts are clickable rows. The handler receives the row layout
    // as the click source, not the select icons bound earlier.
    view = Utils.findRequiredView(source, R.id.not_delay_layout, "field 'mNotDelayLayout' and method 'onViewClicked'");
    target.mNotDelayLayout = Utils.castView(view, R.id.not_delay_layout, "field 'mNotDelayLayout'", LinearLayout.class);
    notDelayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.have_delay_layout, "field 'mHaveDelayLayout' and method 'onViewClicked'");
    target.mHaveDelayLayout = Utils.castView(view, R.id.have_delay_layout, "field 'mHaveDelayLayout'", LinearLayout.class);
    haveDelayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_deposit_layout, "field 'mNotDepositLayout' and method 'onViewClicked'");
    target.mNotDepositLayout = Utils.castView(view, R.id.not_deposit_layout, "field 'mNotDepositLayout'", LinearLayout.class);
    notDepositLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.have_deposit_layout, "field 'mHaveDepositLayout' and method 'onViewClicked'");
    target.mHaveDepositLayout = Utils.castView(view, R.id.have_deposit_layout, "field 'mHaveDepositLayout'", LinearLayout.class);
    haveDepositLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then cleared. The field is already null while the rest
    // of the method still uses the activity.
    AddAuctionGoodsActivity target = this.target;
    // A second call throws here because the first call nulled the target field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity object no longer references views from
    // this layout.
    target.mGoodsImage = null;
    target.mGoodsTitle = null;
    target.mGoodsPrice = null;
    target.mGoodsContent = null;
    target.mSelectNotDelay = null;
    target.mSelectHaveDelay = null;
    target.mEdDelayTime = null;
    target.mSelectNotDeposit = null;
    target.mSelectHaveDeposit = null;
    target.mEdDepositMoney = null;
    target.mEdStartPrice = null;
    target.mEdEveryTimeAddPrice = null;
    target.mEdAuctionTime = null;
    target.mTakePartSwitchView = null;
    target.mTakePartBidRatio = null;
    target.mTakePartFixedAmount = null;
    target.mEdTakePartAmountBound = null;
    target.mMakeBargainSwitchView = null;
    target.mMakeBargainBidRatio = null;
    target.mMakeBargainFixedAmount = null;
    target.mEdMakeBargainAmountBound = null;
    target.mSubmitAdd = null;
    target.mTakePartLayout = null;
    target.mMakeBargainLayout = null;
    target.mNotDelayLayout = null;
    target.mHaveDelayLayout = null;
    target.mNotDepositLayout = null;
    target.mHaveDepositLayout = null;

    // Listeners are removed because the anonymous listeners capture the final target, so the views
    // would otherwise keep referencing the activity.
    takePartBidRatioView.setOnClickListener(null);
    takePartBidRatioView = null;
    takePartFixedAmountView.setOnClickListener(null);
    takePartFixedAmountView = null;
    makeBargainBidRatioView.setOnClickListener(null);
    makeBargainBidRatioView = null;
    makeBargainFixedAmountView.setOnClickListener(null);
    makeBargainFixedAmountView = null;
    submitAddView.setOnClickListener(null);
    submitAddView = null;
    notDelayLayoutView.setOnClickListener(null);
    notDelayLayoutView = null;
    haveDelayLayoutView.setOnClickListener(null);
    haveDelayLayoutView = null;
    notDepositLayoutView.setOnClickListener(null);
    notDepositLayoutView = null;
    haveDepositLayoutView.setOnClickListener(null);
    haveDepositLayoutView = null;
  }
}
