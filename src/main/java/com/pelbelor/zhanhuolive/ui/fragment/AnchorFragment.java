/*
 * Runs the anchor center screen. It loads the anchor's live profile, fills counters, badges and a
 * banner carousel, and routes most taps to web pages. initView reads the stored link
 * configuration, creates the model and requests live info. onSuccessLiveInfo and onError receive
 * that reply, and the same request repeats on pull-to-refresh, on reshow and after a web page
 * returns OK. Creating a live room has two steps: if certification exists, httpMine fetches
 * user-center data and onSuccess decides between the payment-password screen and room creation.
 * Network calls cast the host to MainActivity, so the fragment must live inside one.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.AnchorBean;
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AnchorCenterModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.CreateLiveRoomActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.NotZhiFuPassActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorFragment extends BaseBinderFragment implements AnchorCenterModel.callResult {
    @BindView(R.id.fillStatusBarView)
    View fillStatusBarView;
    @BindView(R.id.anchor_photo_view)
    CustomRoundView anchorPhotoView;
    @BindView(R.id.anchor_name_view)
    TextView anchorNameView;
    @BindView(R.id.yqm_text_view)
    TextView yqmTextView;
    @BindView(R.id.type_view)
    ImageView typeView;
    @BindView(R.id.anchor_identity)
    ImageView mAnchorIdentity;
    @BindView(R.id.service_dec_view)
    TextView serviceDecView;//服务说明
    @BindView(R.id.open_service_view)
    TextView openServiceView;//开通服务
    @BindView(R.id.supplier_view)
    ImageView supplierView;
    @BindView(R.id.jrygyj_view)
    TextView jrygyjView;
    @BindView(R.id.ljygyj_view)
    TextView ljygyjView;
    @BindView(R.id.xz_view)
    TextView xzView;
    @BindView(R.id.ljyj_view)
    TextView ljyjView;
    @BindView(R.id.gz_fs_view)
    TextView gzFsView;
    @BindView(R.id.tg_zb_view)
    TextView tgZbView;
    @BindView(R.id.letter_num_view)
    TextView letterNumView;
    @BindView(R.id.ad_view)
    BGABanner adView;
    @BindView(R.id.layoutOne)
    RelativeLayout layoutOne;
    @BindView(R.id.ad_layout)
    CardView adLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the first live-info reply arrives. Taps that read it check for null first.
     */
    private AnchorBean anchorBean;
    private AnchorCenterModel anchorCenterModel;
    /**
     * Read once in initView from the stored config under "sys_link". Most click cases dereference
     * it without a check, so that config must exist before the screen is used.
     */
    private LinkBean linkBean;//主播H5地址
    private List<BannerBean> bannerBeans;//banner广告
    @BindView(R.id.change_layout)
    BorderLinearLayout changeLayout;

    @BindView(R.id.create_live_layout)
    LinearLayout createLiveLayout;
    private boolean isGetData = false;
    @BindView(R.id.liveScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Copied from the latest live-info reply and passed on as an extra when room creation opens.
     */
    private String obsstatus;

    /**
     * Request code for every page opened by publicUrl. onActivityResult matches it to reload the
     * data.
     */
    public static int XFIVEURL = 0x0B;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor;
    }

    @Override
    protected void initView(View rootView) {
        initStatusBarView();
        // Loaded before initData, because click handling relies on linkBean rather than on the
        // network reply.
        linkBean = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class);
        anchorCenterModel = new AnchorCenterModel();
        initData();
        // The spinner cycles between these two colors while a refresh runs.
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ff373a"), Color.parseColor("#ff3737"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * When logged out it only stops the refresh spinner. The host must be a MainActivity, or the
     * cast throws.
     */
    private void initData() {
        if (!UserStatusUtil.isLogin()) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // Type "2" with the "liveInfo" action asks for the anchor profile. The reply comes back
        // through onSuccessLiveInfo or onError on this fragment.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        anchorCenterModel.getLiveInfo((MainActivity) getActivity(), Parameter.initParameter(map, "liveInfo", 1), this);
    }

    /**
     * Called only from the create-live tap when certtype is not "0". Its reply lands in onSuccess,
     * and when logged out nothing is sent.
     */
    private void httpMine() {
        if (UserStatusUtil.isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            anchorCenterModel.getMine((MainActivity) getActivity(), Parameter.initParameter(map, "userCenter", 1), this);
        }
    }

    @Override
    public void onSuccess(MainBean<MineInfo> mMineInfoMainBean) {
        // Without data or with an empty paypassword the reply is ignored, and neither the password
        // screen nor room creation opens.
        if (mMineInfoMainBean.getData() == null || TextUtils.isEmpty(mMineInfoMainBean.getData().getPaypassword())) {
            return;
        }
        // "0" means no payment password is set. The stored flag is cleared and, if a phone number
        // is saved, the password setup screen opens with that phone. Its request code 0x03 is not
        // handled in onActivityResult, so returning from it does not reload.
        if ("0".equals(mMineInfoMainBean.getData().getPaypassword())) {
            SpUserUtil.getInstance().setHasPwd(false);
            if (!TextUtils.isEmpty(SpUserUtil.getInstance().getPhone())) {
                Intent intent = new Intent((MainActivity) getActivity(), NotZhiFuPassActivity.class);
                intent.putExtra("phone", SpUserUtil.getInstance().getPhone());
                startActivityForResult(intent, 0x03);
            }

        } else {
            // Any other non-empty value counts as having a password and goes straight to room
            // creation with the last obsstatus.
            SpUserUtil.getInstance().setHasPwd(true);
            startActivity(new Intent(getActivity(), CreateLiveRoomActivity.class).putExtra("obsstatus",obsstatus));
        }
    }

    /**
     * 状态栏占位视图高度设为状态栏高度
     */
    private void initStatusBarView() {
        // Only from Lollipop on is the placeholder shown and sized to the status bar height. The
        // cast requires the placeholder's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fillStatusBarView.getLayoutParams();
            fillStatusBarView.setVisibility(View.VISIBLE);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
            fillStatusBarView.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    @OnClick({R.id.anchor_photo_view, R.id.live_data_layout, R.id.yqm_text_view, R.id.xz_layout, R.id.ljyj_layout
            , R.id.goods_browsing_record_layout, R.id.realname_authentication_layout, R.id.fx_xh_layout, R.id.go_shop_view, R.id.open_service_view
            , R.id.my_live_layout, R.id.live_notice_layout, R.id.gz_fs_layout, R.id.tg_zb_layout, R.id.supplier_view, R.id.fx_order_layout
            , R.id.huifang, R.id.change_layout, R.id.create_live_layout, R.id.private_letter_layout, R.id.black_list_layout,R.id.fxJingPaiJl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxJingPaiJl:
                publicUrl(linkBean.getLiveauction());
                break;
            // Clears the saved flag for showing the anchor screen and asks the host MainActivity
            // to switch to its mine view.
            case R.id.change_layout:
                SpUserUtil.getInstance().setShowAnchor(false);
                ((MainActivity) getActivity()).showMine();
                break;
            case R.id.create_live_layout:
                // Without a loaded profile a locked-anchor toast is shown. Certtype "0" (not
                // certified) opens the certification page instead of starting the password check.
                if (anchorBean != null) {
                    if (anchorBean.getCerttype().equals("0")) {
                        publicUrl(linkBean.getLiverealcert());
                    } else {
                        httpMine();
                    }
                } else {
                    ToastUtil.showToast(mActivity, "您的主播已锁定");
                }
                break;
            case R.id.black_list_layout:
                publicUrl(linkBean.getLiveblacklist());
                break;
            case R.id.private_letter_layout:
                PageUtil.goNews(getContext());
                break;
            case R.id.anchor_photo_view:
                //直播介绍
                publicUrl(linkBean.getLiveinfo());
                break;
            case R.id.live_data_layout:
                //数据统计
                publicUrl(linkBean.getLivedata());
                break;
            // Needs anchorBean from a finished live-info request. Before that it is null and the
            // tap does nothing.
            case R.id.yqm_text_view:
                if (anchorBean == null) {
                    break;
                }
                // Only the live number is copied. The " 复制" suffix shown in the text view is not
                // included.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("LiveNo", anchorBean.getLiveno()));
                ToastUtil.showToast(mActivity, "复制成功,邀请码：" + anchorBean.getLiveno());
                break;
            case R.id.xz_layout:
                //主播学址积分
                publicUrl(linkBean.getLivejifen());
                break;
            case R.id.ljyj_layout:
                //主播累计业绩
                publicUrl(linkBean.getLiveincome());
                break;
            case R.id.goods_browsing_record_layout:
                //商品浏览记录
                publicUrl(linkBean.getLivegoodsshowlog());
                break;
            case R.id.realname_authentication_layout:
                //直播实名认证
                publicUrl(linkBean.getLiverealcert());
                break;
            case R.id.fx_xh_layout:
                //主播分销选品
                publicUrl(linkBean.getLivechoosegoods());
                break;
            case R.id.go_shop_view:
                //分销店铺
                publicUrl(linkBean.getLiveshop());
                break;
            case R.id.open_service_view:
                //主播开通服务
                if (anchorBean != null && "1".equals(anchorBean.getAgenttype())) {
                    //线下代理资质提交的页面
                    publicUrl(anchorBean.getOfflineagent());
                } else {
                    publicUrl(linkBean.getAgenturl());
                }

                break;
            case R.id.my_live_layout:
                //我的直播间
                publicUrl(linkBean.getLivemyliveroom());
                break;
            case R.id.live_notice_layout:
                //直播预告
                publicUrl(linkBean.getLivemyliveroomyu());
                break;
            case R.id.gz_fs_layout:
                //粉丝主播关注
                publicUrl(linkBean.getLivemyfollow());
                break;
            case R.id.tg_zb_layout:
                //邀请主播
                publicUrl(linkBean.getLivemyinvite());
                break;
            case R.id.supplier_view:
                //商户入驻
                publicUrl(linkBean.getShanghuurl());
                break;
            case R.id.fx_order_layout:
                //分销订单
                publicUrl(linkBean.getLiveshoporders());
                break;
            case R.id.huifang:
                //历史回放
                publicUrl(linkBean.getLiveroomhistory());
                break;
        }
    }

    /**
     * Empty links and "#" are treated as having no page and do nothing. Otherwise the link is
     * wrapped in the logged-in or logged-out form of the URL, based on the current login state.
     */
    private void publicUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if ("#".equals(url)) {
            return;
        }
        Intent intent = new Intent(mActivity, X5WebActivity.class);
        if (UserStatusUtil.isLogin()) {
            intent.putExtra("weburl", Parameter.getLoginUrl(url));
        } else {
            intent.putExtra("weburl", Parameter.getNotLoginUrl(url));
        }
        // Opened for a result so that an OK return can refresh the counters shown here.
        startActivityForResult(intent, XFIVEURL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for a page opened by publicUrl reloads the data and scrolls the page
        // back to the top.
        if (resultCode == Activity.RESULT_OK && requestCode == XFIVEURL) {
            initData();
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onSuccessLiveInfo(MainBean<AnchorBean> mAnchorBeanMainBean) {
        // The spinner stops before the views are filled. The reply must carry data, because the
        // next lines use it without a null check.
        swipeRefreshLayout.setRefreshing(false);
        anchorBean = mAnchorBeanMainBean.getData();
        anchorNameView.setText(anchorBean.getLivename());
        // The live number is shown with a copy hint appended. The yqm tap copies only getLiveno().
        yqmTextView.setText(anchorBean.getLiveno() + " 复制");
        GlideUtil.LoadCircleHeadImage(mActivity, anchorBean.getFacepic(), anchorPhotoView);
        initBannerView(anchorBean.getBanners());
        jrygyjView.setText(anchorBean.getTodaybonus());
        ljygyjView.setText(anchorBean.getTotalpredictbonus());
        xzView.setText(anchorBean.getJifen());
        ljyjView.setText(anchorBean.getLiveincome());
        gzFsView.setText(anchorBean.getFollow());
        tgZbView.setText(anchorBean.getInvitelive());
        obsstatus=anchorBean.getObsstatus();
        // Letternum "0" hides the unread-letter badge. Any other value, including null, shows the
        // badge with that text.
        if ("0".equals(anchorBean.getLetternum())) {
            letterNumView.setVisibility(View.GONE);
        } else {
            letterNumView.setVisibility(View.VISIBLE);
            letterNumView.setText(anchorBean.getLetternum());
        }
        // Isshanghu "1" shows the joined-supplier image, and any other value shows the apply
        // image.
        if ("1".equals(anchorBean.getIsshanghu())) {
            supplierView.setImageResource(R.mipmap.zbzx_jr_gys);
        } else {
            supplierView.setImageResource(R.mipmap.zbzx_sq_gys);
        }
        // Certtype must be non-null, because a switch on a null String throws. Values other than
        // "0", "1" or "2" leave typeView as it was from the previous reply.
        switch (anchorBean.getCerttype()) {
            case "0":
                typeView.setVisibility(View.INVISIBLE); //未认证
                break;
            case "1":
                typeView.setImageResource(R.mipmap.sj_grrz);
                typeView.setVisibility(View.VISIBLE);//个人认证
                break;
            case "2": //企业认证
                typeView.setImageResource(R.mipmap.sj_qyrz);
                typeView.setVisibility(View.VISIBLE);
                break;
        }
        anchorBean.getIsok();
        // Agenttype "1" wins over agentlevel. Agentlevel "1" only applies when the anchor is not
        // an offline agent, and all other cases get the default identity image.
        if ("1".equals(anchorBean.getAgenttype())) {//线下代理
            mAnchorIdentity.setImageResource(R.mipmap.icon_agent_type);
        } else if ("1".equals(anchorBean.getAgentlevel())) {
            mAnchorIdentity.setImageResource(R.mipmap.zbzx_gys_ico);
        } else {
            mAnchorIdentity.setImageResource(R.mipmap.hhr);
        }

        serviceDecView.setText(anchorBean.getAgenttxt());
        openServiceView.setText(anchorBean.getAgentsharttxt());

    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request only stops the spinner, and the views keep whatever the last successful
        // reply set.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    //初始化广告页
    private void initBannerView(final List<BannerBean> bannerBeans) {
        // The banner list must be non-null, because the loop iterates it directly. An empty list
        // hides the whole ad card.
        List<String> adUrls = new ArrayList<>();
        for (BannerBean bannerBean : bannerBeans) {
            adUrls.add(bannerBean.getPicurl());
        }
        if (adUrls.size() > 0) {
            adLayout.setVisibility(View.VISIBLE);
            adView.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    GlideUtil.getInstance().displayImage(mActivity, itemView, model, R.mipmap.pic_banner);
                }
            });
            // URLs are added in the same order as bannerBeans, so a carousel position also indexes
            // the matching bean in the click delegate below.
            adView.setData(adUrls, null);
            adView.setAutoPlayAble(true);//自动轮播
            adView.startAutoPlay();
            adView.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    // The link comes from the list passed to this call, captured as final, not
                    // from the bannerBeans field.
                    PageUtil.goNextPage(mActivity, bannerBeans.get(position).getLinkurl());
                }
            });
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
