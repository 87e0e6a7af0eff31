/*
 * Shows a room's auction goods in a vertical list and handles the actions each row reports back
 * through the adapter. On view setup it reads the room and live ids from the arguments, makes this
 * fragment the adapter's click listener, then requests the auction list. The reply replaces the
 * adapter's data. A "wantAsk" tap posts a want request; on success that bean's want status is set
 * to "1" and its row is refreshed. "payment" and "confirmOrder" open other screens with ids taken
 * from the tapped bean. The host activity must be a LayerLiveRoomGoodsActivity, since both
 * requests cast to it.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.AuctionGoodsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AuctionGoodsModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.SelectPayActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.LayerLiveRoomGoodsActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.AuctionCommitOrderActivity;
import com.pelbelor.zhanhuolive.ui.adapter.live.LayerAuctionGoodsAdapter;
import com.pelbelor.zhanhuolive.util.NetErrorToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 拍卖
 **/
public class LayerLiveAuctionGoodsFragment extends BaseBinderFragment implements AuctionGoodsModel.OnLayerAuctionListCallBack, LayerAuctionGoodsAdapter.LayerAuctionClickListener, AuctionGoodsModel.SetWantCallBack {
    private static final String TAG = "LayerLiveAuctionGoodsFragment";

    private static final String ROOM_ID = "roomId";
    private static final String LIVE_ID = "liveId";


    @BindView(R.id.auction_goods_recyclerView)
    RecyclerView mAuctionGoodsRecyclerView;

    AuctionGoodsModel mGoodsModel;
    LayerAuctionGoodsAdapter mGoodsAdapter;

    private String mRoomId;
    private String liveId;
    List<AuctionGoodsBean> mList;

    int mPosition = 0;
    AuctionGoodsBean mGoodsBean;

    /**
     * Both ids go into the arguments bundle so initView can read them back, and the framework
     * keeps arguments when it recreates the fragment.
     */
    public static LayerLiveAuctionGoodsFragment newIntance(String roomid, String liveId) {
        LayerLiveAuctionGoodsFragment fragment = new LayerLiveAuctionGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID, roomid);
        bundle.putString(LIVE_ID, liveId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layer_auction_goods;
    }

    @Override
    protected void initView(View rootView) {
        // With no arguments both ids stay null, and the list request then carries a null room id
        // in its params.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRoomId = bundle.getString(ROOM_ID);
            liveId = bundle.getString(LIVE_ID);
        }

        initGoodsAdapter();
    }


    private void initGoodsAdapter() {
        mList = new ArrayList<>();
        mGoodsModel = new AuctionGoodsModel();

        // The adapter receives both ids here, so they must be read from the arguments first;
        // initView keeps that order.
        mGoodsAdapter = new LayerAuctionGoodsAdapter(mActivity, mRoomId, liveId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mAuctionGoodsRecyclerView.setLayoutManager(linearLayoutManager);
        mAuctionGoodsRecyclerView.setAdapter(mGoodsAdapter);

        // The listener is set before the request below goes out, so rows filled by the reply can
        // already report taps.
        mGoodsAdapter.setListener(this);

        getAuctionList();
    }

    /**
     * 获取商品列表
     */
    private void getAuctionList() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("roomid", mRoomId);
        // Because this fragment is passed as the callback, the result comes back through
        // onGetSuccess or onGetError.
        mGoodsModel.getLayerAuctionList((LayerLiveRoomGoodsActivity) mActivity, Parameter.initParameter(params, "getAuctionList", 1), this);
    }

    @Override
    public void onGetError(Throwable e) {
        NetErrorToastUtils.onErrorToast(mActivity,e);
    }

    @Override
    public void onGetSuccess(MainBean<List<AuctionGoodsBean>> goodsList) {
        // The list field is replaced, not merged. If the reply holds null data, the field becomes
        // null and the adapter keeps what it already shows.
        this.mList = goodsList.getData();
        if (mList != null) {
            mGoodsAdapter.setData(mList);
        }
    }

    @Override
    public void onAuctionClickListener(String action, int position, AuctionGoodsBean goodsBean) {
        // Any action string other than the three cases below is ignored.
        switch (action) {
            case "wantAsk":
                // Row and bean are remembered because onSetSuccess gets no arguments. setWant
                // captures them per request, so each reply updates the row that was tapped.
                mPosition = position;
                mGoodsBean = goodsBean;
                setWant(goodsBean);

                break;
            case "payment":
                // Paying uses the order number and auction price already held by the tapped bean;
                // nothing is fetched first.
                Intent bzIntent = new Intent(mActivity, SelectPayActivity.class);
                bzIntent.putExtra("ordernoid", goodsBean.getOrdernoid());
                bzIntent.putExtra("OrderMoney", goodsBean.getAuctionprice());
                startActivity(bzIntent);

                break;
            case "confirmOrder":
                // Only the auction id is passed on, and the order screen is started through the
                // host activity.
                Intent intent = new Intent(getContext(), AuctionCommitOrderActivity.class);
                intent.putExtra("auctionid", goodsBean.getAuctionid());
                getActivity().startActivity(intent);

                break;

        }
    }

    //设置“我要”状态
    private void setWant(AuctionGoodsBean goodsBean) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("auctionid", goodsBean.getAuctionid());
        final int position = mPosition;
        final AuctionGoodsBean bean = goodsBean;
        // An inner callback is used instead of this. Errors still go to onSetError, and
        // onSetSuccess is reached only after the fields are put back to this request's values.
        mGoodsModel.setLayerWant((LayerLiveRoomGoodsActivity) mActivity, Parameter.initParameter(params, "setWant", 1), new AuctionGoodsModel.SetWantCallBack() {
            @Override
            public void onSetError(Throwable e) {
                LayerLiveAuctionGoodsFragment.this.onSetError(e);
            }

            @Override
            public void onSetSuccess() {
                // Restoring the fields right before delegating makes onSetSuccess act on this
                // request's row. For example, with taps on rows 2 then 5 and row 2's reply
                // arriving last, row 2 is the one refreshed.
                mPosition = position;
                mGoodsBean = bean;
                LayerLiveAuctionGoodsFragment.this.onSetSuccess();
            }
        });
    }

    @Override
    public void onSetError(Throwable e) {
        NetErrorToastUtils.onErrorToast(mActivity,e);
    }

    @Override
    public void onSetSuccess() {
        // The remembered bean is marked as wanted locally with "1", and only its row is redrawn;
        // the list is not reloaded.
        mGoodsBean.setWantstatus("1");
        mGoodsAdapter.setRefreshItem(mPosition, mGoodsBean);
    }
}
