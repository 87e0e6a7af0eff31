/*
 * Bottom-anchored dialog that lists who received a red packet. onCreate builds the window, binds
 * the views, and then requests the record for the stored room and packet ids through
 * PullLiveRoomDetailModel, with this dialog as the callback. onSuccessRoomReceiveRecord writes the
 * header summary and gives the entries to an inner adapter, which formats every row with the same
 * currency unit. The context must be a PullLiveIndexActivity, because receiveRecord casts it.
 * Failures are ignored and leave the views as inflated.
 */
package com.pelbelor.zhanhuolive.widget.live;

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
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomRedbagDetailsDialog extends Dialog implements View.OnClickListener, PullLiveRoomDetailModel.callLiveRoomReceiveRecordResult {
    private ListView list_view;
    private Context mContext;
    private TextView desc_view;
    private ImageView cancelTxt;
    private CustomRoundView live_photo_view;
    private TextView live_name_view;
    private OnCloseListener listener;
    /**
     * Created only by the three-argument constructor. onCreate always calls receiveRecord, which
     * uses it, so the dialog needs that constructor.
     */
    private PullLiveRoomDetailModel pullLiveRoomDetailModel;
    private String hongbaoid;
    private String roomID;

    /**
     * 一个场景下只提供一个接口
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public RoomRedbagDetailsDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    public RoomRedbagDetailsDialog(Context context, String roomID,String hongbaoID) {
        super(context, R.style.dialog);
        mContext = context;
        this.roomID = roomID;
        this.hongbaoid = hongbaoID;
        pullLiveRoomDetailModel = new PullLiveRoomDetailModel();
    }

    /**
     * Puts the two ids under the keys "roomid" and "hongbaoid" and wraps them with the method name
     * "getHongbaoInfo". The answer arrives on this dialog through onSuccessRoomReceiveRecord or
     * onError.
     */
    private void receiveRecord(Context mContext,String liveVideoId,String liveCoreId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("roomid", liveVideoId);
        maps.put("hongbaoid", liveCoreId);
        pullLiveRoomDetailModel.liveRoomReceiveRecord((PullLiveIndexActivity) mContext,
                Parameter.initParameter(maps, "getHongbaoInfo", 1), this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redbag_details);
        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        initView();
        // The request runs after initView, so the callback finds every view it writes to already
        // bound.
        receiveRecord(mContext, roomID, hongbaoid);

    }

    private void initView() {
        list_view = findViewById(R.id.list_view);
        cancelTxt = findViewById(R.id.cancel);
        desc_view = findViewById(R.id.desc_view);
        live_name_view = findViewById(R.id.live_name_view);
        live_photo_view = findViewById(R.id.live_photo_view);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                if (listener != null)
                    listener.onClick(this, true);
            default:
        }
    }

    @Override
    public void onSuccessRoomReceiveRecord(MainBean<ReceiveRedBagRecordBean> data) {
        // Builds the summary piece by piece. num "10", money "100", moneytype "0", finishtime "0",
        // receivenum "3" gives "10个红包，共计100元  已抢3个". A finishtime of "30" instead gives
        // "10个红包，共计100元  30抢光". A null or empty finishtime adds nothing after the unit.
        ReceiveRedBagRecordBean recordBean = data.getData();
        GlideUtil.LoadCircleHeadImage(mContext, recordBean.getLivefacepic(), live_photo_view);
        live_name_view.setText(recordBean.getLivename());
        String desc = recordBean.getNum() + "个红包，共计" + recordBean.getMoney();
        if ("1".equals(recordBean.getMoneytype())) {
            desc += "星钻  ";
        } else {
            desc = desc + "元  ";
        }
        if (!TextUtils.isEmpty(recordBean.getFinishtime())) {
            if ("0".equals(recordBean.getFinishtime())) {
                desc = desc + "已抢" + recordBean.getReceivenum() + "个";
            } else {
                desc = desc + recordBean.getFinishtime() + "抢光";
            }
        }
        desc_view.setText(desc);


        // The money type is passed on so each row uses the same unit as the header. Each
        // successful response sets a fresh adapter in place of any earlier one.
        list_view.setAdapter(new ListAdapter(recordBean.getList(), recordBean.getMoneytype()));
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Inner, not static, so it can use the dialog's mContext for inflating rows and loading
     * avatars. data must be non-null, because getCount calls size on it.
     */
    class ListAdapter extends BaseAdapter {
        private List<ReceiveRedBagRecordBean.ListBean> data;
        private String mMoneyType;

        public ListAdapter(List<ReceiveRedBagRecordBean.ListBean> data, String moneytype) {
            this.data = data;
            mMoneyType = moneytype;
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

        /**
         * Reassigned on every getView call and read only within that call, so it holds no state
         * between rows.
         */
        private ListAdapter.ViewHolder holder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated and its children are cached in a holder stored as the
            // view's tag. Recycled views reuse that tag, so the lookups run once per row view
            // rather than once per bind.
            if (convertView == null) {
                holder = new ListAdapter.ViewHolder();

                convertView = View.inflate(mContext, R.layout.item_redbag_details, null);

                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_money = convertView.findViewById(R.id.tv_money);
                holder.iv_photo = convertView.findViewById(R.id.iv_photo);
                holder.best_layout = convertView.findViewById(R.id.best_layout);
                convertView.setTag(holder);
            } else {
                holder = (ListAdapter.ViewHolder) convertView.getTag();
            }
            ReceiveRedBagRecordBean.ListBean data = this.data.get(position);
            holder.tv_name.setText(data.getNickname());
            holder.tv_time.setText(data.getCreatedate());
            GlideUtil.LoadCircleHeadImage(mContext, data.getFacepicurl(), holder.iv_photo);
            if ("1".equals(mMoneyType)) {
                holder.tv_money.setText(data.getMoney() + "星钻");
            } else {
                holder.tv_money.setText(data.getMoney() + "元");
            }
            // Every branch sets the visibility, so a recycled row that showed the badge is reset.
            // INVISIBLE rather than GONE keeps the badge's space, so rows stay the same width.
            if ("1".equals(data.getIsgood()))
                holder.best_layout.setVisibility(View.VISIBLE);
            else
                holder.best_layout.setVisibility(View.INVISIBLE);
            return convertView;

        }

        private final class ViewHolder {
            TextView tv_name;
            TextView tv_time;
            TextView tv_money;
            LinearLayout best_layout;
            CustomRoundView iv_photo;
        }
    }
}
