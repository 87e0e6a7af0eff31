/*
 * Shows, in a full-width dialog at the bottom of the screen, the paged list of rewards a room has
 * received. initView builds an adapter over recordBeanList, requests page 1, and installs a scroll
 * listener that requests the next page when scrolling stops at the end of the list. Results arrive
 * in onSuccessLiveRoomRewardList, which appends to the shared list, refreshes the adapter and
 * advances mPageNum; isLoad keeps at most one request pending, and onError only clears it.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.RewardRecordBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PushLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushRewardRecordDialog extends Dialog implements View.OnClickListener, PushLiveRoomDetailModel.callLiveRoomRewardListResult {
    private Context mContext;
    private OnCloseListener listener;
    private ListView list_view;
    private TextView titleTxt;
    private ImageView cancelTxt;
    private PushLiveRoomDetailModel pushLiveRoomDetailModel;
    private ListAdapter listAdapter;
    /**
     * The same list object is held by ListAdapter, so appending here and calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<RewardRecordBean> recordBeanList;
    private String roomID;
    /**
     * Next page to request, starting at 1; it moves forward only after a non-empty page arrives.
     */
    private int mPageNum = 1;
    /**
     * Set by onScroll when the last item is on screen and read when scrolling goes idle.
     */
    private boolean isBottom;
    /**
     * Blocks a second scroll-triggered request while one is pending. It is reset in
     * onSuccessLiveRoomRewardList and onError.
     */
    private boolean isLoad = false;

    public PushRewardRecordDialog(Context context, String roomID) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.roomID = roomID;
        pushLiveRoomDetailModel = new PushLiveRoomDetailModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_reward_record);
        setCanceledOnTouchOutside(false);
        //设置弹框定位在下方
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initView();
    }

    private void initView() {
        list_view = findViewById(R.id.list_view);
        titleTxt = findViewById(R.id.title);
        cancelTxt = findViewById(R.id.cancel);

        cancelTxt.setOnClickListener(this);

        recordBeanList = new ArrayList<>();
        listAdapter = new ListAdapter(recordBeanList);
        list_view.setAdapter(listAdapter);

        // Set before the first request so a scroll event while page 1 is pending cannot send a
        // second request for the same page.
        isLoad = true;
        rewardRecord(mContext, roomID, mPageNum);

        list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                // A request needs both the idle state and the bottom flag; e.g. after page 1
                // returns 20 rows and mPageNum becomes 2, stopping at row 20 asks for pageindex 2.
                if (scrollState == SCROLL_STATE_IDLE && isBottom) {
                    if (!isLoad) {
                        isLoad = true;
                        rewardRecord(mContext, roomID, mPageNum);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // With an empty list 0 + 0 == 0, and with all rows on screen the sum also equals
                // the total, so isBottom is true in both cases.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {

                    isBottom = true;

                } else {
                    isBottom = false;
                }

            }
        });
    }

    /**
     * 直播间收到的打赏礼物列表
     */
    private void rewardRecord(Context context, String roomID, int mPageNum) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("roomid", roomID);
        // The page number is sent as a decimal string; the context must be a PushLiveActivity
        // because of the cast below, and this dialog receives the result.
        hashMap.put("pageindex", mPageNum + "");
        pushLiveRoomDetailModel.pushLiveRoomRewardList((PushLiveActivity) context, Parameter.initParameter(hashMap, "reward", 1), this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // mPageNum is left as it is, so the next idle scroll at the bottom retries the same page.
        isLoad = false;
    }


    @Override
    public void onSuccessLiveRoomRewardList(MainBean<List<RewardRecordBean>> beans) {
        isLoad = false;
        // An empty or missing page only clears isLoad; mPageNum stays put, so a later idle scroll
        // at the bottom asks for the same page again.
        if (beans.getData() == null || beans.getData().size() == 0) {
            return;
        }
        recordBeanList.addAll(beans.getData());
        listAdapter.notifyDataSetChanged();
        mPageNum++;
    }

    class ListAdapter extends BaseAdapter {
        private List<RewardRecordBean> data;
        /**
         * Holds only the holder of the row being bound; it is reassigned on each getView call.
         */
        private ViewHolder holder;

        public ListAdapter(List<RewardRecordBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_push_reward_record, null);

                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_money = convertView.findViewById(R.id.tv_money);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.iv_photo = convertView.findViewById(R.id.iv_photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RewardRecordBean bean = data.get(position);

            holder.tv_name.setText(bean.getNickname());
            holder.tv_time.setText(bean.getCreatedate());
            // Joins the prop name and count with a multiplication sign, e.g. name X and num 3
            // become "X×3".
            holder.tv_money.setText(bean.getPropname() + "×" + bean.getNum());

            GlideUtil.LoadCircleHeadImage(mContext, bean.getFacepicurl(), holder.iv_photo);


            return convertView;
        }

        private final class ViewHolder {
            TextView tv_name;
            TextView tv_money;
            TextView tv_time;
            CustomRoundView iv_photo;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
