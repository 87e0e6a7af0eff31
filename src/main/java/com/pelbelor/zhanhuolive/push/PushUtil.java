/*
 * Eagerly created singleton around the cloud push service; addAlias fetches the service from its
 * factory on each call and reports the outcome through the given callback.
 */
package com.pelbelor.zhanhuolive.push;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * 阿里云推送：登录后给设备绑定用户别名，服务器按别名给用户推送
 */
public class PushUtil {
    /**
     * Created at class load, so getInstance never returns null.
     */
    private static final PushUtil INSTANCE = new PushUtil();

    private PushUtil() {
    }

    public static PushUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 绑定别名（登录时为 "U" + userid）
     */
    public void addAlias(String alias, CommonCallback callback) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.addAlias(alias, callback);
    }
}
