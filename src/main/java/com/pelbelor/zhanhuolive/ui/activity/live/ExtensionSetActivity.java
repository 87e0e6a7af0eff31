/*
 * Builds a live-room promotion: the user picks a promotion kind from three tabs, a reward trigger,
 * a currency (cash or star diamonds), a number of reward shares, an end time and two per-share
 * rewards, then submits them with a payment password. The balance is fetched on start and on each
 * resume, and its callback, every amount edit and every currency change run total(), which
 * computes the expected cost and sets isRecharge. Confirm is refused while isRecharge is true, and
 * tapping the cost line then opens the matching recharge dialog. The string fields advertype,
 * moneytype and mintime hold the choices until createExtension sends them, and a successful create
 * returns the result to the caller and closes.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.ExtensionInfoBean;
import com.pelbelor.zhanhuolive.bean.FinancialBalanceBean;
import com.pelbelor.zhanhuolive.bean.PayInfoBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.FinancialBalanceModel;
import com.pelbelor.zhanhuolive.model.LiveRoomExtensionSetModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.util.CheckViewBoundsUtil;
import com.pelbelor.zhanhuolive.util.EditViewFiltersUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.TimePickerUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.live.SoftKeyBoardUtil;
import com.pelbelor.zhanhuolive.widget.live.InvestPayDialog;
import com.pelbelor.zhanhuolive.widget.live.PaymentPasswordDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomRechargeMoneyDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomInvestStarDrillDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播推广设置
 */
public class ExtensionSetActivity extends BaseBinderActivity implements FinancialBalanceModel.callFinancialBalanceResult, LiveRoomExtensionSetModel.callCreateAdverResult {
    /**
     * Each of the three tabs pairs a label, an underline view and a clickable layout;
     * onViewClicked colors one label with colorPrimary, shows its underline and grays out the
     * other two.
     */
    @BindView(R.id.setWeiTv)
    TextView setWeiTv;
    @BindView(R.id.setWeiV)
    View setWeiV;
    @BindView(R.id.setWeiBt)
    RelativeLayout setWeiBt;
    @BindView(R.id.setHuTv)
    TextView setHuTv;
    @BindView(R.id.setHuV)
    View setHuV;
    @BindView(R.id.setHuBt)
    RelativeLayout setHuBt;
    @BindView(R.id.setGuanTv)
    TextView setGuanTv;
    @BindView(R.id.setGuanV)
    View setGuanV;
    @BindView(R.id.setGuanBt)
    RelativeLayout setGuanBt;
    /**
     * Reward-trigger header and divider, shown only on the setWeiBt tab together with
     * rewardTypeLayout.
     */
    @BindView(R.id.jiangliV)
    View jiangliV;
    @BindView(R.id.jiangliTv)
    TextView jiangliTv;
    @BindView(R.id.xj_radio_bt)
    RadioButton xjRadioBt;
    @BindView(R.id.xz_radio_bt)
    RadioButton xzRadioBt;
    /**
     * Currency choice: xj sets moneytype to "2" and shows the acc balance with ¥, xz sets "1" and
     * shows jifen with 星钻.
     */
    @BindView(R.id.balance_layout)
    RadioGroup balanceLayout;
    @BindView(R.id.balance_view)
    TextView balanceView;
    @BindView(R.id.userLayout)
    RelativeLayout userLayout;
    @BindView(R.id.userView)
    View userView;
    @BindView(R.id.jr_radio_bt)
    RadioButton jrRadioBt;
    @BindView(R.id.five_m_radio_bt)
    RadioButton fiveMRadioBt;
    @BindView(R.id.ten_m_radio_bt)
    RadioButton tenMRadioBt;
    @BindView(R.id.twenty_m_radio_bt)
    RadioButton twentyMRadioBt;
    @BindView(R.id.thirty_m_radio_bt)
    RadioButton thirtyMRadioBt;
    /**
     * Reward trigger: jr maps to advertype "1", and the four minute buttons map to advertype "2"
     * with mintime 5, 10, 20 or 30.
     */
    @BindView(R.id.reward_type_layout)
    RadioGroup rewardTypeLayout;
    @BindView(R.id.jlfe_edit_view)
    EditText jlfeEditView;
    @BindView(R.id.end_time_view)
    TextView endTimeView;
    @BindView(R.id.yhjl_editview)
    EditText yhjlEditview;
    @BindView(R.id.tjjl_editview)
    EditText tjjlEditview;
    /**
     * Shows the computed cost; while isRecharge is true, tapping it starts a recharge.
     */
    @BindView(R.id.yjjlje_textview)
    TextView yjjljeTextview;
    @BindView(R.id.confirm_view)
    TextView confirmView;
    /**
     * Promotion kind sent as advertype: "1" or "2" under the first tab depending on the reward
     * trigger, "4" for the setHuBt tab, "3" for the setGuanBt tab.
     */
    private String advertype = "1";
    /**
     * "2" means cash (acc), "1" means star diamonds (jifen); it starts as "2", the value xjRadioBt
     * selects.
     */
    private String moneytype = "2";
    /**
     * Minutes for advertype "2"; null until a minute button is picked and not cleared by tuivoid,
     * which is harmless because it is sent only when advertype is "2".
     */
    private String mintime;
    /**
     * Read from the "roomid" intent extra and sent unchanged as roomid.
     */
    private String roomID;

