// Stand-in for MobSDK (the ShareSDK core): the real SDK isn't available to this build and its
// servers aren't reachable here, so it only records what it is told.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 初始化、隐私政策内容和隐私授权结果提交。
 */
public class MobSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String POLICY_HTML = "<html><head><meta charset=\"utf-8\"></head><body>"
            + "<h3>第三方分享隐私政策</h3><p>本机没有分享服务，这里只是替身页面。</p></body></html>";

    private static Context sContext;
    /** 最近一次提交的隐私授权结果，未提交时为 null */
    private static Boolean sPolicyGranted;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 隐私政策（type 1 为网页地址）：这里是一段内嵌的 data: 网页。可以在子线程调用。
     */
    public static PrivacyPolicy getPrivacyPolicy(int type, Locale locale) {
        return new PrivacyPolicy("data:text/html;charset=utf-8;base64,"
                + Base64.encodeToString(POLICY_HTML.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    /**
     * 记下用户是否同意隐私政策，然后在主线程回调成功。
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        sPolicyGranted = granted;
        MAIN.post(() -> callback.onComplete(null));
    }
}
