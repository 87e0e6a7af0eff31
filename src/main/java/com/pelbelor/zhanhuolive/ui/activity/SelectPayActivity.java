/*
 * Shows the price and the available payment methods for an order, and starts an Alipay or WeChat
 * payment for it. initView reads the order money, pay id and order id from the intent, copies them
 * into static Constants fields, and requests the pay details. onSuccess then shows or hides each
 * method's row and wires its click to zhiFuBao or weiXin. Both of those request payment data for
 * the detail's listid, hand it to the matching pay helper, and close this screen without waiting
 * for the payment outcome.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ALIpayBean;
import com.pelbelor.zhanhuolive.bean.PayDetailBean;
import com.pelbelor.zhanhuolive.bean.WXpayBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.model.PayModel;
import com.pelbelor.zhanhuolive.model.SelectPayModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;
import com.pelbelor.zhanhuolive.wxapi.ALIpayUtil;
import com.pelbelor.zhanhuolive.wxapi.WXpayUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * file:SelectPayActivity
 * describe:选择支付页面
 */

public class SelectPayActivity extends BaseBinderActivity implements SelectPayModel.callResult {

    @BindView(R.id.order_price_view)
    TextView orderPriceView;
    @BindView(R.id.ali_pay)
    BorderLinearLayout aliPayLayout;
    @BindView(R.id.wechat_pay_layout)
    BorderLinearLayout wechatPayLayout;
    private String moeny;
    private String payID;
    private String ordernoid;
    private SelectPayModel selectPayModel;

    @Override
    public void initView() {

        initTitleBar(true, true, "选择支付");
        moeny = getIntent().getStringExtra("OrderMoney");
        payID = getIntent().getStringExtra("payID");
        ordernoid = getIntent().getStringExtra("ordernoid");
        // These static Constants fields hold process-wide copies of the order values, which
        // outlive this activity.
        Constants.orderId = ordernoid;
        Constants.moeny = moeny;
        Constants.payID = payID;
        selectPayModel = new SelectPayModel();
        initData();

    }

    private void initData() {
        Map<String, String> paramater = new HashMap<>();
        // Each parameter is sent only when present: payid when the extra is non-empty, and userid
        // only for a logged-in user.
        if (!TextUtils.isEmpty(payID))
            paramater.put("payid", payID);
        if (UserStatusUtil.isLogin())
            paramater.put("userid", SpUserUtil.getInstance().getUserId());
        selectPayModel.payDetail(this, Parameter.initParameter(paramater, "payDetail", 1), SelectPayActivity.this);
    }


    @Override
    public void onSuccess(MainBean<PayDetailBean> mainBean) {
        PayDetailBean payDetailBean = mainBean.getData();

        // Any value other than "0", including null, shows the Alipay row and attaches its click
        // handler.
        if ("0".equals(payDetailBean.getAlipay())) {
            aliPayLayout.setVisibility(View.GONE);
        } else {
            aliPayLayout.setVisibility(View.VISIBLE);
            aliPayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty listid makes the click do nothing, because both payment requests
                    // send it as payid.
                    if (!TextUtils.isEmpty(payDetailBean.getListid())) {
                        zhiFuBao(payDetailBean.getListid());
                    }
                }
            });
        }

        if ("0".equals(payDetailBean.getWeixinpay())) {
            wechatPayLayout.setVisibility(View.GONE);
        } else {
            wechatPayLayout.setVisibility(View.VISIBLE);
            wechatPayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(payDetailBean.getListid())) {
                        // WeChat availability is checked on every click rather than once when the
                        // row is shown.
                        boolean weixinAvilible = RoomShareDialog.isWeixinAvilible(SelectPayActivity.this);
                        if (weixinAvilible) {
                            weiXin(payDetailBean.getListid());
                        } else {
                            ToastUtil.showToast(SelectPayActivity.this,
                                    "请安装微信客户端");
                        }
                    }
                }
            });
        }

        // The price is shown as returned, with only a yuan sign in front. shopordersurl is stored
        // in Constants for later use.
        orderPriceView.setText("¥" + payDetailBean.getPrice());
        Constants.shopordersurl= payDetailBean.getShopordersurl();
    }

    @Override
    public void onError(Throwable e) {
        // The toast text is the error message that NetResultExceptionUtil derives from the
        // throwable.
        ToastUtil.showToast(SelectPayActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    private void zhiFuBao(String mListid) {
        PayModel payModel = new PayModel();
        Map<String, String> paramater = new HashMap<>();
        paramater.put("payid", mListid);
        payModel.getZhiFu(this, Parameter.initParameter(paramater, "aliPay", 1), new PayModel.callResult() {
            @Override
            public void zfonSuccess(MainBean<ALIpayBean> Model) {
                if (Model != null) {
                    ALIpayUtil ALIpayUtil = new ALIpayUtil(SelectPayActivity.this);
                    // The screen finishes right after handing the order to ALIpayUtil. A null
                    // response leaves it open.
                    ALIpayUtil.getAliPay(SelectPayActivity.this, Model.getData(), 2);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ttt) {
                ToastUtil.showToast(SelectPayActivity.this, NetResultExceptionUtil.getResultException(ttt).getErrMsg());
            }
        });
    }

    private void weiXin(String mListid) {
        WXpayUtil.wTag = "Yuan";
        PayModel payModel = new PayModel();
        Map<String, String> paramater = new HashMap<>();
        paramater.put("payid", mListid);
        payModel.getWeiXin(this, Parameter.initParameter(paramater, "getWxPay", 1), new PayModel.callResultw() {
            @Override
            public void wxonSuccess(MainBean<WXpayBean> Model) {
                if (Model != null) {
                    // The payment request is taken from two levels down in the response data,
                    // through getReq().getReq().
                    WXpayUtil.wxpay(SelectPayActivity.this, Model.getData().getReq().getReq());
                    finish();
                }
            }

            @Override
            public void onError(Throwable ttt) {
                ToastUtil.showToast(SelectPayActivity.this, NetResultExceptionUtil.getResultException(ttt).getErrMsg());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pay;
    }

}
