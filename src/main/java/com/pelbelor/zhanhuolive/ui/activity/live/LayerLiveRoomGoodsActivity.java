/*
 * Shows a live room's goods as a layer-style screen: the shop header at the top and the goods
 * lists in one FrameLayout. onCreate binds the views, then getIntentData reads the goods type,
 * room id and anchor shop info from the intent extras, fills the header through setShopData and
 * builds the lists through addFragment. With goods type "1", a seckill fragment and an auction
 * fragment are both added, and the tab listener swaps between them through switchFragment, with
 * mFragmentTag tracking the visible index. With type "2", only the seckill fragment is added and
 * the tabs are hidden. Clicks either close the screen or open the shop homepage.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AnchorShopInfo;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.ui.fragment.live.LayerLiveAuctionGoodsFragment;
import com.pelbelor.zhanhuolive.ui.fragment.live.LayerLiveSecKillGoodsFragment;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

/**
 * 直播商品界面
 */
public class LayerLiveRoomGoodsActivity extends DisposeBaseActivity {
  private final static String TAG = "LayerLiveRoomGoodsActivity";

  /**
   * Set to this in onCreate and used as the context for the shop-homepage Intent and for Glide
   * image loading.
   */
  Context mContext;

  /**
   * Filled from the serialized "anchorInfo" extra; supplies the header data, the fragments'
   * arguments and the live id passed to the shop homepage.
   */
  AnchorShopInfo mAnchorInfo;

  @BindView(R.id.close_view)
  LinearLayout mCloseView;
  @BindView(R.id.shop_logo_view)
  CustomRoundView mShopLogoView;
  @BindView(R.id.shop_name_view)
  TextView mShopNameView;
  @BindView(R.id.shop_type_View)
  TextView mShopTypeView;
  @BindView(R.id.fenTv)
  TextView mFenTv;
  @BindView(R.id.go_shop)
  TextView mGoShop;
  @BindView(R.id.join_desc_view)
  TextView mJoinDescView;
  @BindView(R.id.join_view)
  TextView mJoinView;
  @BindView(R.id.join_layout)
  LinearLayout mJoinLayout;
  @BindView(R.id.layer_goods_type_select)
  TabLayout mLayerGoodsTypeSelect;
  @BindView(R.id.layer_frameLayout)
  FrameLayout mLayerFrameLayout;

  // 1：全部 2：只显示秒杀
  private String mGoodsType = "1";

  private String mRoomId = "";
  /**
   * Index into mFragments of the fragment now shown; it starts at 0 because addAllFragment shows
   * the seckill fragment first.
   */
  public int mFragmentTag = 0;

  // 秒杀
  LayerLiveSecKillGoodsFragment mSecKillFragment;
  // 拍卖
  LayerLiveAuctionGoodsFragment mAuctionFragment;

