/*
 * Builds and refreshes a home screen: a grid of entry buttons, a large image carousel, a notice
 * carousel, a six-image ad block, pages of live items and a two-column product feed loaded page by
 * page. initView wires the feed and the scroll and refresh listeners, then calls intdata, which
 * sends two requests through HomeOneModel. The "index" request answers in onSuccessHomeOne or
 * onError, and the "goods" request answers in onSuccessShop or onErrorList. The fields page and
 * flag are shared by the scroll listener, pull-to-refresh and those callbacks, so that only one
 * load-more is in flight and the right page is requested next. EventBus events for login, logout
 * and a "Top" string, plus a logout flag checked in onResume, reload the screen or scroll it to
 * the top.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.AdlistBean;
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.bean.HomeOneBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.event.LoginOutEvent;
import com.pelbelor.zhanhuolive.event.LoginSuccessEvent;
import com.pelbelor.zhanhuolive.model.HomeOneModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.adapter.AuctionWaitingFragmentAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.HomeTwoAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.HomeTypeAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.CircleIndicatorView;
import com.pelbelor.zhanhuolive.widget.CustomViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页第二版
 */
public class HomeTwoFragment extends BaseBinderFragment implements HomeOneModel.callResult {
    @BindView(R.id.homeBannerOneID)
    BGABanner homeBannerOneID;
    @BindView(R.id.homeBannerOneRID)
    CardView homeBannerOneRIDl;
    @BindView(R.id.homeRecyclerViewTopID)
    RecyclerView homeRecyclerViewTopID;
    @BindView(R.id.homeBannerTwoID)
    BGABanner homeBannerTwoID;//公告
    @BindView(R.id.ad_layout)
    LinearLayout adLayout;
    @BindView(R.id.mallRecyclerViewID)
    RecyclerView mallRecyclerViewID;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView; //scrollview
    @BindView(R.id.homeLeftID)
    ImageView homeLeftID;
    @BindView(R.id.homeLeftTopID)
    ImageView homeLeftTopID;
    @BindView(R.id.homeLeftBottomID)
    ImageView homeLeftBottomID;
    @BindView(R.id.homeRightID)
    ImageView homeRightID;
    @BindView(R.id.homeRightLeftID)
    ImageView homeRightLeftID;
    @BindView(R.id.homeRightRightID)
    ImageView homeRightRightID;
    @BindView(R.id.jianlouRid)
    LinearLayout jianlouRid;
    @BindView(R.id.homeviewPagerID)
    CustomViewpager homeviewPagerID;
    @BindView(R.id.homeDianID)
    CircleIndicatorView homeDianID;
    @BindView(R.id.homeLooKID)
    BorderLinearLayout homeLooKID;
    /**
     * Sends both requests and reports back to this fragment. It is created in initView before
     * intdata runs, so initHome and initDataListf must not be called earlier.
     */
    private HomeOneModel homeOneModel;
    private List<String> banners = new ArrayList<>();//上部分banner
    private List<String> bannerGong = new ArrayList<>();//公告
    /**
     * Kept in a field because the ad click listeners read it when a click happens. A click
     * therefore follows the links of the latest home response, not the one present when the
     * listener was set.
     */
    private AdlistBean adlistBean = null;
    private HomeTypeAdapter homeTypeAdapter;//顶部选项
    private List<BannerBean> homebutton = new ArrayList<>();
    private List<ShopLiveBean> liveList = new ArrayList<>();//见漏直播
    private HomeTwoAdapter mallAdapter;//最新上货
    /**
     * Starts as the list handed to mallAdapter. onSuccessShop replaces the reference with each
     * returned page, so afterwards it holds only the last page received.
     */
    private List<ShopLiveBean> newProductBean = new ArrayList<>();
    /**
     * Number of the next goods page to request. For example, after pages 1 and 2 both return
     * items, page is 3 and the next bottom scroll asks for page 3.
     */
    private int page = 1;//默认首页是1  刷新也是
    /**
     * True when a load-more may be sent. The scroll listener clears it, onSuccessShop sets it
     * again after a non-empty page and onErrorList after a failure. After an empty page it stays
     * false until a later goods request returns items or fails.
     */
    private boolean flag = true;//请求锁


