/*
 * Shows the goods of one live room and lets the host add goods, switch each good's shown and valid
 * flags, and set its share commission. initView reads the room id from the arguments, builds the
 * list adapter and loads the goods. Adapter clicks store the clicked row and bean in shared
 * fields, then send a request through the goods-manage model. Success callbacks change that row
 * locally, redraw it and pass the server's goods count to OnGoodsStatusChange. Adding goods opens
 * a selection screen, sends its result as JSON and reloads the whole list.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderFragment;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomSelectGoodsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PushLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.model.PushLiveRoomGoodsManageModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.live.PushLiveRoomGoodsListActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.SelectLiveGoodsActivity;
import com.pelbelor.zhanhuolive.ui.adapter.live.PushRoomGoodsListAdapter;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.SerializableMap;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.widget.live.RoomSetCommissionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushLiveSecKillGoodsFragment extends BaseBinderFragment implements PushLiveRoomDetailModel.callLiveRoomGoodsListResult, View.OnClickListener, PushLiveRoomGoodsManageModel.callResult, PushLiveRoomGoodsManageModel.callGoodsIsShowResult, PushLiveRoomGoodsManageModel.callEditResult {
    /**
     * Used only as the log text in onError.
     */
    private static final String TAG = "SecKillGoodsFragment";
    /**
     * Matched in onActivityResult so that only results from the goods-selection screen are
     * handled.
     */
    private static final int REQUEST_CODE_CHOOSE_GOODS = 36;

    @BindView(R.id.push_live_recyclerView)
    RecyclerView mPushLiveRecyclerView;
    @BindView(R.id.add_layout)
    LinearLayout mAddLayout;
    Context mContext;

    /**
     * Stays null until set; every call site checks for null, so with no listener the count updates
     * are simply dropped.
     */
    private OnGoodsStatusChange mOnGoodsStatusChange;

    public void setOnGoodsStatusChange(OnGoodsStatusChange mOnGoodsStatusChange) {
        this.mOnGoodsStatusChange = mOnGoodsStatusChange;
    }

    /**
     * Shared by the toggle and commission callbacks. A toggle's response applies to the row it was
     * sent for; a commission response to whichever row was clicked last.
     */
    private int mPosition;//当前点击的pos

    private PushRoomGoodsListAdapter mRoomGoodsListAdapter;
    private PushLiveRoomGoodsManageModel roomGoodsManageModel;
    private PushLiveRoomDetailModel pushLiveRoomDetailModel;
    /**
     * Points at the live object inside the adapter's list, so the flag changes in the success
     * callbacks show up when the row is redrawn.
     */
    private LiveRoomGoodsBean mLiveRoomGoodsBean;//当前设置有效还是展示的item
    /**
     * Replaced by reference on each load rather than filled in place.
     */
    private List<LiveRoomGoodsBean> liveRoomGoodsBeanList;
    /**
     * Selection that is passed to and returned from SelectLiveGoodsActivity; addGoods empties it
     * after sending.
     */
    private Map<Long, LiveRoomSelectGoodsBean> selectGoodsModelMap;
    private String mRoomId = "";

    /**
     * The system restores the fragment through this constructor; the room id stays in the
     * arguments.
     */
    public PushLiveSecKillGoodsFragment() {
    }

    /**
     * Stores the id under "roomId", the key initView reads back.
     */
    public PushLiveSecKillGoodsFragment(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_live_sec_kill_goods;
    }

    @Override
    protected void initView(View view) {
        // Depends on arguments set by the roomId constructor; with no arguments, getArguments()
        // returns null and this line throws.
        mRoomId = getArguments().getString("roomId");
        mAddLayout.setOnClickListener(this);
        mContext = getContext();
        initGoodsAdapter();
        getGoodsList(mRoomId);
    }

    private void initGoodsAdapter() {
        liveRoomGoodsBeanList = new ArrayList<>();
        selectGoodsModelMap = new HashMap<>();
        pushLiveRoomDetailModel = new PushLiveRoomDetailModel();
        roomGoodsManageModel = new PushLiveRoomGoodsManageModel();
        // The adapter starts with the empty list; onSuccessLiveRoomGoodsList later hands it the
        // loaded data through setData.
        mRoomGoodsListAdapter = new PushRoomGoodsListAdapter(getContext(), liveRoomGoodsBeanList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        mPushLiveRecyclerView.setLayoutManager(linearLayoutManager1);
        mPushLiveRecyclerView.setAdapter(mRoomGoodsListAdapter);
        // 设置是否展示和是否有效接口回调
        mRoomGoodsListAdapter.setOnIsShowAndIsOkClick(new PushRoomGoodsListAdapter.OnIsShowAndIsOkClick() {
            @Override
            public void onClick(int position, boolean isShow, LiveRoomGoodsBean bean) {
                mPosition = position;
                mLiveRoomGoodsBean = bean;
                // Sends the row's current value of the chosen flag, and setIsShowAndIsOk requests
                // the opposite. For example, isshow "1" becomes type "0".
                setIsShowAndIsOk(isShow, mLiveRoomGoodsBean.getGoodsid(), isShow ? mLiveRoomGoodsBean.getIsshow() : mLiveRoomGoodsBean.getIsok());
            }
        });
        mRoomGoodsListAdapter.setOneditClicks(new PushRoomGoodsListAdapter.OneditClick() {
            @Override
            public void edit(String goodsid, int position) {
                mPosition = position;
                RoomSetCommissionDialog roomSetCommissionDialog = new RoomSetCommissionDialog(mContext);
                roomSetCommissionDialog.setOnViewInputListener(new RoomSetCommissionDialog.OnViewInputListener() {
                    @Override
                    public void onViewInputClick(Dialog dialog, double inputMoney) {
                        // Zero or negative amounts are dropped without a request.
                        if (inputMoney > 0) {
                            // Kept in a field so onSuccessEdit can write the same text into the
                            // row; String.valueOf(5.0) gives "5.0".
                            nums = String.valueOf(inputMoney);
                            getEdit(goodsid, nums);
                        }
                    }
                });
                roomSetCommissionDialog.show();
            }
        });
    }

    /**
     * Last commission sent, read only by onSuccessEdit.
     */
    private String nums;

    private void getGoodsList(String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomId);
        // The host activity must be a PushLiveRoomGoodsListActivity, or this cast throws.
        pushLiveRoomDetailModel.pushLiveRoomGoodsList(((PushLiveRoomGoodsListActivity) getActivity()), Parameter.initParameter(params, "getGoodsList",
                1), this);
    }


    @Override
    public void onSuccessLiveRoomGoodsList(MainBean<List<LiveRoomGoodsBean>> bean) {
        liveRoomGoodsBeanList = bean.getData();
        mRoomGoodsListAdapter.setData(liveRoomGoodsBeanList);
    }

    @Override
    public void onSuccessGoodsIsOk(MainBean<GoodsNumBean> bean) {
        // The response is used only for the goods count; the flag is flipped locally, so "1"
        // becomes "0" and any other value becomes "1".
        if ("1".equals(mLiveRoomGoodsBean.getIsok())) {
            mLiveRoomGoodsBean.setIsok("0");
        } else {
            mLiveRoomGoodsBean.setIsok("1");
        }
        mRoomGoodsListAdapter.notifyItemChanged(mPosition);
        if (mOnGoodsStatusChange != null) {
            // The count comes as a String from the server and is passed on without parsing.
            mOnGoodsStatusChange.onStatusChange(bean.getData().getGoodsnum());
        }
    }

    @Override
    public void onSuccessGoodsIsShow(MainBean<GoodsNumBean> bean) {
        //是否展示（0：未展示；1：已展示）
        if ("1".equals(mLiveRoomGoodsBean.getIsshow())) {
            mLiveRoomGoodsBean.setIsshow("0");
        } else {
            mLiveRoomGoodsBean.setIsshow("1");
        }
        mRoomGoodsListAdapter.notifyItemChanged(mPosition);
        if (mOnGoodsStatusChange != null) {
            mOnGoodsStatusChange.onStatusChange(bean.getData().getGoodsnum());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged: the row keeps its old flag and the user sees nothing.
        LogUtils.i(TAG);
    }

    private void goSelectedGoods() {
        Intent intent = new Intent(getContext(), SelectLiveGoodsActivity.class);
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(selectGoodsModelMap);
        intent.putExtra("selectGoods", myMap);
        intent.putExtra("roomid", mRoomId);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_GOODS);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection fails the RESULT_OK check, so the stored selection is left as it
        // was.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_GOODS) {
            initSelectGoodsData(data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_layout:
                goSelectedGoods();
                break;
        }
    }

    /**
     * 接口，是否展示、是否有效
     *
     * @param isShow  true 设置是否展示，false 设置是否有效
     * @param goodsId 商品ID
     * @param type    当前状态 0 否 1 是
     */
    private void setIsShowAndIsOk(boolean isShow, String goodsId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", mRoomId);
        params.put("goodsid", goodsId);
        // type must not be null. "1" maps to "0", and every other value, including "0", maps to
        // "1".
        if (type.equals("1")) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
        }
        // Takes a copy of the clicked row and bean because another click may overwrite the shared
        // fields before this response arrives. The callbacks put the copies back before calling
        // the shared handlers.
        final int position = mPosition;
        final LiveRoomGoodsBean bean = mLiveRoomGoodsBean;
        if (isShow) {
            // mContext must be a DisposeBaseActivity for this cast to succeed.
            roomGoodsManageModel.setGoodsIsShow((DisposeBaseActivity) mContext, Parameter.initParameter(params, "setGoodsIsshow",
                    1), new PushLiveRoomGoodsManageModel.callGoodsIsShowResult() {
                @Override
                public void onSuccessGoodsIsShow(MainBean<GoodsNumBean> baseBean) {
                    mPosition = position;
                    mLiveRoomGoodsBean = bean;
                    PushLiveSecKillGoodsFragment.this.onSuccessGoodsIsShow(baseBean);
                }

                @Override
                public void onError(Throwable e) {
                    PushLiveSecKillGoodsFragment.this.onError(e);
                }
            });
        } else {
            roomGoodsManageModel.setGoodsIsOk((DisposeBaseActivity) mContext, Parameter.initParameter(params, "setGoodsIsok",
                    1), new PushLiveRoomGoodsManageModel.callResult() {
                @Override
                public void onSuccessGoodsIsOk(MainBean<GoodsNumBean> baseBean) {
                    mPosition = position;
                    mLiveRoomGoodsBean = bean;
                    PushLiveSecKillGoodsFragment.this.onSuccessGoodsIsOk(baseBean);
                }

                @Override
                public void onError(Throwable e) {
                    PushLiveSecKillGoodsFragment.this.onError(e);
                }
            });
        }

    }

    /**
     * Edit failures are ignored, so the row keeps its old commission.
     */
    @Override
    public void onErrorEdit(Throwable e) {

    }

    @Override
    public void onSuccessEdit(MainBean bean) {
        // Uses the row of the latest edit click and the latest amount sent, not values saved when
        // the request was made.
        mRoomGoodsListAdapter.setNums(mPosition,nums);
    }

    private void initSelectGoodsData(Intent data) {
        // The result must carry a SerializableMap under "selectGoods"; otherwise the cast or
        // getMap call fails.
        selectGoodsModelMap = ((SerializableMap) data.
                getSerializableExtra("selectGoods")).getMap();
        addGoods(mRoomId,selectGoodsModelMap);
    }

    /**
     * 批量添加商品到房间
     *
     * @param roomId   房间ID
     * @param goodsMap 商品信息
     */
    private void addGoods(final String roomId, Map<Long, LiveRoomSelectGoodsBean> goodsMap) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomId);
        // With an empty selection, "livegoods" is left out but the request is still sent.
        if (goodsMap.size() > 0) {
            // Only the map's values are serialised; the Long keys are not sent.
            params.put("livegoods", new Gson().toJson(goodsMap.values()));
        }
        // Safe to clear here because the JSON string is already built. goodsMap is this same map
        // when called from initSelectGoodsData, so the next selection screen opens empty.
        selectGoodsModelMap.clear();
        pushLiveRoomDetailModel.pushLiveRoomAddGoods(((DisposeBaseActivity) getActivity()), Parameter.initParameter(params, "addGoods",
                1), new PushLiveRoomDetailModel.callLiveRoomAddGoodsResult() {
            @Override
            public void onSuccessLiveRoomAddGoods(MainBean<GoodsNumBean> bean) {
                String goodsnum = bean.getData().getGoodsnum();
                ToastUtil.showToast(getContext(), "添加商品成功");
                // Reloads the whole list rather than inserting rows, so the adapter shows what the
                // server now holds.
                getGoodsList(roomId);
                if (mOnGoodsStatusChange != null) {
                    mOnGoodsStatusChange.onStatusChange(goodsnum);
                }
            }

            // Add failures give no toast and leave the list unchanged.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 修改商品分享佣金
     *
     * @param goodsId     商品ID
     * @param sharereward 分享佣金
     */
    private void getEdit(String goodsId, String sharereward) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", mRoomId);
        params.put("goodsid", goodsId);
        params.put("sharereward", sharereward);
        roomGoodsManageModel.getEdit((DisposeBaseActivity) mContext, Parameter.initParameter(params, "setShareReward",
                1), this);
    }

    /**
     * Required by the detail-model callback but not used here.
     */
    @Override
    public void onSuccessLiveRoomGoodsUpdaList(MainBean<List<LiveRoomGoodsBean>> bean) {

    }

    /**
     * Receives the room's goods count after a flag change or an add.
     */
    public interface OnGoodsStatusChange {
        void onStatusChange(String goodsNum);
    }
}
