/*
 * Shows plain short toasts, plus a long centered toast built from a custom layout for reward
 * amounts.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbelor.zhanhuolive.R;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中显示获得的奖励，moneytype "1" 为星钻，其他为元
     */
    public static void toastTextView(Context context, String money, String moneytype) {
        // Inflated with no parent, since the toast owns the view.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_reward_money, null);
        TextView moneyView = view.findViewById(R.id.toast_money_view);
        // Example: money "5" with moneytype "1" shows "5星钻"; any other type, including null, shows
        // "5元".
        moneyView.setText(money + ("1".equals(moneytype) ? "星钻" : "元"));
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
