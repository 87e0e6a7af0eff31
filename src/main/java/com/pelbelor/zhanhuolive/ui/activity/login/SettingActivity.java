/*
 * Shows and edits the signed-in user's account settings. initView registers on EventBus, creates
 * the WeChat API and calls getUserInfo, whose userCenter response fills user and sets the name,
 * masked phone, ID, avatar, WeChat label and cache size. Click handlers open sub-screens whose
 * results come back through onActivityResult, which patches a label or refetches. Avatar changes
 * are uploaded through SysFaceModel with this activity as the callback. WeChat binding takes
 * several async hops: an SDK auth request, a String code posted on EventBus, access_token and
 * userinfo requests, and finally bindwx through getWeiXin.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.SysFaceBean;
import com.pelbelor.zhanhuolive.bean.UserBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.model.MineModel;
import com.pelbelor.zhanhuolive.model.RegisterModel;
import com.pelbelor.zhanhuolive.model.SysFaceModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.CurrentVersionActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.SelectHeadImageActivity;
import com.pelbelor.zhanhuolive.util.FileUtil;
import com.pelbelor.zhanhuolive.util.OkHttpUtils;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.dialog.CommomDialog;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 设置
 */
public class SettingActivity extends BaseBinderActivity implements SysFaceModel.updatePhotoCallResult {

    @BindView(R.id.settingPhoto)
    CustomRoundView settingPhoto;
    @BindView(R.id.settingName)
    TextView msetNameT;
    @BindView(R.id.settingPhone)
    TextView msetPhone;
    @BindView(R.id.setKas)
    TextView setKas;
    @BindView(R.id.setKa)
    TextView setKa;
    @BindView(R.id.zhiPass)
    TextView zhiPass;
    @BindView(R.id.setKass)
    TextView setKass;
    @BindView(R.id.jieBang)
    TextView jieBang;
    @BindView(R.id.settingID)
    TextView settingID;
    @BindView(R.id.settingTv)
    TextView settingTv;
    @BindView(R.id.upaddres)
    TextView upaddres;

