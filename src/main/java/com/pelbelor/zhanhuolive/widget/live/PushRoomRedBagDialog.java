/*
 * Shows a bottom-sheet dialog for sending a red envelope in a live room. The user picks a currency
 * (cash or 星钻), an amount mode (total or per envelope), a join mode, the timings and a count, and
 * the dialog shows the resulting sum against the balance in FinancialBalanceBean. The radio-group
 * listeners and one shared TextWatcher update the string codes moneytype, type and jointype and
 * call total(), which recomputes the shown sum and toggles the recharge prompt. On submit,
 * initDataMap() validates the input and builds the request map passed to OnSendingRedBagListener,
 * while the recharge link dismisses the dialog and hands off to OnRechargeViewListener. Views are
 * bound in onCreate(), so total() and initDataMap() rely on it having run.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.FinancialBalanceBean;
import com.pelbelor.zhanhuolive.util.CheckViewBoundsUtil;
import com.pelbelor.zhanhuolive.util.DateUtil;
import com.pelbelor.zhanhuolive.util.EditViewFiltersUtil;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 发红包
 */
public class PushRoomRedBagDialog extends Dialog implements View.OnClickListener{

    ImageView cancel;
    TextView title;
    RadioButton xcRadioView;
    RadioButton cyRadioView;
    RadioButton sqRadioView;
    RadioButton deRadioView;
    RadioButton xjRadioView;
    RadioButton xzRadioView;
    RadioGroup moneyTypeGroup;
    RadioGroup typeGroup;
    RadioGroup joinTypeGroup;
    TextView rechargeTagView;
    LinearLayout rechargeLayout;
    TextView rechargeView;
    RelativeLayout payTimeLayout;
    TextView payTimeView;
    TextView startTimeView;
    RelativeLayout singleLayout;
    EditText singleMoneyEditView;
    RelativeLayout allLayout;
    EditText allMoneyEditView;
    EditText numView;
    TextView durationView;
    TextView moneyView;
    TextView submit;
    TextView xjTextView;
    TextView xzTextView;

    private Context mContext;
    private String moneytype = "2";//红包类型: 1  星钻    2 现金
    private String jointype = "1";  //参与方式，为 2 时需选择支付时间
    private String gettime ;//领取持续时间
    private String showtime ;//开始时间
    private String type = "2";//类型  1 单个金额   2 红包总额

    /**
     * Balance source for the shortfall check in total(). It may be null, in which case the balance
     * labels stay unset and no shortfall is ever reported.
     */
    private FinancialBalanceBean mFinancialBalanceBean;
    /**
     * Set by total() to true when the entered sum exceeds the balance of the chosen currency, and
     * to false when it does not.
     */
    private boolean isRecharge = false;

    /**
     * Uses the R.style.dialog theme. The bean is kept for the balance labels in initView() and for
     * the comparisons in total().
     */
    public PushRoomRedBagDialog(Context context,FinancialBalanceBean financialBalanceBean) {
        super(context, R.style.dialog);
        mContext = context;
        mFinancialBalanceBean = financialBalanceBean;
    }

    private OnRechargeViewListener onRechargeViewListener;

    public void setOnRechargeViewListener(OnRechargeViewListener listener) {
        this.onRechargeViewListener = listener;
    }

    /**
     * isCash is true for every currency code except "1" (星钻). The dialog has already been
     * dismissed when the callback runs, but it is still passed in.
     */
    public interface OnRechargeViewListener {
        void onRechargeClick(Dialog dialog, boolean isCash);
    }

    private OnSendingRedBagListener onSendingRedBagListener;

    public void setOnSendingRedBagListener(OnSendingRedBagListener listener) {
        this.onSendingRedBagListener = listener;
    }

    /**
     * Receives the map built by initDataMap(), which holds string values only. It is called only
     * after every check there has passed.
     */
    public interface OnSendingRedBagListener {
        void onSendingClick(Dialog dialog, Map<String,String> map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_room_redbag);
        // Tapping outside does not close the dialog, so the cancel button (or back) is the way
        // out.
        setCanceledOnTouchOutside(false);
        // Docks the window at the bottom at full width, and clears the decor padding and
        // background so the layout's own background reaches the screen edges.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0,0,0,0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Must follow setContentView, because initView() looks up views inside this layout.
        initView();
    }

