/*
 * Builds a signed WeChat Pay request from server-supplied prepay fields and sends it through the
 * WeChat SDK from a new thread. Both wxpay overloads register the app and store an isLocalLife
 * flag in Constants; the first overload always clears it. They then fill a PayReq, sign it with
 * genAppSign and call sendReq, and the result comes back to WXPayEntryActivity. The static fields
 * wTag, wsuccessurl and wfailurl are not set here; that activity reads them to route the result.
 */
package com.pelbelor.zhanhuolive.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.zhanhuolive.bean.NameValuePair;
import com.pelbelor.zhanhuolive.bean.WXpayBean;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.util.MD5Utils;

import java.util.LinkedList;
import java.util.List;

public class WXpayUtil {
    /**
     * Replaced on every wxpay call, so the instance from the latest call is the one in use.
     */
    public static IWXAPI api;
    /**
     * Route selector read by WXPayEntryActivity; "web" and "Yuan" are the only values it acts on.
     */
    public static String wTag = "";
    public static String wsuccessurl="";
    public static  String wfailurl="";

    public static void wxpay(final Context context, final WXpayBean.ReqBeanX.ReqBean reqBean) {

        // The third argument turns off the SDK's signature check of the WeChat app.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        Constants.isLocalLife = false;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //封装请求参数
                PayReq req = new PayReq();

                // Whole seconds since the epoch; the same string goes into both the request and
                // the signature, so the two must stay equal.
                long timestamp =System.currentTimeMillis()/1000;
                //组装参数，向微信发送请求

                req.appId = reqBean.getAppid();
                req.partnerId = reqBean.getMch_id();
                req.prepayId = reqBean.getPrepay_id();
                req.nonceStr = reqBean.getNonce_str();
                req.timeStamp = String.valueOf(timestamp);
                // "Sign=WXPay" is the fixed package value for app payment, and it is signed
                // exactly as sent.
                req.packageValue = "Sign=WXPay";
                req.extData = "app data";
                // The signed keys are lowercase and already in ascending order; genAppSign keeps
                // list order, so a new field must be inserted in its sorted place.
                List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                signParams.add(new NameValuePair("appid", req.appId));
                signParams.add(new NameValuePair("noncestr", req.nonceStr));
                signParams.add(new NameValuePair("package", req.packageValue));
                signParams.add(new NameValuePair("partnerid", req.partnerId));
                signParams.add(new NameValuePair("prepayid", req.prepayId));
                signParams.add(new NameValuePair("timestamp", req.timeStamp));
                req.sign = genAppSign(signParams);

                api.sendReq(req);

            }
        };

        new Thread(runnable).start();

    }
    /**
     * Same as the first overload, except the caller chooses the isLocalLife value stored in
     * Constants.
     */
    public static void wxpay(final Context context, final WXpayBean.ReqBeanX.ReqBean reqBean, boolean isLocalLife) {

        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        Constants.isLocalLife = isLocalLife;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //封装请求参数
                PayReq req = new PayReq();

                long timestamp =System.currentTimeMillis()/1000;
                //组装参数，向微信发送请求

                req.appId = reqBean.getAppid();
                req.partnerId = reqBean.getMch_id();
                req.prepayId = reqBean.getPrepay_id();
                req.nonceStr = reqBean.getNonce_str();
                req.timeStamp = String.valueOf(timestamp);
                req.packageValue = "Sign=WXPay";
                req.extData = "app data";
                List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                signParams.add(new NameValuePair("appid", req.appId));
                signParams.add(new NameValuePair("noncestr", req.nonceStr));
                signParams.add(new NameValuePair("package", req.packageValue));
                signParams.add(new NameValuePair("partnerid", req.partnerId));
                signParams.add(new NameValuePair("prepayid", req.prepayId));
                signParams.add(new NameValuePair("timestamp", req.timeStamp));
                req.sign = genAppSign(signParams);

                api.sendReq(req);

            }
        };

        new Thread(runnable).start();

    }

    /**
     * 生成签名
     */

    private static String genAppSign(List<NameValuePair> params) {

        // Example: the pairs appid=a and noncestr=b give "appid=a&noncestr=b&key=" followed by the
        // key, so every pair ends with '&' and the key always comes last.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");

        sb.append("YOUR_WECHAT_PAY_API_KEY");
        // getBytes uses the platform default charset, which on Android is UTF-8.
        String appSign = MD5Utils.getMessageDigest(sb.toString().getBytes());

        // The digest from MD5Utils is upper-cased before it is returned as the sign.
        return appSign.toUpperCase();
    }
}
