/*
 * Binds ShopHomepageActivity's fields to views found by ID under a given root, and routes clicks
 * on five views to its onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. Each lookup fails if its view is missing or has the wrong type, and the error text
 * names the field. unbind may run only once: it nulls every bound field and removes the click
 * listeners kept in the five view fields.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class ShopHomepageActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind clears it and uses null as the sign that binding has already been
     * undone.
     */
    private ShopHomepageActivity target;

    /**
     * The five clicked views are kept only so unbind can remove their listeners.
     */
    private View view7f0906e7;
    private View view7f090649;
    private View view7f09049b;
    private View view7f0906c5;
    private View view7f0901d7;

    public ShopHomepageActivity_ViewBinding(ShopHomepageActivity target) {
        // Uses the whole window's view tree as the lookup root, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopHomepageActivity_ViewBinding(final ShopHomepageActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopRecyclerView, "field 'shopRecyclerView'", RecyclerView.class);
        target.mNotTypeClassNull = Utils.findRequiredViewAsType(source, R.id.mNotTypeClassNull, "field 'mNotTypeClassNull'", RelativeLayout.class);
        // zhiboImageTag is both a field and a click target. It is found once, cast to
        // RelativeLayout for the field and stored for unbinding.
        view = Utils.findRequiredView(source, R.id.zhiboImageTag, "field 'zhiboImageTag' and method 'onViewClicked'");
        target.zhiboImageTag = Utils.castView(view, R.id.zhiboImageTag, "field 'zhiboImageTag'", RelativeLayout.class);
        view7f0906e7 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap on a sort button does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tuiJianTv = Utils.findRequiredViewAsType(source, R.id.tuiJianTv, "field 'tuiJianTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.priceImg = Utils.findRequiredViewAsType(source, R.id.priceImg, "field 'priceImg'", ImageView.class);
        target.xiaoLTv = Utils.findRequiredViewAsType(source, R.id.xiaoLTv, "field 'xiaoLTv'", TextView.class);
        target.xiaoLImg = Utils.findRequiredViewAsType(source, R.id.xiaoLImg, "field 'xiaoLImg'", ImageView.class);
        target.sopHead = Utils.findRequiredViewAsType(source, R.id.sopHead, "field 'sopHead'", ImageView.class);
        target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shopTitle, "field 'shopTitle'", TextView.class);
        target.shopImage = Utils.findRequiredViewAsType(source, R.id.shopImage, "field 'shopImage'", ImageView.class);
        target.reNmae = Utils.findRequiredViewAsType(source, R.id.reNmae, "field 'reNmae'", TextView.class);
        target.shopNumTv = Utils.findRequiredViewAsType(source, R.id.shopNumTv, "field 'shopNumTv'", TextView.class);
        target.shopFenRid = Utils.findRequiredViewAsType(source, R.id.shopFenRid, "field 'shopFenRid'", LinearLayout.class);
        // shopXian is a plain View, so no cast is needed.
        target.shopXian = Utils.findRequiredView(source, R.id.shopXian, "field 'shopXian'");
        target.shopFenTv = Utils.findRequiredViewAsType(source, R.id.shopFenTv, "field 'shopFenTv'", TextView.class);
        target.shopSiTv = Utils.findRequiredViewAsType(source, R.id.shopSiTv, "field 'shopSiTv'", TextView.class);
        target.weizhi = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'weizhi'", TextView.class);
        target.shopLiveRid = Utils.findRequiredViewAsType(source, R.id.shopLiveRid, "field 'shopLiveRid'", CardView.class);
        target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'shopLogo'", ImageView.class);
        target.liveShopName = Utils.findRequiredViewAsType(source, R.id.liveShopName, "field 'liveShopName'", TextView.class);
        target.zhiboRID = Utils.findRequiredViewAsType(source, R.id.zhiboRID, "field 'zhiboRID'", LinearLayout.class);
        target.zhiboimage = Utils.findRequiredViewAsType(source, R.id.zhiboimage, "field 'zhiboimage'", ImageView.class);
        target.zhiboTv = Utils.findRequiredViewAsType(source, R.id.zhiboTv, "field 'zhiboTv'", TextView.class);
        target.lookNum = Utils.findRequiredViewAsType(source, R.id.lookNum, "field 'lookNum'", TextView.class);
        target.dianzhap = Utils.findRequiredViewAsType(source, R.id.dianzhap, "field 'dianzhap'", ImageView.class);
        // The four button views from here on have no fields in the activity. They are looked up
        // only to attach handlers that pass the clicked view, and onViewClicked switches on its
        // ID.
        view = Utils.findRequiredView(source, R.id.tuiJianBt, "method 'onViewClicked'");
        view7f090649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.priceBt, "method 'onViewClicked'");
        view7f09049b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoLBt, "method 'onViewClicked'");
        view7f0906c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_look, "method 'onViewClicked'");
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShopHomepageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.shopRecyclerView = null;
        target.mNotTypeClassNull = null;
        target.zhiboImageTag = null;
        target.tuiJianTv = null;
        target.priceTv = null;
        target.priceImg = null;
        target.xiaoLTv = null;
        target.xiaoLImg = null;
        target.sopHead = null;
        target.shopTitle = null;
        target.shopImage = null;
        target.reNmae = null;
        target.shopNumTv = null;
        target.shopFenRid = null;
        target.shopXian = null;
        target.shopFenTv = null;
        target.shopSiTv = null;
        target.weizhi = null;
        target.shopLiveRid = null;
        target.shopLogo = null;
        target.liveShopName = null;
        target.zhiboRID = null;
        target.zhiboimage = null;
        target.zhiboTv = null;
        target.lookNum = null;
        target.dianzhap = null;

        // Removes each listener, whose closure holds the activity, and then drops the view
        // reference.
        view7f0906e7.setOnClickListener(null);
        view7f0906e7 = null;
        view7f090649.setOnClickListener(null);
        view7f090649 = null;
        view7f09049b.setOnClickListener(null);
        view7f09049b = null;
        view7f0906c5.setOnClickListener(null);
        view7f0906c5 = null;
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
    }
}
