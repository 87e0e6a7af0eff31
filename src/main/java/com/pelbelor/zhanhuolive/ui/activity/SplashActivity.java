/*
 * Runs the launch screen. It requests the link configuration and caches the result, then either
 * waits briefly and opens MainActivity or, when the privacy agreement has not been accepted, first
 * shows ProtocolDialog with the agreement texts from that result. Accepting stores the agreement
 * and goes on to MainActivity; declining finishes the screen and exits the app. onError retries a
 * failed request a limited number of times, and onDestroy closes a dialog that is still showing.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.BaseImmersiveBinderActivity;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.LinkModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.widget.dialog.ProtocolDialog;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseImmersiveBinderActivity implements LinkModel.callResult {
    @BindView(R.id.bg_layout)
    RelativeLayout bg_layout;
    private LinkModel appkeyModel;
    /**
     * Counts the link requests made; it starts at 1 and retries stop once it reaches 5, so onError
     * retries at most four times.
     */
    private int linkcount = 1;
    private boolean isFirstOpen = false;
    private ProtocolDialog protocolDialog;

    @Override
    public void initView() {
        initTitleBar(false, false, "闪屏");
        // Defaults to true when the key is absent.
        isFirstOpen = SpLiveConfigsUtil.getInstance().getBoolean("sys_first_open", true);
        appkeyModel = new LinkModel();
        Map<String, String> maps = new HashMap<>();
        appkeyModel.getLink(this, Parameter.initParameter(maps, "getLinks", 0), this);

    }

    private void startMain() {
        // Alpha stays at 1.0 throughout, so the animation changes nothing on screen and only
        // serves as a 500 ms delay before the switch.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 1.0F);
        alphaAnimation.setDuration(500L);//闪屏停留时间
        bg_layout.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation paramAnimation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish keeps the back button from returning to the splash screen.
                Intent localIntent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(localIntent);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    //缓存链接配置，未同意隐私协议时弹出协议对话框
    @Override
    public void onSuccessLink(MainBean<LinkBean> bean) {
        // Stored before the agreement check, so the links are cached whether or not the user
        // accepts.
        SpLiveConfigsUtil.getInstance().setObject("sys_link", bean.getData());
        if (!SpUserUtil.getInstance().getPrivacyAgreement()) {
            String registagree = bean.getData().getRegistagree();
            String registsecret = bean.getData().getRegistsecret();
            // The dialog is created once and reused if this callback runs again.
            if (protocolDialog == null) {
                protocolDialog = new ProtocolDialog(this, registagree, registsecret, new ProtocolDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            SpUserUtil.getInstance().setPrivacyAgreement(true);
                            startMain();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            SplashActivity.this.finish();
                            ZHLApplication.getInstance().exit();
                        }
                    }
                });
            }
            // Keeps the same dialog from being shown twice.
            if (!protocolDialog.isShowing()) {
                protocolDialog.show();
            }

        } else {
            startMain();
        }

    }


    @Override
    public void onError(Throwable e) {
        // Each retry sends the same getLinks request; the toast shows on every failure, whether or
        // not a retry follows.
        if (linkcount < 5) {
            Map<String, String> maps = new HashMap<>();
            appkeyModel.getLink(this, Parameter.initParameter(maps, "getLinks", 0), this);
            linkcount++;
        }
        ToastUtil.showToast(this, "网络环境较差，请重新启动");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps its window from outliving the activity.
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
        }
    }
}