  private FragmentManager fragmentManager;
  /**
   * Order matches the tab positions: index 0 is the seckill fragment and index 1 the auction
   * fragment, so a tab position can be used directly as an index.
   */
  private Fragment[] mFragments;
  private String mLiveId = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_layer_live_room_goods);
    // Binding must follow setContentView and come before getIntentData, because setShopData and
    // addFragment write to the bound views.
    ButterKnife.bind(this);

    mContext = this;

    getIntentData();
  }

  @OnClick({R.id.close_view, R.id.go_shop, R.id.join_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.close_view:
        finish();
        break;
      case R.id.go_shop:
        // The shop homepage receives the anchor's live id under the key "liveid".
        Intent intent = new Intent(mContext, ShopHomepageActivity.class);
        intent.putExtra("liveid", mAnchorInfo.getAnchorLiveId());
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  /**
   * 获取参数
   */
  private void getIntentData() {
    mAnchorInfo = new AnchorShopInfo();

    // getExtras() returns null when the intent carries no extras, so this screen expects to be
    // started with goodsType, roomId and anchorInfo in its bundle.
    mGoodsType = getIntent().getExtras().getString("goodsType");
    // 获取直播间id
    mRoomId = getIntent().getExtras().getString("roomId");
    mAnchorInfo = (AnchorShopInfo) getIntent().getExtras().getSerializable("anchorInfo");

    // Both steps read mAnchorInfo, so they can only run once the extra has been read into it.
    setShopData();
    addFragment();
  }

  /**
   * 添加帧布局
   * goodsType为1显示全部，为2只显示秒杀
   */
  private void addFragment() {
    // A goodsType other than "1" or "2" adds no fragment, which leaves the frame empty.
    switch (mGoodsType) {
      case "1":
        addAllFragment();
        break;
      case "2":
        addOnlyFragment();
        break;
      default:
        break;
    }
  }

  private void addAllFragment() {
    mLayerGoodsTypeSelect.setVisibility(View.VISIBLE);

    // 秒杀数据
    mSecKillFragment = LayerLiveSecKillGoodsFragment.newIntance(mRoomId, mAnchorInfo.getAnchorLiveId(), mAnchorInfo.getListId());
    // 拍卖数据
    mAuctionFragment = LayerLiveAuctionGoodsFragment.newIntance(mRoomId, mAnchorInfo.getAnchorLiveId());
    mFragments = new Fragment[]{mSecKillFragment, mAuctionFragment};

    mLayerGoodsTypeSelect.addTab(mLayerGoodsTypeSelect.newTab().setText("秒杀中"));
    mLayerGoodsTypeSelect.addTab(mLayerGoodsTypeSelect.newTab().setText("竞拍中"));
    // onTabSelected passes the old index before updating mFragmentTag, so the previous fragment
    // can be hidden; for example, selecting tab 1 while mFragmentTag is 0 hides mFragments[0],
    // shows mFragments[1], then sets mFragmentTag to 1.
    mLayerGoodsTypeSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        switchFragment(mFragmentTag, tab.getPosition());
        mFragmentTag = tab.getPosition();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    if (fragmentManager == null)
      fragmentManager = getSupportFragmentManager();
    // Both fragments are added up front with the auction one hidden, so a tab switch only toggles
    // visibility and each list keeps its state.
    fragmentManager
      .beginTransaction()
      .add(R.id.layer_frameLayout, mSecKillFragment)
      .add(R.id.layer_frameLayout, mAuctionFragment)
      .show(mSecKillFragment)
      .hide(mAuctionFragment)
      .commit();
  }

  /**
   * 只显示秒杀
   */
  private void addOnlyFragment() {
    // With a single list there is nothing to switch between, so the tabs are hidden and mFragments
    // is never built on this path.
    mLayerGoodsTypeSelect.setVisibility(View.GONE);

    // 秒杀数据
    mSecKillFragment = LayerLiveSecKillGoodsFragment.newIntance(mRoomId, mAnchorInfo.getAnchorLiveId(), mAnchorInfo.getListId());
    if (fragmentManager == null)
      fragmentManager = getSupportFragmentManager();
    fragmentManager
      .beginTransaction()
      .add(R.id.layer_frameLayout, mSecKillFragment)
      .show(mSecKillFragment)
      .commit();
  }

  public void switchFragment(int lastIndex, int index) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.hide(mFragments[lastIndex]);
    // The isAdded check stops a fragment from being added twice; in the two-tab path both are
    // already added, so the transaction only hides one and shows the other.
    if (!mFragments[index].isAdded()) {
      transaction.add(R.id.layer_frameLayout, mFragments[index]);
    }
    // commitAllowingStateLoss lets a tab switch commit even after the activity has saved its
    // state, at the cost of that change being lost if the state is restored.
    transaction.show(mFragments[index]).commitAllowingStateLoss();
  }

  /**
   * 设置店铺数据
   */
  private void setShopData() {
    // The shop level is shown with the unit "分" appended, so a level of 4.8 reads "4.8分".
    mFenTv.setText(mAnchorInfo.getShopLevel() + "分");
    GlideUtil.LoadCircleHeadImage(mContext, mAnchorInfo.getShopLogo(), mShopLogoView);
    mShopNameView.setText(mAnchorInfo.getShopName());

    // Cert type "0" hides the label, "1" shows 个人认证 and "2" shows 企业认证; any other value leaves the
    // label as it already was.
    switch (mAnchorInfo.getCertType()) {
      case "0":
        mShopTypeView.setVisibility(View.GONE);
        break;
      case "1":
        mShopTypeView.setVisibility(View.VISIBLE);
        mShopTypeView.setText("个人认证");
        break;
      case "2":
        mShopTypeView.setVisibility(View.VISIBLE);
        mShopTypeView.setText("企业认证");
        break;
      default:
        break;
    }
  }
}
