/*
 * Starts an Alipay payment on a background thread, then shows a toast and opens a result screen
 * chosen by the caller's type code once the result is back on the handler's thread. getAliPay runs
 * PayTask.payV2 with the order string from the bean and posts the result map to mHandler, with the
 * type in arg1. Type 2 opens the native success or fail activity with Constants.shopordersurl.
 * Type 3 opens the web view at zsuccessurl or zfailurl, which must be set before the result
 * arrives. Any other type code is parsed and then ignored.
 */
package com.pelbelor.zhanhuolive.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.pelbelor.zhanhuolive.bean.ALIpayBean;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.PayFailActivity;
import com.pelbelor.zhanhuolive.ui.activity.PaySuccessActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;

import java.util.Map;

public class ALIpayUtil {
    /**
     * Value of Message.what that marks a payment result; the handler acts on no other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Static page addresses for type 3 results, shared by every instance, so the value held when
     * the result arrives is the one used.
     */
    public static String zsuccessurl = "";
    public static String zfailurl = "";
    /**
     * Context used by the handler for toasts, launches and finish; it is the constructor's
     * context, not the one passed to getAliPay, so it must be an Activity for the finish casts.
     */
    private Context context;

    public ALIpayUtil(Context context) {
        this.context = context;
    }

    private boolean isLocalLife = false;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates this object, and results posted from the pay thread are handled there.
     */
    private Handler mHandler=new  Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the map returned by payV2; PayResult pulls the status code out of
                    // it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (msg.arg1) {
                        // arg1 carries the type given to getAliPay; only 2 and 3 lead to any
                        // action.
                        case 2:
                            // 商城订单支付
                            if (TextUtils.equals(resultStatus, "9000")) {
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                // With no order-list address, the toast is the only feedback and
                                // the current screen stays open.
                                if (TextUtils.isEmpty(Constants.shopordersurl)) {
                                    return;
                                }
                                Intent intent = new Intent(context, PaySuccessActivity.class);
                                intent.putExtra("shopordersurl", Constants.shopordersurl);
                                // NEW_TASK lets the launch work from any context, and CLEAR_TOP
                                // reuses an existing instance of the target instead of stacking
                                // another.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            } else {
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                // The intent is built before the check, but nothing is started
                                // when the address is empty.
                                Intent intent = new Intent(context, PayFailActivity.class);
                                if (TextUtils.isEmpty(Constants.shopordersurl)) {
                                    return;
                                }
                                intent.putExtra("shopordersurl", Constants.shopordersurl);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                ((Activity) context).finish();
                            }
                            break;
                        case 3:
                            // 网页支付，结果页面在网页中打开
                            if (TextUtils.equals(resultStatus, "9000")) {
                                try {
                                    // Blocks the handler's thread for 500 ms before showing the
                                    // result and opening the page.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                                Intent intent1 = new Intent(context, X5WebActivity.class);
                                // The success address passes through Parameter.getLoginUrl, and
                                // the returned value is sent to X5WebActivity under the "weburl"
                                // key.
                                intent1.putExtra("weburl",  Parameter.getLoginUrl(zsuccessurl));
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent1);
                                ((Activity) context).finish();
                            } else {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                Intent intent1 = new Intent(context, X5WebActivity.class);
                                intent1.putExtra("weburl", Parameter.getLoginUrl(zfailurl));
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent1);
                                ((Activity) context).finish();
                            }
                            break;
                    }
                    break;
            }
        }
    };

    public void getAliPay(Context context, ALIpayBean aliPayBean, int type) {
        // A null bean starts no thread and posts no message, so the handler never runs.
        if (aliPayBean == null) {
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                // PayTask needs an Activity, so the context argument is cast; a non-Activity
                // context throws ClassCastException on the pay thread.
                PayTask alipay = new PayTask((Activity) context);

                // The true argument asks the SDK to show its own loading indicator while the
                // payment page opens.
                Map<String, String> result = alipay.payV2(aliPayBean.getSdk(), true);


                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The type rides in arg1 so the handler can choose the result route without extra
                // state.
                msg.arg1 = type;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
