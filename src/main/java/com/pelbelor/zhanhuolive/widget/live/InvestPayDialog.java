/*
 * Shows a payment dialog at the bottom of the screen for a recharge amount, lets the user pick
 * WeChat or Alipay, then asks the server for a payment order and hands it to the matching payment
 * helper. The constructors set the amount, an optional star drill count, the pay id and whether
 * the star drill line is shown. initView displays these values and records the radio choice in
 * payTag. On submit, onClick routes by payTag to weiXin or zhiFuBao; each sends the pay id through
 * PayModel and dismisses the dialog only after a non-null response, while errors leave it open
 * with a toast. The hosting Context must be a DisposeBaseActivity or an AutoDisposeBaseActivity,
 * because the request is tied to one of them.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.ALIpayBean;
import com.pelbelor.zhanhuolive.bean.WXpayBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.model.PayModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.util.CheckViewBoundsUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.wxapi.ALIpayUtil;
import com.pelbelor.zhanhuolive.wxapi.WXpayUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值支付对话框
 *
 */

public class InvestPayDialog extends Dialog implements View.OnClickListener {

    private TextView titleTxt;
    private TextView star_drill_num_view;
    private ImageView cancelTxt;
    private TextView submitTxt;
    private TextView recharge_num_view;
    private RadioGroup radio_group;
    private RadioButton ali_radio_bt,wx_radio_bt;

    private Context mContext;
    private String starDrillNum;
    private String rechargeNum;
    private OnCloseListener listener;
    /**
     * Sent as the "payid" parameter in both payment requests.
     */
    private String payid;

    /**
     * Only the constructor that takes just a Context leaves this at its default of true.
     */
    private boolean isStarDrill = true;

