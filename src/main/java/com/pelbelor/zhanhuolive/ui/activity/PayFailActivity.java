/*
 * Payment-failure screen titled "支付状态" (payment status) with two buttons: one opens the order page
 * URL passed in as "shopordersurl", the other restarts payment.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.util.PageUtil;

//支付失败页面
public class PayFailActivity extends BaseBinderActivity {


    /**
     * Null when the starting intent lacks the extra; it is passed unchanged to PageUtil.goH5Page.
     */
    private String shopordersurl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_fail;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "支付状态");
        shopordersurl = getIntent().getStringExtra("shopordersurl");
    }

    @OnClick({R.id.go_order, R.id.pay_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_order:
                PageUtil.goH5Page(this, shopordersurl);
                break;
            case R.id.pay_again: //重新支付
                // Order id, amount and pay id come from static Constants fields, not from this
                // screen's intent, so they must still hold the failed order's values; finish()
                // then keeps back navigation from returning here.
                Intent intent = new Intent(this, SelectPayActivity.class);
                intent.putExtra("ordernoid", Constants.orderId);
                intent.putExtra("OrderMoney", Constants.moeny);//订单的金额
                intent.putExtra("payID", Constants.payID);
                startActivity(intent);
                finish();
                break;
        }
    }
}
