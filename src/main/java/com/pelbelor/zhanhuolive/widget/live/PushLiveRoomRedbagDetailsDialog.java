/*
 * Shows one red packet's details in a full-width dialog at the bottom of the screen: the sender's
 * avatar and name, a summary line and a list of recipients. onCreate sets up the window and views,
 * then, when the three-argument constructor supplied a room and packet id, asks
 * PullLiveRoomDetailModel for the record. The model calls back onSuccessRoomReceiveRecord, which
 * fills the header and installs a new ListAdapter. The one-argument constructor leaves the model
 * null, so no request is made and the views stay empty.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ReceiveRedBagRecordBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PullLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushLiveRoomRedbagDetailsDialog extends Dialog implements View.OnClickListener, PullLiveRoomDetailModel.callLiveRoomReceiveRecordResult {
    private Context mContext;
    private OnCloseListener listener;
    private ListView list_view;
    private ImageView cancelTxt;
    private TextView desc_view;
    private TextView live_name_view;
    private CustomRoundView live_photo_view;
    /**
     * Sent unchanged as the roomid request parameter, as hongbaoid below is sent as hongbaoid.
     */
    private String roomID;
    private String hongbaoid;
    private PullLiveRoomDetailModel pullLiveRoomDetailModel;

    public PushLiveRoomRedbagDetailsDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public PushLiveRoomRedbagDetailsDialog(Context context, String roomID, String hongbaoid) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.roomID = roomID;
        this.hongbaoid = hongbaoid;
        // Only this constructor creates the model, and onCreate uses its presence to decide
        // whether to request data.
        pullLiveRoomDetailModel = new PullLiveRoomDetailModel();
    }

    /**
     * 红包详情
     */
    private void receiveRecord(Context context, String roomID, String hongbaoid) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("roomid", roomID);
        hashMap.put("hongbaoid", hongbaoid);
        // The context must be a PushLiveActivity, since it is cast before being passed to the
        // model; this dialog itself receives the result.
        pullLiveRoomDetailModel.liveRoomReceiveRecord((PushLiveActivity) context, Parameter.initParameter(hashMap, "getHongbaoInfo", 1), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redbag_details);
        // Touching outside does not close the dialog; the close icon wired in initView dismisses
        // it.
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

        // Views are looked up before the request is sent, so the callback finds the fields already
        // assigned.
        initView();

        if (pullLiveRoomDetailModel != null) {
            receiveRecord(mContext, roomID, hongbaoid);
        }
    }

    private void initView() {
        list_view = findViewById(R.id.list_view);
        cancelTxt = findViewById(R.id.cancel);
        desc_view = findViewById(R.id.desc_view);
        live_name_view = findViewById(R.id.live_name_view);
        live_photo_view = findViewById(R.id.live_photo_view);

        cancelTxt.setOnClickListener(this);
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

    }

    @Override
    public void onSuccessRoomReceiveRecord(MainBean<ReceiveRedBagRecordBean> beans) {
        ReceiveRedBagRecordBean beanInfo = beans.getData();

        GlideUtil.LoadCircleHeadImage(mContext, beanInfo.getLivefacepic(), live_photo_view);
        live_name_view.setText(beanInfo.getLivename());

        // Example: num 5, money 10 and moneytype "1" give "5个红包，共计10星钻  "; any other moneytype
        // appends "元" instead.
        String content = beanInfo.getNum() + "个红包，共计" + beanInfo.getMoney();
        if ("1".equals(beanInfo.getMoneytype())) {
            content = content + "星钻  ";
        } else {
            content = content + "元  ";
        }

        // An empty or null finish time adds nothing; "0" appends the count received so far, e.g.
        // receivenum 3 gives "已抢3个", and any other value is appended as is before "抢光".
        if (!TextUtils.isEmpty(beanInfo.getFinishtime())) {
            if ("0".equals(beanInfo.getFinishtime())) {
                content = content + "已抢" + beanInfo.getReceivenum() + "个";
            } else {
                content = content + beanInfo.getFinishtime() + "抢光";
            }
        }

        desc_view.setText(content);
        // A new adapter is built on each result, carrying the money type so every row uses the
        // same unit as the summary.
        list_view.setAdapter(new ListAdapter(beanInfo.getList(), beanInfo.getMoneytype()));
    }

    /**
     * Binds recipient rows, reusing recycled row views through a ViewHolder stored in each view's
     * tag.
     */
    class ListAdapter extends BaseAdapter {
        private List<ReceiveRedBagRecordBean.ListBean> data;
        /**
         * Holds only the holder of the row being bound; it is reassigned on every getView call.
         */
        private ViewHolder holder;
        private String mMoneyType;

        public ListAdapter(List<ReceiveRedBagRecordBean.ListBean> data, String moneyType) {
            this.data = data;
            this.mMoneyType = moneyType;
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
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_redbag_details, null);

                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_money = convertView.findViewById(R.id.tv_money);
                holder.iv_photo = convertView.findViewById(R.id.iv_photo);

                holder.best_layout = convertView.findViewById(R.id.best_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ReceiveRedBagRecordBean.ListBean bean = data.get(position);

            holder.tv_name.setText(bean.getNickname());
            holder.tv_time.setText(bean.getCreatedate());

            GlideUtil.LoadCircleHeadImage(mContext, bean.getFacepicurl(), holder.iv_photo);

            // Same unit rule as the summary: "1" means 星钻, anything else 元.
            if ("1".equals(mMoneyType)) {
                holder.tv_money.setText(bean.getMoney() + "星钻");
            } else {
                holder.tv_money.setText(bean.getMoney() + "元");
            }


            // Visibility is set on both branches because a recycled row may still show the badge
            // from a previous item; INVISIBLE keeps the layout space so rows stay aligned.
            if ("1".equals(bean.getIsgood())) {
                holder.best_layout.setVisibility(View.VISIBLE);
            } else {
                holder.best_layout.setVisibility(View.INVISIBLE);
            }


            return convertView;
        }

        private final class ViewHolder {
            TextView tv_name;
            TextView tv_time;
            TextView tv_money;
            CustomRoundView iv_photo;

            LinearLayout best_layout;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

}
