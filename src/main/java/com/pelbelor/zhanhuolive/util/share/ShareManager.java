/*
 * Wraps ShareSDK behind a single shared instance. initSDK is static and starts the Mob SDK.
 * shareData maps a PlatformType to a ShareSDK platform, attaches the caller's listener, then
 * shares the given parameters.
 */
package com.pelbelor.zhanhuolive.util.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;

public class ShareManager {

    //所选平台
    private Platform mCurrentPlatform;

    private ShareManager() {

    }

    /**
     * The Holder class loads on the first getInstance call, so the instance is created lazily and
     * only once, with JVM class initialization doing the locking.
     */
    private static class Holder {
        private static final ShareManager INSTANCE = new ShareManager();
    }

    public static ShareManager getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * 初始化SDK
     * @param context 上下文
     */
    public static void initSDK(Context context) {
        MobSDK.init(context);
    }

    /**
     * 分享数据
     * @param shareData 分享数据
     */

    public void shareData(ShareData shareData, PlatformActionListener listener) {
        // Only WeChat and WechatMoments select a platform here; QQ and QZone leave
        // mCurrentPlatform at whatever an earlier call set.
        switch (shareData.mPlatformType) {
            case WeChat:
                mCurrentPlatform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case WechatMoments:
                mCurrentPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            default:
                break;
        }
        // The listener is attached before share so that callbacks for this share reach this
        // caller.
        mCurrentPlatform.setPlatformActionListener(listener);
        mCurrentPlatform.share(shareData.mShareParams);
    }


    /**
     * 平台类型
     */
    public enum PlatformType {
        //QQ好友
        QQ,
        //QQ空间
        QZone,
        //微信好友
        WeChat,
        //微信朋友圈
        WechatMoments
    }
}
