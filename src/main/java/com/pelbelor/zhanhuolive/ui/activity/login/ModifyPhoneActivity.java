/*
 * Runs a two-step phone-number change. In step one the user requests an SMS code to the current
 * number and submits it, which swaps the first layout for the second. In step two the user enters
 * a new number, requests a code to it, and submits both codes with the new number; the activity
 * then finishes and returns the new number. Each send button has its own Timer, TimerTask,
 * countdown field and weakly held Handler, so the two 60-second countdowns run independently. The
 * code from step one is kept in oldMa and sent again in the final request, so step two depends on
 * step one having run.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.content.Intent;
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
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends BaseBinderActivity {

    @BindView(R.id.msetNextPhone)
    TextView msetNextPhone;
    @BindView(R.id.msetNextMa)
    EditText msetNextMa;
    @BindView(R.id.msetNextYanMa)
    TextView msetNextYanMa;
    @BindView(R.id.msetNextLayout)
    LinearLayout msetNextLayout;
    @BindView(R.id.msetQueNewName)
    EditText msetQueNewName;
    @BindView(R.id.smsetQueMa)
    EditText smsetQueMa;
    @BindView(R.id.msetQueYanMa)
    TextView msetQueYanMa;
    @BindView(R.id.msetQueDingLayout)
    LinearLayout msetQueDingLayout;
    /**
     * Current number from the "phone" intent extra. When it is empty or null, the first send
     * button shows a toast instead of sending a request.
     */
    private String phone = "";
    /**
     * Code for the current number, read when Next is tapped and sent again as oldcode by
     * upPhoneTwo.
     */
    private String oldMa = "";
    private String newphone = "";  //新手机号

    /**
     * Code sent to the new number, read by submit() just before the final request.
     */
    private String newMa = "";
    /**
     * Countdown for the current-number send button; startTimer replaces it and stopTimer sets it
     * to null.
     */
    Timer timer;
    TimerTask task;

    /**
     * Countdown pair for the new-number send button, kept apart from timer/task so both countdowns
     * can run at once.
     */
    Timer timers;
    TimerTask tasks;

    /**
     * Both message codes are 0, but each is only sent to and handled by its own Handler instance,
     * so the two never mix.
     */
    public static final int validateTime = 0x0;
    public static final int validateTimes = 0x0;

    /**
     * Seconds left on the first countdown. startTimer resets it to 60 and MyHandle decrements it
     * on the main thread.
     */
    int curTime = 60;
    /**
     * Built during construction on the main thread, so it handles messages there and can touch
     * views.
     */
    MyHandle mHandler = new MyHandle(this);

    int curTimes = 60;
    MyHandles mHandlers = new MyHandles(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "修改手机号");

        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle digits and needs at least seven characters; for example 13812345678
            // becomes 138****5678.
            String setPhones = phone.substring(0, 3) + "****" + phone.substring(7);
            msetNextPhone.setText(setPhones);
        }
    }


    @OnClick({R.id.msetNextUpdate, R.id.msetNextYanMa, R.id.msetQueUpdate, R.id.msetQueYanMa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Step one: a non-empty code is sent for verification, and a blank field only shows a
            // toast.
            case R.id.msetNextUpdate:  //下一步
                oldMa = msetNextMa.getText().toString().trim();
                if (!TextUtils.isEmpty(oldMa)) {
                    upPhoneOne(oldMa);
                } else {
                    Toast.makeText(getApplicationContext(), "请输入验证码!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.msetNextYanMa: //发送验证码
                // The button is disabled during a countdown, so taps in that time do nothing. This
                // countdown starts before the request goes out, and upPhone's error path leaves it
                // running.
                if (msetNextYanMa.isEnabled()) {
                    if (!TextUtils.isEmpty(phone)) {
                        msetNextYanMa.setEnabled(false);
                        // Cancels any earlier countdown first, so only one timer posts to
                        // mHandler.
                        stopTimer();
                        startTimer();
                        upPhone("", "1");
                    } else {
                        Toast.makeText(this, "获取当前手机号失败!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.msetQueUpdate:  //确定修改
                // submit() reads and checks the new number and code; oldMa holds whatever step one
                // last read.
                if (submit()) {
                    upPhoneTwo(oldMa, newphone, newMa);
                }
                break;
            case R.id.msetQueYanMa: //确认发送验证码
                if (msetQueYanMa.isEnabled()) {
                    // For this button the countdown starts only after the server accepts the
                    // request; see upPhones.
                    newphone = msetQueNewName.getText().toString().trim();
                    if (!TextUtils.isEmpty(newphone)) {
                        if (Utils.validateMobile(newphone)) {
                            upPhones(newphone, "2");
                        } else {
                            Toast.makeText(this, "您输入的手机号有误!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "请输入您的手机号!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Schedules a tick every 1000 ms on a background Timer thread, starting immediately. Each tick
     * only posts a message, and the UI work runs in mHandler. curTime must be reset before
     * schedule because the first tick runs at once and shows 59s.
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


    /**
     * Cancels the timer and the task and clears both fields; calling it when nothing is running
     * does nothing.
     */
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
     * Holds the activity through a WeakReference so queued ticks do not keep a finished activity
     * alive; once it has been collected, messages are dropped.
     */
    static class MyHandle extends Handler {
        WeakReference<ModifyPhoneActivity> mActivity;

        public MyHandle(ModifyPhoneActivity activity) {
            mActivity = new WeakReference<ModifyPhoneActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ModifyPhoneActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case validateTime:
                    // Counts 60 down to 1: ticks show 59s, 58s … 1s, and the tick after 1s
                    // re-enables the button. curTime then stays at 1, so later ticks repeat the
                    // reset until stopTimer runs.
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


    /**
     * Same scheme as startTimer, driving curTimes and mHandlers for the new-number button.
     */
    public void startTimers() {
        timers = new Timer();
        tasks = new TimerTask() {
            @Override
            public void run() {
                mHandlers.sendEmptyMessage(validateTimes);
            }
        };
        curTimes = 60;
        timers.schedule(tasks, 0, 1000);
    }


    public void stopTimers() {
        if (timers != null) {
            timers.cancel();
            timers = null;
        }
        if (tasks != null) {
            tasks.cancel();
            tasks = null;
        }
    }

    /**
     * Same pattern as MyHandle, updating msetQueYanMa from curTimes.
     */
    static class MyHandles extends Handler {
        WeakReference<ModifyPhoneActivity> mActivity;

        public MyHandles(ModifyPhoneActivity activity) {
            mActivity = new WeakReference<ModifyPhoneActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ModifyPhoneActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case validateTimes:
                    if (activity.curTimes > 1) {
                        activity.curTimes--;
                        activity.msetQueYanMa.setText(activity.curTimes + "s后重发");
                    } else {
                        activity.msetQueYanMa.setEnabled(true);
                        activity.msetQueYanMa.setText("获取验证码");
                    }
                    break;
            }

        }
    }

    /**
     * Timer threads outlive the screen, so both countdowns are cancelled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        stopTimers();
    }


    /**
     * Reads both fields into newphone and newMa and checks, in order: the number is present,
     * Utils.validateMobile accepts it, and the code is present. The first check that fails shows a
     * toast and returns false.
     */
    private boolean submit() {

        newphone = msetQueNewName.getText().toString().trim();
        newMa = smsetQueMa.getText().toString().trim();
        if (TextUtils.isEmpty(newphone)) {
            Toast.makeText(this, "请输入您的手机号!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Utils.validateMobile(newphone)) {
            Toast.makeText(this, "您输入的手机号有误!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(newMa)) {
            Toast.makeText(this, "请输入短信验证码!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Asks for an SMS code with type "1"; only the type goes into the parameters. The success
     * toast appears only when the response carries data.
     */
    private void upPhone(String moblie, String moblietype) {
        // 网络请求
        RegisterModel model = new RegisterModel();
        Map<String, String> map = new HashMap<>();
        map.put("type", moblietype);//1原短信验证，2是新短信验证
        model.getUpPhone(this, Parameter.initParameter(map, "editMobileSms", 1), new RegisterModel.callResult() {
            @Override
            public void onSuccess(MainBean bean) {
                if (bean.getData() != null) {
                    Toast.makeText(ModifyPhoneActivity.this, "验证码已发送!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ModifyPhoneActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

    /**
     * Asks for an SMS code to the new number with type "2". The button is disabled and its
     * countdown started only on a success that has data. On error the button is enabled and
     * relabelled, so the user can try again.
     */
    private void upPhones(String moblie, String moblietype) {
        // 网络请求
        RegisterModel model = new RegisterModel();
        Map<String, String> map = new HashMap<>();
        map.put("type", moblietype);//1原短信验证，2是新短信验证
        map.put("mobile", moblie);//新手机号码

        model.getUpPhone(this, Parameter.initParameter(map, "editMobileSms", 1), new RegisterModel.callResult() {
            @Override
            public void onSuccess(MainBean bean) {
                if (bean.getData() != null) {
                    msetQueYanMa.setEnabled(false);
                    stopTimers();
                    startTimers();
                    Toast.makeText(ModifyPhoneActivity.this, "验证码已发送!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                msetQueYanMa.setEnabled(true);
                msetQueYanMa.setText("获取验证码");
                ToastUtil.showToast(ModifyPhoneActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }


    /**
     * Verifies the current-number code through editMobile1. On success it hides the first layout
     * and shows the second; on error it only shows a toast.
     */
    private void upPhoneOne(String oldcode) {
        // 网络请求
        RegisterModel model = new RegisterModel();
        Map<String, String> map = new HashMap<>();
        map.put("smscode", oldcode);
        model.getUpPhoneOne(this, Parameter.initParameter(map, "editMobile1", 1), new RegisterModel.registerback() {
            @Override
            public void onSuccess(MainBean<RegisterBean> bean) {
                msetNextLayout.setVisibility(View.GONE);
                msetQueDingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ModifyPhoneActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

    /**
     * Submits the old code, new number and new code through editMobile2. On success it returns the
     * new number under "setPhone" with RESULT_OK and finishes. Errors only show a toast and leave
     * both steps as they are.
     */
    private void upPhoneTwo(String oldcode, String newphone, String newcode) {
        // 网络请求
        RegisterModel model = new RegisterModel();
        Map<String, String> map = new HashMap<>();
        map.put("oldcode", oldcode);
        map.put("newmobile", newphone);
        map.put("newcode", newcode);
        model.getUpPhoneTwo(this, Parameter.initParameter(map, "editMobile2", 1), new RegisterModel.callResult() {
            @Override
            public void onSuccess(MainBean bean) {
                Toast.makeText(ModifyPhoneActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                // newphone here is the method parameter, which shadows the field of the same name.
                intent.putExtra("setPhone", newphone);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ModifyPhoneActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }
}