    private void initView() {
        cancel = findViewById(R.id.cancel);
        findViewById(R.id.title);
        cancel = findViewById(R.id.cancel);
        xcRadioView = findViewById(R.id.xc_view);
        cyRadioView = findViewById(R.id.cy_view);
        sqRadioView = findViewById(R.id.sq_view);
        deRadioView = findViewById(R.id.de_view);
        xjRadioView = findViewById(R.id.xj_view);
        xzRadioView = findViewById(R.id.xz_view);
        startTimeView = findViewById(R.id.start_time_view);
        allMoneyEditView = findViewById(R.id.allmoney_edit_view);
        numView = findViewById(R.id.num_view);
        submit = findViewById(R.id.submit);
        durationView = findViewById(R.id.duration_view);
        rechargeView = findViewById(R.id.recharge_view);
        moneyView = findViewById(R.id.money_view);
        xjTextView = findViewById(R.id.xj_text_view);
        xzTextView = findViewById(R.id.xz_text_view);
        moneyTypeGroup = findViewById(R.id.money_type_layout);
        typeGroup = findViewById(R.id.type_layout);
        joinTypeGroup = findViewById(R.id.join_type_layout);
        rechargeTagView = findViewById(R.id.recharge_tag_view);
        rechargeLayout = findViewById(R.id.recharge_layout);
        payTimeLayout = findViewById(R.id.pay_time_layout);
        payTimeView = findViewById(R.id.pay_time_view);
        singleLayout = findViewById(R.id.single_layout);
        allLayout = findViewById(R.id.all_layout);
        singleMoneyEditView = findViewById(R.id.single_money_edit_view);
        CheckViewBoundsUtil.setBounds(mContext, xcRadioView);
        CheckViewBoundsUtil.setBounds(mContext, cyRadioView);
        CheckViewBoundsUtil.setBounds(mContext, sqRadioView);
        CheckViewBoundsUtil.setBounds(mContext, deRadioView);
        CheckViewBoundsUtil.setBounds(mContext, xjRadioView);
        CheckViewBoundsUtil.setBounds(mContext, xzRadioView);
        EditViewFiltersUtil.setFilters(allMoneyEditView);
        EditViewFiltersUtil.setFilters(singleMoneyEditView);
        // Underlines the recharge link so it reads as a tappable link.
        rechargeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rechargeView.getPaint().setAntiAlias(true);//抗锯齿

        cancel.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        durationView.setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        payTimeLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Cash maps to "2" and 星钻 to "1", matching the codes in the moneytype field. The total is
        // recomputed so that the display and the shortfall check use the new currency.
        moneyTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.xj_view:
                        moneytype = "2";
                        break;
                    case R.id.xz_view:
                        moneytype = "1";
                        break;
                }
                total();
            }
        });
        // Switching mode swaps which amount input is visible. moneyView is reset to 0.00 first,
        // because total() leaves it untouched when the newly chosen mode has no amount yet.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.de_view:
                        type = "1";
                        singleLayout.setVisibility(View.VISIBLE);
                        allLayout.setVisibility(View.GONE);
                        break;
                    case R.id.sq_view:
                        type = "2";
                        singleLayout.setVisibility(View.GONE);
                        allLayout.setVisibility(View.VISIBLE);
                        break;
                }
                moneyView.setText("0.00");
                total();
            }
        });
        // Only join mode "2" shows the pay-time row, and initDataMap() then requires a time to be
        // chosen there.
        joinTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.xc_view:
                        jointype = "1";
                        payTimeLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cy_view:
                        jointype = "2";
                        payTimeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // With a null bean, both balance labels keep their layout text.
        if (mFinancialBalanceBean != null) {
            xjTextView.setText("¥" + mFinancialBalanceBean.getAcc());
            xzTextView.setText(mFinancialBalanceBean.getJifen() + "星钻");
        }
        // One watcher serves all three inputs, so editing any of them reruns total().
        allMoneyEditView.addTextChangedListener(textWatcher);
        numView.addTextChangedListener(textWatcher);
        singleMoneyEditView.addTextChangedListener(textWatcher);
    }

    /**
     * Created as a field initializer with the instance, so it already exists when initView()
     * attaches it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            total();
        }
    };

    /**
     * Works out the amount to pay. In total mode it is the typed total. In single mode it is the
     * per-envelope amount times the count, e.g. 1.5 and 4 give 6.0, shown as ¥6.00 for cash. The
     * amount is compared with getAcc() for cash or getJifen() for 星钻, both parsed as doubles, and
     * the recharge row appears when the balance is lower. When no amount can be formed, nothing
     * changes, so the display and the recharge state stay as last set.
     */
    private void total(){
        String money = "";
        if ("2".equals(type)){
            //红包总额
            money = allMoneyEditView.getText().toString().trim();
        }else {
            String singleMoney = singleMoneyEditView.getText().toString().trim();
            String num = numView.getText().toString().trim();
            if (!TextUtils.isEmpty(singleMoney) && !TextUtils.isEmpty(num)){
                // The count is parsed as an int and the product becomes a string such as "6.0",
                // which is parsed back just below.
                money = String.valueOf(Double.parseDouble(singleMoney) * Integer.parseInt(num));
            }
        }
        if (!TextUtils.isEmpty(money)){
            double myMoney = Double.parseDouble(money);
            if (moneytype.equals("2")){
                if (mFinancialBalanceBean != null && Double.parseDouble(mFinancialBalanceBean.getAcc()) < myMoney){
                    //余额不足
                    isRecharge = true;
                    rechargeLayout.setVisibility(View.VISIBLE);
                    rechargeTagView.setText("余额不足，");
                }else {
                    isRecharge = false;
                    rechargeLayout.setVisibility(View.GONE);
                }
                // %.2f rounds to two decimals for display only; the map sent on submit carries the
                // raw input strings.
                moneyView.setText("¥" + String.format("%.2f",myMoney));
            }else {
                if (mFinancialBalanceBean != null && Double.parseDouble(mFinancialBalanceBean.getJifen()) < myMoney){
                    //余额不足
                    isRecharge = true;
                    rechargeLayout.setVisibility(View.VISIBLE);
                    rechargeTagView.setText("星钻不足，");
                }else {
                    isRecharge = false;
                    rechargeLayout.setVisibility(View.GONE);
                }
                moneyView.setText(String.format("%.2f",myMoney) + "星钻");
            }
        }
    }

    /**
     * Holds the request built by the last successful initDataMap(); each successful call replaces
     * it with a new map.
     */
    private Map<String,String> map;

    /**
     * Validates in a fixed order and stops at the first failure with a toast: pay time (join mode
     * "2" only), the amount for the current mode, the count, then whether a payment password is
     * set. It returns true only after filling map. showtime and gettime are stored in their fields
     * even when a later check fails.
     */
    private boolean initDataMap(){
        showtime = startTimeView.getText().toString().trim();
        // Drops the last two characters of the picked text, so "10" followed by a two-character
        // unit becomes "10". The text must have at least two characters, or substring throws.
        showtime = showtime.substring(0, showtime.length() - 2);//去掉末尾两个字
        gettime = durationView.getText().toString().trim();
        gettime = gettime.substring(0, gettime.length() - 2);
        String alllMoney = allMoneyEditView.getText().toString().trim();
        String singleMoney = singleMoneyEditView.getText().toString().trim();
        String timeString = payTimeView.getText().toString().trim();
        // The placeholder text doubles as the not-chosen marker: an unchanged label means no time
        // was picked.
        if ("2".equals(jointype) && "请选择时间".equals(timeString)){
            ToastUtil.showToast(mContext,"请选择时间");
            return false;
        }
        if ("2".equals(type)){//红包总额
            if (TextUtils.isEmpty(alllMoney)){
                ToastUtil.showToast(mContext,"请填写红包总金额");
                return false;
            }
        }else{
            if (TextUtils.isEmpty(singleMoney)){
                ToastUtil.showToast(mContext,"请填写单个红包金额");
                return false;
            }
        }
        String num = numView.getText().toString().trim();
        if (TextUtils.isEmpty(num)){
            ToastUtil.showToast(mContext,"请填写红包数量");
            return false;
        }
        if (!SpUserUtil.getInstance().getHasPwd()){
            ToastUtil.showToast(mContext,"未设置支付密码，不能发布红包");
            return false;
        }
        map = new HashMap<>();
        map.put("moneytype",moneytype);
        map.put("jointype",jointype);
        // Only join mode "2" sends minpaydate. It is the date from DateUtil.currentDate(), then
        // the picked time and ":00", so "09:05" becomes "<date> 09:05:00".
        if ("2".equals(jointype)){
            String date = DateUtil.currentDate();
            timeString = date + " " + timeString + ":00";
            map.put("minpaydate",timeString);
        }
        map.put("type",type);
        map.put("showtime",showtime);
        map.put("gettime",gettime);
        map.put("num",num);
        // Exactly one amount key is sent: money in total mode, singlemoney in single mode. The
        // other input's text is ignored.
        if ("2".equals(type)){
            map.put("money",alllMoney);
        }else{
            map.put("singlemoney",singleMoney);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();//关闭dialog
                break;
            case R.id.start_time_view:
                // The string chosen in the time dialog is written to the view unchanged;
                // initDataMap() later trims it and cuts its last two characters.
                PushRedbagTimeDialog dialog = new PushRedbagTimeDialog(mContext);
                dialog.setClickedView(startTimeView).show();
                dialog.setClickListener(new PushRedbagTimeDialog.OnClickCustomButtonListener() {
                    @Override
                    public void onClick(String timeStr) {
                        startTimeView.setText(timeStr);
                    }
                });
                break;
            case R.id.duration_view:
                PushRedbagTimeDialog timeDialog = new PushRedbagTimeDialog(mContext);
                timeDialog.setClickedView(durationView).show();
                timeDialog.setClickListener(new PushRedbagTimeDialog.OnClickCustomButtonListener() {
                    @Override
                    public void onClick(String timeStr) {
                        durationView.setText(timeStr);
                    }
                });
                break;
            case R.id.pay_time_layout: {
                // The current moment is captured once, when the picker opens, and serves as both
                // the initial time and the lower bound. For example, if opened at 14:30, picking
                // 14:29 is rejected and 14:30 is accepted.
                Date date = new Date();
                TimePickerDialog time = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Zero-pads to two digits, so 9 and 5 become "09" and "05", giving
                        // "09:05".
                        String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                        String min = minute < 10 ? "0" + minute : "" + minute;
                        // Hour and minute are compared, so any time earlier than the captured
                        // moment is rejected. On rejection, payTimeView keeps its previous value.
                        if (hourOfDay < DateUtil.getHour(date)
                                || (hourOfDay == DateUtil.getHour(date) && minute < DateUtil.getMinute(date))){
                            ToastUtil.showToast(mContext,"请选择大于当前时间");
                            view.setHour(DateUtil.getHour(date));
                        }else{
                            payTimeView.setText(hour + ":" + min);
                            LogUtils.i("hourOfDay = " + hour + ", minute = " + min);
                        }
                    }
                }, DateUtil.getHour(date), DateUtil.getMinute(date), true);
                time.show();
                break;
            }
            case R.id.recharge_view://充值
                // Dismisses first, then notifies; any moneytype other than "1" is reported as
                // cash.
                dismiss();
                if (onRechargeViewListener != null) {
                    if ("1".equals(moneytype)) {
                        onRechargeViewListener.onRechargeClick(this, false);//星钻
                    }else {
                        onRechargeViewListener.onRechargeClick(this, true);//现金
                    }
                }
                break;
            case R.id.submit:
                // Without a sending listener, submit does nothing, not even validation.
                if (onSendingRedBagListener != null) {
                    if (initDataMap()){
                        onSendingRedBagListener.onSendingClick(this, map);
                    }
                }
                break;
        }
    }
}
