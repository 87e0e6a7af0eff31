/*
 * Shows the goods list of a push room, laid out according to the goodsType extra. With "1" it adds
 * two tabs and both goods fragments to frameLayout, and switching tabs hides one fragment and
 * shows the other. With "2" it hides the tab bar and adds only the first goods fragment; any other
 * value adds no fragment. The first fragment reports count changes through onStatusChange, which
 * passes them to PushLiveFragment. Tapping close_goods_view finishes the activity.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.ui.fragment.live.PushLiveAuctionGoodsFragment;
import com.pelbelor.zhanhuolive.ui.fragment.live.PushLiveSecKillGoodsFragment;
import com.pelbelor.zhanhuolive.ui.fragment.live.push.PushLiveFragment;

import java.util.List;

public class PushLiveRoomGoodsListActivity extends DisposeBaseActivity implements View.OnClickListener, PushLiveSecKillGoodsFragment.OnGoodsStatusChange {
    private static final String TAG = "PushLiveRoomGoodsListActivity";
    TabLayout mGoodsTypeSelect;
    FrameLayout mFrameLayout;
    LinearLayout mCloseGoodsView;

    private FragmentManager fragmentManager;
    private PushLiveSecKillGoodsFragment mPushLiveSecKillGoodsFragment;
    private PushLiveAuctionGoodsFragment mAuctionGoodsFragment;
    private Fragment[] mFragments;
    /**
     * Position in mFragments of the fragment now shown. It starts at 0 because setup shows the
     * first fragment, and it is updated after each tab switch.
     */
    public int mFragmentTag = 0;
    private String mRoomId= "";
    private String mType = "1";
    List<LiveRoomGoodsBean> mSecKillGoodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_live_room_goods_list);
        // Both values come from the same extras bundle: goodsType picks the layout in
        // addFragments, and roomId is handed to each fragment's constructor.
        mType = getIntent().getExtras().getString("goodsType");
        mRoomId = getIntent().getExtras().getString("roomId");
        // initView must run first, because both add methods use mGoodsTypeSelect.
        initView();
        addFragments();
    }


    public void initView() {
        mGoodsTypeSelect = (TabLayout) findViewById(R.id.goods_type_select);
        mFrameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        mCloseGoodsView = (LinearLayout) findViewById(R.id.close_goods_view);
        mCloseGoodsView.setOnClickListener(this);
    }

    private void addFragments() {
        switch (mType) {
            case "1":
                addAllFragment();
                break;
            case "2":
                addOnlyOneFragment();
                break;
            default:

        }

    }

    private void addOnlyOneFragment() {
        mGoodsTypeSelect.setVisibility(View.GONE);
        mPushLiveSecKillGoodsFragment = new PushLiveSecKillGoodsFragment(mRoomId);
        mPushLiveSecKillGoodsFragment.setOnGoodsStatusChange(this);
        // The tab is added although the bar is already GONE, so it is never seen in this layout.
        mGoodsTypeSelect.addTab(mGoodsTypeSelect.newTab().setText("秒杀中"));
        mFragments = new Fragment[]{mPushLiveSecKillGoodsFragment};
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        fragmentManager.beginTransaction().add(R.id.frameLayout, mPushLiveSecKillGoodsFragment).show(mPushLiveSecKillGoodsFragment).commit();

    }

    private void addAllFragment() {
        mGoodsTypeSelect.setVisibility(View.VISIBLE);
        mPushLiveSecKillGoodsFragment = new PushLiveSecKillGoodsFragment(mRoomId);
        mPushLiveSecKillGoodsFragment.setOnGoodsStatusChange(this);
        mAuctionGoodsFragment = new PushLiveAuctionGoodsFragment(mRoomId);
        // Array order matches tab order, so tab.getPosition() indexes mFragments directly: 0 is
        // the first goods fragment and 1 is the auction fragment.
        mFragments = new Fragment[]{mPushLiveSecKillGoodsFragment, mAuctionGoodsFragment};
        mGoodsTypeSelect.addTab(mGoodsTypeSelect.newTab().setText("秒杀中"));
        mGoodsTypeSelect.addTab(mGoodsTypeSelect.newTab().setText("竞拍中"));
        // The listener is attached after the tabs are added. The automatic selection of the first
        // tab when it is added therefore triggers no switch during setup.
        mGoodsTypeSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old index must be read before mFragmentTag is overwritten. For example,
                // going from tab 0 to tab 1 calls switchFragment(0, 1), which hides the first
                // fragment and shows the auction one, and then sets mFragmentTag to 1.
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

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Both fragments are added in one transaction with the auction one hidden. Later switches
        // only toggle visibility, so each fragment keeps its views and state.
        fragmentManager.beginTransaction().add(R.id.frameLayout, mPushLiveSecKillGoodsFragment).add(R.id.frameLayout, mAuctionGoodsFragment).show(mPushLiveSecKillGoodsFragment).hide(mAuctionGoodsFragment).commit();
    }

    /**
     * 切换Fragment
     */
    public void switchFragment(int index, int newIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[index]);
        // Adds the target fragment only if the manager does not have it yet. Adding a fragment
        // that is already added would throw.
        if (!mFragments[newIndex].isAdded())
            transaction.add(R.id.frameLayout, mFragments[newIndex]); //该Fragment未被添加进事物时
        // commitAllowingStateLoss lets a switch go through even after the activity's state was
        // saved; that visibility change may then be lost on restore.
        transaction.show(mFragments[newIndex]).commitAllowingStateLoss(); //显示新Fragment
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The only click source registered here is the close view, which ends the activity.
            case R.id.close_goods_view:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onStatusChange(String num) {
        // The count string is passed on unchanged to the PushLiveFragment object held in
        // getInstance. Only the first goods fragment has this activity as its listener, so only
        // its changes arrive here.
        PushLiveFragment.getInstance.setGoodsNum(num);
    }
}
