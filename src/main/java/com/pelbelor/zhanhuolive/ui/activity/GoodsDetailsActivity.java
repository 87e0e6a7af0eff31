/*
 * Shows one goods item and lets the user follow it, add it to the cart, buy it, share it or
 * contact support. initView reads the goods id and the optional live, share-user and room ids from
 * the launching intent. It then asks GoodsDetailsModel for the details and the first comment page.
 * Every answer comes back through the callResult methods, and getGoodsSpec is requested only after
 * the details arrive. initGoodsView fills the banner, prices, shop block, follow icon and bottom
 * bar, and loads the description page into the WebView. The pageindex, flag, isselectComment,
 * type, isAdd and share-flag fields carry state between clicks, scroll events, EventBus messages
 * and network callbacks.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseImmersiveActivity;
import com.pelbelor.zhanhuolive.base.BaseImmersiveBinderActivity;
import com.pelbelor.zhanhuolive.bean.CaridBean;
import com.pelbelor.zhanhuolive.bean.CartTotalBean;
import com.pelbelor.zhanhuolive.bean.CommentBean;
import com.pelbelor.zhanhuolive.bean.GoodsDetailBean;
import com.pelbelor.zhanhuolive.bean.GoodsInfoBean;
import com.pelbelor.zhanhuolive.bean.GoodsSpecificationsBean;
import com.pelbelor.zhanhuolive.bean.ShareInfoBean;
import com.pelbelor.zhanhuolive.bean.ShopInfoBean;
import com.pelbelor.zhanhuolive.bean.SkuBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.CartTotalModel;
import com.pelbelor.zhanhuolive.model.GoodsDetailsModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.roomutil.im.customer.GoodsDetailInfo;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.CommitOrderActivity;
import com.pelbelor.zhanhuolive.ui.adapter.CommentsAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.ShopInfoAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.ShareUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.CollapsingToolbarLayoutState;
import com.pelbelor.zhanhuolive.widget.LollipopFixedWebView;
import com.pelbelor.zhanhuolive.widget.dialog.GoodsSpecDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements GoodsDetailsModel.callResult so each request can pass this activity as its callback,
 * and ReloadInterface so the base activity's reload action re-requests the details and the current
 * comment page.
 */
