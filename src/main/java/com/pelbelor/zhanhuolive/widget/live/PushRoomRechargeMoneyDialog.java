/*
 * Bottom sheet where the user types a recharge amount and submits it through CashRechargeModel.
 * The request goes out with the "recharge" action. On success the listener gets the typed amount
 * and the returned PayInfoBean, and then the dialog closes. On failure the error is only logged
 * and the dialog stays open for another try. An optional balance string, if given, is shown above
 * the input.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.base.DisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.PayInfoBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.CashRechargeModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.util.EditViewFiltersUtil;
import com.pelbelor.zhanhuolive.util.L;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PushRoomRechargeMoneyDialog extends Dialog implements View.OnClickListener, CashRechargeModel.callRechargeResult {
    private Context mContext;
    private TextView submitTxt, titleTxt, balance_view;
    private ImageView cancelTxt;
    /**
     * Set through the third constructor or the setter. When it is null, a successful recharge
     * still closes the dialog.
     */
    private OnRechargeListener onRechargeListener;
    private EditText edit_view;
    /**
     * inputNumStr holds the trimmed amount from the last submit, so onSuccessRecharge can hand it
     * to the listener.
     */
    private String inputNumStr, balanceStr;
    private CashRechargeModel cashRechargeModel;


    public PushRoomRechargeMoneyDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    /**
     * Only this constructor sets balanceStr. Without it, the balance view keeps its layout text.
     */
    public PushRoomRechargeMoneyDialog(Context context, String balanceStr) {
        super(context, R.style.dialog);
        mContext = context;
        this.balanceStr = balanceStr;
    }

    public PushRoomRechargeMoneyDialog(Context context, OnRechargeListener onRechargeListener) {
        super(context, R.style.dialog);
        mContext = context;
        this.onRechargeListener = onRechargeListener;
    }

    public void setOnRechargeListener(OnRechargeListener onRechargeListener) {
        this.onRechargeListener = onRechargeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_room_recharge_money);

        // Only the cancel icon, a successful recharge or a back press can close the dialog.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(0x00000000);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();

    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.title);
        cancelTxt = (ImageView) findViewById(R.id.cancel);
        submitTxt = (TextView) findViewById(R.id.submit);
        edit_view = (EditText) findViewById(R.id.edit_view);
        balance_view = (TextView) findViewById(R.id.balance_view);


        cancelTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);


        // The input filters come from EditViewFiltersUtil and control what can be typed into the
        // amount field.
        EditViewFiltersUtil.setFilters(edit_view);

        // A balance string containing the word for "insufficient" is replaced by a fixed prompt to
        // recharge. Any other non-null value is shown with a ¥ prefix, so "12.5" appears as
        // "¥12.5".
        if (balanceStr != null && balanceStr.contains("不足"))
            balance_view.setText("不足,请充值");
        else if (balanceStr != null)
            balance_view.setText("¥" + balanceStr);

        cashRechargeModel = new CashRechargeModel();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;

            case R.id.submit:
                inputNumStr = edit_view.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and sends nothing.
                if (TextUtils.isEmpty(inputNumStr)) {
                    ToastUtil.showToast(mContext, "请输入充值金额");
                    return;
                }
                recharge(mContext, inputNumStr);
                break;
        }
    }

    private void recharge(Context context, String rechprice) {
        Map<String, String> map = new HashMap<>();
        map.put("rechprice", rechprice);
        // Any context other than a DisposeBaseActivity is cast to AutoDisposeBaseActivity. The
        // dialog therefore needs an activity of one of those two types, or a ClassCastException is
        // thrown here.
        if ((Activity) context instanceof DisposeBaseActivity) {
            cashRechargeModel.recharge((DisposeBaseActivity) context, Parameter.initParameter(map, "recharge", 1), this);
        } else {
            cashRechargeModel.recharge((AutoDisposeBaseActivity) context, Parameter.initParameter(map, "recharge", 1), this);
        }
    }


    @Override
    public void onError(Throwable throwable) {
        // The error is only logged; the dialog stays open with the typed amount intact.
        L.d("提示" + throwable.getMessage());
    }

    @Override
    public void onSuccessRecharge(MainBean<PayInfoBean> payInfoBeanMainBean) {
        // isConfirm is always true on this path. The amount passed is the one captured at submit
        // time.
        if (onRechargeListener != null)
            onRechargeListener.onRechargeClick(this, true, inputNumStr, payInfoBeanMainBean.getData());

        dismiss();
    }

    public interface OnRechargeListener {
        /**
         * Called only after a successful recharge request, with the server's payment info for the
         * caller to use.
         */
        void onRechargeClick(Dialog dialog, boolean isConfirm, String inputNumStr, PayInfoBean payInfoBean);
    }
}