    /**
     * Request code for the avatar picker. It must differ from the Constants codes, because all of
     * them are case labels in the same switch in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 0x23;

    private MineModel mineModel;
    /**
     * Starts as an empty object and is replaced by the server's copy once userCenter answers.
     * Click handlers read the mobile and WeChat flag from it, so until that answer arrives they
     * see whatever an empty MineInfo holds.
     */
    private MineInfo user = null;
    /**
     * Set only when the picker returns a system avatar (flag 1); the upload branch then reads its
     * list id.
     */
    private SysFaceBean sysFaceBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "设置");
        // Needed for the WeChat login flow: the auth code arrives as a String event in
        // getEventBus. Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mineModel = new MineModel();
        user = new MineInfo();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        Constants.wx_api.registerApp("YOUR_WX_APP_ID");
        upaddres.setText("修改");
        // Always starts as "设置". It changes to "修改" only after NotZhiFuPassActivity returns
        // RESULT_OK.
        zhiPass.setText("设置");
        getUserInfo();
    }

    private boolean isRestart = false;

    @Override
    public void onRestart() {
        super.onRestart();
    }


    @OnClick({R.id.settingNameR, R.id.settingPhoneR, R.id.settingPhotoR, R.id.settingSignOutBt
            , R.id.settingpassTwoR, R.id.settingWeChatR, R.id.settingHuanR, R.id.settingBanR, R.id.settingYJR, R.id.settingAboutR, R.id.settingAddressR, R.id.settingBankCardR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settingNameR:
                Intent inten = new Intent(this, ModifyNameActivity.class);
                // The current nickname is passed in. The new one comes back as "setName" under
                // Constants.SETNAME.
                inten.putExtra("nicheng", user.getNickname());
                startActivityForResult(inten, Constants.SETNAME);
                break;
            case R.id.settingPhoneR:
                // Without a loaded mobile number the phone screen is not opened and the click does
                // nothing.
                if (!TextUtils.isEmpty(user.getMobile())) {
                    Intent i = new Intent(SettingActivity.this, ModifyPhoneActivity.class);
                    i.putExtra("phone", user.getMobile());
                    startActivityForResult(i, Constants.SETPHONE);
                }
                break;
            case R.id.settingPhotoR:
                Intent intent = new Intent(SettingActivity.this, SelectHeadImageActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                break;
            case R.id.settingSignOutBt:
                // On confirm the steps run in order: clear cookies, log out of IM if it reports
                // logged in, remove the stored user, then open MainActivity with flag 0 and
                // isLoginOut true. This activity is not finished here.
                CommomDialog cd = new CommomDialog(SettingActivity.this, "您确定要退出登录吗",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog
                                                        dialog, boolean confirm) {
                                if (confirm) {
                                    ToastUtil.showToast(SettingActivity.this, "退出成功");
                                    Utils.removeCookie(SettingActivity.this);
                                    if (TIMManager.getInstance().getLoginStatus() == 1) {//IM登陆成功，退出
                                        TIMManager.getInstance().logout(null);
                                    }
                                    SpUserUtil.getInstance().removeUser();
                                    Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                                    intent.putExtra("flag", 0);
                                    intent.putExtra("isLoginOut", true);
                                    startActivity(intent);
                                }
                            }
                        }).setTitle("提示");
                cd.show();
                break;
            case R.id.settingpassTwoR:
                if (user != null) {
                    if (!TextUtils.isEmpty(user.getMobile())) {
                        // The full, unmasked mobile from user is passed, not the masked text shown
                        // in msetPhone.
                        Intent ite = new Intent(this, NotZhiFuPassActivity.class);
                        ite.putExtra("phone", user.getMobile());
                        startActivityForResult(ite, Constants.ZHIPASS);
                    }
                }

                break;

            case R.id.settingWeChatR:
                if (user != null) {
                    if (!TextUtils.isEmpty(user.getBindweixin())) {
                        // "0" means not bound, so an auth request is sent. "1" means bound, so the
                        // user is asked to confirm unbinding. Any other value, or an empty flag,
                        // does nothing.
                        switch (user.getBindweixin()) {
                            case "0":
                                SendAuth.Req req = new SendAuth.Req();
                                if (Constants.wx_api != null && Constants.wx_api.isWXAppInstalled()) {
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wechat_sdk_demo_test";
                                    // The reply does not come back here. The auth code is expected
                                    // as a String posted on EventBus, which getEventBus turns into
                                    // the token exchange.
                                    Constants.wx_api.sendReq(req);
                                } else {
                                    ToastUtil.showToast(this, "用户未安装微信");
                                }
                                break;
                            case "1":
                                CommomDialog comm = new CommomDialog(this, "您要解绑微信吗",
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog
                                                                        dialog, boolean
                                                                        confirm) {
                                                if (confirm) {
                                                    // Type "2" with an empty unionid, so getWeiXin sends
                                                    // no unionid parameter.
                                                    getWeiXin("2", "");
                                                }
                                            }
                                        }).setTitle("提示");
                                comm.show();
                                break;
                        }
                    }
                }
                break;

            case R.id.settingHuanR:
                CommomDialog comm = new CommomDialog(this, "确定清除缓存？",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog
                                                        dialog, boolean
                                                        confirm) {
                                if (confirm) {
                                    try {
                                        // Deletes the contents of the cache folder and then shows
                                        // "0B" without measuring again. If deletion throws, the
                                        // label keeps its old size.
                                        FileUtil.deleteFolderFile(FileUtil.getPath(), false);
                                        settingTv.setText("0B");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The dialog is dismissed on both confirm and cancel.
                                dialog.dismiss();
                            }
                        }).setTitle("提示");
                comm.show();
                break;
            case R.id.settingBanR://当前版本
                startActivity(new Intent(this, CurrentVersionActivity.class));
                break;

            case R.id.settingYJR:
                // The three link items read the same "sys_link" LinkBean from stored live configs
                // and open a different URL field of it: propose, about, and txacc.
                PageUtil.goNextPage(this, SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class).getProposeurl());
                break;
            case R.id.settingAboutR:
                PageUtil.goNextPage(this, SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class).getAbouturl());
                break;
            case R.id.settingAddressR:
                startActivity(new Intent(this, ModifyAddressActivity.class));
                break;
            case R.id.settingBankCardR:
                PageUtil.goNextPage(this, SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class).getTxaccurl());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a back press, leaves every label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // Flag 1 is a system avatar sent as a Serializable SysFaceBean. Flag 2 is a
                    // picked image whose path comes as "uri". The preview is loaded before the
                    // upload, and onError reloads the old avatar if the upload fails.
                    int flag = data.getIntExtra("flag", 0);
                    if (flag == 1) {//表示选择的是系统头像
                        sysFaceBean = (SysFaceBean) data.getSerializableExtra("model");
                        GlideUtil.LoadCircleImage(this, sysFaceBean.getPicurl(), settingPhoto);
                    } else if (flag == 2) {//图片选择器
                        uriPath = data.getStringExtra("uri");
                        GlideUtil.LoadCircleImage(this, uriPath, settingPhoto);
                    }

                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    Map<String, String> params = new HashMap<>();
                    // A system avatar is sent as type "1" with its list id and no file. Any other
                    // flag is sent as type "2", with the file at uriPath attached as the "facepic"
                    // form part.
                    if (flag == 1) {//表示选择的是系统头像

                        params.put("type", "1");
                        params.put("avatarid", sysFaceBean.getListid());
                    } else {
                        params.put("type", "2");
                        File file = new File(uriPath);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addPart(MultipartBody.Part.createFormData("facepic", file.getName(), requestBody));
                    }
                    // The params and the method name are merged into the multipart form, and only
                    // its parts are passed on. The reply goes to onSuccessEditFaceSecon or onError
                    // on this activity.
                    new SysFaceModel().editFaceSecond(this, Parameter.initParameterForm(builder, params, "editFaceSecond", 1).build().parts(), this);
                    break;
                case Constants.SETNAME://设置名称
                    String mname = data.getStringExtra("setName");
                    // Only the label is updated. The nickname held in user stays stale until the
                    // next getUserInfo.
                    msetNameT.setText(mname);
                    break;
                case Constants.SETPHONE://设置手机号
                    String mPhone = data.getStringExtra("setPhone");
                    msetPhone.setText(mPhone);
                    // The returned number is shown as given, and then userCenter is fetched again,
                    // which replaces it with the masked form.
                    getUserInfo();
                    break;
                case Constants.ZHIPASS:
                    zhiPass.setText("修改");
                    break;
                default:
                    break;
            }
        }
    }

    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        // Also called after a phone change and after each successful bindwx, so the whole screen
        // is refreshed from the server each time.
        mineModel.getMine(this, Parameter.initParameter(params, "userCenter", 1), new MineModel.callResult() {
            @Override
            public void onSuccess(MainBean<MineInfo> data) {
                user = data.getData();
                if (!isRestart && user != null) {
                    GlideUtil.LoadCircleImage(SettingActivity.this, user.getFacepicurl(), settingPhoto);
                }
                if (user != null) {
                    // The ID comes from local user prefs, not from the response.
                    settingID.setText(SpUserUtil.getInstance().getUserId());
                    if (!TextUtils.isEmpty(user.getNickname())) {
                        msetNameT.setText(user.getNickname());
                    }
                    if (!TextUtils.isEmpty(user.getMobile())) {
                        // Keeps the first three digits and everything from index 7 on. For
                        // example, 13812345678 becomes 138****5678.
                        String phone = user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7);
                        msetPhone.setText(phone);
                    }
                    if (!TextUtils.isEmpty(user.getBindweixin())) {
                        // Sets the label to "解绑微信" when the flag is "1" and to "关联" when it is
                        // "0". This matches what the WeChat click handler does for each value.
                        switch (user.getBindweixin()) {
                            case "1":
                                jieBang.setText("解绑微信");
                                break;
                            case "0":
                                jieBang.setText("关联");
                                break;
                        }
                    }
                    try {
                        // The cache size is measured only here, so it refreshes only after a
                        // successful userCenter response.
                        settingTv.setText(FileUtil.formatFileSize(FileUtil.getFolderSize(new File(FileUtil.getPath()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(user.getFacepicurl())) {
                        // This request is made after the circular load above. Glide keeps only the
                        // latest request per view, so the plain image is the one that stays.
                        Glide.with(SettingActivity.this).load(user.getFacepicurl()).into(settingPhoto);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(SettingActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

    /**
     * k is "1" to bind with the given unionid or "2" to unbind. Only a non-empty unionid is sent.
     */
    private void getWeiXin(String k, String unionid) {
        RegisterModel mode = new RegisterModel();
        Map<String, String> params = new HashMap<>();
        params.put("type", k);
        if (!TextUtils.isEmpty(unionid)) {
            params.put("unionid", unionid);
        }
        mode.getWeiXinMaB(this, Parameter.initParameter(params, "bindwx", 1), new RegisterModel.callResult() {
            @Override
            public void onSuccess(MainBean data) {
                // A response with null data shows no message and changes nothing.
                if (data.getData() != null) {
                    ToastUtil.showToast(SettingActivity.this, data.getMsg());
                    // The label and the cached flag are switched at once: k "1" gives "解绑微信" and
                    // flag "1", anything else gives "关联" and flag "0". getUserInfo then fetches
                    // the server state again.
                    jieBang.setText("1".equals(k) ? "解绑微信" : "关联");
                    if (user != null) {
                        user.setBindweixin("1".equals(k) ? "1" : "0");
                    }
                    getUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(SettingActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
        if (user != null) {
            GlideUtil.LoadCircleImage(this, user.getFacepicurl(), settingPhoto);
        }
    }

    /**
     * Set only when the picker returns flag 2. The type "2" upload reads the file from this path.
     */
    private String uriPath;

    @Override
    public void onSuccessEditFaceSecon(MainBean data) {
        // data.getData() has no fixed type, so it is serialized to JSON and parsed back as a
        // UserBean to read the new avatar URL.
        UserBean userBean = JSON.parseObject(JSON.toJSONString(data.getData()), UserBean.class);
        GlideUtil.getInstance().
                LoadCircleImage(this, userBean.getFacepicurl(), settingPhoto);
        // The new URL is also saved to user prefs, so screens that read it from there see the
        // change.
        SpUserUtil.getInstance().setFacepicurl(userBean.getFacepicurl());
        ToastUtil.showToast(this, data.getMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String code) {
        if (!TextUtils.isEmpty(code)) {
            getAccess_token(code);
        }
    }

    private void getAccess_token(String code) {
        // First hop: the authorization code is exchanged at sns/oauth2/access_token for an
        // access_token and an openid.
        String url = new StringBuffer().append(getString(R.string.wx_api) + "sns/oauth2/access_token")
                .append("?appid=").append("YOUR_WX_APP_ID")
                .append("&secret=").append("YOUR_WX_APP_SECRET")
                .append("&code=").append(code)
                .append("&grant_type=authorization_code").toString();
        OkHttpUtils.ResultCallback<String> resultCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                String access_token = null;
                String openid = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if either key is missing, for example when WeChat returns
                    // an error body. A failure toast is then shown and the second request is never
                    // made.
                    access_token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(SettingActivity.this, "微信授权失败");
                    return;
                }
                // Second hop: sns/userinfo with the token and openid, requested only to read the
                // unionid.
                String userinfo = getString(R.string.wx_api) + "sns/userinfo?access_token=" + access_token + "&openid=" + openid;
                OkHttpUtils.ResultCallback<String> okhttp = new OkHttpUtils.ResultCallback<String>() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // A missing unionid only prints the stack trace, with no toast. An
                            // empty one skips the bind. Otherwise bindwx is called with type "1".
                            String unionid = object.getString("unionid");
                            if (!TextUtils.isEmpty(unionid)) {
                                getWeiXin("1", unionid);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.showToast(SettingActivity.this, "微信授权失败");
                    }
                };
                OkHttpUtils.get(userinfo, okhttp);

            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(SettingActivity.this, "微信授权失败");
            }
        };
        OkHttpUtils.get(url, resultCallback);
    }
}
