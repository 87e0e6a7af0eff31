/*
 * Keeps the vendor push token in one process-wide instance and registers it with the IM SDK as an
 * offline push token. setThirdPushToken only stores the value. setPushTokenToTIM sends it when a
 * token is present, the IM session is logged in and the brand maps to a business id. Otherwise it
 * logs and returns without side effects, so a later call can try again.
 */
package com.pelbelor.zhanhuolive.threepush;

import android.text.TextUtils;

import com.pelbelor.zhanhuolive.common.Conmmon;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

/**
 * 手机厂商推送（小米/华为/OPPO/vivo）的 token 交给腾讯 IM，用于离线消息推送。
 * token 到达和 IM 登录的先后不定，两处都会调用 setPushTokenToTIM，token 和登录都就绪时才上报。
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    /**
     * The last value set wins; null or empty counts as no token.
     */
    private String mThirdPushToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(mThirdPushToken)) {
            LogUtils.i(TAG, "还没有厂商推送 token");
            return;
        }
        if (TIMManager.getInstance().getLoginStatus() != TIMManager.TIM_STATUS_LOGINED) {
            LogUtils.i(TAG, "IM 未登录，登录后再上报 token");
            return;
        }
        long bussId = getBussId();
        if (bussId == 0) {
            LogUtils.i(TAG, "不是支持厂商推送的手机");
            return;
        }
        // The outcome is only logged; the token stays stored, so calling again resends it.
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(bussId, mThirdPushToken), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i(TAG, "上报 token 失败 " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "上报 token 成功");
            }
        });
    }

    /**
     * 控制台为各厂商推送证书分配的 ID
     */
    private long getBussId() {
        // Brands are tested in this order and the first match wins; any other brand gives 0, which
        // the caller treats as unsupported.
        if (IMFunc.isBrandXiaoMi()) {
            return Conmmon.XM_PUSH_BUZID;
        } else if (IMFunc.isBrandHuawei()) {
            return Conmmon.HW_PUSH_BUZID;
        } else if (IMFunc.isBrandOppo()) {
            return Conmmon.OPPO_PUSH_BUZID;
        } else if (IMFunc.isBrandVivo()) {
            return Conmmon.VIVO_PUSH_BUZID;
        }
        return 0;
    }
}
