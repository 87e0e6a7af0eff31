/*
 * Shows a paged list of live rooms under a row of tabs: two fixed tabs for followed and
 * recommended rooms, then one tab per category loaded from the server. initView builds the tabs
 * and lists, then sends the banner, top-level category and first-page room requests;
 * HomeThreeModel and ClassZhiboModel answer through the onSuccess and onError methods. Tab
 * changes, the category popup, the sub-category strip, pull-to-refresh and scrolling to the bottom
 * lead to httpMallList, which reads the shared tag, classid and indexPage fields. onSuccessShop
 * appends each page and advances indexPage, and hasNext blocks a new bottom-scroll load until an
 * answer with rooms sets it again.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.bean.HomeClassBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.ClassZhiboModel;
import com.pelbelor.zhanhuolive.model.HomeThreeModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.ui.adapter.HomeThreeAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.HomeThreeClassAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.HomeThreeClassWindowAdapter;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.CenterLayoutManager;
import com.pelbelor.zhanhuolive.widget.dialog.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeThreeFragment extends BaseBinderFragment implements HomeThreeModel.callResult{
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tablayouthome)
    TabLayout tablayouthome;

    @BindView(R.id.mallRecyclerViewID)
    RecyclerView mallRecyclerViewID;

    @BindView(R.id.loginGuanRID)
    LinearLayout loginGuanRID;

    @BindView(R.id.loginGuanBt)
    BorderTextView loginGuanBt;

    @BindView(R.id.homeRecyclerZhiID)
    RecyclerView homeRecyclerZhiID;

    @BindView(R.id.homeType)
    RelativeLayout homeType;

    @BindView(R.id.tabView)
    TextView tabView;

    @BindView(R.id.tabViewJian)
    ImageView tabViewJian;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Categories indexed like the tabs: after the first category answer, positions 0 and 1 hold
     * placeholder entries for the follow and recommend tabs, and server categories start at 2. The
     * list is empty until then, which makes onTabSelected do nothing.
     */
    private List<HomeClassBean> classList = new ArrayList<>();
    /**
     * Sub-categories shown in homeRecyclerZhiID, with an "all" entry at 0 that carries the parent
     * classid.
     */
    private List<HomeClassBean> classtype = new ArrayList<>();

    private CenterLayoutManager layoutManager;
    /**
     * Page number the next httpMallList call asks for; reset to 1 before a fresh list and raised
     * by onSuccessShop only when a page had rooms.
     */
    private int indexPage = 1;
    /**
     * Gate for loading the next page on bottom scroll; cleared before each such load and on list
     * errors, then set from whether a page returned rooms, or by pull-to-refresh.
     */
    private boolean hasNext = true;
    private HomeThreeModel homeThreeModel;
    private ClassZhiboModel classZhiboModel;
    private HomeThreeAdapter homeThreeAdapter;
    /**
     * Selected tab index, starting at 1 because the recommend tab is selected first; the category
     * popup highlights it and ignores picks equal to it.
     */
    private int selectpo=1;
    private CommonPopupWindow popupWindow;

    private int[] pics = new int[]{
            R.mipmap.live_fl_gz,
            R.mipmap.live_fl_tuijian,
    };
    /**
     * Set to an empty string on category tabs; sent as the tag parameter of every room request.
     */
    private String tag = "Levels"; //Follow 关注，Levels 推荐。

    /**
     * Selected category or sub-category id; sent as classid on room requests and as pid on
     * category requests, and left out of both while empty.
     */
    private String classid = "";
    /**
     * Passed to the adapter's ishowView: true on the follow and category tabs, false on recommend.
     */
    private boolean isShow=false;
    /**
     * Selected index in the sub-category strip; reset to 0 whenever a tab is selected, so a tap on
     * the "all" entry right after a tab change is ignored.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_three;
    }

    @Override
    protected void initView(View view) {


        // Four spans per row: the first item takes all 4 and every later item takes 2, so rooms
        // sit two per row under a full-width first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0){
                    return 4;
                }else {
                    return 2;
                }

            }
        });
        tabViewJian.setBackgroundResource(R.mipmap.live_xialaarrow);

        mallRecyclerViewID.setLayoutManager(gridLayoutManager);
        homeThreeModel = new HomeThreeModel();
        classZhiboModel = new ClassZhiboModel();
        homeThreeAdapter = new HomeThreeAdapter(mActivity);
        mallRecyclerViewID.setAdapter(homeThreeAdapter);
        mallRecyclerViewID.setFocusableInTouchMode(true);

        // The two fixed tabs are added and tab 1 selected before the listener is attached, so this
        // first selection fires no callback and the first room request is made explicitly below.
        TabLayout.Tab tab = tablayouthome.newTab();
        tab.setCustomView(makeTabView(0, "关注"));

        TabLayout.Tab tab1 = tablayouthome.newTab();
        tab1.setCustomView(makeTabView(1, "推荐"));

        tablayouthome.addTab(tab);
        tablayouthome.addTab(tab1);
        tablayouthome.getTabAt(1).select();
        // Each selection restarts the room list at page 1 of the new filter, with classid taken
        // from classList at the tab's position. Tab 0 needs a login and otherwise shows the login
        // prompt instead of loading; tab 1 uses the Levels tag; a category tab clears the tag.
        tablayouthome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab被选择的时候回调
                if (classList != null && classList.size() > 0){
                    classid = classList.get(tab.getPosition()).getListid();
                    selectedPosition = 0;
                    homeThreeAdapter.clearBottomData();
                    indexPage = 1;
                    selectpo = tab.getPosition();
                    switch (tab.getPosition()) {
                        case 0:
                            homeRecyclerZhiID.setVisibility(View.GONE);
                            tag = "Follow";
                            if (UserStatusUtil.isLogin()){
                                httpMallList(tag);
                                loginGuanRID.setVisibility(View.GONE);
                            }else {
                                loginGuanRID.setVisibility(View.VISIBLE);
                            }
                            isShow=true;
                            homeThreeAdapter.ishowView(isShow);
                            break;
                        case 1:
                            loginGuanRID.setVisibility(View.GONE);
                            homeRecyclerZhiID.setVisibility(View.GONE);
                            tag = "Levels";
                            httpMallList(tag);
                            isShow=false;
                            homeThreeAdapter.ishowView(isShow);
                            break;
                            default:
                                loginGuanRID.setVisibility(View.GONE);
                                // getSons above zero means the category has children;
                                // httpClass("two") then fetches them with the classid set above as
                                // pid. Otherwise the strip is hidden.
                                if (classList.get(tab.getPosition()).getSons() > 0){
                                    httpClass("two");
                                }else {
                                    homeRecyclerZhiID.setVisibility(View.GONE);
                                }
                                tag = "";
                                httpMallList(tag);
                                isShow=true;
                                homeThreeAdapter.ishowView(isShow);
                                break;
                    }

                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //tab未被选择的时候回调
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //tab重新选择的时候回调
            }
        });


        // Banner, top-level categories and page 1 of recommended rooms are requested together;
        // classid is still empty, so the category request carries no pid.
        httpLunBo();
        httpClass("one");
        indexPage = 1;
        httpMallList(tag);


        // Swaps the tab row for the tabView label and an up arrow, then opens a drop-down grid of
        // all classList entries; a tap while the popup is showing only redoes the swap.
        homeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tablayouthome.setVisibility(View.GONE);
                tabView.setVisibility(View.VISIBLE);
                tabViewJian.setBackgroundResource(R.mipmap.live_xialaarrowup);
                if (popupWindow != null && popupWindow.isShowing()) return;
                popupWindow = new CommonPopupWindow.Builder(mActivity)
                        .setView(R.layout.popup_down)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.AnimDown)
                        .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                            @Override
                            public void getChildView(View view, int layoutResId) {
                                switch (layoutResId) {
                                    case R.layout.popup_down:
                                        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
                                        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
                                        HomeThreeClassWindowAdapter mallClassAdapter = new HomeThreeClassWindowAdapter(mActivity, classList, selectpo);
                                        recyclerView.setAdapter(mallClassAdapter);
                                        mallClassAdapter.setCheckInter(new HomeThreeClassWindowAdapter.CheckInterface() {
                                            @Override
                                            public void checkGroup(int position) {
                                                // Picking a different entry selects the matching
                                                // tab, which runs onTabSelected and so reloads the
                                                // rooms; picking the current one does nothing and
                                                // leaves the popup open.
                                                if (selectpo == position){
                                                    return;
                                                }
                                                classid = classList.get(position).getListid();
                                                selectpo = position;
                                                mallClassAdapter.setSelectItem(position);
                                                mallClassAdapter.notifyItemChanged(selectedPosition);
                                                tablayouthome.getTabAt(selectpo).select();
                                                popupWindow.dismiss();

                                            }
                                        });
                                        break;

                                }
                            }
                        })
                        .setOutsideTouchable(true)
                        .create();
                popupWindow.showAsDropDown(v);
                // Whenever the popup is dismissed, the tab row and the down arrow come back.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tablayouthome.setVisibility(View.VISIBLE);
                        tabView.setVisibility(View.GONE);
                        tabViewJian.setBackgroundResource(R.mipmap.live_xialaarrow);
                    }
                });
            }
        });

        loginGuanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        });
        initSwipeRefreshLayout();
        // Pull-to-refresh starts over at page 1 with the current tag and classid; onSuccessShop
        // clears the old rows when page 1 answers.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                hasNext = true;
                httpMallList(tag);
            }
        });

        // The bottom is reached when scrollY equals content height minus viewport height, e.g.
        // 3000 - 1800 = 1200. hasNext is cleared before the request so further scroll events at
        // the bottom don't ask for the same page again while it is pending.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //滑到底部时加载下一页
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() ) {
                if (hasNext){
                    hasNext = false;
                    httpMallList(tag);
                }
            }
        });

    }

    /**
     * Requests banners tagged LiveRoomBanner; the answer goes to onSuccessLunBo or onErrorLunbo.
     */
    private void httpLunBo() {
        Map<String,String>map = new HashMap<>();
        map.put("tags","LiveRoomBanner");
        homeThreeModel.getLunBoImge((MainActivity)getActivity(), Parameter.initParameter(map,"getSysIndexad",0),this);
    }

    /**
     * Loads categories, under classid as pid when one is set. With "one" the answer becomes the
     * category tabs, with "two" it fills the sub-category strip; any other type makes a success
     * answer change nothing.
     */
    private void httpClass(String type){
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(classid)){
            map.put("pid",classid);
        }
        classZhiboModel.getHomeClass((MainActivity) getActivity(), Parameter.initParameter(map, "getLiveClass", 0), new ClassZhiboModel.callResult() {
            @Override
            public void onSuccessClass(MainBean<List<HomeClassBean>> bean) {
                if (type.equals("one")){
                    homeRecyclerZhiID.setVisibility(View.GONE);
                    // A null data list becomes an empty one, so the placeholders below are still
                    // added.
                    classList = bean.getData() != null ? bean.getData() : new ArrayList<HomeClassBean>();
                    HomeClassBean mallClassBean;
                    // Tabs are added only for entries with a name, after the two fixed tabs.
                    for (int i = 0; i < classList.size(); i++) {
                        mallClassBean = classList.get(i);
                        if (mallClassBean != null && !TextUtils.isEmpty(mallClassBean.getName())) {
                            TabLayout.Tab tab2 = tablayouthome.newTab();
                            tab2.setCustomView(makeTabView(3, mallClassBean.getName()));
                            tablayouthome.addTab(tab2);
                        }
                    }
                    HomeClassBean  bean1 = new HomeClassBean();
                    bean1.setName("关注");
                    bean1.setListid("");
                    HomeClassBean  bean2 = new HomeClassBean();
                    bean2.setName("推荐");
                    bean1.setListid("");
                    // Inserting the two placeholders at 0 and 1 shifts server categories to start
                    // at 2, lining them up with the tabs added above.
                    classList.add(0,bean1);
                    classList.add(1,bean2);


                }

                if (type.equals("two")){
                    if (bean.getData() != null && bean.getData().size() > 0){
                        homeRecyclerZhiID.setVisibility(View.VISIBLE);
                        if (classtype != null && classtype.size() > 0){
                            classtype.clear();
                        }
                        // The "all" entry at 0 keeps the parent classid, so choosing it filters
                        // rooms by the parent category.
                        classtype = bean.getData();
                        HomeClassBean  bean3 = new HomeClassBean();
                        bean3.setName("全部");
                        bean3.setListid(classid);
                        classtype.add(0,bean3);
                        // A new layout manager and adapter are made on every answer, replacing the
                        // previous strip.
                        layoutManager = new CenterLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,false);
                        homeRecyclerZhiID.setLayoutManager(layoutManager);
                        HomeThreeClassAdapter mallClassAdapter = new HomeThreeClassAdapter(mActivity, classtype);
                        homeRecyclerZhiID.setAdapter(mallClassAdapter);
                        mallClassAdapter.setCheckInter(new HomeThreeClassAdapter.CheckInterface() {
                            @Override
                            public void checkGroup(int position) {
                                // A tap on a new sub-category makes its id the classid, clears the
                                // rows and reloads page 1 with the current tag, then highlights
                                // the tapped entry and scrolls the strip to it.
                                if (selectedPosition == position){
                                    return;
                                }
                                classid = bean.getData().get(position).getListid();

                                homeThreeAdapter.clearBottomData();
                                indexPage = 1;
                                httpMallList(tag);
                                selectedPosition = position;
                                mallClassAdapter.setSelectItem(position);
                                mallClassAdapter.notifyItemChanged(selectedPosition);
                                layoutManager.smoothScrollToPosition(homeRecyclerZhiID,new RecyclerView.State() , position);

                            }
                        });
                    }else {
                        homeRecyclerZhiID.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onErrorClass(Throwable e) {
                ToastUtil.showToast(ZHLApplication.getInstance(), NetResultExceptionUtil.getResultException(e).getErrMsg());
                // Without classes the two fixed tabs still come, as after an empty answer.
                if (type.equals("one") && classList.isEmpty()) {
                    // The placeholders leave classList non-empty, so tab selections still load
                    // rooms; the isEmpty check keeps an already loaded list from getting a second
                    // pair.
                    onSuccessClass(new MainBean<List<HomeClassBean>>());
                }

            }
        });
    }

    /**
     * Builds the room query: userid only when logged in, pageindex from indexPage, the given tag,
     * classid only when set, and a page size of 10; the answer goes to onSuccessShop or
     * onErrorList.
     */
    private void httpMallList(String tag) {
        Map map = new HashMap();
        if (UserStatusUtil.isLogin()){
            map.put("userid",SpUserUtil.getInstance().getUserId());
        }
        map.put("pageindex",indexPage+"");
        map.put("tag",tag);
        if (!TextUtils.isEmpty(classid)){
            map.put("classid",classid);
        }
        map.put("pagesize","10");
        homeThreeModel.getLive((MainActivity) getActivity(), Parameter.initParameter(map, "liveRoom", 0), this);
    }

    /**
     * The spinner scales in from offset 0 to 100 and settles at 180; the null callback leaves the
     * layout's own check for whether its child can scroll up.
     */
    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setProgressViewOffset(true,0,100);
        mSwipeRefreshLayout.setProgressViewEndTarget(true,180);
        // 设置颜色属性的时候一定要注意是引用了资源文件还是直接设置16进制的颜色，因为都是int值容易搞混
        // 设置下拉进度的主题颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED,Color.YELLOW,Color.BLUE);
        //设置手指在屏幕上下拉多少距离会触发下拉刷新
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);
        mSwipeRefreshLayout.setOnChildScrollUpCallback(null);
    }

    @Override
    public void onSuccessLunBo(MainBean<List<BannerBean>> bean) {
        // Banner data is handed to the adapter as received.
        homeThreeAdapter.setBanners(bean.getData());
    }

    @Override
    public void onSuccessShop(MainBean<List<ShopLiveBean>> bean) {
        // The spinner stops on every answer, and a null data list changes nothing else. On page 1
        // the old rows are cleared first; a non-empty page is appended and moves indexPage on,
        // while an empty one leaves hasNext false. E.g. after pages 1 and 2 return 10 rooms each,
        // indexPage is 3, and an empty page 3 stops further loads.
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean.getData() != null){
            if (indexPage == 1){
                homeThreeAdapter.clearBottomData();
            }
            hasNext =bean.getData() != null && bean.getData().size()!=0;
            if (hasNext){
                hasNext = true;
                homeThreeAdapter.addBottomData(bean.getData());
                indexPage++;
            }
        }
    }

    @Override
    public void onErrorLunbo(Throwable e) {
        ToastUtil.showToast(ZHLApplication.getInstance(), NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onErrorList(Throwable e) {
        // The null check covers an answer arriving after unbind has cleared the views; dropping
        // hasNext stops bottom scrolling from loading until a refresh sets it again.
        if (mSwipeRefreshLayout != null){
            hasNext =false;
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Inflates a tab with its title; positions 0 and 1 show the matching pics icon, and any other
     * value, such as the 3 used for categories, hides the icon.
     */
    private View makeTabView(int currentPosition, String title) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_text_icon, null);
        TextView textview = (TextView) view.findViewById(R.id.textview);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        textview.setText(title);
        switch (currentPosition) {
            case 0:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(pics[0]);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(pics[1]);
                break;
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
        return view;
    }
}
