/*
 * Claims the post-share rewards. Each method posts one request through ShareModel, with parameters
 * built by Parameter.initParameter for its action, and reports the outcome as a toast. Failures
 * from both go through NetErrorToastUtils.
 */
package com.pelbelor.zhanhuolive.util;

import android.text.TextUtils;

import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.ShareAfterTicketBean;
import com.pelbelor.zhanhuolive.bean.ShareInfoBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.ShareModel;
import com.pelbelor.zhanhuolive.net.ActionConmmon;
import com.pelbelor.zhanhuolive.net.Parameter;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享到微信成功后领取分享奖励（UserReward），并提示结果
 */
public class ShareUtil {

    /**
     * 分享奖励：提示服务器返回的奖励信息
     */
    public static void shareLoadMsg(AutoDisposeBaseActivity activity) {
        // The reward request sends no fields of its own beyond those initParameter adds.
        Map<String, String> map = new HashMap<>();
        new ShareModel().shareMsg(activity, Parameter.initParameter(map, ActionConmmon.SHAREMSG, 1), new ShareModel.callResult() {
            @Override
            public void onSuccess(MainBean<ShareInfoBean> result) {
                ShareInfoBean data = result.getData();
                // The message inside data takes priority; when data or its message is empty, the
                // top-level message is used instead.
                String msg = data != null && !TextUtils.isEmpty(data.getMsg()) ? data.getMsg() : result.getMsg();
                // No toast appears when both messages are empty.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(activity, msg);
                }
            }

            @Override
            public void onError(Throwable error) {
                NetErrorToastUtils.onErrorToast(activity, error);
            }
        });
    }

    /**
     * 分享商品后领取优惠券
     */
    public static void shareLoadTicket(AutoDisposeBaseActivity activity, String goodsid) {
        Map<String, String> map = new HashMap<>();
        // The goods id is the only field specific to the coupon request.
        map.put("goodsid", goodsid);
        new ShareModel().shareTicket(activity, Parameter.initParameter(map, ActionConmmon.GETSHARETICKET, 1), new ShareModel.callResultTicket() {
            @Override
            public void onSuccess(MainBean<ShareAfterTicketBean> result) {
                // Only the top-level message is shown; the coupon data in the result is not read
                // here.
                if (!TextUtils.isEmpty(result.getMsg())) {
                    ToastUtil.showToast(activity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                NetErrorToastUtils.onErrorToast(activity, error);
            }
        });
    }
}
