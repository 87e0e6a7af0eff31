/*
 * Handles Xiaomi push callbacks. A tapped notification opens MainActivity with fixed extras. A
 * register result has its id handed to ThirdPushTokenMgr. Pass-through messages only raise a
 * toast, and arrival and other command results are just logged or passed to the superclass.
 */
package com.pelbelor.zhanhuolive.threepush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.util.DemoLog;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.List;

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    private static final String TAG = XiaoMiMessageReceiver.class.getSimpleName();
    /**
     * Holds the registration id from the last successful register command seen by this receiver
     * instance, and stays null until one arrives.
     */
    private String mRegId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        ToastUtil.showToast(context, "onReceivePassThroughMessage");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        DemoLog.d(TAG, "miPushMessag=" + miPushMessage.toString());
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extras flag=3 and into=1 are the only values passed to MainActivity; the message
        // content itself is not forwarded.
        resultIntent.putExtra("flag", 3);
        resultIntent.putExtra("into", 1);
        // The activity is started before setData and the second addFlags call, so those two steps
        // only change the intent URI logged below.
        context.startActivity(resultIntent);
        resultIntent.setData(Uri.parse("pushscheme://com.tencent.qcloud.tim/detail"));
        resultIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String s = resultIntent.toUri(Intent.URI_INTENT_SCHEME);
        Log.i(TAG, "intentUri = " + s);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        DemoLog.d(TAG, "onNotificationMessageArrived is called. ");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        DemoLog.d(TAG, "onReceiveRegisterResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Takes the first command argument, or null when the list is null or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        DemoLog.d(TAG, "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + miPushCommandMessage.getResultCode() + " | reason: " + miPushCommandMessage.getReason());
        if ("register".equals(command)) {
            // Only a register command with result code 0 updates mRegId; any other command or a
            // failure leaves the previous value in place.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        DemoLog.d(TAG, "regId: " + mRegId);

    /*
     *to TIMManager
     */
        ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Only delegates to the superclass, so command results other than register get no handling
        // here.
        super.onCommandResult(context, message);

    }

}
