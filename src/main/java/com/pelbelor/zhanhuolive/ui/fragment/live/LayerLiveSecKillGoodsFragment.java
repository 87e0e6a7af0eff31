/*
 * Shows a room's goods list for the seckill tab. initView reads the room, live and list ids from
 * the arguments and requests the goods list at once. When the list arrives, a new adapter built
 * from the returned data and the room and live ids is attached with a vertical layout. Errors only
 * show a toast. The host activity must be a LayerLiveRoomGoodsActivity, because the request casts
 * to it.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PullLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.live.LayerLiveRoomGoodsActivity;
import com.pelbelor.zhanhuolive.ui.adapter.live.RoomGoodsListAdapter;
import com.pelbelor.zhanhuolive.util.NetErrorToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 秒杀
 **/
public class LayerLiveSecKillGoodsFragment extends BaseBinderFragment implements PullLiveRoomDetailModel.callLiveRoomGoodsListResult {

    private static final String TAG = "LayerLiveSecKillGoodsFragment";

    private static final String ROOM_ID = "roomId";
    private static final String LIVE_ID = "liveId";
    private static final String LIST_ID = "listId";

    @BindView(R.id.secKillRecyclerView)
    RecyclerView mSecKillRecyclerView;

    private String mRoomId;
    private String mLiveId;
    private String mListId;
    private PullLiveRoomDetailModel pullLiveRoomDetailModel;


    /**
     * The ids are stored in the arguments bundle, where initView reads them back.
     */
    public static LayerLiveSecKillGoodsFragment newIntance(String roomid, String liveId, String listId) {
        LayerLiveSecKillGoodsFragment fragment = new LayerLiveSecKillGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID, roomid);
        bundle.putString(LIVE_ID, liveId);
        bundle.putString(LIST_ID, listId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_layer_sec_kill_goods;
    }

    @Override
    protected void initView(View rootView) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mRoomId = bundle.getString(ROOM_ID);
            mLiveId = bundle.getString(LIVE_ID);
            mListId = bundle.getString(LIST_ID);
        }

        // No view setup comes first: the RecyclerView gets its layout manager and adapter only in
        // the success callback. It stays empty until then, and stays empty if the call fails.
        liveRoomGoodsList();
    }

    /**
     * 获取直播间商品列表接口
     */
    private void liveRoomGoodsList() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("roomid",mRoomId);

        // A new model is created on every call, and this fragment is passed as the result
        // callback.
        pullLiveRoomDetailModel = new PullLiveRoomDetailModel();
        pullLiveRoomDetailModel.pullLiveRoomGoodsList((LayerLiveRoomGoodsActivity) getActivity(), Parameter.initParameter(mParams, "getGoodsList", 1),this);

    }

    @Override
    public void onSuccessRoomGoodsList(MainBean<List<LiveRoomGoodsBean>> goodsList) {

        // Each success builds a fresh adapter and layout manager instead of updating existing
        // ones. The returned list is handed to the adapter as it is.
        RoomGoodsListAdapter adapter = new RoomGoodsListAdapter(mActivity,goodsList.getData(),mRoomId,mLiveId);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mActivity);
        mSecKillRecyclerView.setLayoutManager(linearLayoutManager);
        mSecKillRecyclerView.setAdapter(adapter);
    }
    @Override
    public void onError(Throwable e) {

        NetErrorToastUtils.onErrorToast(mActivity,e);
    }
}
