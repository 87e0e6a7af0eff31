/*
 * Runs the login screen, which offers two ways in: phone number plus SMS code, or WeChat
 * authorization. initView registers the WeChat API and this activity on EventBus, and every tap is
 * routed through onViewClicked. The code button calls loginMa, and the login button validates the
 * input and calls login, which hands the returned user to PageUtil.loginParameter. For WeChat, the
 * authorization code comes back as a String event to getEventBus. getAccess_token then trades it
 * for a token and the user's profile, and getlogin asks the server whether that unionid is already
 * bound. The xieyi agreement flag must be true before either login path proceeds.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.MobSDK;
import com.mob.PrivacyPolicy;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.UserBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.bean.live.WxBean;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.model.LoginModel;
import com.pelbelor.zhanhuolive.model.WxLoginModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.util.OkHttpUtils;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.widget.CountDownButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseBinderActivity {

    /**
     * Message code that the handler maps to opening the third-party privacy policy page; the
     * longThreeYi click sends it.
     */
    private static final int YINSI = 1;

    @BindView(R.id.typeLoginR)
    LinearLayout typeLoginR;
    @BindView(R.id.loginWeixin)
    ImageView loginWeixin;

    @BindView(R.id.loginPhone)
    EditText loginPhone;
    @BindView(R.id.loginMa)
    EditText loginMa;
    @BindView(R.id.mOnemaR)
    CountDownButton mOnemaR;  //倒计时按钮
    @BindView(R.id.mRCheckBoxT)
    TextView mRCheckBoxT;             //复选框
    /**
     * Model used for both the SMS code request and the phone login request; it is created in
     * initView and is null before that.
     */
    private LoginModel login;
    /**
     * Agreement checkbox state. It starts true, each mRCheckBox tap flips it, and both login
     * buttons and checkLogin refuse to continue while it is false.
     */
    private boolean xieyi = true;                //默认勾选

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The Handler has no explicit Looper, so it uses the looper of the thread that builds this
     * field. For YINSI it fetches the MobSDK privacy policy on a new worker thread and opens its
     * content in X5WebActivity under the "weburl" extra.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case YINSI:    //隐私
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PrivacyPolicy privacyPolicy = MobSDK.getPrivacyPolicy(1, null);
                            Intent intent = new Intent(LoginActivity.this, X5WebActivity.class);
                            intent.putExtra("weburl", privacyPolicy.getContent());
                            startActivity(intent);
                        }
                    }).start();
                    break;

            }
        }
    };

    @Override
    public void initView() {
        // setStatusBarColor and setNavigationBarColor exist only from Lollipop on, so older
        // devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //清除透明状态栏,允许设置状态栏背景色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
        initTitleBar(false, false, "");
        typeLoginR.setVisibility(View.VISIBLE);        //开启显示
        loginWeixin.setVisibility(View.VISIBLE);        //显示
        // The handle is kept in the shared static Constants.wx_api, which the WeChat click branch
        // reads; registerApp runs here, before any sendReq.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        Constants.wx_api.registerApp("YOUR_WX_APP_ID");

        // Without this registration getEventBus never receives the WeChat code; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        login = new LoginModel();
    }


    @OnClick({R.id.loginBack, R.id.loginBt, R.id.loginWeixin, R.id.mOnemaR, R.id.mRCheckBox, R.id.loginUser, R.id.loginyinsi, R.id.longThreeYi})
    public void onViewClicked(View view) {

        // Both inputs are read and trimmed on every tap, whichever view was clicked, so "
        // 13800000000 " is checked as "13800000000".
        String mPhone = loginPhone.getText().toString().trim();             //获取用于输入的手机号
        String mYanma = loginMa.getText().toString().trim();           //验证码


        switch (view.getId()) {

            case R.id.loginBack:              //返回
                // Cancels a running code countdown before leaving the screen.
                colseTime();
                // When MainActivity.fragmentTag is 3 or 4, the user is sent home through
                // PageUtil.goHome instead of this screen just finishing; onKeyDown applies the
                // same rule.
                if (MainActivity.fragmentTag == 3 || MainActivity.fragmentTag == 4) {
                    PageUtil.goHome(LoginActivity.this);
                } else {
                    finish();
                }
                break;

            case R.id.loginBt:                 //登录
                // This early check shows its own toast before checkLogin, which would also reject
                // an unchecked agreement.
                if (!xieyi) {             //如果没有勾选的   提示消息
                    ToastUtil.showToast(this, "请勾选《用户协议》");
                    return;
                }
                // The countdown is cancelled before validation, so even a tap that fails
                // validation resets the code button.
                colseTime();
                if (checkLogin(mPhone, mYanma)) {
                    login(mPhone, mYanma);
                }
                break;

            case R.id.mOnemaR:                //验证码
                // A code is requested only once the countdown has finished, so taps during the
                // countdown do nothing. The countdown itself starts only in loginMa's success
                // callback.
                if (mOnemaR.isFinish()) {
                    if (checkPhone(mPhone)) {
                        loginMa(mPhone);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;

            case R.id.mRCheckBox:         //复选框
                // Flips the flag and swaps the checkbox image together, so the picture always
                // matches xieyi.
                if (xieyi) {
                    mRCheckBoxT.setBackgroundResource(R.mipmap.select_not);
                    xieyi = false;
                } else {
                    xieyi = true;
                    mRCheckBoxT.setBackgroundResource(R.mipmap.select_yes);
                }
                break;

            case R.id.loginUser:        //用户协议
                // Both agreement URLs come from the "sys_link" LinkBean that SpLiveConfigsUtil
                // returns. The result of getObject is used directly.
                String webUrl = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class).getRegistagree();
                Intent intent = new Intent(this, X5WebActivity.class);
                intent.putExtra("weburl", webUrl);
                startActivity(intent);
                break;

            case R.id.loginyinsi:       //隐私协议
                String webUrlX = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class).getRegistsecret();
                Intent intentX = new Intent(this, X5WebActivity.class);
                intentX.putExtra("weburl", webUrlX);
                startActivity(intentX);
                break;

            case R.id.loginWeixin:

                if (!xieyi) {             //如果没有勾选的   提示消息
                    ToastUtil.showToast(this, "请勾选《用户协议》");
                    return;
                }
                colseTime();
                // The request goes out only when wx_api exists and WeChat is installed. Otherwise
                // the user sees a toast and nothing is sent.
                SendAuth.Req req = new SendAuth.Req();
                if (Constants.wx_api != null && Constants.wx_api.isWXAppInstalled()) {
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    Constants.wx_api.sendReq(req);
                } else {
                    ToastUtil.showToast(this, "用户未安装微信");
                }
                break;

            case R.id.longThreeYi:               //第三方登录隐私协议
                // what = 1 equals YINSI, so the handler opens the third-party privacy page.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                break;
        }
    }


    /**
     * 验证码逻辑
     */
    private void loginMa(String mPhone) {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("mobile", mPhone);   //手机号
        login.getLoginMa(this, Parameter.initParameter(mParam, "loginSms", 0), new LoginModel.callResult() {
            @Override
            public void onSuccess(MainBean bean) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button ready to tap again.
                mOnemaR.start();
                ToastUtil.showToast(LoginActivity.this, bean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(LoginActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }


    /**
     * 登录逻辑
     */
    private void login(String mPhone, String mYanma) {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("mobile", mPhone); //用户手机号
        mParam.put("yancode", mYanma); //验证码
        mParam.put("yantype", "1");
        login.getLogistics(this, Parameter.initParameter(mParam, "loginPhone", 0), new LoginModel.callResult() {
            @Override
            public void onSuccess(MainBean<UserBean> bean) {
                // Null data leaves the user on this screen with no message. A non-null user goes
                // to the same hand-off as the bound WeChat path.
                UserBean mBean = bean.getData();
                if (mBean != null) {
                    PageUtil.loginParameter(LoginActivity.this, mBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(LoginActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }


    /**
     * Uses EventBus's default posting-thread delivery. Any non-empty String posted to the default
     * bus is treated as a WeChat authorization code.
     */
    @Subscribe
    public void getEventBus(String resp) {
        if (!TextUtils.isEmpty(resp)) {
            getAccess_token(resp);
        }
    }

    /**
     * Two chained GETs: the code is exchanged for access_token and openid, then those fetch the
     * user info. A network failure at either step shows a toast and finishes the activity. A JSON
     * error only shows a toast and keeps the screen open.
     */
    private void getAccess_token(String code) {
        StringBuffer loginUrl = new StringBuffer()
                .append(getString(R.string.wx_api) + "sns/oauth2/access_token")
                .append("?appid=")
                .append("YOUR_WX_APP_ID")
                .append("&secret=")
                .append("YOUR_WX_APP_SECRET")
                .append("&code=")
                .append(code)
                .append("&grant_type=")
                .append("authorization_code");

        OkHttpUtils.ResultCallback<String> loginCallback = new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                String access_token = null;
                String openid = null;
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when a key is absent, so a reply without
                    // "access_token" or "openid" takes the catch branch and stops the chain.
                    access_token = object.getString("access_token");
                    openid = object.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                String userInfoUrl = getString(R.string.wx_api) + "sns/userinfo?access_token=" + access_token + "&openid=" + openid;
                OkHttpUtils.ResultCallback<String> userInfoCallBack = new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String infoResponse) {
                        try {
                            JSONObject object = new JSONObject(infoResponse);
                            String headimgurl = object.getString("headimgurl");
                            // headimgurl, unionid and nickname are all required; any one missing
                            // shows the failure toast and getlogin is not called.
                            String unionid = object.getString("unionid");
                            String nickname = object.getString("nickname");
                            //获取数据后登录成功方法
                            getlogin(unionid, nickname, headimgurl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                };
                OkHttpUtils.get(userInfoUrl, userInfoCallBack);

            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        OkHttpUtils.get(loginUrl.toString(), loginCallback);
    }

    //unionid   nickname    headimgurl
    private void getlogin(String unionid, String nickname, String headimgurl) {
        WxLoginModel wxLoginModel = new WxLoginModel();
        Map<String, String> wxparams = new HashMap<>();
        wxparams.put("type", "1");
        wxparams.put("code", unionid);
        wxLoginModel.getLogWeiXin(Parameter.initParameter(wxparams, "loginBind", 0), new WxLoginModel.callResult() {
            @Override
            public void onSuccesWx(MainBean<WxBean> bean) {
                WxBean beanData = bean.getData();
                if (beanData == null) return;
                if (TextUtils.isEmpty(beanData.getStatus())) return;
                switch (beanData.getStatus()) {
                    case "1":        //已绑定
                        UserBean userdata = beanData.getUserdata();
                        if (userdata != null) {
                            PageUtil.loginParameter(LoginActivity.this, userdata);
                        }
                        break;

                    case "0":       //0未绑定
                        Intent i = new Intent(LoginActivity.this, WxLoginActivity.class);
                        i.putExtra("bindcode", unionid);
                        i.putExtra("nickname", nickname);
                        i.putExtra("facepicurl", headimgurl);
                        startActivity(i);
                        finish();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(LoginActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }


    /**
     * 登录校验
     */
    private boolean checkLogin(String mPhone, String mYanma) {
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showToast(LoginActivity.this, "请输入您的手机号!");
            return false;
        } else if (!Utils.validateMobile(mPhone)) {
            ToastUtil.showToast(LoginActivity.this, "您输入的手机号有误!");
            return false;
        } else if (TextUtils.isEmpty(mYanma)) {
            ToastUtil.showToast(LoginActivity.this, "请输入验您的证码!");
            return false;
        } else if (!xieyi) {
            ToastUtil.showToast(LoginActivity.this, "同意平台协议才能登录!");
            return false;
        }
        return true;
    }


    /**
     * 验证码校验
     */
    private boolean checkPhone(String mPhone) {
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showToast(LoginActivity.this, "请输入您的手机号!");
            return false;
        } else if (!Utils.validateMobile(mPhone)) {
            ToastUtil.showToast(LoginActivity.this, "您输入的手机号有误!");
            return false;
        }
        return true;
    }


    /**
     * Cancels only a countdown that is still running. The null check covers calls made while the
     * button field is unbound.
     */
    private void colseTime() {
        if (mOnemaR != null && !mOnemaR.isFinish()) {
            mOnemaR.cancel();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainActivity.fragmentTag == 3 || MainActivity.fragmentTag == 4) {
                PageUtil.goHome(LoginActivity.this);
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
