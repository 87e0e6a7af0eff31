/*
 * Receives WeChat Pay results and routes the user by the flow that WXpayUtil.wTag names. For
 * "web", each outcome opens X5WebActivity at wsuccessurl or wfailurl and sets a string resource
 * that is toasted at the end. For "Yuan", a toast comes first, then PaySuccessActivity or
 * PayFailActivity opens with Constants.shopordersurl, or the screen just closes when that address
 * is empty. Any other wTag value, the initial empty string included, leaves the activity open with
 * no feedback. onCreate and onNewIntent both pass the intent to handleIntent, which calls back
 * onResp.
 */
package com.pelbelor.zhanhuolive.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.PayFailActivity;
import com.pelbelor.zhanhuolive.ui.activity.PaySuccessActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;

/**
 * 微信支付回调页面。
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new result rather than the intent that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only payment responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // COMMAND_PAY_BY_WX limits handling to payment responses; other response types do nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Holds a string resource id for the closing toast; 0 means no toast, and the "Yuan"
            // branch never changes it.
            int tag = 0;
            // wTag is a static field read as it stands when the result arrives, so it must be set
            // before the payment starts.
            switch (WXpayUtil.wTag) {
                case "web":
                    switch (resp.errCode) {
                        // In the web flow, denial, cancel and unknown codes all go to the failure
                        // page and differ only in the toast resource.
                        case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                            Intent intent = new Intent(this, X5WebActivity.class);
                            intent.putExtra("weburl", Parameter.getLoginUrl(WXpayUtil.wfailurl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // The activity is marked finishing here, but onResp still runs on to
                            // the toast check below.
                            finish();
                            tag = R.string.errcode_deny;
                        }
                        break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:/**取消支付*/ {

                            Intent intent = new Intent(this, X5WebActivity.class);
                            intent.putExtra("weburl", Parameter.getLoginUrl(WXpayUtil.wfailurl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            tag = R.string.errcode_cancel;
                        }
                        break;
                        case BaseResp.ErrCode.ERR_OK:/**支付成功*/ {
                            Intent intent = new Intent(this, X5WebActivity.class);
                            intent.putExtra("weburl", Parameter.getLoginUrl(WXpayUtil.wsuccessurl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            tag = R.string.errcode_success;
                        }
                        break;
                        default: {
                            Intent intent = new Intent(this, X5WebActivity.class);
                            intent.putExtra("weburl", Parameter.getLoginUrl(WXpayUtil.wfailurl));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            tag = R.string.errcode_unknown;
                        }
                    }
                    break;
                case "Yuan":
                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                            Toast.makeText(this, "支付请求被拒绝", Toast.LENGTH_LONG).show();
                            // On an empty address the method returns early, so the trailing toast
                            // check is skipped; it would show nothing anyway because tag stays 0.
                            if (TextUtils.isEmpty(Constants.shopordersurl)) {
                                finish();
                                return;
                            }
                            Intent intent = new Intent(this, PayFailActivity.class);
                            intent.putExtra("shopordersurl", Constants.shopordersurl);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();

                        }
                        break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL: {
                            Toast.makeText(this, "支付取消", Toast.LENGTH_LONG).show();

                            if (TextUtils.isEmpty(Constants.shopordersurl)) {
                                finish();
                                return;
                            }
                            Intent intent = new Intent(this, PayFailActivity.class);
                            intent.putExtra("shopordersurl", Constants.shopordersurl);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                        break;
                        case BaseResp.ErrCode.ERR_OK: {
                            Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();

                            if (TextUtils.isEmpty(Constants.shopordersurl)) {
                                finish();
                                return;
                            }
                            // Unlike the failure launches, this one sets no intent flags.
                            Intent intent = new Intent(this, PaySuccessActivity.class);
                            intent.putExtra("shopordersurl", Constants.shopordersurl);
                            startActivity(intent);
                            finish();
                        }
                        break;
                        // Any other error code is treated as a failure.
                        default: {
                            Toast.makeText(this, "支付返回", Toast.LENGTH_LONG).show();

                            if (TextUtils.isEmpty(Constants.shopordersurl)) {
                                finish();
                                return;
                            }
                            Intent intent = new Intent(this, PayFailActivity.class);
                            intent.putExtra("shopordersurl", Constants.shopordersurl);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
            }
            // 只有设置了提示文字资源时才显示
            if (tag != 0) {
                // Example: a web-flow cancel sets tag to R.string.errcode_cancel, so that text is
                // toasted after the failure page has been launched.
                Toast.makeText(this, tag, Toast.LENGTH_LONG).show();
            }

        }
    }
}
