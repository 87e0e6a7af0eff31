/*
 * Binds a GoodsDetailsActivity to its layout with ButterKnife. The constructor looks up each
 * required view under a root view, stores it in the matching activity field, and gives seven of
 * those views debounced click listeners that all call the activity's onViewClicked. Those seven
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Build this only after the activity's content view exists, because every lookup
 * is required. unbind may succeed only once: it clears the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.LollipopFixedWebView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and later calls use that null to detect
     * that bindings were already cleared.
     */
    private GoodsDetailsActivity target;

    /**
     * These seven fields hold each view that got a click listener, so unbind can remove it. Four
     * of these views are also stored on the activity; spXuan, go_shop and back_view are kept only
     * here.
     */
    private View view7f0901c0;
    private View view7f090067;
    private View view7f0905a9;
    private View view7f09014a;
    private View view7f0905ab;
    private View view7f0901d9;
    private View view7f0900a3;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found; the layout must already be inflated there.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Order matters only within each clickable view: it is found, cast and stored, then given its
     * listener. A missing or wrongly typed view makes the Utils lookup throw, so a layout change
     * that drops any of these ids breaks construction.
     */
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        target.pageR = Utils.findRequiredViewAsType(source, R.id.pageR, "field 'pageR'", CoordinatorLayout.class);

        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);

        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);

        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.titleBartTvMiddle = Utils.findRequiredViewAsType(source, R.id.title_bart_tv_middle, "field 'titleBartTvMiddle'", TextView.class);

        target.shareIdfen = Utils.findRequiredViewAsType(source, R.id.shareIdfen, "field 'shareIdfen'", ImageView.class);

        // findRequiredView returns the plain View because it is needed twice, for the typed field
        // and for the listener. The description names both the field and the method, so an error
        // for a missing view shows which binding failed.
        View view = Utils.findRequiredView(source, R.id.follow_view, "field 'followView' and method 'onViewClicked'");

        target.followView = Utils.castView(view, R.id.follow_view, "field 'followView'", ImageView.class);
        view7f0901c0 = view;
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the activity until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // All seven listeners call this same method, so the activity can tell which view
                // was tapped only from v.
                target.onViewClicked(v);
            }
        });

        target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.meBanner, "field 'bgaBanner'", BGABanner.class);

        target.spName = Utils.findRequiredViewAsType(source, R.id.spName, "field 'spName'", TextView.class);

        target.oldPriceView = Utils.findRequiredViewAsType(source, R.id.old_price_view, "field 'oldPriceView'", TextView.class);

        target.xYiongJinID = Utils.findRequiredViewAsType(source, R.id.xYiongJinID, "field 'xYiongJinID'", LinearLayout.class);

        target.xYiongJin = Utils.findRequiredViewAsType(source, R.id.xYiongJin, "field 'xYiongJin'", TextView.class);

        target.sell_num_viewR = Utils.findRequiredViewAsType(source, R.id.sell_num_viewR, "field 'sell_num_viewR'", LinearLayout.class);

        target.sellNumView = Utils.findRequiredViewAsType(source, R.id.sell_num_view, "field 'sellNumView'", TextView.class);

        target.spBaoyou = Utils.findRequiredViewAsType(source, R.id.spBaoyou, "field 'spBaoyou'", TextView.class);

        target.xKaiDiNum = Utils.findRequiredViewAsType(source, R.id.xKaiDiNum, "field 'xKaiDiNum'", TextView.class);

        target.isShowShop = Utils.findRequiredViewAsType(source, R.id.isShowShop, "field 'isShowShop'", RelativeLayout.class);

        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);

        target.xShopTitle = Utils.findRequiredViewAsType(source, R.id.xShopTitle, "field 'xShopTitle'", TextView.class);

        target.xRenZheng = Utils.findRequiredViewAsType(source, R.id.xRenZheng, "field 'xRenZheng'", ImageView.class);

        target.shopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'shopScore'", TextView.class);

        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'tabLayout'", TabLayout.class);

        target.spWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'spWebview'", LollipopFixedWebView.class);

        target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", RecyclerView.class);

        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);

        target.shareId = Utils.findRequiredViewAsType(source, R.id.shareId, "field 'shareId'", LinearLayout.class);

        target.sgouID = Utils.findRequiredViewAsType(source, R.id.sgouID, "field 'sgouID'", TextView.class);

        target.shareRID = Utils.findRequiredViewAsType(source, R.id.shareRID, "field 'shareRID'", LinearLayout.class);

        target.shareTvId = Utils.findRequiredViewAsType(source, R.id.shareTvId, "field 'shareTvId'", TextView.class);

        target.spGou = Utils.findRequiredViewAsType(source, R.id.spGou, "field 'spGou'", LinearLayout.class);

        target.addCarID = Utils.findRequiredViewAsType(source, R.id.addCarID, "field 'addCarID'", TextView.class);

        target.sPgouID = Utils.findRequiredViewAsType(source, R.id.sPgouID, "field 'sPgouID'", LinearLayout.class);

        target.spGouTvId = Utils.findRequiredViewAsType(source, R.id.spGouTvId, "field 'spGouTvId'", TextView.class);

        // Same find, cast, store and listen sequence as followView, here for the add_car_layout
        // view.
        View view2 = Utils.findRequiredView(source, R.id.add_car_layout, "field 'addCarLayout' and method 'onViewClicked'");

        target.addCarLayout = Utils.castView(view2, R.id.add_car_layout, "field 'addCarLayout'", LinearLayout.class);
        view7f090067 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.spHome, "field 'spHome' and method 'onViewClicked'");

        target.spHome = Utils.castView(view3, R.id.spHome, "field 'spHome'", LinearLayout.class);
        view7f0905a9 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // mallCarNumID is bound only as a field and gets no listener, so it needs no slot among
        // the view fields.
        target.mallCarNumID = Utils.findRequiredViewAsType(source, R.id.mallCarNumID, "field 'mallCarNumID'", BorderTextView.class);

        View view4 = Utils.findRequiredView(source, R.id.customer, "field 'mCustomer' and method 'onViewClicked'");

        target.mCustomer = Utils.castView(view4, R.id.customer, "field 'mCustomer'", LinearLayout.class);
        view7f09014a = view4;
        ((View) view4).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // spXuan is bound for its click only and no activity field is set, so view7f0905ab is the
        // only reference this class keeps to it.
        View view5 = Utils.findRequiredView(source, R.id.spXuan, "method 'onViewClicked'");
        view7f0905ab = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // go_shop is likewise bound for the click only.
        View view6 = Utils.findRequiredView(source, R.id.go_shop, "method 'onViewClicked'");
        view7f0901d9 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // back_view is the last click-only binding; its listener also goes to onViewClicked.
        View view7 = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        view7f0900a3 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the field can be cleared before the activity's
        // fields are reset.
        GoodsDetailsActivity target = this.target;
        // Guards against a second unbind; without it the later setOnClickListener(null) calls
        // would fail on already-nulled fields with a less clear error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first marks the bindings as released, so any later unbind call fails
        // at the check above.
        this.target = null;

        // After these assignments the activity's view fields are null, so activity code running
        // after unbind must not touch them.
        target.pageR = null;
        target.appBar = null;
        target.toolbarLayout = null;
        target.nestedScrollView = null;
        target.toolbar = null;
        target.titleBartTvMiddle = null;
        target.shareIdfen = null;
        target.followView = null;
        target.bgaBanner = null;
        target.spName = null;
        target.oldPriceView = null;
        target.xYiongJinID = null;
        target.xYiongJin = null;
        target.sell_num_viewR = null;
        target.sellNumView = null;
        target.spBaoyou = null;
        target.xKaiDiNum = null;
        target.isShowShop = null;
        target.shopImg = null;
        target.xShopTitle = null;
        target.xRenZheng = null;
        target.shopScore = null;
        target.xrecyclerView = null;
        target.tabLayout = null;
        target.spWebview = null;
        target.commentView = null;
        target.noDataView = null;
        target.shareId = null;
        target.sgouID = null;
        target.shareRID = null;
        target.shareTvId = null;
        target.spGou = null;
        target.addCarID = null;
        target.sPgouID = null;
        target.spGouTvId = null;
        target.addCarLayout = null;
        target.spHome = null;
        target.mallCarNumID = null;
        target.mCustomer = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // captured target. Each view field is then nulled so this object keeps no view.
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f0905a9.setOnClickListener(null);
        view7f0905a9 = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f0905ab.setOnClickListener(null);
        view7f0905ab = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
        // back_view is cleared last, which completes the seven listener removals that match the
        // seven setOnClickListener calls in the constructor.
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
    }
}
