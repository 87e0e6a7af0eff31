/*
 * Payment-success screen: it reads the order page URL from the "shopordersurl" extra, opens it
 * when mPaySuccessBt is tapped and closes itself on mPayJXBt to go back to shopping.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;

public class PaySuccessActivity extends BaseBinderActivity {


    private String shopordersurl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "支付状态");
        shopordersurl = getIntent().getStringExtra("shopordersurl");
    }


    @OnClick({R.id.mPaySuccessBt, R.id.mPayJXBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPaySuccessBt: //去到我的订单
                // A missing extra leaves the URL null, and it is passed on unchanged.
                PageUtil.goH5Page(this, shopordersurl);
                break;
            case R.id.mPayJXBt: //继续购物
                finish();
                break;
        }
    }

}