    private FinancialBalanceModel financialBalanceModel;
    private LiveRoomExtensionSetModel liveRoomExtensionSetModel;
    /**
     * Last balance response; null until the first fetch returns, and total() does nothing while it
     * is null.
     */
    private FinancialBalanceBean financialBalanceBean;
    /**
     * True blocks confirm and enables recharge on the cost line; only total() changes it, and it
     * starts true so nothing can be submitted before a balance has been compared.
     */
    private boolean isRecharge = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_extension_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler that the rest of the class
        // relies on.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "直播推广设置");
        CheckViewBoundsUtil.setBounds(this, xjRadioBt);
        CheckViewBoundsUtil.setBounds(this, xzRadioBt);
        CheckViewBoundsUtil.setBounds(this, jrRadioBt);
        CheckViewBoundsUtil.setBounds(this, fiveMRadioBt);
        CheckViewBoundsUtil.setBounds(this, tenMRadioBt);
        CheckViewBoundsUtil.setBounds(this, twentyMRadioBt);
        CheckViewBoundsUtil.setBounds(this, thirtyMRadioBt);
        EditViewFiltersUtil.setFilters(yhjlEditview);
        EditViewFiltersUtil.setFilters(tjjlEditview);
        roomID = getIntent().getStringExtra("roomid");
        liveRoomExtensionSetModel = new LiveRoomExtensionSetModel();
        financialBalanceModel = new FinancialBalanceModel();
        //获取当前选择类型的余额
        getFinancialBalance();
        //选择余额类型
        balanceLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching currency reuses the balance already fetched instead of fetching again,
                // then reruns total() so the cost and isRecharge are judged against the newly
                // chosen balance.
                switch (checkedId) {
                    case R.id.xj_radio_bt:
                        moneytype = "2";
                        if (financialBalanceBean != null && !TextUtils.isEmpty(financialBalanceBean.getAcc())) {
                            balanceView.setText("¥" + financialBalanceBean.getAcc());
                        }
                        break;
                    case R.id.xz_radio_bt:
                        moneytype = "1";
                        if (financialBalanceBean != null && !TextUtils.isEmpty(financialBalanceBean.getJifen())) {
                            balanceView.setText(financialBalanceBean.getJifen() + "星钻");
                        }
                        break;
                    default:
                        break;
                }
                total();
            }
        });
        //选择奖励类型
        rewardTypeLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the minute buttons set mintime; choosing jr afterwards leaves the old
                // mintime in place. There is no total() call here because the trigger does not
                // change the cost.
                switch (checkedId) {
                    case R.id.jr_radio_bt:
                        advertype = "1";
                        break;
                    case R.id.five_m_radio_bt:
                        advertype = "2";
                        mintime = "5";
                        break;
                    case R.id.ten_m_radio_bt:
                        advertype = "2";
                        mintime = "10";
                        break;
                    case R.id.twenty_m_radio_bt:
                        advertype = "2";
                        mintime = "20";
                        break;
                    case R.id.thirty_m_radio_bt:
                        advertype = "2";
                        mintime = "30";
                        break;
                    default:
                        break;
                }
            }
        });
        //监听
        jlfeEditView.addTextChangedListener(textWatcher);
        // One shared watcher on all three amount fields makes every edit recompute the cost.
        yhjlEditview.addTextChangedListener(textWatcher);
        tjjlEditview.addTextChangedListener(textWatcher);
    }

    /**
     * Handles tab switching, confirm, end-time picking and the cost line.
     */
    @OnClick({R.id.setWeiBt, R.id.setHuBt, R.id.setGuanBt, R.id.confirm_view, R.id.end_time_view, R.id.yjjlje_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setWeiBt:
                setWeiTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                setWeiV.setVisibility(View.VISIBLE);
                setHuTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                setHuV.setVisibility(View.GONE);
                setGuanTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                setGuanV.setVisibility(View.GONE);
                jiangliTv.setVisibility(View.VISIBLE);
                rewardTypeLayout.setVisibility(View.VISIBLE);
                jiangliV.setVisibility(View.VISIBLE);
                // Set before tuivoid here, and tuivoid's check of jrRadioBt also yields "1", so
                // the order does not matter on this tab.
                advertype = "1";
                tuivoid();
                break;
            case R.id.setHuBt:
                setWeiTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                setWeiV.setVisibility(View.GONE);
                setHuTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                setHuV.setVisibility(View.VISIBLE);
                setGuanTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                setGuanV.setVisibility(View.GONE);
                jiangliTv.setVisibility(View.GONE);
                rewardTypeLayout.setVisibility(View.GONE);
                jiangliV.setVisibility(View.GONE);
                // tuivoid runs first because checking jrRadioBt can fire the reward listener and
                // set advertype to "1"; assigning "4" afterwards keeps this tab's value.
                tuivoid();
                advertype = "4";
                break;
            case R.id.setGuanBt:
                setWeiTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                setWeiV.setVisibility(View.GONE);
                setHuTv.setTextColor(getResources().getColor(R.color.colorGray_66));
                setHuV.setVisibility(View.GONE);
                setGuanTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                setGuanV.setVisibility(View.VISIBLE);
                jiangliTv.setVisibility(View.GONE);
                rewardTypeLayout.setVisibility(View.GONE);
                jiangliV.setVisibility(View.GONE);
                // Same order as the setHuBt tab, so "3" is not overwritten by the reward listener.
                tuivoid();
                advertype = "3";
                break;
            case R.id.confirm_view:
                // Checks run in screen order and stop at the first problem; the end time counts as
                // missing while the view still shows the placeholder text that tuivoid writes.
                String jlfestr = jlfeEditView.getText().toString().trim();
                String yhjlstr = yhjlEditview.getText().toString().trim();
                String tjjlstr = tjjlEditview.getText().toString().trim();
                if (TextUtils.isEmpty(jlfestr)) {
                    ToastUtil.showToast(this, "请填写奖励份数");
                } else if ("请选择结束时间".equals(endTimeView.getText().toString().trim())) {
                    ToastUtil.showToast(this, "请选择结束时间");
                } else if (TextUtils.isEmpty(yhjlstr)) {
                    ToastUtil.showToast(this, "请填写用户奖励");
                } else if (TextUtils.isEmpty(tjjlstr)) {
                    ToastUtil.showToast(this, "请填写推荐奖励");
                } else if (isRecharge) {
                    ToastUtil.showToast(this, "账户金额不足，请充值");
                } else {
                    // A payment password must already exist; the password typed in the dialog goes
                    // to createExtension, and the isForgetPwd flag is not read.
                    if (SpUserUtil.getInstance().getHasPwd()) {
                        PaymentPasswordDialog dialog = new PaymentPasswordDialog(this);
                        dialog.setOnPaymentPasswordListener(new PaymentPasswordDialog.OnPaymentPasswordListener() {
                            @Override
                            public void onPaymentPasswordClick(Dialog dialog, boolean isForgetPwd, String password) {
                                createExtension(roomID, advertype, mintime, moneytype, password);
                            }
                        });
                        dialog.show();
                    } else {
                        ToastUtil.showToast(this, "未设置支付密码，不能发布推广奖励");
                    }
                }
                break;
            case R.id.end_time_view:
                // Hides the keyboard before the picker opens; the picker is given endTimeView,
                // whose text createExtension later reads.
                SoftKeyBoardUtil.hideKeyboard(this, view);
                TimePickerUtil.showTimePicker(this, endTimeView,null);
                break;
            case R.id.yjjlje_textview:
                // Acts only when the cost exceeds the balance; the recharge kind follows
                // moneytype: "2" for cash, anything else for star diamonds.
                if (isRecharge) {
                    //余额不足，立即充值
                    if (moneytype.equals("2")) {
                        //充值余额
                        rechargeBalance();
                    } else {
                        //充值星钻
                        rechargeStarDrill();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so a balance changed by a recharge is shown;
        // onSuccessFinancialBalance then reruns total().
        getFinancialBalance();
    }

    /**
     * 余额
     */
    private void rechargeBalance() {
        // Passes the current cash balance, or null before the first fetch; on recharge, the
        // password and the returned order's listid go to InvestPayDialog with false.
        PushRoomRechargeMoneyDialog dialog = new PushRoomRechargeMoneyDialog(this, financialBalanceBean == null ? null : financialBalanceBean.getAcc());
        dialog.setOnRechargeListener(new PushRoomRechargeMoneyDialog.OnRechargeListener() {
            @Override
            public void onRechargeClick(Dialog dialog, boolean isForgetPwd, String password, PayInfoBean response) {

                //充值支付
                InvestPayDialog payDialog = new InvestPayDialog(ExtensionSetActivity.this,
                        false, password, response.getListid());
                payDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * 星钻
     */
    private void rechargeStarDrill() {
        // When the dialog reports that payment is needed, an InvestPayDialog with true settles the
        // order; otherwise the balance is refetched at once.
        RoomInvestStarDrillDialog dialog = new RoomInvestStarDrillDialog(this, "2");
        dialog.setCallRechargeResult(new RoomInvestStarDrillDialog.CallRechargeResult() {
            @Override
            public void onSuccessRecharge(PayInfoBean response, String price, boolean noNeedPay) {
                if (!noNeedPay) {
                    InvestPayDialog payDialog = new InvestPayDialog(ExtensionSetActivity.this,
                            true, response.getPrice(), price, response.getListid());
                    payDialog.show();
                } else {
                    //如果不需要支付
                    getFinancialBalance();
                }
            }
        });
        dialog.show();
    }

    /**
     * 创建广告推广
     */
    private void createExtension(String roomId, String type, String minstr, String moneystr, String passwStr) {
        // The amounts are read again from the fields rather than passed in, so they are the values
        // on screen when the password is entered.
        String jiangFenStr = jlfeEditView.getText().toString().trim();
        String yhjlStr = yhjlEditview.getText().toString().trim();
        String tjjlStr = tjjlEditview.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("advertype", type);
        // Other kinds omit the mintime key entirely.
        if ("2".equals(type)) {
            map.put("mintime", minstr);
        }
        map.put("moneytype", moneystr);
        map.put("num", jiangFenStr);
        // Appends ":00" to the text the picker wrote.
        map.put("enddate", endTimeView.getText().toString().trim() + ":00");
        map.put("userreward", yhjlStr);
        map.put("invitereward", tjjlStr);
        map.put("paypassword", passwStr);
        // The result arrives in onSuccessCreateAdver or onError on this activity.
        liveRoomExtensionSetModel.pushLiveRoomCreateAdver(this,
                Parameter.initParameter(map, "createAdver", 1), this);
    }

    /**
     * 获取余额
     */
    private void getFinancialBalance() {
        // type "2" is sent on every fetch; the response carries both acc and jifen, so one fetch
        // serves both currencies.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        financialBalanceModel.financeInfo(this, Parameter.initParameter(map, "financeInfo", 1), this);
    }

    @Override
    public void onSuccessFinancialBalance(MainBean<FinancialBalanceBean> response) {
        // Stores the bean, shows it in the currently chosen currency and recomputes the cost
        // against it.
        financialBalanceBean = response.getData();
        if ("2".equals(moneytype)) {
            balanceView.setText("¥" + financialBalanceBean.getAcc());
        } else {
            balanceView.setText(financialBalanceBean.getJifen() + "星钻");
        }
        total();
    }


    @Override
    public void onSuccessCreateAdver(MainBean<ExtensionInfoBean> response) {
        // Hands the created ExtensionInfoBean back under "model" with RESULT_OK and closes.
        ToastUtil.showToast(this, "设置成功");
        Intent intent = new Intent();
        intent.putExtra("model", response.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError(Throwable e) {
        // Shows the parsed error message from a failed request; the form is left unchanged.
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    /**
     * 重置数据
     */
    private void tuivoid() {
        // Checking xjRadioBt and jrRadioBt fires their listeners when the check changes, so
        // moneytype becomes "2" and advertype "1". Clearing the fields triggers the watcher, whose
        // total() returns early on empty input. isRecharge is not touched here.
        xjRadioBt.setChecked(true);
        jrRadioBt.setChecked(true);
        jlfeEditView.setText("");
        endTimeView.setText("请选择结束时间");
        yhjlEditview.setText("");
        tjjlEditview.setText("");
        yjjljeTextview.setText("0.00");
    }

    /**
     * Cost = shares × (user reward + referral reward). For example, 10 shares with 1.5 and 0.5
     * give 10 × 2.0 = 20.00; against an acc of "15" that sets isRecharge true and shows "¥20.00
     * [余额不足，立即充值]". While the balance is missing or any field is empty, nothing changes, so the
     * last text and isRecharge remain.
     */
    private void total() {
        String jiangFenStr = jlfeEditView.getText().toString().trim();
        String yhjlStr = yhjlEditview.getText().toString().trim();
        String tjjlStr = tjjlEditview.getText().toString().trim();
        if (financialBalanceBean != null && !TextUtils.isEmpty(jiangFenStr) && !TextUtils.isEmpty(yhjlStr) && !TextUtils.isEmpty(tjjlStr)) {
            // The two rewards are added with BigDecimal, and the sum is then converted to double
            // for the multiplication.
            double d = sum(yhjlStr, tjjlStr);
            double yjjl = Double.parseDouble(jiangFenStr) * d;
            if (moneytype.equals("2")) {
                // The balance string is parsed on each call; a balance equal to the cost counts as
                // enough.
                if (Double.parseDouble(financialBalanceBean.getAcc()) < yjjl) {
                    isRecharge = true;
                    yjjljeTextview.setText("¥" + String.format("%.2f", yjjl) + "  [余额不足，立即充值]");
                } else {
                    isRecharge = false;
                    //余额够了
                    yjjljeTextview.setText("¥" + String.format("%.2f", yjjl));
                }
            } else {
                if (Double.parseDouble(financialBalanceBean.getJifen()) < yjjl) {
                    isRecharge = true;
                    yjjljeTextview.setText(String.format("%.2f", yjjl) + "星钻  [余额不足，立即充值]");
                } else {
                    isRecharge = false;
                    //余额够了
                    yjjljeTextview.setText(String.format("%.2f", yjjl) + "星钻");
                }
            }
        }
    }

    /**
     * double相加
     */
    public double sum(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * Only afterTextChanged does work, so total() runs once the text of each edit is final.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            total();
        }
    };

}
