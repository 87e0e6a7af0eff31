/*
 * Bottom-sheet dialog that loads recharge options and the user's points and account balance from
 * the server, shows the options in a selectable grid, and submits a recharge paid either directly
 * or from the account balance. onCreate sizes the window and calls initView, which wires the
 * listeners and starts the info request. Its callback, onSuccessRechargeInfo, fills the balance
 * labels and builds the GridAdapter. The adapter and the dialog share checkMap and selectPosition
 * to track which option is highlighted. A balance payment runs submit, then the payment-password
 * dialog, then a user-center request, then recharge; a direct payment calls recharge at once, and
 * the result goes to CallRechargeResult.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.PayInfoBean;
import com.pelbelor.zhanhuolive.bean.StarDrillRechargeBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.MineModel;
import com.pelbelor.zhanhuolive.model.StarDrillRechargeModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomInvestStarDrillDialog extends Dialog implements View
        .OnClickListener, StarDrillRechargeModel.callRechargeResult, MineModel.callResult {
    private OnCloseListener listener;
    private ImageView cancelTxt;
    private TextView submitTxt;
    private TextView titleTxt;
    private SwitchCompat switchCompat;
    private TextView jifen_view;
    private TextView acc_view;
    private String price;
    /**
     * Points value (getJifen) of the option read at submit, passed on to CallRechargeResult with
     * the recharge result.
     */
    private String starFill;
    /**
     * Account balance parsed from the info response. It is null until onSuccessRechargeInfo runs,
     * and the grid click handler compares it with each selected price to allow or block balance
     * payment.
     */
    private Double balance;
    /**
     * Mirrors the switch state; at submit it decides whether the recharge is paid from the
     * balance.
     */
    private Boolean isBalance = false;
    private GridView grid_view;
    /**
     * Maps each position to its highlighted flag. The GridAdapter constructor rebuilds it with one
     * entry per option, and getView unboxes the value, so every position needs an entry.
     */
    private Map<Integer, Boolean> checkMap;
    private Context mContext;
    /**
     * Previously clicked position, whose highlight is cleared on the next grid click.
     */
    private int lastIndex = 0;
    /**
     * Recharge type sent with both the info and the recharge requests; it defaults to "1".
     */
    private String type = "1";
    private GridAdapter gridAdapter;
    //当前由用户选择的选项
    private int selectPosition = 0;
    private StarDrillRechargeModel starDrillRechargeModel;
    private MineModel mineModel;
    private CallRechargeResult callRechargeResult;
    /**
     * Payment password kept between the password dialog and the user-center response that triggers
     * the balance recharge.
     */
    private String pwds;
    private int acc;
    private OnGoPayListener onGoPayListener;

    public RoomInvestStarDrillDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;

    }

    public RoomInvestStarDrillDialog(Context context, String type) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.type = type;

    }

    public void setCallRechargeResult(CallRechargeResult callRechargeResult) {
        this.callRechargeResult = callRechargeResult;
    }

    public interface CallRechargeResult {
        void onSuccessRecharge(PayInfoBean payInfoBean, String starFill, boolean balance);
    }

    public void addOnGoPayListener(OnGoPayListener onGoPayListener) {
        this.onGoPayListener = onGoPayListener;
    }

    public interface OnGoPayListener {
        void onGoPayClick(Dialog dialog, boolean confirm);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invest_star_drill);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Anchors the dialog to the bottom edge at full width, with no decor padding or
        // background, so the layout's own background shows.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    //初始化控件
    private void initView() {
        grid_view = (GridView) findViewById(R.id.grid_view);
        titleTxt = (TextView) findViewById(R.id.title);
        cancelTxt = (ImageView) findViewById(R.id.cancel);
        submitTxt = (TextView) findViewById(R.id.submit);
        jifen_view = (TextView) findViewById(R.id.jifen_view);
        acc_view = (TextView) findViewById(R.id.acc_view);
        switchCompat = findViewById(R.id.switch_view);
        starDrillRechargeModel = new StarDrillRechargeModel();
        mineModel = new MineModel();
        cancelTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                isBalance = isChecked;

            }
        });
        //图标点击事件
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the highlight from the last clicked option to this one before the grid
                // redraws.
                checkMap.put(lastIndex, false);

                checkMap.put(position, true);

                lastIndex = position;

                selectPosition = position;

                gridAdapter.notifyDataSetChanged();

                StarDrillRechargeBean.ListBean listBean = (StarDrillRechargeBean.ListBean) gridAdapter.getItem(selectPosition);
                price = listBean.getPrice();
                // A price above the balance turns balance payment off and locks the switch. For
                // example, with a balance of 50, a price of "100" switches it off, while a price
                // of "30" makes it clickable again without turning it on.
                if (balance < Double.parseDouble(price)) {
                    isBalance = false;
                    switchCompat.setChecked(false);
                    switchCompat.setClickable(false);
                } else {
                    switchCompat.setClickable(true);
                }
            }
        });
        // Starts the asynchronous info request; the grid stays empty until onSuccessRechargeInfo
        // builds the adapter.
        rechargeList(type, mContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();

                break;

            case R.id.submit:

                // Submit does nothing before the options arrive or when the list is empty.
                if (gridAdapter == null || gridAdapter.getCount() == 0) {
                    break;
                }
                // Price and points are re-read from the selected option, so they always match the
                // highlighted item.
                StarDrillRechargeBean.ListBean listBean = (StarDrillRechargeBean.ListBean) gridAdapter.getItem(selectPosition);
                price = listBean.getPrice();
                starFill = listBean.getJifen();

                // Balance payment asks for the payment password first; the recharge call is
                // deferred until onSuccess has checked the user-center data.
                if (isBalance) {
                    PaymentPasswordDialog paymentPasswordDialog = new PaymentPasswordDialog(mContext);
                    paymentPasswordDialog.setOnPaymentPasswordListener(new PaymentPasswordDialog.OnPaymentPasswordListener() {
                        @Override
                        public void onPaymentPasswordClick(Dialog dialog, boolean confirm, String paymentPwd) {
                            if (confirm) {
                                pwds = paymentPwd;
                                // Confirming the password only starts the user-center check;
                                // onSuccess decides whether the recharge is sent.
                                httpMine(mContext);
                            }
                        }
                    });
                    paymentPasswordDialog.show();
                } else {
                    // Direct payment sends isacc "0" and an empty password.
                    recharge(mContext, price, type, "0", "");
                }
                break;
        }
    }


    /**
     * 充值回调
     *
     * @param paymentInfoData
     */
    @Override
    public void onSuccessRechargeInfo(MainBean<StarDrillRechargeBean> paymentInfoData) {
        StarDrillRechargeBean data = paymentInfoData.getData();
        jifen_view.setText(data.getUserinfo().getJifen() + "星钻");
        String acc = data.getUserinfo().getAcc();
        acc_view.setText("¥" + acc);

        // Double.parseDouble throws if acc is null or not numeric. The parsed value also drives
        // the per-option check in the grid click handler.
        balance = Double.parseDouble(acc);

        // A positive balance that covers the first option's price turns balance payment on by
        // default. Otherwise the switch is unclickable.
        if (balance > 0 && (data.getList().isEmpty() || balance >= Double.parseDouble(data.getList().get(0).getPrice()))) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setClickable(false);
        }
        // Building the adapter resets checkMap, so the first option is highlighted and
        // selectPosition is 0.
        gridAdapter = new GridAdapter(data.getList());
        grid_view.setAdapter(gridAdapter);
    }

    @Override
    public void onSuccessRecharge(MainBean<PayInfoBean> payInfoBeanMainBean) {
        // Both branches dismiss the dialog, toast the server message and report to
        // CallRechargeResult. The "1" branch clears isBalance first, so it always reports false,
        // while the other branch reports the current switch state.
        if (payInfoBeanMainBean.getData().getShopalipay().equals("1")) {

            dismiss();
            isBalance = false;
            ToastUtil.showToast(mContext, payInfoBeanMainBean.getMsg());
            if (callRechargeResult != null) {
                callRechargeResult.onSuccessRecharge(payInfoBeanMainBean.getData(), starFill, isBalance);
            }
            return;
        } else {
            dismiss();
            ToastUtil.showToast(mContext, payInfoBeanMainBean.getMsg());
            if (callRechargeResult != null) {
                callRechargeResult.onSuccessRecharge(payInfoBeanMainBean.getData(), starFill, isBalance);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the error message as a toast and leaves the dialog open.
        ToastUtil.showToast(mContext, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
    }

    /**
     * Sends the "info" request for this type. The context must be an Activity that is a
     * DisposeBaseActivity or an AutoDisposeBaseActivity, because the model call takes one of them.
     */
    private void rechargeList(String type, Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (((Activity) mContext) instanceof DisposeBaseActivity) {
            starDrillRechargeModel.getRechargeInfo((DisposeBaseActivity) mContext, Parameter.initParameter(map, "info", 1), this);
        } else {
            starDrillRechargeModel.getRechargeInfo((AutoDisposeBaseActivity) mContext, Parameter.initParameter(map, "info", 1), this);
        }
    }

    /**
     * Sends the "recharge" request. isacc "1" with a password pays from the balance; isacc "0"
     * with an empty password pays directly.
     */
    private void recharge(Context mContext, String price, String type, String isacc, String paypassword) {
        Map<String, String> map = new HashMap<>();
        map.put("price", price);
        map.put("type", type);
        map.put("isacc", isacc);
        map.put("paypassword", paypassword);
        if (((Activity) mContext) instanceof DisposeBaseActivity) {
            starDrillRechargeModel.recharge((DisposeBaseActivity) mContext, Parameter.initParameter(map, "recharge", 1), this);
        } else {
            starDrillRechargeModel.recharge((AutoDisposeBaseActivity) mContext, Parameter.initParameter(map, "recharge", 1), this);
        }
    }

    /**
     * Requests user-center data with type "1". When the user is not logged in nothing is sent, so
     * no balance recharge follows.
     */
    private void httpMine(Context context) {
        if (UserStatusUtil.isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            if (((Activity) context) instanceof DisposeBaseActivity) {
                mineModel.getMine(((DisposeBaseActivity) context), Parameter.initParameter(map, "userCenter", 1), this);
            } else {
                mineModel.getMine(((AutoDisposeBaseActivity) context), Parameter.initParameter(map, "userCenter", 1), this);
            }
        }
    }

    @Override
    public void onSuccess(MainBean<MineInfo> data) {
        // The recharge proceeds only when the response carries a non-empty paypassword other than
        // "0". A value of "0" records that no password is set and shows a toast instead, and a
        // null or empty value does nothing.
        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getPaypassword())) {
            if ("0".equals(data.getData().getPaypassword())) {
                SpUserUtil.getInstance().setHasPwd(false);
                ToastUtil.showToast(ZHLApplication.getInstance(), "未设置支付密码");
                return;
            }
            SpUserUtil.getInstance().setHasPwd(true);
            // Balance recharge that uses the password typed earlier and the price saved at submit.
            recharge(mContext, price, type, "1", pwds);
        }
    }

    /**
     * Adapter over the recharge options; it reads and writes the dialog's checkMap and
     * selectPosition.
     */
    class GridAdapter extends BaseAdapter {
        private List<StarDrillRechargeBean.ListBean> mData;
        private ViewHolder holder;

        public GridAdapter(List<StarDrillRechargeBean.ListBean> data) {
            // Every option gets an entry and only index 0 is true. With an empty list the map
            // stays empty and selectPosition is not touched.
            checkMap = new HashMap<Integer, Boolean>();
            this.mData = data;
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    checkMap.put(i, true);
                    selectPosition = 0;
                } else {
                    checkMap.put(i, false);
                }
            }

        }

        public List<StarDrillRechargeBean.ListBean> getData() {
            return mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // A recycled row reuses its tagged ViewHolder instead of looking up its views again.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(mContext, R.layout.item_investadapter, null);
                holder.tvname = ((TextView) view.findViewById(R.id.tv_name));
                holder.tvtype = ((TextView) view.findViewById(R.id.tv_type));
                holder.tvmoney = ((TextView) view.findViewById(R.id.tv_money));
                holder.llparent = ((LinearLayout) view.findViewById(R.id.parent));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            StarDrillRechargeBean.ListBean listBean = mData.get(position);

            // The highlighted option gets white text on the red rounded background; the others get
            // black text with a grey price.
            if (checkMap.get(position)) {
                holder.tvname.setTextColor(Color.parseColor("#ffffff"));
                holder.tvtype.setTextColor(Color.parseColor("#ffffff"));
                holder.tvmoney.setTextColor(Color.parseColor("#ffffff"));
                holder.llparent.setBackgroundResource(R.drawable.bg_radius_item_red);
            } else {
                holder.tvname.setTextColor(Color.parseColor("#000000"));
                holder.tvtype.setTextColor(Color.parseColor("#000000"));
                holder.tvmoney.setTextColor(Color.parseColor("#999999"));
                holder.llparent.setBackgroundResource(R.drawable.bg_radius_report);
            }
            holder.tvname.setText(listBean.getJifen());
            // The price is shown with the 元 suffix. tv_type is recolored here but never given
            // text.
            holder.tvmoney.setText(listBean.getPrice() + "元");

            return view;
        }

        private final class ViewHolder {
            LinearLayout llparent;
            TextView tvmoney;
            TextView tvname;
            TextView tvtype;

        }

    }

}