    /**
     * Layout resource that the base fragment uses for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_two;
    }

    /**
     * The feed adapter is attached before intdata, so the first goods response already has an
     * adapter to fill.
     */
    @Override
    protected void initView(View view) {
        // Registration here is paired with the unregister in onDestroy. Both String and login
        // event handlers depend on it.
        EventBus.getDefault().register(this);
        /**
         * 最新上货
         */
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns stacked vertically, so items of uneven height fill each column
        // independently.
        mallRecyclerViewID.setLayoutManager(manager);
        mallAdapter = new HomeTwoAdapter(getContext(), newProductBean);
        mallRecyclerViewID.setAdapter(mallAdapter);
        Map<String, String> typemap = new HashMap<>();
        //取消自动定位顶部
        mallRecyclerViewID.setFocusableInTouchMode(true);
        homeOneModel = new HomeOneModel();
        // Must follow the creation of homeOneModel, because both requests go through it.
        intdata();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // True only when the scroll offset is exactly at the bottom, that is content
                // height minus viewport height. For example, with content of 3000 px and a
                // viewport of 1800 px, a load-more fires at scrollY 1200.
                if (i1 == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                    if (flag) {
                        // Lock before requesting so the repeated scroll callbacks at the bottom
                        // send only one load-more. onSuccessShop reopens it after a non-empty
                        // page, and onErrorList after a failed request.
                        flag = false;
                        initDataListf(page);
                    }
                }
            }
        });
        initSwipeRefreshLayout();//下拉刷新
        // Pull-to-refresh resets page to 1 without touching flag. onSuccessShop's page-1 branch
        // then clears the feed before the new first page is shown.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重置
                page = 1;
                initHome();//首页
                initDataListf(page);
            }
        });
    }

    /**
     * 回到顶部
     */
    public void zhiDing(){
        // Same sequence as the "Top" event handler: a zero-velocity fling, then a smooth scroll to
        // offset 0,0.
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }


    /**
     * Shared reload path for first display, login, logout and resume after logout. Resetting page
     * makes the goods request ask for page 1, so the feed is cleared and rebuilt.
     */
    private void intdata() {
        page = 1;
        initHome();//首页
        initDataListf(page);
    }

    /**
     * 首页
     */
    private void initHome() {
        // The user id is sent only while logged in, so logged-in and anonymous requests differ
        // only in this key.
        Map<String, String> typemap = new HashMap<>();
        if (UserStatusUtil.isLogin()) {
            typemap.put("userid", SpUserUtil.getInstance().getUserId());
        }
        // The cast requires the hosting activity to be a MainActivity; any other host makes this
        // call throw a ClassCastException.
        homeOneModel.getHomeOne((MainActivity) getActivity(), Parameter.initParameter(typemap, "index", 0), this);
    }

    //上拉加载接口
    private void initDataListf(int page1) {
        // For example, page1 = 2 sends pageindex "2" with a fixed pagesize of "10".
        Map<String, String> goodsmap = new HashMap<>();
        if (UserStatusUtil.isLogin()) {
            goodsmap.put("userid", SpUserUtil.getInstance().getUserId());
        }
        goodsmap.put("pageindex", page1 + "");
        goodsmap.put("pagesize", "10");
        homeOneModel.getShoppa((MainActivity) getActivity(), Parameter.initParameter(goodsmap, "goods", 0), this);

    }

    /**
     * 成功
     *
     * @param dataBean
     */
    @Override
    public void onSuccessHomeOne(MainBean<HomeOneBean> dataBean) {
        // When the bound view is null, the whole response is dropped. No view is touched and the
        // refresh spinner is not stopped.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            // A null data payload leaves every section unchanged except the spinner, which has
            // already stopped.
            HomeOneBean data = dataBean.getData();
            if (data != null) {
                /**
                 * 顶部
                 */
                homebutton = data.getHomebutton();
                if (homebutton != null && homebutton.size() > 0) {
                    homeRecyclerViewTopID.setVisibility(View.VISIBLE);
                    homeRecyclerViewTopID.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    homeTypeAdapter = new HomeTypeAdapter(getContext(), homebutton);
                    homeRecyclerViewTopID.setAdapter(homeTypeAdapter);
                } else {
                    homeRecyclerViewTopID.setVisibility(View.GONE);
                }
                /**
                 * banner顶部大轮播
                 */
                banners.clear();
                // The list is cleared first so a refresh does not append duplicate URLs. When the
                // server sends no banner list, the carousel keeps its previous content and
                // visibility.
                if (data.getHomebanner() != null) {
                    for (BannerBean bannerBean : data.getHomebanner()) {
                        banners.add(bannerBean.getPicurl());
                    }
                    if (banners.size() > 0) {
                        homeBannerOneRIDl.setVisibility(View.VISIBLE);
                        homeBannerOneID.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                GlideUtil.getInstance().displayImage(getContext(), itemView, model, R.mipmap.silder);
                            }
                        });
                        // Autoplay is turned on only when there is more than one picture, so a
                        // single image stays still.
                        if(banners.size()>1){
                            homeBannerOneID.setAutoPlayAble(true);
                        }else{
                            homeBannerOneID.setAutoPlayAble(false);
                        }
                        homeBannerOneID.setData(banners, null);
                        homeBannerOneID.startAutoPlay();
                        homeBannerOneID.setDelegate(new BGABanner.Delegate() {
                            @Override
                            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                                // position indexes data.getHomebanner() directly. This works
                                // because banners holds one URL per entry in the same order. For
                                // example, position 2 opens the third entry's link.
                                PageUtil.goNextPage(getContext(), data.getHomebanner().get(position).getLinkurl());//跳转
                            }
                        });
                    } else {
                        homeBannerOneRIDl.setVisibility(View.GONE);
                    }
                }

                /**
                 * 两个公告
                 */
                bannerGong.clear();
                // Built the same way as the top carousel. A missing notice list likewise leaves
                // the previous notices in place.
                if (data.getHometong() != null) {
                    for (BannerBean homebanner : data.getHometong()) {
                        bannerGong.add(homebanner.getPicurl());
                    }
                    if (bannerGong.size() > 0) {
                        homeBannerTwoID.setVisibility(View.VISIBLE);
                        homeBannerTwoID.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                GlideUtil.getInstance().displayImage(getContext(), itemView, model, R.mipmap.silder);
                            }
                        });
                        if(bannerGong.size()>1){
                            homeBannerTwoID.setAutoPlayAble(true);
                        }else{
                            homeBannerTwoID.setAutoPlayAble(false);
                        }
                        homeBannerTwoID.setData(bannerGong, null);
                        homeBannerTwoID.startAutoPlay();
                        homeBannerTwoID.setDelegate(new BGABanner.Delegate() {
                            @Override
                            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                                PageUtil.goNextPage(getContext(), data.getHometong().get(position).getLinkurl());//跳转
                            }
                        });
                    } else {
                        homeBannerTwoID.setVisibility(View.GONE);
                    }
                }
                // The block is made visible first. Then an empty picture in any of the first five
                // slots hides the whole block, even when the other slots have pictures.
                adlistBean = data.getAdlist();
                if (adlistBean != null) {
                    adLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(adlistBean.getLeft().getPic())) {
                        homeLeftID.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Corners are rounded by 5 dp, converted to pixels. This slot uses a
                        // different placeholder image from the other five.
                        GlideUtil.getInstance().roundeImage(mActivity, adlistBean.getLeft().getPic(), homeLeftID, Utils.dp2px(getContext(), 5), R.mipmap.zhibo);
                        homeLeftID.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageUtil.goNextPage(getContext(), adlistBean.getLeft().getLink());//跳转
                            }
                        });
                    } else {
                        adLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(adlistBean.getMiddletop().getPic())) {
                        homeLeftTopID.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.getInstance().roundeImage(mActivity, adlistBean.getMiddletop().getPic(), homeLeftTopID, Utils.dp2px(mActivity, 5), R.mipmap.silder);
                        homeLeftTopID.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageUtil.goNextPage(mActivity, adlistBean.getMiddletop().getLink());//跳转
                            }
                        });
                    } else {
                        adLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(adlistBean.getMiddlebottom().getPic())) {
                        homeLeftBottomID.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.getInstance().roundeImage(mActivity, adlistBean.getMiddlebottom().getPic(), homeLeftBottomID, Utils.dp2px(mActivity, 5), R.mipmap.silder);
                        homeLeftBottomID.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageUtil.goNextPage(mActivity, adlistBean.getMiddlebottom().getLink());//跳转
                            }
                        });
                    } else {
                        adLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(adlistBean.getRighttop().getPic())) {
                        homeRightID.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.getInstance().roundeImage(mActivity, adlistBean.getRighttop().getPic(), homeRightID, Utils.dp2px(mActivity, 5), R.mipmap.silder);
                        homeRightID.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageUtil.goNextPage(mActivity, adlistBean.getRighttop().getLink());//跳转
                            }
                        });
                    } else {
                        adLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(adlistBean.getRightbottomandleft().getPic())) {
                        homeRightLeftID.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.getInstance().roundeImage(mActivity, adlistBean.getRightbottomandleft().getPic(), homeRightLeftID, Utils.dp2px(mActivity, 5), R.mipmap.silder);
                        homeRightLeftID.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageUtil.goNextPage(mActivity, adlistBean.getRightbottomandleft().getLink());//跳转
                            }
                        });
                    } else {
                        adLayout.setVisibility(View.GONE);
                    }
                    // Unlike the five slots above, an empty picture here leaves the block's
                    // visibility unchanged.
                    if (!TextUtils.isEmpty(adlistBean.getRightbottomandright().getPic())) {
                        homeRightRightID.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.getInstance().roundeImage(mActivity, adlistBean.getRightbottomandright().getPic(), homeRightRightID, Utils.dp2px(mActivity, 5), R.mipmap.silder);
                        homeRightRightID.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageUtil.goNextPage(mActivity, adlistBean.getRightbottomandright().getLink());//跳转
                            }
                        });
                    }
                } else {
                    adLayout.setVisibility(View.GONE);
                }
                /**
                 * 见漏
                 */
                List<Fragment> fragmentList = new ArrayList<>();
                // Live items are grouped three to a page, each page a LeakCollectionFragment.
                liveList = data.getLive();
                if (liveList != null && liveList.size() > 0) {
                    jianlouRid.setVisibility(View.VISIBLE);
                    // Each pass takes items i, i+1 and i+2 when they exist, then i += 2 plus the
                    // loop's i++ moves on by three. For example, 7 items give pages [0,1,2],
                    // [3,4,5] and [6].
                    for (int i = 0; i < liveList.size(); i++) {
                        List<ShopLiveBean> liveinit = new ArrayList<>();
                        liveinit.add(liveList.get(i));
                        int j = i + 1;
                        if (j < liveList.size()) {
                            liveinit.add(liveList.get(j));
                        }
                        int k = i + 2;
                        if (k < liveList.size()) {
                            liveinit.add(liveList.get(k));
                        }
                        i = i + 2;
                        LeakCollectionFragment leakCollectionFragment = new LeakCollectionFragment();
                        leakCollectionFragment.setData(mActivity,liveinit);
                        fragmentList.add(leakCollectionFragment);
                    }
                    // Indicator dots appear only when there are more than 3 items, that is, more
                    // than one page.
                    if (liveList.size() > 3) {
                        homeDianID.setVisibility(View.VISIBLE);
                    } else {
                        homeDianID.setVisibility(View.GONE);
                    }
                } else {
                    jianlouRid.setVisibility(View.GONE);
                }
                // Rebuilt even when fragmentList is empty, so a response without live items clears
                // the old pages. The child fragment manager is used because the pages are nested
                // inside this fragment.
                AuctionWaitingFragmentAdapter auctionWaitingFragmentAdapter = new AuctionWaitingFragmentAdapter(getChildFragmentManager(), fragmentList);
                homeviewPagerID.setAdapter(auctionWaitingFragmentAdapter);
                // Bound after the adapter is set, so the indicator reads the new page count.
                homeDianID.setUpWithViewPager(homeviewPagerID);
                auctionWaitingFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 成功
     *
     * @param shopLiveBean
     */
    @Override
    public void onSuccessShop(MainBean<List<ShopLiveBean>> shopLiveBean) {
        // If the view or the payload is null, nothing changes, including flag. A lock taken by the
        // scroll listener then stays closed.
        if (mSwipeRefreshLayout != null && shopLiveBean != null && shopLiveBean.getData() != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            this.newProductBean = shopLiveBean.getData();
            // On the first page the feed is emptied so a refresh replaces items rather than adding
            // to them. The flag set here is overwritten just below.
            if (page == 1) {
                mallAdapter.clearData();
                flag = false;
            }

            // For example, if page 3 returns an empty list, page stays 3 and flag stays false.
            // Further bottom scrolls then send nothing.
            if (newProductBean != null && newProductBean.size() != 0) {
                mallAdapter.setData(newProductBean);
                ++page;
                flag = true;
            } else {
                flag = false;
            }
        }
    }

    /**
     * A failed home request only stops the spinner. No message is shown, and flag and page are
     * untouched.
     */
    @Override
    public void onError(Throwable e) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reopening the lock lets the next bottom scroll retry the same page, because page was not
     * advanced on failure.
     */
    @Override
    public void onErrorList(Throwable e) {
        flag = true;
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast(mActivity, NetResultExceptionUtil.getResultException(e).getErrMsg());

    }


    /**
     * The layout's homeLooKID view opens the live screen through PageUtil.
     */
    @OnClick(R.id.homeLooKID)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeLooKID:
                PageUtil.goLive(mActivity);
                break;
            default:
                break;
        }
    }


    /**
     * The spinner starts at 0 px and rests at 100 px, ends at 180 px, and a pull of 200 px is
     * needed to trigger a refresh.
     */
    private void initSwipeRefreshLayout() {
        // 设置起点和终点位置
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        // 指定结束位置
        mSwipeRefreshLayout.setProgressViewEndTarget(true, 180);
        // 设置进度View的颜色变化
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // 触发刷新所需的下拉距离
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);
        // With no callback, SwipeRefreshLayout falls back to its default check of whether the
        // child can scroll up.
        mSwipeRefreshLayout.setOnChildScrollUpCallback(null);
    }

    /**
     * Unregistering here, after super.onDestroy, stops events from reaching this fragment once it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the default posting thread mode, so it runs on the poster's thread. Only the exact
     * string "Top" acts, and any other string is ignored.
     */
    @Subscribe
    public void getEventBus(String getEventBus) {
        if (getEventBus != null) {
            /**
             * 回到顶部
             */
            if ("Top".equals(getEventBus)) {
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
        }
    }

    /**
     * 登入
     *
     * @param loginSuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent loginSuccessEvent) {
        // Reloads on the main thread, so the requests now include the logged-in user id.
        intdata();

    }

    /**
     * 退出
     *
     * @param loginOutEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent loginOutEvent) {
        // Reloads so both requests are sent again without a user id.
        intdata();
    }

    /**
     * 退出登录后重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // A persisted flag lets a logout that happened while this fragment was not listening still
        // trigger one reload.
        boolean isLoginOut = SpLiveConfigsUtil.getInstance().getBoolean("isLoginOut", false);
        if (isLoginOut) {
            intdata();
            // Cleared after reloading so later resumes do not reload again.
            SpLiveConfigsUtil.getInstance().setBoolean("isLoginOut", false);
        }
    }


}
