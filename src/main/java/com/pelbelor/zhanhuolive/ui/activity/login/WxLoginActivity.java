/*
 * Phone-number login screen that also carries bind data in the bindcode, nickname and facepicurl
 * intent extras. The user taps mOnemaR to request an SMS code (action "loginSms"), then submits
 * the phone number and code. The submit step posts them with the bind extras as action
 * "loginPhone", and PageUtil.loginParameter takes the returned UserBean. Both requests go through
 * the LoginModel created in initView, so no click is handled before initView has run. Agreement
 * links open in X5WebActivity. The privacy policy text is fetched from MobSDK on a new thread
 * started by the handler.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.PrivacyPolicy;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.UserBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.LoginModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

public class WxLoginActivity extends BaseBinderActivity {

    @BindView(R.id.loginPhone)
    EditText loginPhone;
    @BindView(R.id.loginMa)
    EditText loginMa;
    @BindView(R.id.mOnemaR)
    CountDownButton mOnemaR;
    @BindView(R.id.mRCheckBoxT)
    TextView mRCheckBoxT;
    /**
     * Agreement checkbox state. It starts true, the mRCheckBox click flips it together with the
     * mRCheckBoxT image, and checkLogin refuses to log in while it is false.
     */
    private boolean xieyi = true;
    private LoginModel login;
    /**
     * The three bind values are taken from the intent unchanged. A missing extra stays null and is
     * put into the login parameters as null.
     */
    private String bindcode;
    private String nickname;
    private String facepicurl;
    /**
     * Serves both as the handler message code and as the first argument passed to
     * MobSDK.getPrivacyPolicy.
     */
    private static final int YINSI = 1;

    @Override
    public void initView() {

        initTitleBar(false, false, "");
        bindcode = getIntent().getStringExtra("bindcode");
        nickname = getIntent().getStringExtra("nickname");
        facepicurl = getIntent().getStringExtra("facepicurl");
        // Both network calls use this model, which exists only once initView has run.
        login = new LoginModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.longThreeYi,R.id.loginyinsi,R.id.loginUser,R.id.loginBt, R.id.loginBack, R.id.mRCheckBox, R.id.mOnemaR})
    public void onViewClicked(View view) {

        // Both fields are read and trimmed on every click, even for cases that ignore them, so an
        // entry of only spaces counts as empty.
        String loginP = this.loginPhone.getText().toString().trim();
        String loginM = this.loginMa.getText().toString().trim();

        switch (view.getId()) {
            case R.id.longThreeYi:
                // Does not fetch the policy here; it posts YINSI to the handler, which then starts
                // a worker thread.
                Message msg = new Message();
                msg.what = YINSI;
                handler.sendMessage(msg);
                break;
            case R.id.loginBack:
                // Stops a running code countdown before leaving. When MainActivity.fragmentTag is
                // 4 it goes to PageUtil.goHome instead of just finishing.
                colseTime();
                if (MainActivity.fragmentTag == 4) {

                    PageUtil.goHome(this);
                } else finish();
                break;
            case R.id.loginBt:
                // The countdown is cancelled before validation, so it is stopped even when
                // checkLogin then rejects the input.
                colseTime();
                if (!checkLogin(loginP, loginM)) return;
                login(loginP, loginM);
                break;
            case R.id.mRCheckBox:
                if (xieyi) {
                    mRCheckBoxT.setBackgroundResource(R.mipmap.select_not);
                    xieyi = false;
                } else {
                    xieyi = true;
                    mRCheckBoxT.setBackgroundResource(R.mipmap.select_yes);
                }
                break;
            case R.id.mOnemaR:
                // Sends a code request only when mOnemaR.isFinish() is true and the phone number
                // passes checkPhone; otherwise the tap does nothing more.
                if (!mOnemaR.isFinish()) return;
                if (!checkPhone(loginP)) return;
                loginMa(loginP);
                break;
            case R.id.loginUser:
                // Reads the cached "sys_link" LinkBean and opens its registagree value as the web
                // page URL; loginyinsi below does the same with registsecret.
                String registagree = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class).getRegistagree();
                Intent in = new Intent(this, X5WebActivity.class);
                in.putExtra("weburl", registagree);
                startActivity(in);
                break;
            case R.id.loginyinsi:
                String link = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class).getRegistsecret();
                Intent it = new Intent(this, X5WebActivity.class);
                it.putExtra("weburl", link);
                startActivity(it);
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param loginP
     */
    private void loginMa(String loginP) {

        // Only the mobile number is sent; Parameter.initParameter wraps the map with the action
        // name "loginSms".
        Map<String, String> params = new HashMap<>();
        params.put("mobile", loginP);

        login.getLoginMa(this, Parameter.initParameter(params, "loginSms", 0), new LoginModel.callResult() {
            @Override
            public void onSuccess(MainBean result) {
                // The countdown starts only after the server reports success, so a failed request
                // leaves mOnemaR ready to tap again.
                mOnemaR.start();
                ToastUtil.showToast(WxLoginActivity.this, result.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(WxLoginActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

    /**
     * 登录
     */
    private void login(String loginP, String loginM) {

        // Sends the fixed values yantype "1" and bindtype "1" along with the phone, code and the
        // three bind values taken from the intent.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", loginP);
        params.put("yancode", loginM);
        params.put("yantype", "1");
        params.put("bindtype","1");
        params.put("bindcode",bindcode);
        params.put("nickname",nickname);
        params.put("facepicurl",facepicurl);
        login.getLogistics(this, Parameter.initParameter(params, "loginPhone", 0), new LoginModel.callResult() {
            @Override
            public void onSuccess(MainBean<UserBean> result) {

                UserBean data = result.getData();
                // When data is null the call ends with no toast and no navigation; only a non-null
                // UserBean reaches PageUtil.loginParameter.
                if (data != null) PageUtil.loginParameter(WxLoginActivity.this, data);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(WxLoginActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

    /**
     * 登录 提示信息
     *
     * @param loginP
     * @param loginM
     */
    private boolean checkLogin(String loginP, String loginM) {
        // Checks run in a fixed order: empty phone, invalid phone, empty code, agreement
        // unchecked. Only the first failure shows a toast. For example, a valid phone with an
        // empty code stops at the third check.
        if (TextUtils.isEmpty(loginP)) {
            ToastUtil.showToast(WxLoginActivity.this, "\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7!");
            return false;
        }
        if (!Utils.validateMobile(loginP)) {
            ToastUtil.showToast(WxLoginActivity.this, "\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u6709\u8bef!");
            return false;
        }
        if (TextUtils.isEmpty(loginM)) {
            ToastUtil.showToast(WxLoginActivity.this, "\u8bf7\u8f93\u5165\u9a8c\u60a8\u7684\u8bc1\u7801!");
            return false;
        }
        if (!xieyi) {
            ToastUtil.showToast(WxLoginActivity.this, "\u540c\u610f\u5e73\u53f0\u534f\u8bae\u624d\u80fd\u767b\u5f55!");
            return false;
        }
        return true;
    }

    /**
     * Runs the same first two checks as checkLogin, for the code request, where no code or
     * agreement is needed yet.
     */
    private boolean checkPhone(String loginP) {
        if (TextUtils.isEmpty(loginP)) {
            ToastUtil.showToast(WxLoginActivity.this, "\u8bf7\u8f93\u5165\u60a8\u7684\u624b\u673a\u53f7!");
            return false;
        }
        if (!Utils.validateMobile(loginP)) {
            ToastUtil.showToast(WxLoginActivity.this, "\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u6709\u8bef!");
            return false;
        }
        return true;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == YINSI) {

                // getPrivacyPolicy runs on a new thread instead of inside handleMessage. The
                // policy content from that call is passed to X5WebActivity as weburl.
                new Thread() {

                    @Override
                    public void run() {

                        PrivacyPolicy policy = MobSDK.getPrivacyPolicy(YINSI, null);

                        Intent in = new Intent(WxLoginActivity.this, X5WebActivity.class);
                        in.putExtra("weburl", policy.getContent());
                        startActivity(in);
                    }
                }.start();
            }
        }
    };

    /**
     * Cancels only when the button exists and its countdown is not finished; otherwise the call
     * does nothing.
     */
    private void colseTime() {
        if (mOnemaR != null && !mOnemaR.isFinish()) mOnemaR.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes home or finishes using the same fragmentTag rule as loginBack. The
        // event is still passed on to super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainActivity.fragmentTag == 4) {
                PageUtil.goHome(this);
            } else finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the user's privacy grant to MobSDK. Both callbacks are empty, so neither success nor
     * failure of the report is acted on.
     */
    private void submitPrivacyGrantResult(boolean granted) {
        // 提交用户隐私授权操作结果，第二个参数是OperationCallback，可以监听提交结果
        MobSDK.submitPolicyGrantResult(granted, new OperationCallback<Void>() {
            public void onComplete(Void data) {
            }

            public void onFailure(Throwable t) {

            }
        });
    }

}