    public InvestPayDialog(Context context, boolean isStarDrill) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.isStarDrill = isStarDrill;
    }

    public InvestPayDialog(Context context, boolean isStarDrill, String rechargeNum, String payid) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.isStarDrill = isStarDrill;
        this.rechargeNum = rechargeNum;
        this.payid = payid;
    }

    public InvestPayDialog(Context context, boolean isStarDrill, String rechargeNum, String starDrillNum, String payid) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.isStarDrill = isStarDrill;
        this.rechargeNum = rechargeNum;
        this.starDrillNum = starDrillNum;
        this.payid = payid;
    }

    public InvestPayDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invest_pay);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // dialog显示在底部
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams l = window.getAttributes();
        l.width = WindowManager.LayoutParams.MATCH_PARENT;
        l.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(l);
        initView();
    }

    private void initView() {
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        titleTxt = (TextView) findViewById(R.id.title);
        cancelTxt = (ImageView) findViewById(R.id.cancel);
        submitTxt = (TextView) findViewById(R.id.submit);
        recharge_num_view = (TextView) findViewById(R.id.recharge_num_view);
        star_drill_num_view = (TextView) findViewById(R.id.star_drill_num_view);
        cancelTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
        ali_radio_bt = (RadioButton) findViewById(R.id.ali_radio_bt);
        wx_radio_bt = (RadioButton) findViewById(R.id.wx_radio_bt);
        CheckViewBoundsUtil.setBoundsWXImage(mContext, wx_radio_bt);
        CheckViewBoundsUtil.setBoundsALiImage(mContext, ali_radio_bt);
        // The star drill line is visible only when isStarDrill is true and starDrillNum is
        // non-empty. In every other case it is INVISIBLE, so it keeps its space in the layout
        // rather than collapsing.
        if (isStarDrill) {
            if(!TextUtils.isEmpty(starDrillNum)){
                star_drill_num_view.setVisibility(View.VISIBLE);
                star_drill_num_view.setText(starDrillNum+"星钻");
            }else{
                star_drill_num_view.setVisibility(View.INVISIBLE);
            }
        } else {
            star_drill_num_view.setVisibility(View.INVISIBLE);
        }
        // The amount is always shown with two decimals: a null or empty rechargeNum shows ¥0.00,
        // and "6" shows ¥6.00. A non-numeric rechargeNum makes Double.parseDouble throw a
        // NumberFormatException during onCreate.
        if(TextUtils.isEmpty(rechargeNum)){
            recharge_num_view.setText("¥"+String.format("%.2f", 0.00d));
        }else{
            recharge_num_view.setText("¥"+String.format("%.2f", Double.parseDouble(rechargeNum)));
        }

        //单选按钮监听器
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                /**
                 *获取选中的值
                 */
                switch (i) {
                    case R.id.wx_radio_bt:
                        payTag = 1;
                        break;
                    case R.id.ali_radio_bt:
                        payTag = 2;
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.submit:
                Constants.shopordersurl = "";
                // payTag stays 0 until a radio button is checked, and 0 matches no case, so submit
                // does nothing until then.
                switch (payTag) {
                    case 1:
                        //判断手机有没有安装微信客户端
                        if (RoomShareDialog.isWeixinAvilible(mContext)) {
                            //获取微信支付实体类
                            weiXin(payid);
                        } else {
                            ToastUtil.showToast(getContext(), "请安装微信客户端");
                        }
                        break;
                    case 2:
                        zhiFuBao(payid);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Written only by the radio group listener; onClick acts only on the values 1 and 2.
     */
    private int payTag;// 1 表示微信支付，2表示支付宝

    /**
     * Posts the pay id under the "aliPay" action and, on success, starts Alipay with the returned
     * data through ALIpayUtil. The two branches differ only in which activity type mContext is
     * cast to.
     */
    private void zhiFuBao(String payidt) {
        Map<String, String> map = new HashMap<>();
        map.put("payid", payidt);
        final PayModel model = new PayModel();
        // Any Context that is not a DisposeBaseActivity goes to the AutoDisposeBaseActivity cast,
        // so any other kind of Context throws a ClassCastException here.
        if(mContext instanceof DisposeBaseActivity ){
            model.getZhiFu((DisposeBaseActivity)mContext, Parameter.initParameter(map, "aliPay", 1), new PayModel.callResult() {
                @Override
                public void zfonSuccess(MainBean<ALIpayBean> bean) {
                    if (bean != null) {
                        new ALIpayUtil(mContext).getAliPay(mContext, bean.getData(), 2);
                        // The dialog is dismissed after the payment is started, and only on a
                        // non-null response; a null bean leaves the dialog showing with no
                        // message.
                        dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // NetResultExceptionUtil turns the failure into a readable message, which is
                    // shown as a toast. The dialog stays open so the user can retry or switch
                    // payment method.
                    ToastUtil.showToast(mContext, NetResultExceptionUtil.getResultException(e).getErrMsg());
                }
            });
        }else {
            model.getZhiFu((AutoDisposeBaseActivity) mContext, Parameter.initParameter(map, "aliPay", 1), new PayModel.callResult() {
                @Override
                public void zfonSuccess(MainBean<ALIpayBean> bean) {
                    if (bean != null) {
                        new ALIpayUtil(mContext).getAliPay(mContext, bean.getData(), 2);
                        dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(mContext, NetResultExceptionUtil.getResultException(e).getErrMsg());
                }
            });
        }
    }

    /**
     * Same flow as zhiFuBao but with the "getWxPay" action; on success it passes the request
     * object from the response to WXpayUtil.wxpay.
     */
    private void weiXin(String payidt) {
        // wTag is static state on WXpayUtil; it is set before the request, so it is already in
        // place when wxpay is called.
        WXpayUtil.wTag = "Yuan";
        Map<String, String> map = new HashMap<>();
        map.put("payid", payidt);
        final PayModel model = new PayModel();
        if(mContext instanceof DisposeBaseActivity ) {
            model.getWeiXin((DisposeBaseActivity)mContext, Parameter.initParameter(map, "getWxPay", 1), new PayModel.callResultw() {
                @Override
                public void wxonSuccess(MainBean<WXpayBean> bean) {
                    if (bean != null) {
                        // Unwraps the request object two levels inside the response data before
                        // starting the WeChat payment.
                        WXpayUtil.wxpay(mContext, bean.getData().getReq().getReq());
                        dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(mContext, NetResultExceptionUtil.getResultException(e).getErrMsg());
                }
            });
        }else {
            model.getWeiXin((AutoDisposeBaseActivity) mContext, Parameter.initParameter(map, "getWxPay", 1), new PayModel.callResultw() {
                @Override
                public void wxonSuccess(MainBean<WXpayBean> bean) {
                    if (bean != null) {
                        WXpayUtil.wxpay(mContext, bean.getData().getReq().getReq());
                        dismiss();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(mContext, NetResultExceptionUtil.getResultException(e).getErrMsg());
                }
            });
        }
    }


    /**
     * 回调函数
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }


}
