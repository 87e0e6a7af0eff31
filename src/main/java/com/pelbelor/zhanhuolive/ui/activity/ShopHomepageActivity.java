/*
 * Shows a shop page with a header filled by one shop-info request and a two-column, paged goods
 * grid filled by separate goods requests through ShopZhiBoModel. initView reads the liveid extra
 * and then starts both requests. Pull-to-refresh repeats both from page 1, and load-more asks for
 * the page held in mpage. Sort buttons set priceorder or sellorder, clear the grid and reload page
 * 1. Goods replies pass through a callback that drops any reply not tagged with the latest
 * listRequest number, so a slow reply to an older sort or page cannot overwrite a newer one.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.ShopZBBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.ShopZhiBoModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.adapter.ShopLiveAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own callback for the shop-info request, since httpShop passes this, and as the
 * refresh and load-more delegate of refreshLayout.
 */
public class ShopHomepageActivity extends BaseBinderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate , ShopZhiBoModel.callResult {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.shopRecyclerView)
    RecyclerView shopRecyclerView;
    @BindView(R.id.mNotTypeClassNull)
    RelativeLayout mNotTypeClassNull;
    @BindView(R.id.zhiboImageTag)
    RelativeLayout zhiboImageTag;
    @BindView(R.id.tuiJianTv)
    TextView tuiJianTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceImg)
    ImageView priceImg;
    @BindView(R.id.xiaoLTv)
    TextView xiaoLTv;
    @BindView(R.id.xiaoLImg)
    ImageView xiaoLImg;
    @BindView(R.id.sopHead)
    ImageView sopHead;
    @BindView(R.id.shopTitle)
    TextView shopTitle;
    @BindView(R.id.shopImage)
    ImageView shopImage;
    @BindView(R.id.reNmae)
    TextView reNmae;
    @BindView(R.id.shopNumTv)
    TextView shopNumTv;
    @BindView(R.id.shopFenRid)
    LinearLayout shopFenRid;
    @BindView(R.id.shopXian)
    View shopXian;
    @BindView(R.id.shopFenTv)
    TextView shopFenTv;
    @BindView(R.id.shopSiTv)
    TextView shopSiTv;
    @BindView(R.id.weizhi)
    TextView weizhi;
    @BindView(R.id.shopLiveRid)
    CardView shopLiveRid;
    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.liveShopName)
    TextView liveShopName;
    @BindView(R.id.zhiboRID)
    LinearLayout zhiboRID;
    @BindView(R.id.zhiboimage)
    ImageView zhiboimage;
    @BindView(R.id.zhiboTv)
    TextView zhiboTv;
    @BindView(R.id.lookNum)
    TextView lookNum;
    @BindView(R.id.dianzhap)
    ImageView dianzhap;
    /**
     * Header data from the last shop-info response, set in onSuccessShopData.
     */
    ShopZBBean.LiveinfoBean liveinfoBean = null;
    /**
     * Live-room data from the last shop-info response. Its listid is what the live tag and go_look
     * clicks open, and while it is null those clicks do nothing.
     */
    private ShopZBBean.LiveroomBean liveroomBean = null;
    private ShopLiveAdapter shopLiveAdapter;
    private ShopZhiBoModel shopZhiBoModel;
    /**
     * Reassigned to each goods response's data in onSuccessShop, so after the first reply this
     * field no longer refers to the list object given to the adapter in initView.
     */
    private List<ShopLiveBean> shopList = new ArrayList<>();

    /**
     * Next page to request, starting at 1. onSuccessShop increments it after every successful
     * reply, empty ones included, and sort clicks and refresh reset it to 1.
     */
    private int mpage = 1;
    /**
     * Whether load-more may send another request. It becomes false after an empty page or a list
     * error, and true again after a non-empty page.
     */
    private boolean hasload = true;
    /**
     * Read from the intent in initView and sent with both the header and goods requests.
     */
    private String liveid = "";

    /**
     * An empty value leaves the parameter out of the request. After any click at most one of
     * priceorder and sellorder is non-empty.
     */
    private String priceorder = "";
    private String sellorder = "";
    /**
     * Toggle state of the price button. With 1, the next click sends priceorder 1 and sets this to
     * 2; with 2, it sends 2 and sets this back to 1.
     */
    private int price = 1;
    /**
     * Toggle state of the sales button, flipped the same way as price and driving sellorder.
     */
    private int xiao = 1;
    /**
     * Number of the latest goods request. Only the response to that request is applied.
     */
    private int listRequest = 0;

    @Override
    public void initView() {
        // Registers this activity as the delegate that receives refresh and load-more events.
        RefreshUtil.getInstance().initRefreshLayout(this, refreshLayout, true, this);
        initTitleBar(true, true, "店铺名称");
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        shopRecyclerView.setLayoutManager(manager);
        // Must be read before either request is built, because both put liveid into their
        // parameters.
        liveid = getIntent().getStringExtra("liveid");
        shopZhiBoModel = new ShopZhiBoModel();
        shopLiveAdapter = new ShopLiveAdapter(this, shopList);
        shopRecyclerView.setAdapter(shopLiveAdapter);
        // The header and the first goods page are requested independently, so their replies may
        // arrive in either order.
        httpShop();
        initShopList(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_homepage;
    }

    @OnClick({R.id.priceBt, R.id.tuiJianBt, R.id.xiaoLBt, R.id.zhiboImageTag, R.id.go_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.priceBt:
                xiaoLImg.setImageResource(R.mipmap.tab_4);
                sellorder = "";
                if (price == 1) {
                    price = 2;
                    priceImg.setImageResource(R.mipmap.tab_3);
                    priceorder = "1";
                } else {
                    price = 1;
                    priceImg.setImageResource(R.mipmap.tab_2);
                    priceorder = "2";
                }
                tuiJianTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                priceTv.setTextColor(getResources().getColor(R.color.colorAccent));
                xiaoLTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                shopLiveAdapter.clear();
                mpage = 1;
                initShopList(mpage);
                break;
            case R.id.tuiJianBt:
                priceImg.setImageResource(R.mipmap.tab_4);
                xiaoLImg.setImageResource(R.mipmap.tab_4);
                priceorder = "";
                sellorder = "";
                tuiJianTv.setTextColor(getResources().getColor(R.color.colorAccent));
                priceTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                xiaoLTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                shopLiveAdapter.clear();
                mpage = 1;
                initShopList(mpage);
                break;
            case R.id.xiaoLBt:
                priceImg.setImageResource(R.mipmap.tab_4);
                priceorder = "";
                if (xiao == 1) {
                    xiao = 2;
                    xiaoLImg.setImageResource(R.mipmap.tab_3);
                    sellorder = "1";
                } else {
                    xiao = 1;
                    xiaoLImg.setImageResource(R.mipmap.tab_2);
                    sellorder = "2";
                }
                tuiJianTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                priceTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                xiaoLTv.setTextColor(getResources().getColor(R.color.colorAccent));
                shopLiveAdapter.clear();
                mpage = 1;
                initShopList(mpage);
                break;
            case R.id.zhiboImageTag:
            case R.id.go_look:
                // Opens the live room only after the header reply has supplied a live room with a
                // non-empty listid.
                if (liveroomBean != null) {
                    if (!TextUtils.isEmpty(liveroomBean.getListid())) {
                        PageUtil.gotPullLive(this, liveroomBean.getListid());
                    }
                }
                break;
        }
    }

    /**
     * Builds the goods request from liveid, whichever sort value is non-empty, userid when logged
     * in, the given page index and a fixed page size of 10. Parameter.initParameter wraps these
     * under the name goods.
     */
    private void initShopList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("liveid", liveid);
        if (!TextUtils.isEmpty(priceorder)){
            map.put("priceorder", priceorder);
        }
        if (!TextUtils.isEmpty(sellorder)) {
            map.put("sellorder", sellorder);
        }
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        map.put("pageindex", "" + page);
        map.put("pagesize", "10");

        // Tags this request. Any later call increments listRequest, which turns this request's
        // success and list-error callbacks into no-ops. Example: page 1 under price sort gets 3, a
        // sales click sends 4, and a late reply to 3 is ignored.
        final int request = ++listRequest;
        shopZhiBoModel.getZhiBoShop(this, Parameter.initParameter(map, "goods", 0), new ShopZhiBoModel.callResult() {
            @Override
            public void onSuccessShop(MainBean<List<ShopLiveBean>> bean) {
                if (request == listRequest) {
                    ShopHomepageActivity.this.onSuccessShop(bean);
                }
            }

            @Override
            public void onSuccessShopData(MainBean<ShopZBBean> bean) {
                // Header and toast callbacks are forwarded without the request check.
                ShopHomepageActivity.this.onSuccessShopData(bean);
            }

            @Override
            public void onErrorList(Throwable e) {
                if (request == listRequest) {
                    ShopHomepageActivity.this.onErrorList(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShopHomepageActivity.this.onError(e);
            }
        });
    }

    /**
     * Requests the shop header with liveid, plus userid when logged in. The activity itself
     * receives the result in onSuccessShopData or onError.
     */
    private void httpShop() {
        Map<String, String> map = new HashMap<>();
        map.put("liveid", liveid);
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        shopZhiBoModel.getShop(this, Parameter.initParameter(map, "info", 0), this);
    }

    @Override
    public void onSuccessShop(MainBean<List<ShopLiveBean>> bean) {
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        shopList = bean.getData();
        if (shopList != null && shopList.size() > 0) {
            if (mpage == 1) {
                shopLiveAdapter.clear();
                mNotTypeClassNull.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            hasload = true;
            shopLiveAdapter.addAll(shopList, liveid);
        } else {
            if (mpage == 1) {
                shopLiveAdapter.clear();
                mNotTypeClassNull.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            hasload = false;
        }

        // Also runs on empty pages. Load-more is then blocked by hasload, and a refresh or sort
        // click resets the page.
        mpage++;
    }

    @Override
    public void onSuccessShopData(MainBean<ShopZBBean> bean) {
        if (bean.getData() != null) {
            liveinfoBean = bean.getData().getLiveinfo();
            if (liveinfoBean != null) {
                // The live tag shows only for isliving 1; an empty or other value hides it.
                if (!TextUtils.isEmpty(liveinfoBean.getIsliving())) {
                    if (liveinfoBean.getIsliving().equals("1")) {
                        zhiboImageTag.setVisibility(View.VISIBLE);
                    } else {
                        zhiboImageTag.setVisibility(View.GONE);
                    }
                } else {
                    zhiboImageTag.setVisibility(View.GONE);
                }

                GlideUtil.getInstance().displayImage(this, dianzhap, liveinfoBean.getCoverpic(), R.mipmap.silder);
                GlideUtil.getInstance().LoadCircleHeadImage(this, liveinfoBean.getLogo(), sopHead);
                shopTitle.setText(liveinfoBean.getShopname());
                if (!TextUtils.isEmpty(liveinfoBean.getCerttype())) {
                    // Certtype 1 or 2 picks a badge image and 0 hides the badge. Any other value
                    // leaves the badge as it was.
                    switch (liveinfoBean.getCerttype()) {
                        case "1":
                            shopImage.setImageResource(R.mipmap.gerz);
                            shopImage.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            shopImage.setImageResource(R.mipmap.qyrz);
                            shopImage.setVisibility(View.VISIBLE);
                            break;
                        case "0":
                            shopImage.setVisibility(View.GONE);
                            break;
                    }
                }

                reNmae.setText(liveinfoBean.getDesc());
                shopNumTv.setText(liveinfoBean.getGoodsnum());
                if (!TextUtils.isEmpty(liveinfoBean.getType())) {
                    // Type 2 shows the score row and divider with comlevel, and type 1 hides them.
                    // Other values change nothing.
                    switch (liveinfoBean.getType()) {
                        case "2":
                            shopFenRid.setVisibility(View.VISIBLE);
                            shopXian.setVisibility(View.VISIBLE);
                            shopFenTv.setText(liveinfoBean.getComlevel());
                            break;
                        case "1":
                            shopFenRid.setVisibility(View.GONE);
                            shopXian.setVisibility(View.GONE);
                            break;
                    }
                }

                shopSiTv.setText(liveinfoBean.getFollow());
                weizhi.setText(liveinfoBean.getDq());
            }

            liveroomBean = bean.getData().getLiveroom();
            if (liveroomBean != null) {
                shopLiveRid.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().displayImage(this, shopLogo, liveroomBean.getPicurl(), R.mipmap.empty_home_qc_2);

                liveShopName.setText(liveroomBean.getName());
                if (!TextUtils.isEmpty(liveroomBean.getStatus())) {
                    // Status 1, 2 and 9 each set a background, icon, count text and label, and
                    // status 2 plays a GIF through Glide. Any other status leaves these views
                    // unchanged.
                    switch (liveroomBean.getStatus()) {
                        case "1":
                            zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianthree);
                            zhiboimage.setImageResource(R.mipmap.real_video_ico);
                            lookNum.setText(liveroomBean.getLivefollow() + "粉丝");
                            zhiboTv.setText("即将开播");
                            break;
                        case "2":
                            zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianone);
                            Glide.with(this).asGif().load(R.mipmap.jianlou_2).into(zhiboimage);
                            lookNum.setText(liveroomBean.getWatchnum() + "人 观看");
                            zhiboTv.setText("直播中");
                            break;
                        case "9":
                            zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbiantwo);
                            zhiboimage.setImageResource(R.mipmap.back_video_ico);
                            lookNum.setText(liveroomBean.getWatchnum() + "人 观看");
                            zhiboTv.setText("观看回放");
                            break;
                    }
                }
            } else {
                shopLiveRid.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onErrorList(Throwable e) {
        hasload = false;
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        if (1 == mpage) {
            shopLiveAdapter.clear();
            mNotTypeClassNull.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mpage = 1;
        httpShop();
        initShopList(mpage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasload) {
            initShopList(mpage);
            return true;
        }
        return false;
    }

}
