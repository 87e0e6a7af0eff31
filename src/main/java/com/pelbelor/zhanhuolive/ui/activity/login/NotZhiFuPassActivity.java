/*
 * Sets a payment password in two steps. First an SMS code is requested, typed in and verified
 * through findPay1, which swaps the first layout for the second. Then the password and its
 * confirmation are sent through findPay2, together with the verified code. smscode is filled only
 * after step one succeeds, and it carries that code into step two. One Timer and a weakly held
 * Handler drive the send button's 60-second countdown, which onDestroy cancels.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.RegisterBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.RegisterModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置支付密码
 */
public class NotZhiFuPassActivity extends BaseBinderActivity {

    @BindView(R.id.msetNextPhone)
    TextView msetNextPhone;
    @BindView(R.id.msetNextMa)
    EditText msetNextMa;
    @BindView(R.id.msetNextUpdate)
    BorderTextView msetNextUpdate;
    @BindView(R.id.msetNextYanMa)
    TextView msetNextYanMa;
    @BindView(R.id.msetNextLayout)
    LinearLayout msetNextLayout;
    @BindView(R.id.msetQueRen)
    EditText msetQueRen;
    @BindView(R.id.msetQueSb)
    BorderTextView msetQueSb;
    @BindView(R.id.msetQueDingLayout)
    LinearLayout msetQueDingLayout;
    @BindView(R.id.msetShuru)
    EditText msetShuru;

    /**
     * Current number from the "phone" intent extra, used only for the masked display.
     */
    private String phone = "";
    /**
     * Code read in step one; it moves into smscode only after the server accepts it.
     */
    private String oldMa = "";
    /**
     * Verified code from step one, sent with the passwords in upPhoneTwo.
     */
    private String smscode = "";
    /**
     * Filled by submit() from the password field; repaypassword holds the confirmation field.
     */
    private String paypassword = "";
    private String repaypassword = "";

    Timer timer;
    TimerTask task;

    public static final int validateTime = 0x0;

    /**
     * Seconds left on the countdown, reset to 60 by startTimer.
     */
    int curTime = 60;
    MyHandle mHandler = new MyHandle(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_zhifu;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "设置支付密码");
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle digits and needs at least seven characters; for example 13812345678
            // becomes 138****5678.
            String setPhones = phone.substring(0, 3) + "****" + phone.substring(7);
            msetNextPhone.setText(setPhones);
        }
    }


    @OnClick({R.id.msetNextUpdate, R.id.msetNextYanMa, R.id.msetQueSb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msetNextUpdate:
                oldMa = msetNextMa.getText().toString().trim();
                if (!TextUtils.isEmpty(oldMa)) {
                    upPhoneOne(oldMa);
                } else {
                    Toast.makeText(getApplicationContext(), "请输入验证码!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.msetNextYanMa:
                // The button is disabled during the countdown, so repeat taps are ignored. The
                // countdown starts before findPaySms is sent and keeps running if that request
                // fails.
                if (msetNextYanMa.isEnabled()) {
                    msetNextYanMa.setEnabled(false);
                    stopTimer();
                    startTimer();
                    upPhone();
                }
                break;
            case R.id.msetQueSb:
                // submit() fills both password fields; smscode is whatever step one last stored.
                if (submit()) {
                    upPhoneTwo(smscode, paypassword, repaypassword);
                }
                break;
        }
    }

    /**
     * Ticks every second on a Timer thread, starting at once, and posts each tick to mHandler.
     * curTime must be reset before schedule because the first tick runs immediately.
     */
    public void startTimer() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(validateTime);
            }
        };
        curTime = 60;
        timer.schedule(task, 0, 1000);
    }


    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Weakly holds the activity. It also returns when msetNextYanMa is null, so a tick that
     * arrives after the views are cleared does nothing.
     */
    static class MyHandle extends Handler {
        WeakReference<NotZhiFuPassActivity> mActivity;

        public MyHandle(NotZhiFuPassActivity jActivity) {
            mActivity = new WeakReference<NotZhiFuPassActivity>(jActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NotZhiFuPassActivity activity = mActivity.get();
            if (activity == null || activity.msetNextYanMa == null) {
                return;
            }
            switch (msg.what) {
                case validateTime:
                    // Shows 59s down to 1s; the tick after that re-enables the button, and later
                    // ticks repeat that step until stopTimer.
                    if (activity.curTime > 1) {
                        activity.curTime--;
                        activity.msetNextYanMa.setText(activity.curTime + "s后重发");
                    } else {
                        activity.msetNextYanMa.setEnabled(true);
                        activity.msetNextYanMa.setText("获取验证码");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so no ticks are posted after the screen closes.
        stopTimer();
    }


    /**
     * Passes when the password has at least six characters, so "12345" fails and "1234567" passes,
     * and the confirmation field is non-empty. Each failure shows a toast and returns false.
     */
    private boolean submit() {
        paypassword = msetShuru.getText().toString().trim();
        int pass = paypassword.length();
        repaypassword = msetQueRen.getText().toString().trim();

        if (TextUtils.isEmpty(paypassword) || pass < 6) {
            Toast.makeText(this, "请输入6位数字密码!", Toast.LENGTH_LONG).show();
            return false;
        } else if (TextUtils.isEmpty(repaypassword)) {
            Toast.makeText(this, "请确认密码!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    /**
     * Requests the SMS code through findPaySms with an empty parameter map; any success shows the
     * toast without reading the response.
     */
    private void upPhone() {
        // 网络请求
        RegisterModel model = new RegisterModel();
        Map<String, String> map = new HashMap<>();
        model.getUpZhipas(this, Parameter.initParameter(map, "findPaySms", 1), new RegisterModel.callResult() {
            @Override
            public void onSuccess(MainBean bean) {
                Toast.makeText(NotZhiFuPassActivity.this, "验证码已发送!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(NotZhiFuPassActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

    /**
     * Verifies the code through findPay1. On success it copies the code from the request map into
     * smscode and shows the password layout.
     */
    private void upPhoneOne(String oldcode) {

        RegisterModel model = new RegisterModel();
        Map<String, String> map = new HashMap<>();
        map.put("smscode", oldcode);
        model.getUpZhipasOne(this, Parameter.initParameter(map, "findPay1", 1), new RegisterModel.registerback() {
            @Override
            public void onSuccess(MainBean<RegisterBean> bean) {
                smscode = map.get("smscode");
                msetNextLayout.setVisibility(View.GONE);
                msetQueDingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(NotZhiFuPassActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

    /**
     * Sends the code, password and confirmation through findPay2. On success it records in
     * SpUserUtil that a payment password exists, then finishes with RESULT_OK.
     */
    private void upPhoneTwo(String smscode, String repassword, String repaypassword) {
        RegisterModel model = new RegisterModel();
        Map<String, String> map = new HashMap<>();
        map.put("smscode", smscode);
        map.put("paypassword", repassword);
        map.put("repaypassword", repaypassword);
        model.getUpZhipasTwo(this, Parameter.initParameter(map, "findPay2", 1), new RegisterModel.callResult() {
            @Override
            public void onSuccess(MainBean bean) {
                ToastUtil.showToast(NotZhiFuPassActivity.this, "设置成功");
                SpUserUtil.getInstance().setHasPwd(true);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(NotZhiFuPassActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

}
