// Stand-in for Alibaba Cloud Push's PushServiceFactory: the real SDK isn't available to this build.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * 取推送服务（全局一个）。
 */
public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
