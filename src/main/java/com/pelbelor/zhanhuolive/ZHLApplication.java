/*
 * Starts the IM layer when the process starts, and on Xiaomi devices registers for Xiaomi push. It
 * then records every activity from creation until destruction, so exit() can finish all open
 * screens and end the process. The static instance is assigned at the start of onCreate, so
 * getInstance() returns null before the application object exists. initPushListener() adds the
 * chat push listener once, however often it is called.
 */
package com.pelbelor.zhanhuolive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.pelbelor.zhanhuolive.common.Conmmon;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMPushMessage;
import com.tencent.imsdk.utils.IMFunc;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It keeps its own instance for code that needs a Context without an Activity
 * (Conmmon.BASEURL, the preference utils) and the open activities, so exit() can close them all.
 */
public class ZHLApplication extends Application {
    /**
     * The IM service's app id (a placeholder; the IM stand-in accepts any id but 0).
     */
    private static final int IM_SDK_APPID = 1400000001;
    /**
     * Null until onCreate runs. Code outside an Activity reads it through getInstance().
     */
    private static ZHLApplication instance;
    /**
     * Filled by onActivityCreated and emptied by onActivityDestroyed, so it holds the created but
     * not yet destroyed activities in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Created lazily by initPushListener. Once it is non-null, the listener has already been
     * added, so later calls do nothing.
     */
    private IMPushMessage pushMessage;

    public static ZHLApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the IM calls below, so any code they reach that calls getInstance() gets
        // this object rather than null.
        instance = this;
        // The IM layer is initialised with the app id first; the isInitIm check runs only after
        // that.
        IMMessage.getInstance().initializeIM(IM_SDK_APPID, null);
        IMMessage.getInstance().isInitIm(this);
        // 小米手机注册小米推送：token 由 XiaoMiMessageReceiver 收到，IM 登录后交给 IM
        if (IMFunc.isBrandXiaoMi()) {
            MiPushClient.registerPush(this, Conmmon.XIAOMI_APPID, Conmmon.XIAOMI_APPKEY);
        }
        // Registered in the application's onCreate, which runs before any activity of the process
        // is created, so every activity passes through onActivityCreated.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the activity by equality, so a destroyed screen is no longer finished by
                // exit().
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 登录IM后开始接收推送消息（聊天消息的通知）
     */
    public void initPushListener() {
        // The null check keeps the listener from being added twice, for example after a second IM
        // login.
        if (pushMessage == null) {
            pushMessage = new IMPushMessage(this);
            pushMessage.onAddPushListener();
        }
    }

    /**
     * 退出应用：关闭所有页面并结束进程
     */
    public void exit() {
        // Iterates over a copy, so the loop is unaffected if a lifecycle callback removes an
        // activity from the live list meanwhile.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // finish() only requests that each activity close, so the process may be killed before
        // those activities reach onDestroy.
        Process.killProcess(Process.myPid());
    }
}
