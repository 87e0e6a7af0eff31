/*
 * Binds the push-live fragment's layout to its view fields and click handling, using ButterKnife.
 * The constructor looks up each required view in source, casts it to the field's type and stores
 * it on target. For seventeen views it also installs a debouncing click listener that forwards to
 * target.onViewClicked, and keeps each of those views in a view-prefixed field. unbind reverses
 * this: it clears the target, nulls every bound field and detaches the listeners, and it may run
 * only once after construction.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live.push;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CountDownTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;
import com.pelbelor.zhanhuolive.widget.live.RedBagTextView;
import com.pelbelor.zhanhuolive.widget.live.comein.ComeInRootLayout;
import com.pelbelor.zhanhuolive.widget.live.gift.GiftRootLayout;

/**
 * Implements Unbinder so the owner can release the bindings; an instance is tied to one
 * PushLiveFragment for as long as it stays bound.
 */
public class PushLiveFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null here marks the bindings as
     * already cleared.
     */
    private PushLiveFragment target;

    /**
     * Each of these private fields keeps a view that received a click listener, so unbind can
     * detach exactly those listeners; they are read nowhere but unbind.
     */
    private View view7f0904d3;
    private View view7f0905e9;
    private View view7f090283;
    private View view7f090287;
    private View view7f090527;
    private View view7f0900f1;
    private View view7f09015c;
    private View view7f090469;
    private View view7f09055f;
    private View view7f090109;
    private View view7f0905ca;
    private View view7f0904a7;
    private View view7f090683;
    private View view7f090108;
    private View view7f090424;
    private View view7f0905c7;
    private View view7f0903a7;

    /**
     * source must already contain every id looked up here: findRequiredView throws
     * IllegalStateException, with the quoted description in its message, as soon as one is
     * missing. Lookups run in the written order, so a failure partway leaves earlier fields set
     * and later ones at their old values.
     */
    public PushLiveFragment_ViewBinding(final PushLiveFragment target, View source) {
        this.target = target;

        // Reused as scratch for every view that needs both a field and a click listener, since the
        // raw View is remembered apart from the cast field.
        View view;
        // The description names both the field and onViewClicked, so a missing id reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.redbag_layout, "field 'redbagLayout' and method 'onViewClicked'");
        // castView checks the type at bind time: if redbag_layout were inflated as something other
        // than a RelativeLayout, this throws IllegalStateException naming field 'redbagLayout'
        // instead of failing later at use.
        target.redbagLayout = Utils.castView(view, R.id.redbag_layout, "field 'redbagLayout'", RelativeLayout.class);
        view7f0904d3 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debouncing listener is still waiting to be re-enabled on the main thread, so rapid taps
        // reach onViewClicked once. The anonymous class captures target, which is why unbind later
        // removes these listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same onViewClicked with the clicked view,
                // so the argument is the only thing that tells it which view fired.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines lookup and cast for views that need a field but no
        // listener; these are not kept in the view-prefixed fields, and unbind only nulls them.
        target.redbagPriceView = Utils.findRequiredViewAsType(source, R.id.redbag_price_view, "field 'redbagPriceView'", RedBagTextView.class);
        target.redbagTypeView = Utils.findRequiredViewAsType(source, R.id.redbag_type_view, "field 'redbagTypeView'", TextView.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDown_view, "field 'countDownView'", CountDownTextView.class);
        target.roomPhoto = Utils.findRequiredViewAsType(source, R.id.room_photo, "field 'roomPhoto'", CustomRoundView.class);
        target.roomNameView = Utils.findRequiredViewAsType(source, R.id.room_name_view, "field 'roomNameView'", TextView.class);
        target.orderNumView = Utils.findRequiredViewAsType(source, R.id.order_num_view, "field 'orderNumView'", TextView.class);
        target.moneyNumView = Utils.findRequiredViewAsType(source, R.id.money_num_view, "field 'moneyNumView'", TextView.class);
        target.goodsNumView = Utils.findRequiredViewAsType(source, R.id.goods_num_view, "field 'goodsNumView'", TextView.class);
        // switchCameraView is both stored on the fragment and clickable, so it follows the same
        // find, cast, remember, listen sequence as redbagLayout.
        view = Utils.findRequiredView(source, R.id.switch_camera_view, "field 'switchCameraView' and method 'onViewClicked'");
        target.switchCameraView = Utils.castView(view, R.id.switch_camera_view, "field 'switchCameraView'", ImageView.class);
        view7f0905e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.previewTopLayout = Utils.findRequiredViewAsType(source, R.id.preview_top_layout, "field 'previewTopLayout'", RelativeLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.edit_message_view, "field 'etInput'", EditText.class);
        target.llpicimage =  Utils.findRequiredViewAsType(source, R.id.llpicimage, "field 'llpicimage'", LinearLayout.class);
        target.lvmessage =  Utils.findRequiredViewAsType(source, R.id.lvmessage, "field 'lvmessage'", ListView.class);
        // The field tvSendfor is bound to R.id.iv_close and cast to ImageView; the field name and
        // the id differ, so search by the id when tracing this view in the layout.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'tvSendfor' and method 'onViewClicked'");
        target.tvSendfor = Utils.castView(view, R.id.iv_close, "field 'tvSendfor'", ImageView.class);
        view7f090283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Likewise tvChat holds the ImageView with id iv_gouwu.
        view = Utils.findRequiredView(source, R.id.iv_gouwu, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.iv_gouwu, "field 'tvChat'", ImageView.class);
        view7f090287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendInput, "field 'sendInput' and method 'onViewClicked'");
        target.sendInput = Utils.castView(view, R.id.sendInput, "field 'sendInput'", TextView.class);
        view7f090527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInputParent =  Utils.findRequiredViewAsType(source, R.id.llinputparent, "field 'llInputParent'", LinearLayout.class);
        target.giftRoot = Utils.findRequiredViewAsType(source, R.id.giftRoot, "field 'giftRoot'", GiftRootLayout.class);
        // chat_view, definitionLayout, otherLayout and shareLayout are container layouts that take
        // the click themselves, so the debounced listener fires for a tap anywhere inside them
        // that a child view does not consume.
        view = Utils.findRequiredView(source, R.id.chat_view, "field 'chat_view' and method 'onViewClicked'");
        target.chat_view = Utils.castView(view, R.id.chat_view, "field 'chat_view'", RelativeLayout.class);
        view7f0900f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", FrameLayout.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", RelativeLayout.class);
        target.order_num_layout = Utils.findRequiredViewAsType(source, R.id.order_num_layout, "field 'order_num_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.definition_layout, "field 'definitionLayout' and method 'onViewClicked'");
        target.definitionLayout = Utils.castView(view, R.id.definition_layout, "field 'definitionLayout'", LinearLayout.class);
        view7f09015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // errorplay is the layout the play listener shows on event -2301 and hides when the stream
        // begins, so it has to be bound before that listener can fire.
        target.errorplay = Utils.findRequiredViewAsType(source, R.id.error_play, "field 'errorplay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.other_layout, "field 'otherLayout' and method 'onViewClicked'");
        target.otherLayout = Utils.castView(view, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
        view7f090469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
        target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
        view7f09055f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.definition_view = Utils.findRequiredViewAsType(source, R.id.definition_view, "field 'definition_view'", TextView.class);
        // live_view, push_preview and push_wu are kept as plain View, so no cast check happens and
        // a view of any type with these ids is accepted.
        target.live_view = Utils.findRequiredView(source, R.id.live_view, "field 'live_view'");
        target.push_preview = Utils.findRequiredView(source, R.id.push_preview, "field 'push_preview'");
        target.push_wu = Utils.findRequiredView(source, R.id.push_wu, "field 'push_wu'");
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.liveStatusView = Utils.findRequiredViewAsType(source, R.id.live_status_view, "field 'liveStatusView'", TextView.class);
        target.watchNumView = Utils.findRequiredViewAsType(source, R.id.watch_num_view, "field 'watchNumView'", TextView.class);
        target.followNumView = Utils.findRequiredViewAsType(source, R.id.follow_num_view, "field 'followNumView'", TextView.class);
        target.comeInLayout = Utils.findRequiredViewAsType(source, R.id.come_in_layout, "field 'comeInLayout'", ComeInRootLayout.class);
        // The jd- and j-prefixed group is bound the same way; each view must exist in source with
        // its exact type. For example, jdListView must be a RecyclerView and jdss a
        // BorderTextView.
        target.jdDjSid = Utils.findRequiredViewAsType(source, R.id.jdDjSid, "field 'jdDjSid'", LinearLayout.class);
        target.jdss = Utils.findRequiredViewAsType(source, R.id.jdss, "field 'jdss'", BorderTextView.class);
        target.jdSS = Utils.findRequiredViewAsType(source, R.id.jdSS, "field 'jdSS'", BorderTextView.class);
        target.jdDongHua = Utils.findRequiredViewAsType(source, R.id.jdDongHua, "field 'jdDongHua'", RelativeLayout.class);
        target.jdGongXi = Utils.findRequiredViewAsType(source, R.id.jdGongXi, "field 'jdGongXi'", TextView.class);
        target.jdHead = Utils.findRequiredViewAsType(source, R.id.jdHead, "field 'jdHead'", CustomRoundView.class);
        target.jdGrade = Utils.findRequiredViewAsType(source, R.id.jdGrade, "field 'jdGrade'", ImageView.class);
        target.jdName = Utils.findRequiredViewAsType(source, R.id.jdName, "field 'jdName'", TextView.class);
        target.jdPic = Utils.findRequiredViewAsType(source, R.id.jdPic, "field 'jdPic'", TextView.class);
        target.jdPicLayout = Utils.findRequiredViewAsType(source, R.id.jdPicLayout, "field 'jdPicLayout'", LinearLayout.class);
        target.jdListView = Utils.findRequiredViewAsType(source, R.id.jdListView, "field 'jdListView'", RecyclerView.class);
        target.jingPaiJIa = Utils.findRequiredViewAsType(source, R.id.jingPaiJIa, "field 'jingPaiJIa'", LinearLayout.class);
        target.jImage = Utils.findRequiredViewAsType(source, R.id.jImage, "field 'jImage'", ImageView.class);
        target.jdingshiPai = Utils.findRequiredViewAsType(source, R.id.jdingshiPai, "field 'jdingshiPai'", BorderTextView.class);
        target.jTitle = Utils.findRequiredViewAsType(source, R.id.jTitle, "field 'jTitle'", TextView.class);
        target.jPic = Utils.findRequiredViewAsType(source, R.id.jPic, "field 'jPic'", TextView.class);
        target.jTime = Utils.findRequiredViewAsType(source, R.id.jTime, "field 'jTime'", TextView.class);
        target.mYanShiTv = Utils.findRequiredViewAsType(source,R.id.yanshiTextView, "field 'mYanShiTv'", TextView.class);
        // mSVGAImage is cast to SVGAImageView at bind time, so a layout that declares a plain
        // ImageView with this id fails here rather than when an animation is played.
        target.mSVGAImage = Utils.findRequiredViewAsType(source,R.id.mSVGAImageView, "field 'mSVGAImage'", SVGAImageView.class);
        target.pushersrc_tex1 = Utils.findRequiredViewAsType(source,R.id.pushersrc_tex1, "field 'pushersrc_tex1'", TextView.class);
        target.pushersrc_tex2 = Utils.findRequiredViewAsType(source,R.id.pushersrc_tex2, "field 'pushersrc_tex2'", TextView.class);
        // closeWu and startWu, like the earlier clickable views, are kept twice: as a typed
        // fragment field and as a raw View here for unbind.
        view = Utils.findRequiredView(source, R.id.close_wu, "field 'closeWu' and method 'onViewClicked'");
        target.closeWu = Utils.castView(view, R.id.close_wu, "field 'closeWu'", ImageView.class);
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.copyTex1 = Utils.findRequiredViewAsType(source,R.id.copy_tex1, "field 'copyTex1'", TextView.class);
        target.copyTex2 = Utils.findRequiredViewAsType(source,R.id.copy_tex2, "field 'copyTex2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_wu, "field 'startWu' and method 'onViewClicked'");
        target.startWu = Utils.castView(view, R.id.start_wu, "field 'startWu'", LinearLayout.class);
        view7f0905ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // videoView and spdTv are bound without listeners; spdTv is the label the push listener
        // rewrites on each network status report.
        target.videoView = Utils.findRequiredViewAsType(source,R.id.video_view_pull, "field 'videoView'", TXCloudVideoView.class);
        target.spdTv = Utils.findRequiredViewAsType(source,R.id.tv_spd, "field 'spdTv'", TextView.class);
        // From here on the views get a listener only. The fragment has no field for them, and the
        // raw view lives solely in the view-prefixed field; the description says so by naming just
        // the method.
        view = Utils.findRequiredView(source, R.id.pushDingDan, "method 'onViewClicked'");
        view7f0904a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_watch_layout, "method 'onViewClicked'");
        view7f090683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // close_view has a listener but no fragment field; after unbind it stays in the view tree
        // with no listener.
        view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
        view7f090108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_layout, "method 'onViewClicked'");
        view7f090424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_layout, "method 'onViewClicked'");
        view7f0905c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mb_layout, "method 'onViewClicked'");
        view7f0903a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PushLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field loop means a failure further down still leaves the
        // binding marked as cleared.
        this.target = null;

        // Nulling each bound field drops the fragment's references to views of this layout.
        // Fragment code that touches these fields after unbind sees null until a new binding sets
        // them again.
        target.redbagLayout = null;
        target.redbagPriceView = null;
        target.redbagTypeView = null;
        target.countDownView = null;
        target.roomPhoto = null;
        target.roomNameView = null;
        target.orderNumView = null;
        target.moneyNumView = null;
        target.goodsNumView = null;
        target.switchCameraView = null;
        target.previewTopLayout = null;
        target.etInput =null;
        target.llpicimage =null;
        target.lvmessage =null;
        target.tvSendfor = null;
        target.tvChat = null;
        target.sendInput =null;
        target.llInputParent=null;
        target.giftRoot = null;
        target.chat_view = null;
        target.layout_bottom = null;
        target.tab_layout = null;
        target.order_num_layout = null;
        target.definitionLayout = null;
        target.errorplay = null;
        target.otherLayout = null;
        target.shareLayout = null;
        target.definition_view = null;
        target.live_view = null;
        target.push_preview = null;
        target.push_wu = null;
        target.constraintLayout = null;
        target.liveStatusView = null;
        target.watchNumView = null;
        target.followNumView = null;
        target.comeInLayout = null;
        target.jdDjSid =null;
        target.jdss =null;
        target.jdSS =null;
        target.jdDongHua =null;
        target.jdGongXi =null;
        target.jdHead =null;
        target.jdGrade = null;
        target.jdName =null;
        target.jdPic =null;
        target.jdPicLayout =null;
        target.jdListView =null;
        target.jingPaiJIa =null;
        target.jImage = null;
        target.jdingshiPai =null;
        target.jTitle = null;
        target.jPic = null;
        target.jTime =null;
        target.mYanShiTv =null;
        target.mSVGAImage = null;
        target.pushersrc_tex1 =null;
        target.pushersrc_tex2 =null;
        target.closeWu =null;
        target.copyTex1 =null;
        target.copyTex2 =null;
        target.startWu =null;
        target.videoView=null;
        target.spdTv=null;

        // Detaching each listener removes the view's reference to an anonymous class that captures
        // the fragment, and then the view field itself is dropped. For the six click-only views,
        // these fields are this class's only handle on them.
        view7f0904d3.setOnClickListener(null);
        view7f0904d3 = null;
        view7f0905e9.setOnClickListener(null);
        view7f0905e9 = null;
        view7f090283.setOnClickListener(null);
        view7f090283 = null;
        view7f090287.setOnClickListener(null);
        view7f090287 = null;
        view7f090527.setOnClickListener(null);
        view7f090527 = null;
        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
        view7f09015c.setOnClickListener(null);
        view7f09015c = null;
        view7f090469.setOnClickListener(null);
        view7f090469 = null;
        view7f09055f.setOnClickListener(null);
        view7f09055f = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f0905ca.setOnClickListener(null);
        view7f0905ca = null;
        view7f0904a7.setOnClickListener(null);
        view7f0904a7 = null;
        view7f090683.setOnClickListener(null);
        view7f090683 = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
        view7f090424.setOnClickListener(null);
        view7f090424 = null;
        view7f0905c7.setOnClickListener(null);
        view7f0905c7 = null;
        view7f0903a7.setOnClickListener(null);
        // After this last pair, the binding holds no view or fragment references.
        view7f0903a7 = null;
    }
}
