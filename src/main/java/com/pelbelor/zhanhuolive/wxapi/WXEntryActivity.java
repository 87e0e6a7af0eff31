/*
 * Receives WeChat SDK responses for login and sharing, shows a toast for each outcome and closes
 * itself. onCreate hands the launching intent to handleIntent, which calls back onResp. A
 * successful login posts the authorization code string on the default EventBus, and a successful
 * share posts the string "zh_share_tag", so subscribers tell the two apart by value.
 */
package com.pelbelor.zhanhuolive.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is rebuilt on each creation and is used only to route the incoming intent
        // to this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // COMMAND_SENDAUTH marks a login response; every other type, such as a share result, falls
        // to the else branch.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.showToast(WXEntryActivity.this, "发送被拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast(WXEntryActivity.this, "发送取消");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.showToast(WXEntryActivity.this, "登录成功");
                    // The check guards the cast, since only SendAuth.Resp carries the code.
                    if (resp instanceof SendAuth.Resp) {
                        String code = ((SendAuth.Resp) resp).code;
                        EventBus.getDefault().post(code);
                    }
                    break;
                default:
                    ToastUtil.showToast(WXEntryActivity.this, "发送返回");
                    break;
            }
            // Finished after every login outcome so this callback screen does not linger in the
            // back stack.
            finish();

        } else {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.showToast(WXEntryActivity.this, "发送被拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast(WXEntryActivity.this, "发送取消");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.showToast(WXEntryActivity.this, "谢谢分享");
                    EventBus.getDefault().post("zh_share_tag");
                    break;
                default:
                    ToastUtil.showToast(WXEntryActivity.this, "发送返回");
                    break;
            }
            finish();

        }

    }
}