public class GoodsDetailsActivity extends BaseImmersiveBinderActivity implements GoodsDetailsModel.callResult, BaseImmersiveActivity.ReloadInterface {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.main_tab)
    TabLayout tabLayout;
    @BindView(R.id.webView)
    LollipopFixedWebView spWebview;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.title_bart_tv_middle)
    TextView titleBartTvMiddle;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.follow_view)
    ImageView followView;
    @BindView(R.id.pageR)
    CoordinatorLayout pageR;
    @BindView(R.id.sell_num_viewR)
    LinearLayout sell_num_viewR;
    @BindView(R.id.meBanner)
    BGABanner bgaBanner;
    @BindView(R.id.spName)
    TextView spName;
    @BindView(R.id.old_price_view)
    TextView oldPriceView;
    @BindView(R.id.sell_num_view)
    TextView sellNumView;
    @BindView(R.id.spBaoyou)
    TextView spBaoyou;
    /**
     * Remembers the last app bar appearance applied, so colors and the middle title change only
     * when the bar moves into a different state, not on every offset event.
     */
    private CollapsingToolbarLayoutState state;
    private GoodsDetailsModel goodsDetailsModel;
    private GoodsSpecDialog goodsSpecDialog;
    @BindView(R.id.comment_view)
    RecyclerView commentView;
    private CommentsAdapter commentsAdapter;
    private TabLayout.Tab commentTab;
    /**
     * True while the comments tab is selected; it gates scroll paging and decides which views the
     * comment callback may show.
     */
    private boolean isselectComment = false;
    /**
     * Paging latch. It is cleared when a scroll at the bottom starts a page request and set again
     * when a page arrives. It is also cleared when the first page comes back empty while the
     * details tab is showing, which stops further scroll loads.
     */
    private boolean flag = true;
    private String goodsid = "";
    private String liveid = "";
    private String shareuserid = "";
    private String liveroomid;
    /**
     * The four response parts below are kept from the latest details answer so later clicks
     * (customer service, shop, share) can read them.
     */
    private GoodsInfoBean goodsinfo = null;
    private ShopInfoBean shopInfo = null;
    private GoodsDetailBean.CollectinfoBean collectinfo = null;
    private GoodsSpecificationsBean guigeBean = null;
    /**
     * Copy of the banner URLs. Its first entry is the spec dialog's default image when the goods
     * has no properties.
     */
    private List<String> banners = new ArrayList<>();
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Next comment page to request. It starts at 1 and grows only when a page is accepted in
     * onSuccessCommentList.
     */
    private int pageindex = 1;
    private ShareInfoBean share = null;
    /**
     * Value the next follow click sends to collect, flipped right after sending. initGoodsView
     * seeds it from iscollect: "0" gives "1" and "1" gives "2".
     */
    private String type = "1";
    /**
     * Set by btOne; decides whether the dialog's confirm action (buy_type 0) adds to the cart or
     * buys.
     */
    private boolean isAdd = false;
    private int mWidth = 0;
    /**
     * With isShareFirstCallBack, controls how the next "zh_share_tag" event is handled: 0 chooses
     * shareLoadMsg and any other value shareLoadTicket, and only the first event after a reset is
     * acted on.
     */
    private int shareTag = 0;
    private boolean isShareFirstCallBack = true;
    @BindView(R.id.mallCarNumID)
    BorderTextView mallCarNumID;
    @BindView(R.id.sPgouID)
    LinearLayout sPgouID;
    @BindView(R.id.shareRID)
    LinearLayout shareRID;
    @BindView(R.id.addCarID)
    TextView addCarID;
    @BindView(R.id.sgouID)
    TextView sgouID;
    @BindView(R.id.spGouTvId)
    TextView spGouTvId;
    @BindView(R.id.shareTvId)
    TextView shareTvId;
    @BindView(R.id.spHome)
    LinearLayout spHome;
    @BindView(R.id.spGou)
    LinearLayout spGou;
    @BindView(R.id.shareId)
    LinearLayout shareId;
    @BindView(R.id.shareIdfen)
    ImageView shareIdfen;
    private CartTotalModel cartTotalModel;
    //店铺信息
    @BindView(R.id.xYiongJin)
    TextView xYiongJin;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.xShopTitle)
    TextView xShopTitle;
    @BindView(R.id.shop_score)
    TextView shopScore;
    @BindView(R.id.xRenZheng)
    ImageView xRenZheng;
    @BindView(R.id.xKaiDiNum)
    TextView xKaiDiNum;
    @BindView(R.id.xrecyclerView)
    RecyclerView xrecyclerView;
    private ShopInfoAdapter shopInfoAdapter;
    @BindView(R.id.xYiongJinID)
    LinearLayout xYiongJinID;
    @BindView(R.id.isShowShop)
    RelativeLayout isShowShop;
    private RelativeLayout.LayoutParams mLayoutParams;
    private Intent intent;
    @BindView(R.id.customer)
    LinearLayout mCustomer;//联系客服
    @BindView(R.id.add_car_layout)
    LinearLayout addCarLayout;

    /**
     * Order matters: the intent ids must be read before getGoodsInfo uses goodsid, and initViews
     * must run first because it creates goodsDetailsModel and commentTab, which the requests and
     * initGoodsView use. cartTotalModel must exist before cartTotal runs from onStart or
     * onSuccessAddCart.
     */
    @Override
    public void initView() {
        showProgressDialog();
        initTitleBar(false, false, "商品详情");
        // Registered here and unregistered in onDestroy; onGetMessage receives the share events.
        EventBus.getDefault().register(this);
        setReloadInterface(this);
        initIntentData();
        initViews();
        initGoodsSpecDialog();
        getGoodsInfo();
        getComments(pageindex);
        initListener();
        cartTotalModel = new CartTotalModel();
    }

    /**
     * Missing extras leave the fields null. Requests add the optional ids only when
     * TextUtils.isEmpty is false, which covers null, while goodsid is always sent.
     */
    private void initIntentData() {
        intent = getIntent();
        goodsid = intent.getStringExtra("goodsid");
        liveid = intent.getStringExtra("liveid");
        shareuserid = intent.getStringExtra("shareuserid");
        liveroomid = intent.getStringExtra("liveroomid");
    }

    private void initViews() {
        // The comment tab is kept in a field so initGoodsView can later append the comment count
        // to its text.
        commentTab = tabLayout.newTab();
        tabLayout.addTab(tabLayout.newTab().setText("商品详情"));
        tabLayout.addTab(commentTab.setText("用户评价"));
        goodsDetailsModel = new GoodsDetailsModel();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        commentView.setLayoutManager(manager);
        // Nested scrolling is turned off so the outer NestedScrollView does all scrolling, which
        // the bottom-detect scroll listener relies on to trigger paging.
        commentView.setNestedScrollingEnabled(false);
        commentsAdapter = new CommentsAdapter(this, comments);
        commentView.setAdapter(commentsAdapter);

    }

    /**
     * Called again from onSuccessGoodsSpec, so each new dialog gets this listener. The quantity is
     * sent as a string, for example 3 becomes "3".
     */
    private void initGoodsSpecDialog() {
        goodsSpecDialog = new GoodsSpecDialog(this);
        goodsSpecDialog.setOnConfirmListener(new GoodsSpecDialog.OnConfirmListener() {
            @Override
            public void onClick(Dialog dialog, int buy_type, int number, SkuBean skuBean) {
                switch (buy_type) {
                    // buy_type 0 is the single confirm button shown by btOne; isAdd, stored when
                    // the dialog opened, picks add-to-cart or buy.
                    case 0: //确定
                        if (isAdd) {
                            addCart(skuBean.getListid(), number + "");
                        } else {
                            buyGoods(skuBean.getListid(), number + "");
                        }
                        break;
                    case 1: //加入购物车
                        addCart(skuBean.getListid(), number + "");
                        break;

                    case 2: //立即购买
                        buyGoods(skuBean.getListid(), number + "");
                        break;

                }
            }
        });
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by text. Only the details tab matches exactly, so the
                // comment tab still falls into the else branch after its text gains a count such
                // as "(12)".
                if ("商品详情".equals(tab.getText())) {
                    spWebview.setVisibility(View.VISIBLE);
                    commentView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    isselectComment = false;
                } else {
                    spWebview.setVisibility(View.GONE);
                    commentView.setVisibility(View.VISIBLE);
                    isselectComment = true;
                    // With no comments loaded, the no-data view replaces the empty list.
                    if (commentsAdapter.getItemCount() == 0) {
                        commentView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // at the bottom of the comment list: load the next page
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (isselectComment && flag) {
                        flag = false;
                        getComments(pageindex);
                    }
                }
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, and an absolute offset at or beyond the total
                // scroll range means fully collapsed. With a range of 600, an offset of -600
                // collapses the bar and -300 is intermediate.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        toolbar.setBackgroundColor(getResources().getColor(R.color.color_ming));
                        Utils.setStatusBarColor(GoodsDetailsActivity.this, R.color.color_ming);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        titleBartTvMiddle.setVisibility(View.VISIBLE);
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        Utils.setStatusBarColor(GoodsDetailsActivity.this, R.color.colorWhite);
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // The middle title is shown on collapse and hidden again when the bar
                        // leaves the collapsed state into the intermediate one.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            titleBartTvMiddle.setVisibility(View.INVISIBLE);
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }

            }
        });

    }

    @OnClick({R.id.spHome, R.id.follow_view, R.id.spXuan, R.id.go_shop, R.id.back_view, R.id.add_car_layout, R.id.customer})
    public void onViewClicked(View view) {
        // Customer, cart, follow and spec branches require login; otherwise they open
        // LoginActivity with loginTag 0 and return without doing their action.
        switch (view.getId()) {
            case R.id.customer://联系客服
                if (!UserStatusUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("loginTag", 0));
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    return;
                }
                startCustomer();
                break;
            case R.id.add_car_layout:
                //去购物车
                if (!UserStatusUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("loginTag", 0));
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    return;
                } else {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                }
                break;
            case R.id.back_view:
                finish();
                break;
            case R.id.follow_view:
                if (!UserStatusUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("loginTag", 0));
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    return;
                }
                // The request sends the current type and flips it at once, before the answer.
                // Clicking with "1" sends collect "1" and leaves "2", so onSuccessCollect shows
                // shoucang2. Clicking with "2" sends "2" and leaves "1", showing shoucang1. Either
                // way the icon matches what initGoodsView shows for the new iscollect.
                if (type.equals("1")) {
                    collect("1");
                    type = "2";

                } else if (type.equals("2")) {
                    collect("2");
                    type = "1";
                }
                break;
            case R.id.spXuan:
                if (!UserStatusUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("loginTag", 0));
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    return;
                }
                btTwo();
                break;
            case R.id.spHome:
                PageUtil.goHome(this);
                break;
            case R.id.go_shop:
                // Reads shopInfo from the latest details answer, so this branch depends on that
                // response having arrived with shop info.
                Intent intent = new Intent(this, ShopHomepageActivity.class);
                intent.putExtra("liveid", shopInfo.getLiveid());
                startActivity(intent);
                break;
        }
    }

    /**
     * Requested from initView, onResume and reload. userid is added only for a logged-in user, so
     * a guest still gets the page.
     */
    private void getGoodsInfo() {
        Map<String, String> maps = new HashMap<>();
        if (UserStatusUtil.isLogin()) {
            maps.put("userid", SpUserUtil.getInstance().getUserId());
        }
        maps.put("goodsid", goodsid);
        if (!TextUtils.isEmpty(liveid)) {
            maps.put("liveid", liveid);
        }
        if (!TextUtils.isEmpty(shareuserid)) {
            maps.put("shareuserid", shareuserid);
        }
        if (!TextUtils.isEmpty(liveroomid)) {
            maps.put("liveroomid", liveroomid);
        }
        goodsDetailsModel.getBoutiqueMallGoodsDetails(this, Parameter.initParameter(maps, "getGoodsDetail", 0), this);
    }

    /**
     * The parameter shadows the field; callers pass the field's current value, so the page number
     * advances only through onSuccessCommentList.
     */
    private void getComments(int pageindex) {

        Map<String, String> maps = new HashMap<>();
        maps.put("goodsid", goodsid);
        if (UserStatusUtil.isLogin()) {
            maps.put("userid", SpUserUtil.getInstance().getUserId());
        }
        maps.put("pageindex", pageindex + "");
        goodsDetailsModel.getBoutiqueMallGoodsComments(this, Parameter.initParameter(maps, "getGoodsComments", 0), this);
    }

    private void getGoodsSpec() {
        Map<String, String> maps = new HashMap<>();
        maps.put("goodsid", goodsid);
        if (UserStatusUtil.isLogin()) {
            maps.put("userid", SpUserUtil.getInstance().getUserId());
        }
        goodsDetailsModel.getGoodsSpec(this, Parameter.initParameter(maps, "getGoodsSpec", 0), this);
    }

    /**
     * collecttype stays "1" and the caller supplies type from the follow toggle.
     */
    private void collect(String type) {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("collectid", goodsid);
        parameter.put("type", type);
        parameter.put("collecttype", "1");
        goodsDetailsModel.getCollect(this, Parameter.initParameter(parameter, "collect", 1), this);
    }

    private void addCart(String skuid, String num) {
        Map<String, String> maps = new HashMap<>();
        maps.put("goodsid", goodsid);
        maps.put("skuid", skuid);
        maps.put("num", num);
        if (!TextUtils.isEmpty(liveid)) {
            maps.put("liveid", liveid);
        }
        if (!TextUtils.isEmpty(shareuserid)) {
            maps.put("shareuserid", shareuserid);
        }
        if (!TextUtils.isEmpty(liveroomid)) {
            maps.put("liveroomid", liveroomid);
        }
        goodsDetailsModel.addCart(this, Parameter.initParameter(maps, "addCart", 1), this);
    }

    /**
     * Unlike addCart, this always sends userid. The buttons that open the spec dialog check login
     * first.
     */
    private void buyGoods(String skuid, String num) {
        Map<String, String> maps = new HashMap<>();
        maps.put("goodsid", goodsid);
        maps.put("skuid", skuid);
        maps.put("num", num);
        if (!TextUtils.isEmpty(liveid)) {
            maps.put("liveid", liveid);
        }
        if (!TextUtils.isEmpty(shareuserid)) {
            maps.put("shareuserid", shareuserid);
        }
        if (!TextUtils.isEmpty(liveroomid)) {
            maps.put("liveroomid", liveroomid);
        }
        maps.put("userid", SpUserUtil.getInstance().getUserId());
        goodsDetailsModel.buyNow(this, Parameter.initParameter(maps, "buyCart", 1), this);
    }

    /**
     * Runs on every details answer, including the one requested from each onResume, so it re-binds
     * the click listeners and reloads the WebView each time.
     */
    private void initGoodsView(GoodsDetailBean goodsDetailBean) {

        goodsinfo = goodsDetailBean.getGoodsinfo();
        shopInfo = goodsDetailBean.getShopinfo();
        collectinfo = goodsDetailBean.getCollectinfo();
        share = goodsDetailBean.getShareinfo();
        if (goodsinfo != null) {
            pageR.setVisibility(View.VISIBLE);
            // The progress dialog from initView is dismissed only here, when goods info is
            // present, or in onError.
            dismissProgressDialog();
            initBanner(goodsinfo.getBannerpic());
            banners.clear();
            banners.addAll(goodsinfo.getBannerpic());
            spName.setText(goodsinfo.getTitle());
            oldPriceView.setText("¥" + goodsinfo.getPriceold());
            // "0" hides the bonus row and "1" shows it with the bonus amount. Any other value
            // leaves its visibility unchanged.
            if (!TextUtils.isEmpty(goodsinfo.getShowbonus())) {
                switch (goodsinfo.getShowbonus()) {
                    case "0":
                        xYiongJinID.setVisibility(View.GONE);
                        break;
                    case "1":
                        xYiongJinID.setVisibility(View.VISIBLE);
                        xYiongJin.setText("¥" + goodsinfo.getBonus());
                        break;
                }
            }

            sell_num_viewR.setVisibility(View.VISIBLE);
            String orderNumber = goodsinfo.getSellnum();
            sellNumView.setText(orderNumber + " 件");
            String woyao = goodsinfo.getExprprice();
            // Zero written as "0" or "0.00" shows the free-shipping text. Anything else is shown
            // as a price, for example "5.00" becomes the currency sign plus 5.00.
            if (woyao.equals("0") || woyao.equals("0.00")) {
                xKaiDiNum.setText("包邮");
            }else{
                xKaiDiNum.setText("\u00a5"+goodsinfo.getExprprice());
            }
            String commentnum = goodsinfo.getCommentnum();
            // The count is appended only when it is non-empty, not "0" and not the literal "null".
            // For example "12" gives the comment tab a "(12)" suffix.
            if (!TextUtils.isEmpty(commentnum)&&!"0".equals(commentnum) && !"null".equals(commentnum)) {
                commentTab.setText("用户评价" + "(" + goodsinfo.getCommentnum() + ")");
            }
            // livestate "1" shows the bonus-based bar: spGou opens the dialog without the confirm
            // button, and share opens RoomShareDialog. Otherwise spGou and shareId open the dialog
            // with the confirm button, set to add to the cart or to buy.
            if (goodsinfo.getLivestate().equals("1")) {
                sPgouID.setVisibility(View.VISIBLE);
                shareRID.setVisibility(View.VISIBLE);
                addCarID.setVisibility(View.GONE);
                sgouID.setVisibility(View.GONE);
                spGouTvId.setText("-¥" + goodsinfo.getBonus());
                shareTvId.setText("¥" + goodsinfo.getBonus());
                spGou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserStatusUtil.isLogin()) {
                            startActivity(new Intent(GoodsDetailsActivity.this, LoginActivity.class));
                            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                            return;
                        }
                        btTwo();
                    }
                });
                shareId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (share != null) {
                            // Re-arms the share callback so the next "zh_share_tag" event loads
                            // the message share.
                            isShareFirstCallBack = true;
                            shareTag = 0;
                            share(goodsinfo.getPriceold(), share);
                        }

                    }
                });

            } else {
                sPgouID.setVisibility(View.GONE);
                shareRID.setVisibility(View.GONE);
                addCarID.setVisibility(View.VISIBLE);
                sgouID.setVisibility(View.VISIBLE);
                spGou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserStatusUtil.isLogin()) {
                            startActivity(new Intent(GoodsDetailsActivity.this, LoginActivity.class));
                            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                            return;
                        }
                        btOne(true);
                    }
                });
                shareId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserStatusUtil.isLogin()) {
                            startActivity(new Intent(GoodsDetailsActivity.this, LoginActivity.class));
                            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                            return;
                        }
                        btOne(false);
                    }
                });

            }
            // JavaScript and DOM storage are enabled for the description page loaded from
            // contenturl below.
            spWebview.getSettings().setJavaScriptEnabled(true);
            spWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            spWebview.getSettings().setDomStorageEnabled(true);
            spWebview.getSettings().setJavaScriptEnabled(true);
            spWebview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);

                }


            });
            spWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // Cancelling means a page with a certificate error is not loaded.
                    handler.cancel();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showProgress();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    dismissProgress();
                }

                private void showProgress() {
                }

                private void dismissProgress() {
                }
            });
            spWebview.loadUrl(goodsinfo.getContenturl());
            // Unlike the bottom-bar share, this leaves isShareFirstCallBack and shareTag as they
            // are when it opens the dialog.
            shareIdfen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (share != null) {
                        share(goodsinfo.getPriceold(), share);
                    }
                }
            });

        } else {
            pageR.setVisibility(View.GONE);
        }
        // The shop block is shown only when the answer carries shop info; otherwise the block and
        // its goods grid are hidden.
        if (shopInfo != null) {
            isShowShop.setVisibility(View.VISIBLE);
            //店铺Logo
            GlideUtil.getInstance().displayImage(this, shopImg, shopInfo.getLogo(), R.mipmap.empty_home_qc_2);
            xShopTitle.setText(shopInfo.getShopname());
            if (!TextUtils.isEmpty(shopInfo.getCerttype())) {
                // "0" hides the badge, and "1" and "2" show two different badge images. Other
                // values leave the badge unchanged.
                switch (shopInfo.getCerttype()) {
                    case "0": //未认证
                        xRenZheng.setVisibility(View.GONE);
                        break;
                    case "1":
                        xRenZheng.setImageResource(R.mipmap.sj_grrz);
                        xRenZheng.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        xRenZheng.setImageResource(R.mipmap.sj_qyrz);
                        xRenZheng.setVisibility(View.VISIBLE);
                        break;

                }
            }

            if (!TextUtils.isEmpty(shopInfo.getType())) {
                // Type "1" hides the score. Type "2" shows comlevel after its label.
                switch (shopInfo.getType()) {
                    case "1":
                        shopScore.setVisibility(View.GONE);
                        break;
                    case "2":
                        shopScore.setText("商铺评分：" + shopInfo.getComlevel());
                        shopScore.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Shop goods appear in a three-column grid. Tapping one starts a fresh instance of
            // this activity with only the new goodsid and finishes this one, so the live,
            // share-user and room ids are not carried over.
            if (shopInfo.getGoods() != null && shopInfo.getGoods().size() > 0) {
                xrecyclerView.setVisibility(View.VISIBLE);
                xrecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                shopInfoAdapter = new ShopInfoAdapter(this, shopInfo.getGoods());
                xrecyclerView.setAdapter(shopInfoAdapter);
                shopInfoAdapter.setDetailsListener(new ShopInfoAdapter.DetailsListener() {
                    @Override
                    public void setDetails(String index) {
                        GoodsDetailsActivity.this.goodsid = index;
                        Intent intent = new Intent(GoodsDetailsActivity.this, GoodsDetailsActivity.class);
                        intent.putExtra("goodsid", index);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                xrecyclerView.setVisibility(View.GONE);
            }
        } else {
            xrecyclerView.setVisibility(View.GONE);
            isShowShop.setVisibility(View.GONE);
        }
        // The follow button is shown only for showcollectbtn "1". Its icon and the toggle value
        // type are seeded from iscollect, and other iscollect values leave both unchanged.
        if (collectinfo != null && !TextUtils.isEmpty(collectinfo.getShowcollectbtn())) {
            if (collectinfo.getShowcollectbtn().equals("1")) {
                followView.setVisibility(View.VISIBLE);
                switch (collectinfo.getIscollect()) {
                    case "0":
                        followView.setImageResource(R.mipmap.shop_con_shoucang1);
                        type = "1";
                        break;
                    case "1":
                        followView.setImageResource(R.mipmap.shop_con_shoucang2);
                        type = "2";
                        break;
                }

            } else {
                followView.setVisibility(View.GONE);
            }

        }
        // Missing goods info or "0" hides the customer service entry. Any other value shows it.
        if (goodsinfo == null || goodsinfo.getKefushow().equals("0")) {
            mCustomer.setVisibility(View.GONE);
        } else {
            mCustomer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Images are stretched with FIT_XY and fall back to the silder placeholder. Autoplay is
     * enabled only for more than one image, so a single banner stays still.
     */
    private void initBanner(List<String> data) {
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String resId, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.getInstance().displayImage(GoodsDetailsActivity.this, itemView, resId, R.mipmap.silder);
            }
        });
        if (data.size() > 1) {
            bgaBanner.setAutoPlayAble(true);
        } else {
            bgaBanner.setAutoPlayAble(false);
        }
        bgaBanner.setData(data, null);
        bgaBanner.startAutoPlay();

    }

    /**
     * The spec list is requested only after the details are bound, so banners is filled before
     * onSuccessGoodsSpec may read its first entry.
     */
    @Override
    public void onSuccess(MainBean<GoodsDetailBean> bean) {
        initGoodsView(bean.getData());
        getGoodsSpec();
    }

    /**
     * An empty first page returns without advancing pageindex. If the details tab is showing, it
     * also hides both comment views and clears flag so scrolling won't request more. Any other
     * answer advances the page, passes the data to the adapter and re-arms flag.
     */
    @Override
    public void onSuccessCommentList(MainBean<List<CommentBean>> bean) {
        if (pageindex == 1) {
            if (bean.getData() == null || bean.getData().size() == 0) {
                if (!isselectComment) {
                    commentView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);
                    flag = false;
                }
                return;
            }

        }
        noDataView.setVisibility(View.GONE);
        if (isselectComment) {
            commentView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
        pageindex += 1;
        commentsAdapter.setData(bean.getData());
        flag = true;
    }

    /**
     * Rebuilds the dialog before giving it the new data, so it starts from this spec list. With no
     * properties, the first banner image is the default picture.
     */
    @Override
    public void onSuccessGoodsSpec(MainBean<GoodsSpecificationsBean> bean) {
        guigeBean = bean.getData();
        initGoodsSpecDialog();
        goodsSpecDialog.setData(bean.getData());
        if (bean.getData().getProperty() == null || bean.getData().getProperty().size() == 0) {
            goodsSpecDialog.setDefaultImage(banners.get(0));
        }
    }

    @Override
    public void onSuccessCollect(MainBean bean) {
        // Shows the server message, then picks the icon from type, which the click already
        // flipped.
        ToastUtil.showToast(this, bean.getMsg());
        if ("1".equals(type)) {
            followView.setImageResource(R.mipmap.shop_con_shoucang1);
        } else {
            followView.setImageResource(R.mipmap.shop_con_shoucang2);
        }
    }

    @Override
    public void onSuccessAddCart(MainBean bean) {
        // Refreshes the cart badge so the new item is counted.
        ToastUtil.showToast(this, "加入成功!");
        cartTotal();
    }

    @Override
    public void onSuccessBuyCart(MainBean<CaridBean> bean) {
        // The cartid returned by the buy request is the only input CommitOrderActivity receives
        // from here.
        String cartid = bean.getData().getCartid();
        Intent intent = new Intent(this, CommitOrderActivity.class);
        intent.putExtra("cartid", cartid);
        startActivity(intent);
    }

    /**
     * Shared by every request made with this callback; it only dismisses the progress dialog.
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
    }

    @Override
    public void reloadClickListener() {
        getGoodsInfo();
        getComments(pageindex);
    }

    /**
     * String events are delivered on the posting thread. "zh_share_tag" is handled only for a
     * logged-in user and only once until a share click resets isShareFirstCallBack.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(String message) {
        switch (message) {
            case "zh_share_tag":
                if (UserStatusUtil.isLogin()) {
                    if (isShareFirstCallBack) {
                        isShareFirstCallBack = false;
                        if (shareTag == 0) {
                            ShareUtil.shareLoadMsg(this);
                        } else {
                            ShareUtil.shareLoadTicket(this, goodsid);
                        }
                    }
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted while this activity is still registered, so its own onGetMessage also receives
        // "MallFragment" and ignores it in the switch.
        EventBus.getDefault().post("MallFragment");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * Does nothing until both the dialog and the spec list exist. The default image is the first
     * property's first detail picture, or the first banner when there are no properties. isAdd is
     * stored for the confirm action.
     */
    private void btOne(boolean isAdd) {
        if (goodsSpecDialog == null) {
            return;
        }
        if (guigeBean == null) {
            return;
        }
        if (guigeBean.getProperty() == null || guigeBean.getProperty().size() <= 0) {
            goodsSpecDialog.setDefaultImage(banners.get(0));
        } else {
            if (guigeBean.getProperty().get(0).getDetaillist() != null && guigeBean.getProperty().get(0).getDetaillist().size() > 0) {
                goodsSpecDialog.setDefaultImage(guigeBean.getProperty().get(0).getDetaillist().get(0).getSpecpic());
            }
        }
        goodsSpecDialog.show();
        goodsSpecDialog.setVisibleConfirmBt();
        this.isAdd = isAdd;
    }

    /**
     * Same default-image choice as btOne, but the dialog opens with the confirm button hidden and
     * isAdd keeps its last value.
     */
    private void btTwo() {
        if (goodsSpecDialog == null) {
            return;
        }
        if (guigeBean == null) {
            return;
        }
        if (guigeBean.getProperty() == null || guigeBean.getProperty().size() <= 0) {
            goodsSpecDialog.setDefaultImage(banners.get(0));
        } else {
            if (guigeBean.getProperty().get(0).getDetaillist() != null && guigeBean.getProperty().get(0).getDetaillist().size() > 0) {
                goodsSpecDialog.setDefaultImage(guigeBean.getProperty().get(0).getDetaillist().get(0).getSpecpic());
            }
        }
        goodsSpecDialog.show();
        goodsSpecDialog.setGoneConfirmBt();
    }

    /**
     * Makes the banner square at screen width; a 1080 px wide screen gives a 1080 by 1080 banner.
     */
    private void getWidth() {
        mWidth = Utils.getScreenWidthPix(this);

       mLayoutParams = new RelativeLayout.LayoutParams(mWidth,mWidth);
        bgaBanner.setLayoutParams(mLayoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the cart badge every time the screen becomes visible again.
        cartTotal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the details on each resume, so returning from login, the cart or an order
        // shows fresh follow, bonus and stock data.
        getGoodsInfo();
    }

    /**
     * Runs only for a logged-in user. A total of "0" hides the badge, and any other total is shown
     * as its text. Errors leave the badge as it was.
     */
    public void cartTotal() {
        if (UserStatusUtil.isLogin()) {
            final HashMap<String, String> map = new HashMap<>();
            cartTotalModel.getCartTotal(this, Parameter.initParameter(map, "getCartTotal", 1), new CartTotalModel.callResult() {
                @Override
                public void onSuccessCartTotal(MainBean<CartTotalBean> data) {
                    if ("0".equals(data.getData().getTotal())) {
                        mallCarNumID.setVisibility(View.GONE);
                    } else {
                        mallCarNumID.setVisibility(View.VISIBLE);
                        mallCarNumID.setText(data.getData().getTotal());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

    }

    private void share(String goodsPrice, ShareInfoBean mShareInfoBean) {

        // The dialog gets the goods old price and the share info from the latest details answer.
        new RoomShareDialog(this, goodsPrice, mShareInfoBean, 2).show();
    }

    /**
     * The customer-service entry is visible only when goodsinfo exists, so this reads goodsinfo
     * from a loaded answer. The chat screen gets kefuuserid and a GoodsDetailInfo built from the
     * stored user profile and the goods fields.
     */
    private void startCustomer() {
        Intent intent = new Intent(GoodsDetailsActivity.this, CustomerActivity.class);
        intent.putExtra("IMUserId", goodsinfo.getKefuuserid());
        intent.putExtra("intoChatLayout", "goodsDetailInto");

        GoodsDetailInfo goodsDetailInfo = new GoodsDetailInfo();
        goodsDetailInfo.setFaceimg(SpUserUtil.getInstance().getString("userHead", ""));
        goodsDetailInfo.setNickname(SpUserUtil.getInstance().getNickName());
        goodsDetailInfo.setUserid(SpUserUtil.getInstance().getUserId());
        goodsDetailInfo.setLevel(SpUserUtil.getInstance().getString("userLevel", ""));
        goodsDetailInfo.setGoodsprice(goodsinfo.getPrice());
        goodsDetailInfo.setGoodsname(goodsinfo.getTitle());
        goodsDetailInfo.setGoodsid(goodsinfo.getListid());
        goodsDetailInfo.setGoodsimg(goodsinfo.getPicurl());
        intent.putExtra("goodsDetailMessage", goodsDetailInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
