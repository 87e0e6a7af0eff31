/*
 * Runs the mall tab: a list fed by two requests, one for the page's banners and sections and one
 * for a paged product list, plus a cart badge for logged-in users. intdata restarts everything
 * from page 1. It runs on first display, on pull-to-refresh and on login or logout events, while
 * load-more fetches the next page as long as hasData is true. page and hasData are shared by those
 * paths but changed only by intdata and the product list callbacks. EventBus registration in
 * initView and unregistration in onDestroyView must stay paired.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.CartTotalBean;
import com.pelbelor.zhanhuolive.bean.MallBean;
import com.pelbelor.zhanhuolive.bean.NewProductBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.event.LoginOutEvent;
import com.pelbelor.zhanhuolive.event.LoginSuccessEvent;
import com.pelbelor.zhanhuolive.model.CartTotalModel;
import com.pelbelor.zhanhuolive.model.MallListModel;
import com.pelbelor.zhanhuolive.model.MallModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.SearchGoodsActivity;
import com.pelbelor.zhanhuolive.ui.activity.ShoppingCartActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.ui.adapter.MallAdapter;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城
 */
public class MallFragment extends BaseBinderFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.mallCarNumID)
    BorderTextView mallCarNumID;

    @BindView(R.id.mallSearchID)
    BorderLinearLayout mallSearchID;

    @BindView(R.id.mallRecyclerViewID)
    RecyclerView mallRecyclerViewID;
    @BindView(R.id.mallRefreshID)
    BGARefreshLayout mallRefreshID;
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.search_text_view)
    TextView searchTextView;
    @BindView(R.id.msg_img_view)
    ImageView msgImgView;

    private MallAdapter mallAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Next page to request. It starts at 1 and goes up by one only after a page with items
     * arrives. For example, a first page of 10 items makes it 2, so the next load-more asks for
     * pageindex 2.
     */
    private int page = 1;
    /**
     * Whether load-more may request another page. An empty page or a failed request sets it to
     * false, and the next successful list reply sets it again.
     */
    private boolean hasData = true;

    private CartTotalModel cartTotalModel;
    private String cartTotalNum = "";
    private MallModel mallModel;
    private MallBean mallBean;
    private MallListModel mallListModel;
    private NewProductBean newProductBean;

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView; registering again without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
        RefreshUtil.getInstance().initRefreshLayout(mActivity, mallRefreshID, true, this);
        initStatusBarView();

        linearLayoutManager = new LinearLayoutManager(mActivity);
        mallRecyclerViewID.setLayoutManager(linearLayoutManager);
        mallAdapter = new MallAdapter(mActivity, this);

        mallRecyclerViewID.setAdapter(mallAdapter);
        mallRecyclerViewID.setFocusableInTouchMode(true);

        cartTotalModel = new CartTotalModel();
        mallModel = new MallModel();
        mallListModel = new MallListModel();
        intdata();
    }

    //fragment是否显示在前台上
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again after being hidden, so the badge is refreshed because the cart may have
        // changed meanwhile.
        if (!hidden) {//表示在前台
            if (UserStatusUtil.isLogin()) {
                cartTotal();
            }
        }
    }

    /**
     * Resets paging to page 1 and reloads both lists; a logged-out user gets the badge hidden
     * instead of a cart request.
     */
    private void intdata() {
        page = 1;
        httpMall();
        httpMallList();
        if (UserStatusUtil.isLogin()) {
            cartTotal();
        } else {
            mallCarNumID.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }


    @OnClick({R.id.mallSearchID, R.id.mallCarID})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mallSearchID:
                startActivity(new Intent(mActivity, SearchGoodsActivity.class));
                break;
            case R.id.mallCarID:
                // Opening the cart needs a login, so logged-out users are sent to the login screen
                // instead.
                if (!UserStatusUtil.isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mActivity, ShoppingCartActivity.class));
                break;
        }
    }


    //购物车数量
    public void cartTotal() {
        // Checked here as well because onGetMessage calls this without checking.
        if (UserStatusUtil.isLogin()) {
            HashMap<String, String> cartTotalMap = new HashMap<>();
            cartTotalModel.getCartTotal((MainActivity) mActivity, Parameter.initParameter(cartTotalMap, "getCartTotal", 1), new CartTotalModel.callResult() {
                @Override
                public void onSuccessCartTotal(MainBean<CartTotalBean> data) {
                    cartTotalNum = data.getData().getTotal();
                    // A total of "0" hides the badge; any other value, such as "3", is shown as
                    // its text.
                    if ("0".equals(cartTotalNum)) {
                        mallCarNumID.setVisibility(View.GONE);

                    } else {
                        mallCarNumID.setVisibility(View.VISIBLE);
                        mallCarNumID.setText(cartTotalNum);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

            });
        }
    }

    //获取商城首页的数据
    private void httpMall() {
        Map<String, String> map = new HashMap<>();
        // The user id is sent only when logged in, so guests get the page without it.
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        mallModel.getMall((MainActivity) mActivity, Parameter.initParameter(map, "index", 0), new MallModel.callResult() {

            @Override
            public void onSuccess(MainBean<MallBean> mainBean) {
                mallBean = mainBean.getData();

                // A reply without data leaves the adapter's current sections in place.
                if(mallBean!=null){
                    mallAdapter.setData(mallBean.getAdinfo(), mallBean.getTopbanners(), mallBean.getMiddlebanners(),
                           mallBean.getClasstype(),mallBean.getGoodshot());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getContext(), NetResultExceptionUtil.getResultException(e).getErrMsg());
            }

        });
    }

    //新品商品接口
    private void httpMallList() {
        Map map = new HashMap<String, String>();
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        map.put("pageindex", page + "");
        map.put("pagesize", "10");
        mallListModel.getMallList(this, Parameter.initParameter(map, "getGoodsList2", 0), new MallListModel.callResult() {
            @Override
            public void onSuccess(MainBean<NewProductBean> mainBean) {
                // The view binding's unbind sets this field to null, so a reply that arrives after
                // unbinding skips every view update.
                if (mallRecyclerViewID != null) {
                    // Both spinners are ended, whichever action started the request.
                    mallRefreshID.endLoadingMore();
                    mallRefreshID.endRefreshing();
                    newProductBean  = mainBean.getData();
                    if (newProductBean != null) {
                        // Page 1 means a refresh, so older products are cleared before the new
                        // page is added.
                        if (page == 1) {//第一次加载清空底部数据
                            mallAdapter.clearBottomData();
                        }
                        // A null or empty list ends paging: hasData turns false and page keeps its
                        // value.
                        hasData = !(newProductBean.getList() == null || newProductBean.getList().size() == 0);
                        if (hasData) {
                            mallAdapter.addBottomData(newProductBean.getList());
                            page++;
                        }
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                // A failure also stops load-more until a refresh brings a successful reply.
                if (mallRecyclerViewID != null) {
                    mallRefreshID.endLoadingMore();
                    mallRefreshID.endRefreshing();
                    hasData = false;
                    ToastUtil.showToast(mActivity, NetResultExceptionUtil.getResultException(e).getErrMsg());
                }

            }

        });
    }

    /**
     * 状态栏初始化
     */
    private void initStatusBarView() {
        // From API 21 the filler is shown and sized to the status bar height; its parent must be a
        // LinearLayout for the cast to hold.
        if (Build.VERSION.SDK_INT >= 21) {
            fillStatusBarView.setVisibility(View.VISIBLE);
            //设置状态栏高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView
                    .getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
            fillStatusBarView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        intdata();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns true when a request was started; false tells the layout there is nothing more to
        // load.
        if (hasData) {
            httpMallList();
            return true;
        }
        return false;
    }

    //EventBus接收消息
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(String bean) {
        if (bean.equals("MallFragment")) {
            cartTotal();
        }
    }

    /**
     * 登录成功 事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent loginSuccessEvent) {
        // Login changes the user id sent with each request, so both lists and the badge are
        // reloaded.
        intdata();
    }

    /**
     * 登出 事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent loginOutEvent) {
        // After logout, intdata drops the user id and hides the badge.
        intdata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop reaching the fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

}
