/*
 * Carries one share request: the target platform type and the ShareSDK parameters that
 * ShareManager.shareData sends.
 */
package com.pelbelor.zhanhuolive.util.share;

import cn.sharesdk.framework.Platform;

public class ShareData {
    //平台类型
    public ShareManager.PlatformType mPlatformType;
    //分享参数
    public Platform.ShareParams mShareParams;
}
