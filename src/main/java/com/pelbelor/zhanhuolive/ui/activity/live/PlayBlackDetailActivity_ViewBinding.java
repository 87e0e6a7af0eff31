/*
 * Fills a PlayBlackDetailActivity's view fields from a root view and wires seven views to its
 * single onViewClicked handler. The constructor looks up every id once, stores each view in the
 * matching field, and keeps each clickable view in a viewSource field. unbind later uses those
 * references to detach the listeners and clear the activity's fields. The expected order is one
 * constructor call followed by at most one unbind; a second unbind throws.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;
import com.pelbelor.zhanhuolive.widget.live.PlayButton;

public class PlayBlackDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays non-null until unbind, and unbind uses null to mean the
     * bindings are already cleared.
     */
    private PlayBlackDetailActivity target;

    /**
     * viewSource through viewSource7 each hold a view that got a click listener, so unbind can
     * remove it. For iv_share, viewSource7 is the only reference kept, because that view has no
     * field on the activity.
     */
    private View viewSource;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;
    private View viewSource6;
    private View viewSource7;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window. Each
     * required lookup below throws if its id is absent, so the activity's content view must
     * already be set.
     */
    public PlayBlackDetailActivity_ViewBinding(com.pelbelor.zhanhuolive.ui.activity.live.PlayBlackDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayBlackDetailActivity_ViewBinding(final com.pelbelor.zhanhuolive.ui.activity.live.PlayBlackDetailActivity target, View source) {
        this.target = target;

        // The quoted text only feeds the exception message when the id is missing or the view is
        // not of the requested class.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view,"field 'videoView'", TXCloudVideoView.class);
        target.roomPhoto = Utils.findRequiredViewAsType(source, R.id.room_photo,"field 'roomPhoto'", CustomRoundView.class);
        target.roomNameView = Utils.findRequiredViewAsType(source, R.id.room_name_view,"field 'roomNameView'", TextView.class);
        target.watchNumView =Utils.findRequiredViewAsType(source, R.id.watch_num_view,"field 'watchNumView'", TextView.class);
        target.followNumView =Utils.findRequiredViewAsType(source, R.id.follow_num_view,"field 'followNumView'", TextView.class);

        // Finding and casting in two steps keeps one View instance for both the field and the
        // listener. The description names both uses, so a failure reports which field and method
        // depend on this id.
        View follow_view = Utils.findRequiredView(source, R.id.follow_view,"field 'followView' and method 'onViewClicked'");
        target.followView = Utils.castView(follow_view,R.id.follow_view,"field 'followView'", TextView.class);

        viewSource = follow_view;
        // A debouncing listener ignores a click that arrives before its reset runs. A fast double
        // tap therefore reaches onViewClicked once.
        follow_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor passes the clicked view to the same method,
                // so onViewClicked has to tell the views apart, for example by id.
                target.onViewClicked(p0);
            }
        });

        View ivclose = Utils.findRequiredView(source, R.id.iv_close,"field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(ivclose, R.id.iv_close,"field 'ivClose'", ImageView.class);

        viewSource2 = ivclose;
        ivclose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llpicimage = Utils.findRequiredViewAsType(source, R.id.llpicimage,"field 'llpicimage'", LinearLayout.class);
        target.playBt = Utils.findRequiredViewAsType(source, R.id.play_bt,"field 'playBt'", PlayButton.class);

        View parentlayout = Utils.findRequiredView(source, R.id.parent_layout,"field 'parentLayout' and method 'onViewClicked'");
        target.parentLayout = Utils.castView(parentlayout, R.id.parent_layout,"field 'parentLayout'", RelativeLayout.class);

        viewSource3 = parentlayout;
        parentlayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.roomNoView = Utils.findRequiredViewAsType(source, R.id.room_no_view,"field 'roomNoView'", TextView.class);

        View refreshview = Utils.findRequiredView(source, R.id.refresh_view,"field 'refreshView' and method 'onViewClicked'");
        target.refreshView = Utils.castView(refreshview, R.id.refresh_view,"field 'refreshView'", ImageView.class);

        viewSource4 = refreshview;
        refreshview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.fabulousNumView = Utils.findRequiredViewAsType(source, R.id.fabulous_num_view,"field 'fabulousNumView'", TextView.class);
        target.bottomRightLayout = Utils.findRequiredViewAsType(source, R.id.bottom_right_layout,"field 'bottomRightLayout'", LinearLayout.class);
        View iv_gouwuview = Utils.findRequiredView(source, R.id.iv_gouwu,"field 'ivGouwu' and method 'onViewClicked'");
        target.ivGouwu = Utils.castView(iv_gouwuview, R.id.iv_gouwu,"field 'ivGouwu'", ImageView.class);

        viewSource5 = iv_gouwuview;
        iv_gouwuview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.seekbarLayout = Utils.findRequiredViewAsType(source, R.id.seekbar_layout,"field 'seekbarLayout'", LinearLayout.class);

        View ivdianzan = Utils.findRequiredView(source, R.id.iv_dianzan,"field 'ivDianzan' and method 'onViewClicked'");
        target.ivDianzan = Utils.castView(ivdianzan, R.id.iv_dianzan,"field 'ivDianzan'", ImageView.class);

        viewSource6 = ivdianzan;
        ivdianzan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.goodsNumView = Utils.findRequiredViewAsType(source, R.id.goods_num_view,"field 'goodsNumView'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout,"field 'tabLayout'", RelativeLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom,"field 'layoutBottom'", FrameLayout.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar,"field 'seekbar'", SeekBar.class);
        target.currentTimeView = Utils.findRequiredViewAsType(source, R.id.current_time_view,"field 'currentTimeView'", TextView.class);
        target.allTimeView =Utils.findRequiredViewAsType(source, R.id.all_time_view,"field 'allTimeView'", TextView.class);

        // Binds a click method only; there is no activity field for iv_share.
        View shareview = Utils.findRequiredView(source, R.id.iv_share,"method 'onViewClicked'");
        viewSource7 = shareview;
        shareview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.pelbelor.zhanhuolive.ui.activity.live.PlayBlackDetailActivity target = this.target;
        // Reading target into a local and checking it first makes a repeated unbind fail loudly
        // instead of writing into a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding views after unbinding.
        target.videoView = null;
        target.roomPhoto = null;
        target.roomNameView = null;
        target.watchNumView = null;
        target.followNumView = null;
        target.followView = null;
        target.ivClose = null;
        target.llpicimage = null;
        target.playBt = null;
        target.parentLayout = null;
        target.roomNoView = null;
        target.refreshView = null;
        target.fabulousNumView = null;
        target.bottomRightLayout = null;
        target.ivGouwu = null;
        target.seekbarLayout = null;
        target.ivDianzan = null;
        target.goodsNumView = null;
        target.tabLayout = null;
        target.layoutBottom = null;
        target.seekbar = null;
        target.currentTimeView = null;
        target.allTimeView = null;

        // Each anonymous listener captures the activity. Removing the listeners drops that link
        // from the views back to the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;

        viewSource2.setOnClickListener(null);
        viewSource2 = null;

        viewSource3.setOnClickListener(null);
        viewSource3 = null;

        viewSource4.setOnClickListener(null);
        viewSource4 = null;

        viewSource5.setOnClickListener(null);
        viewSource5 = null;

        viewSource6.setOnClickListener(null);
        viewSource6 = null;

        viewSource7.setOnClickListener(null);
        viewSource7 = null;
    }
}
