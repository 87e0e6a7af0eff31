/*
 * Shows the auction goods of one live room in a list and lets the user add, edit, start, delete,
 * show or hide each item, sending each request through AuctionGoodsModel. initView reads the room
 * id from the arguments, wires the add button and builds the adapter, and building the adapter
 * starts the first load. Later loads come from an "OperationAuctionGoods" event-bus message. The
 * delete and show/hide callbacks share mPosition, mGoodsBean and mAuctionGoodsStatus, and refresh
 * them before calling this fragment's own success handlers. Several requests cast the context to
 * PushLiveRoomGoodsListActivity, so the fragment must be hosted there.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AuctionGoodsBean;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AuctionGoodsModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.live.AddAuctionGoodsActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PushLiveRoomGoodsListActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.SelectAuctionGoodsActivity;
import com.pelbelor.zhanhuolive.ui.adapter.live.PushLiveAuctionGoodsListAdapter;
import com.pelbelor.zhanhuolive.ui.fragment.live.push.PushLiveFragment;
import com.pelbelor.zhanhuolive.util.NetErrorToastUtils;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushLiveAuctionGoodsFragment extends BaseBinderFragment implements View.OnClickListener,PushLiveAuctionGoodsListAdapter.OnAuctionClick,AuctionGoodsModel.OnGetListCallBack,AuctionGoodsModel.OnRightAwayAuction, AuctionGoodsModel.OnDeleteAuctionGoodsCallBack, AuctionGoodsModel.OnShowAndHindGoods {
    private static final String TAG = "AuctionGoodsFragment";


    @BindView(R.id.auction_goods_recyclerView)
    RecyclerView mAuctionGoodsRecyclerView;
    @BindView(R.id.add_auction_goods_layout)
    LinearLayout mAddLayout;

    AuctionGoodsModel mGoodsModel;
    PushLiveAuctionGoodsListAdapter mListAdapter;
    AuctionGoodsBean mGoodsBean;
    /**
     * Latest list from the server; the delete and show/hide callbacks search it to find a row's
     * current index.
     */
    List<AuctionGoodsBean> mGoodsList;
    Context mContext;
    String mRoomId = "";
    /**
     * Adapter index of the row the pending delete or show/hide applies to; -1 means the row is no
     * longer in mGoodsList.
     */
    int mPosition = 0;
    /**
     * The isshow value, "0" or "1", that is sent and then stored on mGoodsBean when the show/hide
     * request succeeds.
     */
    private String mAuctionGoodsStatus = "0";

    /**
     * The system restores the fragment through this constructor; the room id stays in the
     * arguments.
     */
    public PushLiveAuctionGoodsFragment(){
        // Subscription begins at construction, before any view exists, and ends in onDestroyView.
        EventBus.getDefault().register(this);
    }

    public PushLiveAuctionGoodsFragment(String roomId){
        this();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_live_auction_goods;
    }

    @Override
    protected void initView(View view) {
        // If no roomId argument was set, getString returns null and mRoomId becomes null.
        mRoomId = getArguments().getString("roomId");
        mContext = getContext();
        mAddLayout.setOnClickListener(this);
        // Must come after the lookups above, because building the adapter requests the list at
        // once using mRoomId and mContext.
        initGoodsAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the add layout has this listener; it opens goods selection for the current
            // room.
            case R.id.add_auction_goods_layout:
                //添加商品
                Intent intent = new Intent(mContext,SelectAuctionGoodsActivity.class);
                intent.putExtra("roomId",mRoomId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 初始化适配器
     */
    private void initGoodsAdapter() {
        mGoodsBean = new AuctionGoodsBean();
        mGoodsModel = new AuctionGoodsModel();
        mGoodsList = new ArrayList<>();

        mListAdapter = new PushLiveAuctionGoodsListAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mListAdapter.setOnAuctionClick(this);
        mAuctionGoodsRecyclerView.setLayoutManager(manager);
        mAuctionGoodsRecyclerView.setAdapter(mListAdapter);
        getAuctionGoodsList();
    }

    /**
     * 获取商品列表
     */
    private void getAuctionGoodsList() {
        Map<String,String> map = new HashMap<>();
        map.put("roomid",mRoomId);
        // The result arrives in onGetListSuccess or OnGetListError on this fragment.
        mGoodsModel.getAuctionGoodsList((PushLiveRoomGoodsListActivity) mContext, Parameter.initParameter(map,"getAuctionList",1),this);
    }

    @Override
    public void onAuctionClick(String type, AuctionGoodsBean item, int position) {
        switch (type){
            case "compileAuctionGoods"://编辑
                gotSetAuctionGoods(item);
                break;
            case "rightAwayAuction"://立即拍卖
                // Hands the item to the push fragment through its static instance, then finishes
                // the host activity.
                PushLiveFragment.getInstance.OnRightAwayAuction(item);
                getActivity().finish();
                break;
            case "deleteAuctionGoods"://删除
                // The delete callback gives no position, so each request finds its row again for
                // onDeleteSuccess.
                mPosition = position;
                deleteGoods(item);
                break;
            case "hideAuctionGoods"://展示/隐藏
                mPosition = position;
                mGoodsBean = item;
                // Toggles the flag: "0" becomes "1", and any other value, such as "1", becomes
                // "0".
                if(item.getIsshow().equals("0")){
                    mAuctionGoodsStatus = "1";
                }else{
                    mAuctionGoodsStatus = "0";
                }
                setAuctionGoodsShowStatus(item);
                break;

        }
    }

    @Override
    public void OnGetListError(Throwable e) {
    }

    @Override
    public void onGetListSuccess(MainBean<List<AuctionGoodsBean>> bean) {
        mGoodsList = bean.getData();
        // A null or empty reply leaves the adapter unchanged, so a list emptied on the server
        // keeps showing its old rows.
        if(mGoodsList != null && mGoodsList.size() > 0){
            mListAdapter.setData(mGoodsList);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(String type) {
        if(type.equals("OperationAuctionGoods")){
            getAuctionGoodsList();
        }
    }

    /**
     * Sends beginAuction for the item; the outcome goes to onAuctionError or the empty
     * onAuctionSuccess.
     */
    private void rightAwayAuction(AuctionGoodsBean item) {
        Map<String,String> map = new HashMap<>();
        map.put("auctionid",item.getAuctionid());
        mGoodsModel.rightAwayAuction((PushLiveRoomGoodsListActivity) mContext,Parameter.initParameter(map,"beginAuction",1),this);
    }
    @Override
    public void onAuctionError(Throwable e) {
        NetErrorToastUtils.onErrorToast(mContext,e);

    }

    @Override
    public void onAuctionSuccess() {

    }
    /**
     * 删除商品
     */
    private void deleteGoods(final AuctionGoodsBean item) {
        Map<String,String> map = new HashMap<>();
        map.put("auctionid",item.getAuctionid());
        // An inline callback is used instead of this fragment so that the request remembers which
        // item it deleted.
        mGoodsModel.deleteAuctionGoods((DisposeBaseActivity) mContext,Parameter.initParameter(map,"delAuction",1),new AuctionGoodsModel.OnDeleteAuctionGoodsCallBack() {
            @Override
            public void onDeleteSuccess(GoodsNumBean bean) {
                // Finds the item again with indexOf, which compares by equals, in the current
                // list. Another delete or a reload may have changed mPosition or the list while
                // this request was pending, and an item that is not found gives -1.
                mPosition = mGoodsList == null ? -1 : mGoodsList.indexOf(item);
                PushLiveAuctionGoodsFragment.this.onDeleteSuccess(bean);
            }

            @Override
            public void onDeleteError(Throwable e) {
                PushLiveAuctionGoodsFragment.this.onDeleteError(e);
            }
        });
    }
    @Override
    public void onDeleteError(Throwable e) {
        NetErrorToastUtils.onErrorToast(mContext,e);
    }
    @Override
    public void onDeleteSuccess(GoodsNumBean bean) {
        // Relies on PushLiveFragment.getInstance being set; the reply carries the new goods count.
        PushLiveFragment.getInstance.setGoodsNum(bean.getGoodsnum());
        ToastUtil.showToast(mContext,"删除竞拍商品成功");
        // A row no longer in the list (a reload came first) needs no removal.
        if (mPosition >= 0) {
            mListAdapter.setDelete(mPosition);
        }
    }

    /**
     * 商品显示与隐藏
     * */
    private void setAuctionGoodsShowStatus(final AuctionGoodsBean item) {
        Map<String,String> map = new HashMap<>();
        map.put("auctionid",item.getAuctionid());
        map.put("isshow",mAuctionGoodsStatus);
        // Copied so that a later toggle of mAuctionGoodsStatus before this reply arrives does not
        // change the value applied on success. For example, when two rows are tapped quickly, each
        // row gets back its own status.
        final String status = mAuctionGoodsStatus;
        mGoodsModel.setAuctionGoodsShow((PushLiveRoomGoodsListActivity) mContext,Parameter.initParameter(map,"isshowAuction",1),new AuctionGoodsModel.OnShowAndHindGoods() {
            @Override
            public void onShowSuccess(GoodsNumBean bean) {
                // Restores the shared fields for this item so that onShowSuccess updates the right
                // row with the value that was sent.
                mPosition = mGoodsList == null ? -1 : mGoodsList.indexOf(item);
                mGoodsBean = item;
                mAuctionGoodsStatus = status;
                PushLiveAuctionGoodsFragment.this.onShowSuccess(bean);
            }

            @Override
            public void onShowError(Throwable e) {
                PushLiveAuctionGoodsFragment.this.onShowError(e);
            }
        });
    }
    @Override
    public void onShowError(Throwable e) {
        NetErrorToastUtils.onErrorToast(mContext,e);
    }
    @Override
    public void onShowSuccess(GoodsNumBean bean) {
        PushLiveFragment.getInstance.setGoodsNum(bean.getGoodsnum());
        // Updates the bean in memory to match the server, then redraws only that row.
        mGoodsBean.setIsshow(mAuctionGoodsStatus);
        if (mPosition >= 0) {
            mListAdapter.setIsGoodsShow(mPosition,mGoodsBean);
        }
    }
    /**
     * 带参数 进入添加商品界面
     *
     * */
    private void gotSetAuctionGoods(AuctionGoodsBean item) {
        Intent  intent =new Intent(mContext, AddAuctionGoodsActivity.class);
        // Passes the "editGoods" marker together with the room and the tapped item's auction id.
        intent.putExtra("intoSettingGoods","editGoods");
        intent.putExtra("roomId",mRoomId);
        intent.putExtra("auctionGoodsId",item.getAuctionid());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in the constructor.
        EventBus.getDefault().unregister(this);
    }
}
