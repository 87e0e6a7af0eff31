/*
 * Bottom sheet listing the goods of a push room, where each row can be toggled between shown and
 * hidden, toggled between explaining and not explaining, or given a new share reward. Adapter
 * callbacks record the tapped row's position and bean, then send a request through
 * PushLiveRoomGoodsManageModel with the room id from setRoomId. The model calls back into this
 * dialog. On success the dialog flips the recorded bean's flag locally, refreshes that one row,
 * and passes the server's goods count to the status listener. The "add" row is passed straight to
 * OnAddListener.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PushLiveRoomGoodsManageModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.adapter.live.PushRoomGoodsListAdapter;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests are made with mContext cast to DisposeBaseActivity, so the dialog must be built with
 * such an activity as its context.
 */
public class PushRoomGoodsListDialog extends Dialog implements View.OnClickListener, PushLiveRoomGoodsManageModel.callResult, PushLiveRoomGoodsManageModel.callGoodsIsShowResult, PushLiveRoomGoodsManageModel.callEditResult {
    private RecyclerView recyclerview;
    private Context mContext;
    private PushRoomGoodsListAdapter roomGoodsListAdapter;
    private PushLiveRoomGoodsManageModel roomGoodsManageModel;
    private List<LiveRoomGoodsBean> mData;
    private LinearLayout addLayout;
    private OnAddListener onAddListener;
    private onGoodsStatusChange mOnGoodsStatusChange;
    /**
     * Position and bean of the last row acted on. They are set before each request and read by the
     * success callbacks to know which row to flip and refresh.
     */
    private int mPosition;
    private LiveRoomGoodsBean mLiveRoomGoodsBean;
    private String roomID;
    /**
     * Share reward from the last accepted edit, kept so onSuccessEdit can show it on the row
     * without reading it back from the response.
     */
    private String nums;

    public void setRoomId(String roomId) {
        roomID = roomId;
    }

    /**
     * The adapter is created in initView during onCreate, so this only works once the dialog has
     * been shown.
     */
    public void setData(List<LiveRoomGoodsBean> data) {
        roomGoodsListAdapter.setData(data);
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }


    public void setOnGoodsStatusChange(onGoodsStatusChange onGoodsStatusChange) {
        this.mOnGoodsStatusChange = onGoodsStatusChange;
    }

    public PushRoomGoodsListDialog(Context context, List<LiveRoomGoodsBean> data) {
        super(context, R.style.dialog);
        mContext = context;
        mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_room_goods_list);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(0x00000000);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        recyclerview = findViewById(R.id.recyclerview_content);
        addLayout = findViewById(R.id.add_layout);

        roomGoodsManageModel = new PushLiveRoomGoodsManageModel();

        roomGoodsListAdapter = new PushRoomGoodsListAdapter(mContext, mData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(roomGoodsListAdapter);

        addLayout.setOnClickListener(this);

        roomGoodsListAdapter.setOnIsShowAndIsOkClick(new PushRoomGoodsListAdapter.OnIsShowAndIsOkClick() {
            @Override
            public void onClick(int position, boolean isShow, LiveRoomGoodsBean liveRoomGoodsBean) {
                mPosition = position;
                mLiveRoomGoodsBean = liveRoomGoodsBean;
                // The flag checked depends on the switch: isshow for the show switch, isok for the
                // explain switch.
                setIsShowAndIsOk(isShow, mLiveRoomGoodsBean.getGoodsid(), isShow ? mLiveRoomGoodsBean.getIsshow() : mLiveRoomGoodsBean.getIsok());
            }
        });

        roomGoodsListAdapter.setOneditClicks(new PushRoomGoodsListAdapter.OneditClick() {
            @Override
            public void edit(final String goodsId, int position) {
                mPosition = position;
                RoomSetCommissionDialog viewInputDialog = new RoomSetCommissionDialog(mContext);
                viewInputDialog.setOnViewInputListener(new RoomSetCommissionDialog.OnViewInputListener() {
                    @Override
                    public void onViewInputClick(Dialog dialog, double nums) {
                        // Zero or negative amounts are ignored without any request. A value of 5
                        // is stored and sent as "5.0" because String.valueOf is called on a
                        // double.
                        if (nums > 0) {
                            PushRoomGoodsListDialog.this.nums = String.valueOf(nums);
                            getEdit(goodsId, String.valueOf(nums));
                        }
                    }
                });
                viewInputDialog.show();
            }
        });
    }

    private void getEdit(String goodsId, String nums) {
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomID);
        map.put("goodsid", goodsId);
        map.put("sharereward", nums);
        // Sent under the "setShareReward" action. The result comes back to onSuccessEdit or
        // onErrorEdit.
        roomGoodsManageModel.getEdit((DisposeBaseActivity) mContext, Parameter.initParameter(map, "setShareReward", 1), this);
    }

    @Override
    public void onSuccessEdit(MainBean mainBean) {
        // Updates the row recorded in mPosition with the value sent, not with anything read from
        // mainBean.
        roomGoodsListAdapter.setNums(mPosition, nums);
    }

    @Override
    public void onErrorEdit(Throwable eMsg) {
        ToastUtil.showToast((DisposeBaseActivity) mContext, NetResultExceptionUtil.getResultException(eMsg).getErrMsg());
    }

    private void setIsShowAndIsOk(boolean isShow, String goodsid, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomID);
        map.put("goodsid", goodsid);
        // The request asks for the opposite of the current state. A status of "1" sends type "0",
        // and any other value, such as "0", sends type "1".
        if (status.equals("1")) {
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }
        if (isShow) {
            roomGoodsManageModel.setGoodsIsShow((DisposeBaseActivity) mContext, Parameter.initParameter(map, "setGoodsIsshow", 1), this);
        } else {
            roomGoodsManageModel.setGoodsIsOk((DisposeBaseActivity) mContext, Parameter.initParameter(map, "setGoodsIsok", 1), this);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_layout:
                if (onAddListener != null)
                    onAddListener.onClick(this);
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccessGoodsIsOk(MainBean<GoodsNumBean> goodsNumBeanMainBean) {
        //0不讲解 1讲解中
        if ("1".equals(mLiveRoomGoodsBean.getIsok()))
            mLiveRoomGoodsBean.setIsok("0");
        else
            mLiveRoomGoodsBean.setIsok("1");

        roomGoodsListAdapter.notifyItemChanged(mPosition);

        if (mOnGoodsStatusChange != null) {
            // The goods count from the response is passed on as-is so the caller can update its
            // own counter.
            mOnGoodsStatusChange.onStatusChange(goodsNumBeanMainBean.getData().getGoodsnum());
        }

    }

    @Override
    public void onSuccessGoodsIsShow(MainBean<GoodsNumBean> goodsNumBeanMainBean) {
        //0不展示 1展示
        if ("1".equals(mLiveRoomGoodsBean.getIsshow()))
            mLiveRoomGoodsBean.setIsshow("0");
        else
            mLiveRoomGoodsBean.setIsshow("1");

        roomGoodsListAdapter.notifyItemChanged(mPosition);

        if (mOnGoodsStatusChange != null) {
            mOnGoodsStatusChange.onStatusChange(goodsNumBeanMainBean.getData().getGoodsnum());
        }
    }

    public interface OnAddListener {
        void onClick(Dialog dialog);
    }

    /**
     * Receives the goods count string returned by either toggle request.
     */
    public interface onGoodsStatusChange {
        void onStatusChange(String goodsNumStr);
    }
}
