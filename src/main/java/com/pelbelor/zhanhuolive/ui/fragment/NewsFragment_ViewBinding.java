/*
 * Connects a NewsFragment to its inflated layout through Butter Knife. The constructor looks up
 * each view the fragment uses by id and stores it in the fragment's fields. It also attaches click
 * listeners to three row containers, and all three forward to the fragment's single onViewClicked
 * handler. unbind undoes this: it clears the fragment's view fields and detaches the listeners. It
 * must run once, after construction, when the layout is torn down, because a second call throws.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.custom.ConversationLayoutOneSelf;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewsFragment target;

  /**
   * Holds the view that got a click listener so unbind can detach it; the next two fields do the
   * same for the other two rows.
   */
  private View view7f0905ec;

  private View view7f0904a8;

  private View view7f090152;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source. The AsType variants also throw if the
    // view is not of the given class, and the quoted text names the field in that error.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.mNotDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNotDataView'", LinearLayout.class);
    target.mSystemHead = Utils.findRequiredViewAsType(source, R.id.system_head, "field 'mSystemHead'", CustomRoundView.class);
    target.mSystemTitle = Utils.findRequiredViewAsType(source, R.id.system_title, "field 'mSystemTitle'", TextView.class);
    target.mSystemTime = Utils.findRequiredViewAsType(source, R.id.system_time, "field 'mSystemTime'", TextView.class);
    target.mSystemMessage = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'mSystemMessage'", TextView.class);
    target.mSystemNum = Utils.findRequiredViewAsType(source, R.id.system_num, "field 'mSystemNum'", TextView.class);
    // The same view is both the mSystemClick field and the click target, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.system_click, "field 'mSystemClick' and method 'onViewClicked'");
    target.mSystemClick = Utils.castView(view, R.id.system_click, "field 'mSystemClick'", LinearLayout.class);
    view7f0905ec = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three rows share this handler and pass the tapped view, so the fragment has to tell
        // them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mPushHead = Utils.findRequiredViewAsType(source, R.id.push_head, "field 'mPushHead'", CustomRoundView.class);
    target.mPushTitle = Utils.findRequiredViewAsType(source, R.id.push_title, "field 'mPushTitle'", TextView.class);
    target.mPushTime = Utils.findRequiredViewAsType(source, R.id.push_time, "field 'mPushTime'", TextView.class);
    target.mPushMessage = Utils.findRequiredViewAsType(source, R.id.push_message, "field 'mPushMessage'", TextView.class);
    target.mPushNum = Utils.findRequiredViewAsType(source, R.id.push_num, "field 'mPushNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_click, "field 'mPushClick' and method 'onViewClicked'");
    target.mPushClick = Utils.castView(view, R.id.push_click, "field 'mPushClick'", LinearLayout.class);
    view7f0904a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDealHead = Utils.findRequiredViewAsType(source, R.id.deal_head, "field 'mDealHead'", CustomRoundView.class);
    target.mDealTitle = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'mDealTitle'", TextView.class);
    target.mDealTime = Utils.findRequiredViewAsType(source, R.id.deal_time, "field 'mDealTime'", TextView.class);
    target.mDealMessage = Utils.findRequiredViewAsType(source, R.id.deal_message, "field 'mDealMessage'", TextView.class);
    target.mDealNum = Utils.findRequiredViewAsType(source, R.id.deal_num, "field 'mDealNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deal_click, "field 'mDealClick' and method 'onViewClicked'");
    target.mDealClick = Utils.castView(view, R.id.deal_click, "field 'mDealClick'", LinearLayout.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversationLayout, "field 'mConversationLayout'", ConversationLayoutOneSelf.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // The copy is read and the field cleared before anything else, so a second call fails here
    // rather than nulling fields of a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillStatusBarView = null;
    target.mNotDataView = null;
    target.mSystemHead = null;
    target.mSystemTitle = null;
    target.mSystemTime = null;
    target.mSystemMessage = null;
    target.mSystemNum = null;
    target.mSystemClick = null;
    target.mPushHead = null;
    target.mPushTitle = null;
    target.mPushTime = null;
    target.mPushMessage = null;
    target.mPushNum = null;
    target.mPushClick = null;
    target.mDealHead = null;
    target.mDealTitle = null;
    target.mDealTime = null;
    target.mDealMessage = null;
    target.mDealNum = null;
    target.mDealClick = null;
    target.mConversationLayout = null;

    // Removing the listeners drops the anonymous listeners, which reach the fragment through
    // target; nulling the fields then leaves this binding holding no views.
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
  }
}
