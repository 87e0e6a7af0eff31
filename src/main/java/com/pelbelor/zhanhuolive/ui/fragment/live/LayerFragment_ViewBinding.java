/*
 * Connects LayerFragment's live-room overlay views to its fields and routes their clicks to one
 * handler. The constructor looks up each view by id in the inflated source view, casts it to the
 * field's type and stores it on the target. Fourteen of the views also get a debounced listener
 * that forwards to target.onClick with the tapped view, and each of those views is kept in a field
 * of this binding. unbind reverses this: it clears the target, nulls every view field, then
 * detaches and forgets each listener, and it may run only once.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CountDownTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;
import com.pelbelor.zhanhuolive.widget.live.RedBagTextView;
import com.pelbelor.zhanhuolive.widget.live.comein.ComeInRootLayout;
import com.pelbelor.zhanhuolive.widget.live.gift.GiftRootLayout;

public class LayerFragment_ViewBinding implements Unbinder {
  private LayerFragment target;

  /**
   * Views that received a click listener, remembered only so unbind can detach the listener after
   * the fragment's own fields have been nulled.
   */
  private View roomPhotoClickedView;
  private View followClickedView;
  private View ivCloseClickedView;
  private View btnShareRuleClickedView;
  private View ivDianzanClickedView;
  private View ivShareClickedView;
  private View tvChatClickedView;
  private View sendInputClickedView;
  private View chatViewClickedView;
  private View redbagLayoutClickedView;
  private View refreshViewClickedView;
  private View jJiaBtClickedView;
  private View jdDaifuKuanClickedView;
  private View ivDashangClickedView;

  /**
   * Every lookup is required: if the layout lacks any of these ids, or a view has another type,
   * construction throws with the field named in the message. Binding stops at that failure, so
   * fields and listeners set before it stay set.
   */
  public LayerFragment_ViewBinding(final LayerFragment target, View source) {
    this.target = target;

    // Lookups run in the order written, which decides which missing id is reported when several
    // are absent.
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'", ImageView.class);
    View view;
    // For clickable views the raw View is fetched first and cast afterwards, because the same
    // uncast View is needed for the listener and for unbind; the description names both field and
    // method for the error text.
    view = Utils.findRequiredView(source, R.id.room_photo, "field 'roomPhoto' and method 'onClick'");
    target.roomPhoto = Utils.castView(view, R.id.room_photo, "field 'roomPhoto'", CustomRoundView.class);
    roomPhotoClickedView = view;
    // ButterKnife's debouncing listener drops any tap on a debounced view until the main thread
    // runs the re-enable step posted by the previously accepted tap, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same method and pass the tapped view, so that view is
        // what tells the sources apart.
        target.onClick(p0);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.roomNameView = Utils.findRequiredViewAsType(source, R.id.room_name_view, "field 'roomNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_view, "field 'followView' and method 'onClick'");
    target.followView = Utils.castView(view, R.id.follow_view, "field 'followView'", TextView.class);
    followClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three text views are display-only and are bound without listeners.
    target.goodsNumView = Utils.findRequiredViewAsType(source, R.id.goods_num_view, "field 'goodsNumView'", TextView.class);
    target.fabulousNumView = Utils.findRequiredViewAsType(source, R.id.fabulous_num_view, "field 'fabulousNumView'", TextView.class);
    target.roomNoView = Utils.findRequiredViewAsType(source, R.id.room_no_view, "field 'roomNoView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_rule, "field 'btnShareRule' and method 'onClick'");
    target.btnShareRule = Utils.castView(view, R.id.btn_share_rule, "field 'btnShareRule'", ImageView.class);
    btnShareRuleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dianzan, "field 'ivDianzan' and method 'onClick'");
    target.ivDianzan = Utils.castView(view, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    ivDianzanClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llpicimage, lvmessage and etInput are looked up without listeners, so taps on them are not
    // routed to onClick here.
    target.llpicimage = Utils.findRequiredViewAsType(source, R.id.llpicimage, "field 'llpicimage'", LinearLayout.class);
    target.lvmessage = Utils.findRequiredViewAsType(source, R.id.lvmessage, "field 'lvmessage'", ListView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    // The view with id iv_gouwu is stored in the field tvChat as an ImageView; look up the id, not
    // the field name, when editing the layout.
    view = Utils.findRequiredView(source, R.id.iv_gouwu, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.iv_gouwu, "field 'tvChat'", ImageView.class);
    tvChatClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendInput, "field 'sendInput' and method 'onClick'");
    target.sendInput = Utils.castView(view, R.id.sendInput, "field 'sendInput'", TextView.class);
    sendInputClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInputParent = Utils.findRequiredViewAsType(source, R.id.llinputparent, "field 'llInputParent'", LinearLayout.class);
    target.giftRoot = Utils.findRequiredViewAsType(source, R.id.giftRoot, "field 'giftRoot'", GiftRootLayout.class);
    // chat_view is a RelativeLayout that is both stored and clickable, so taps on the container
    // itself reach onClick.
    view = Utils.findRequiredView(source, R.id.chat_view, "field 'chat_view' and method 'onClick'");
    target.chat_view = Utils.castView(view, R.id.chat_view, "field 'chat_view'", RelativeLayout.class);
    chatViewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four containers are only stored on the target; the binding attaches nothing to them.
    target.top_lift_layout = Utils.findRequiredViewAsType(source, R.id.top_lift_layout, "field 'top_lift_layout'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", FrameLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", RelativeLayout.class);
    target.bottom_right_layout = Utils.findRequiredViewAsType(source, R.id.bottom_right_layout, "field 'bottom_right_layout'", LinearLayout.class);
    target.watchNumView = Utils.findRequiredViewAsType(source, R.id.watch_num_view, "field 'watchNumView'", TextView.class);
    target.followNumView = Utils.findRequiredViewAsType(source, R.id.follow_num_view, "field 'followNumView'", TextView.class);
    // Five separate CountDownTextView fields, each tied to its own id; extensionDownView and
    // extensionCountdownShowView are distinct views.
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDown_view, "field 'countDownView'", CountDownTextView.class);
    target.extensionDownView = Utils.findRequiredViewAsType(source, R.id.extension_countdown_view, "field 'extensionDownView'", CountDownTextView.class);
    target.followCountDownView = Utils.findRequiredViewAsType(source, R.id.follow_countdown_view, "field 'followCountDownView'", CountDownTextView.class);
    target.extensionCountdownShowView = Utils.findRequiredViewAsType(source, R.id.extension_countdown_show_view, "field 'extensionCountdownShowView'", CountDownTextView.class);
    target.sysTaskWatchCountDownView = Utils.findRequiredViewAsType(source, R.id.sys_task_watch_view, "field 'sysTaskWatchCountDownView'", CountDownTextView.class);
    view = Utils.findRequiredView(source, R.id.redbag_layout, "field 'redbagLayout' and method 'onClick'");
    target.redbagLayout = Utils.castView(view, R.id.redbag_layout, "field 'redbagLayout'", RelativeLayout.class);
    redbagLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // redbagPriceView and redbagTypeView take no taps themselves; the redbagLayout bound above is
    // the clickable part.
    target.redbagPriceView = Utils.findRequiredViewAsType(source, R.id.redbag_price_view, "field 'redbagPriceView'", RedBagTextView.class);
    target.redbagTypeView = Utils.findRequiredViewAsType(source, R.id.redbag_type_view, "field 'redbagTypeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_view, "field 'refreshView' and method 'onClick'");
    target.refreshView = Utils.castView(view, R.id.refresh_view, "field 'refreshView'", ImageView.class);
    refreshViewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // comeInLayout, like giftRoot, is a custom layout that the binding only stores.
    target.comeInLayout = Utils.findRequiredViewAsType(source, R.id.come_in_layout, "field 'comeInLayout'", ComeInRootLayout.class);
    target.jiangRid = Utils.findRequiredViewAsType(source, R.id.jiangRid, "field 'jiangRid'", TextView.class);
    target.jdDjSid = Utils.findRequiredViewAsType(source, R.id.jdDjSid, "field 'jdDjSid'", LinearLayout.class);
    // jdss and jdSS are two ids and two fields that differ only in letter case; both Java names
    // and Android ids are case-sensitive, so they refer to different views.
    target.jdss = Utils.findRequiredViewAsType(source, R.id.jdss, "field 'jdss'", BorderTextView.class);
    target.jdSS = Utils.findRequiredViewAsType(source, R.id.jdSS, "field 'jdSS'", BorderTextView.class);
    target.jdDongHua = Utils.findRequiredViewAsType(source, R.id.jdDongHua, "field 'jdDongHua'", RelativeLayout.class);
    target.jdGongXi = Utils.findRequiredViewAsType(source, R.id.jdGongXi, "field 'jdGongXi'", TextView.class);
    target.jdHead = Utils.findRequiredViewAsType(source, R.id.jdHead, "field 'jdHead'", CustomRoundView.class);
    target.jdGrade = Utils.findRequiredViewAsType(source, R.id.jdGrade, "field 'jdGrade'", ImageView.class);
    target.jdName = Utils.findRequiredViewAsType(source, R.id.jdName, "field 'jdName'", TextView.class);
    target.jdPic = Utils.findRequiredViewAsType(source, R.id.jdPic, "field 'jdPic'", TextView.class);
    target.jdPicLayout = Utils.findRequiredViewAsType(source, R.id.jdPicLayout, "field 'jdPicLayout'", LinearLayout.class);
    // The binding sets no layout manager or adapter on this RecyclerView.
    target.jdListView = Utils.findRequiredViewAsType(source, R.id.jdListView, "field 'jdListView'", RecyclerView.class);
    target.jingPaiJIa = Utils.findRequiredViewAsType(source, R.id.jingPaiJIa, "field 'jingPaiJIa'", LinearLayout.class);
    target.jImage = Utils.findRequiredViewAsType(source, R.id.jImage, "field 'jImage'", ImageView.class);
    target.jdingshiPai = Utils.findRequiredViewAsType(source, R.id.jdingshiPai, "field 'jdingshiPai'", BorderTextView.class);
    target.jTitle = Utils.findRequiredViewAsType(source, R.id.jTitle, "field 'jTitle'", TextView.class);
    target.jPic = Utils.findRequiredViewAsType(source, R.id.jPic, "field 'jPic'", TextView.class);
    target.jTime = Utils.findRequiredViewAsType(source, R.id.jTime, "field 'jTime'", TextView.class);
    // jJiaBt is a BorderLinearLayout that takes clicks, while jJiaTv just below is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.jJiaBt, "field 'jJiaBt' and method 'onClick'");
    target.jJiaBt = Utils.castView(view, R.id.jJiaBt, "field 'jJiaBt'", BorderLinearLayout.class);
    jJiaBtClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jJiaTv = Utils.findRequiredViewAsType(source, R.id.jJiaTv, "field 'jJiaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jdDaifuKuan, "field 'jdDaifuKuan' and method 'onClick'");
    target.jdDaifuKuan = Utils.castView(view, R.id.jdDaifuKuan, "field 'jdDaifuKuan'", ImageView.class);
    jdDaifuKuanClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field and id names differ here: mYanShiTv uses id yanshiTextView and mSVGAImage uses id
    // mSVGAImageView.
    target.mYanShiTv = Utils.findRequiredViewAsType(source, R.id.yanshiTextView, "field 'mYanShiTv'", TextView.class);
    target.mSVGAImage = Utils.findRequiredViewAsType(source, R.id.mSVGAImageView, "field 'mSVGAImage'", SVGAImageView.class);
    // iv_dashang gets a listener but no fragment field, so the view is reachable only through
    // ivDashangClickedView, which unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.iv_dashang, "method 'onClick'");
    ivDashangClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the view references held by the fragment and by this binding; it can succeed only
   * once per binding.
   */
  @Override
  public void unbind() {
    LayerFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is nulled here, so the fragment keeps no views; fragment
    // code that touches them afterwards meets null.
    target.coverView = null;
    target.roomPhoto = null;
    target.parentLayout = null;
    target.roomNameView = null;
    target.followView = null;
    target.goodsNumView = null;
    target.fabulousNumView = null;
    target.roomNoView = null;
    target.ivClose = null;
    target.btnShareRule = null;
    target.ivDianzan = null;
    target.ivShare = null;
    target.llpicimage = null;
    target.lvmessage = null;
    target.etInput = null;
    target.tvChat = null;
    target.sendInput = null;
    target.llInputParent = null;
    target.giftRoot = null;
    target.chat_view = null;
    target.top_lift_layout = null;
    target.layout_bottom = null;
    target.tab_layout = null;
    target.bottom_right_layout = null;
    target.watchNumView = null;
    target.followNumView = null;
    target.countDownView = null;
    target.extensionDownView = null;
    target.followCountDownView = null;
    target.extensionCountdownShowView = null;
    target.sysTaskWatchCountDownView = null;
    target.redbagLayout = null;
    target.redbagPriceView = null;
    target.redbagTypeView = null;
    target.refreshView = null;
    target.comeInLayout = null;
    target.jiangRid = null;
    target.jdDjSid = null;
    target.jdss = null;
    target.jdSS = null;
    target.jdDongHua = null;
    target.jdGongXi = null;
    target.jdHead = null;
    target.jdGrade = null;
    target.jdName = null;
    target.jdPic = null;
    target.jdPicLayout = null;
    target.jdListView = null;
    target.jingPaiJIa = null;
    target.jImage = null;
    target.jdingshiPai = null;
    target.jTitle = null;
    target.jPic = null;
    target.jTime = null;
    target.jJiaBt = null;
    target.jJiaTv = null;
    target.jdDaifuKuan = null;
    target.mYanShiTv = null;
    target.mSVGAImage = null;

    // Listener fields are used without null checks; a constructor that returned normally set all
    // of them. Removing the listeners matters because each anonymous listener holds the target
    // fragment, and the views would otherwise keep it reachable.
    roomPhotoClickedView.setOnClickListener(null);
    roomPhotoClickedView = null;
    followClickedView.setOnClickListener(null);
    followClickedView = null;
    ivCloseClickedView.setOnClickListener(null);
    ivCloseClickedView = null;
    btnShareRuleClickedView.setOnClickListener(null);
    btnShareRuleClickedView = null;
    ivDianzanClickedView.setOnClickListener(null);
    ivDianzanClickedView = null;
    ivShareClickedView.setOnClickListener(null);
    ivShareClickedView = null;
    tvChatClickedView.setOnClickListener(null);
    tvChatClickedView = null;
    sendInputClickedView.setOnClickListener(null);
    sendInputClickedView = null;
    chatViewClickedView.setOnClickListener(null);
    chatViewClickedView = null;
    redbagLayoutClickedView.setOnClickListener(null);
    redbagLayoutClickedView = null;
    refreshViewClickedView.setOnClickListener(null);
    refreshViewClickedView = null;
    jJiaBtClickedView.setOnClickListener(null);
    jJiaBtClickedView = null;
    jdDaifuKuanClickedView.setOnClickListener(null);
    jdDaifuKuanClickedView = null;
    ivDashangClickedView.setOnClickListener(null);
    ivDashangClickedView = null;
  }
}
