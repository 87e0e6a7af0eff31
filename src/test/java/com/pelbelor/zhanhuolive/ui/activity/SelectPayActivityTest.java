/*
 * Tests the pay screen and the WeChat and Alipay result screens against a freshly seeded Backend.
 * setUp adds one unpaid order, P900 (88.00, order number SO900), to the server's payOrders. The
 * tests read paytype and paystatus from that same JsonObject after each payment. payScreen opens
 * SelectPayActivity with the extras the order screen uses. weChatAnswers builds a PayResp, sends
 * it through the SDK's message channel, and opens the Intent that channel started as
 * WXPayEntryActivity. The result screens are then driven from the Intents each one starts.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.wxapi.WXPayEntryActivity;
import com.pelbelor.zhanhuolive.wxapi.WXpayUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Paying an order on SelectPayActivity by WeChat Pay or Alipay, and the result screens. */
@RunWith(RobolectricTestRunner.class)
public class SelectPayActivityTest {
    private JsonObject order;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        order = new JsonObject();
        order.addProperty("listid", "P900");
        order.addProperty("userid", "1001");
        order.addProperty("ordertag", "shop");
        order.addProperty("ordernoid", "SO900");
        order.addProperty("price", "88.00");
        order.addProperty("paystatus", "0");
        order.addProperty("paytype", "");
        // Stored with paystatus 0 and an empty paytype. A pay tap is expected to set paytype while
        // paystatus stays 0 in these unpaid cases.
        Backend.start().state().root().getAsJsonArray("payOrders").add(order);
    }

    /** Opens the pay screen with the extras the order screen puts, once the pay detail has answered. */
    private static SelectPayActivity payScreen() {
        Intent intent = new Intent().putExtra("payID", "P900").putExtra("OrderMoney", "88.00").putExtra("ordernoid", "SO900");
        SelectPayActivity pay = Robolectric.buildActivity(SelectPayActivity.class, intent).setup().get();
        // The price text fills only once the pay detail has answered, so waiting for ¥88.00 marks
        // the screen as ready.
        Backend.await(() -> "¥88.00".equals(((TextView) pay.findViewById(R.id.order_price_view)).getText().toString()));
        return pay;
    }

    private static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // With this package installed, the WeChat button goes ahead. Without it the screen toasts
        // 请安装微信客户端 and sets no paytype, as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat's answer, sent to the app's WXPayEntryActivity through the SDK's own message channel. */
    private static WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, and the token key is added beside them before
        // sending.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send must report success. The delivered Intent is then taken from the application's
        // queue of started activities and used to build the entry screen.
        assertTrue(MMessageActV2.send(app, args));
        Intent delivered = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, delivered).setup().get();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void weChatPayUnpaidShowsPayFailWhichPaysAgainOrOpensTheOrders() {
        installWeChat();
        SelectPayActivity pay = payScreen();
        pay.findViewById(R.id.wechat_pay_layout).performClick();
        // With WeChat installed, the tap records paytype weixin on the server and closes the pay
        // screen. The order stays unpaid until an answer arrives.
        Backend.await(pay::isFinishing);
        assertEquals("weixin", order.get("paytype").getAsString());
        assertEquals("0", order.get("paystatus").getAsString());

        WXPayEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        Intent fail = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayFailActivity.class.getName(), fail.getComponent().getClassName());
        // Built from the Backend's port so that both the fail screen's extra and its orders button
        // can be checked against it.
        String orders = "http://127.0.0.1:" + Backend.port() + "/h5/shoporders";
        assertEquals(orders, fail.getStringExtra("shopordersurl"));

        PayFailActivity failed = Robolectric.buildActivity(PayFailActivity.class, fail).setup().get();
        failed.findViewById(R.id.go_order).performClick();
        Intent web = shadowOf(failed).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        // The orders address reaches the web screen URL-encoded, as the jumpurl parameter at the
        // end of weburl.
        assertTrue(web.getStringExtra("weburl").endsWith("&jumpurl=" + URLEncoder.encode(orders, StandardCharsets.UTF_8)));
        // Runs work posted by the previous click before pay again is tapped.
        ShadowLooper.idleMainLooper();
        failed.findViewById(R.id.pay_again).performClick();
        Intent again = shadowOf(failed).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("P900", again.getStringExtra("payID"));
        assertEquals("88.00", again.getStringExtra("OrderMoney"));
        assertEquals("SO900", again.getStringExtra("ordernoid"));
        // Pay again reopens the pay screen with the same three extras and closes the fail screen.
        assertTrue(failed.isFinishing());
    }

    /**
     * The served Alipay SDK, with no Alipay app here, answers PayTask.payV2 with resultStatus 5000 "重复请求" while Robolectric's
     * clock is under 3 s (its repeat-call guard), else 4000 "系统繁忙，请稍后再试" after about 3 s: never 9000, so unpaid.
     */
    @Test
    public void alipayUnpaidShowsPayFail() {
        SelectPayActivity pay = payScreen();
        pay.findViewById(R.id.ali_pay).performClick();
        // The Alipay answer arrives asynchronously, so the test waits for its toast before
        // checking the order and the started screen.
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", order.get("paytype").getAsString());
        assertEquals(PayFailActivity.class.getName(), started(pay));
        assertEquals("0", order.get("paystatus").getAsString());
    }

    @Test
    public void weChatSuccessShowsPaySuccessAndARechargeAnswerOnlyCloses() {
        // Static fields set before the answer, because the entry screen reads them when it handles
        // the response. With shopordersurl emptied below, the second answer starts nothing.
        WXpayUtil.wTag = "Yuan";
        Constants.shopordersurl = "http://127.0.0.1:" + Backend.port() + "/h5/shoporders";
        WXPayEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent success = shadowOf(entry).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        paid.findViewById(R.id.mPaySuccessBt).performClick();
        assertEquals(X5WebActivity.class.getName(), started(paid));
        ShadowLooper.idleMainLooper();
        paid.findViewById(R.id.mPayJXBt).performClick();
        assertTrue(paid.isFinishing());

        // A recharge paid from InvestPayDialog leaves no orders page: the answer only closes the entry screen.
        Constants.shopordersurl = "";
        // ERR_COMM toasts 支付返回. With no orders page set, it finishes without starting a screen.
        WXPayEntryActivity recharge = weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付返回", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void paidOrderIsRefusedAndWeChatPayNeedsTheWeChatApp() {
        SelectPayActivity pay = payScreen();
        pay.findViewById(R.id.wechat_pay_layout).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals("", order.get("paytype").getAsString());

        // Marks the order paid directly in server state. A fresh pay screen then refuses it with a
        // toast.
        order.addProperty("paystatus", "1");
        Intent intent = new Intent().putExtra("payID", "P900").putExtra("OrderMoney", "88.00").putExtra("ordernoid", "SO900");
        Robolectric.buildActivity(SelectPayActivity.class, intent).setup();
        Backend.await(() -> "该订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    }
}
