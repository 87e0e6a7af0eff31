/*
 * Shows the screen for setting a live room's auction terms for one item, either adding it from a
 * chosen goods item and spec or editing an auction already saved on the server. Intent extras pick
 * the mode: add mode fills the header from serialized beans, while edit mode fetches the auction
 * and setViewData copies it into the form. The delay and deposit rows act as radio pairs that
 * write the type codes, and the two switches show or hide the reward amount rows. Submitting
 * validates the form, builds one parameter map and calls addAuction or saveAuction. Each success
 * callback posts "OperationAuctionGoods" on EventBus and finishes the screen.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AuctionGoodsBean;
import com.pelbelor.zhanhuolive.bean.GoodsBean;
import com.pelbelor.zhanhuolive.bean.GoodsNumBean;
import com.pelbelor.zhanhuolive.bean.SkuBean;
import com.pelbelor.zhanhuolive.model.AuctionGoodsModel;
import com.pelbelor.zhanhuolive.model.PushLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.fragment.live.push.PushLiveFragment;
import com.pelbelor.zhanhuolive.util.NetErrorToastUtils;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：添加竞拍商品
 */

public class AddAuctionGoodsActivity extends BaseBinderActivity implements
        CompoundButton.OnCheckedChangeListener, PushLiveRoomDetailModel.OnAddGoodsCallBack,
        AuctionGoodsModel.OnAuctionGoodsInfoCallBack, AuctionGoodsModel.OnUpdateAuctionGoodsCallBack {

    private static final String TAG = "AddAuctionGoodsActivity";
    @BindView(R.id.goods_image)
    ImageView mGoodsImage;
    @BindView(R.id.goods_title)
    TextView mGoodsTitle;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.goods_content)
    TextView mGoodsContent;
    @BindView(R.id.start_price)
    EditText mEdStartPrice;
    @BindView(R.id.every_time_add_price)
    EditText mEdEveryTimeAddPrice;
    @BindView(R.id.auction_time)
    EditText mEdAuctionTime;
    @BindView(R.id.select_not_delay)
    ImageView mSelectNotDelay;
    @BindView(R.id.not_delay_layout)
    LinearLayout mNotDelayLayout;
    @BindView(R.id.select_have_delay)
    ImageView mSelectHaveDelay;
    @BindView(R.id.have_delay_layout)
    LinearLayout mHaveDelayLayout;
    @BindView(R.id.ed_delay_time)
    EditText mEdDelayTime;
    @BindView(R.id.select_not_deposit)
    ImageView mSelectNotDeposit;
    @BindView(R.id.not_deposit_layout)
    LinearLayout mNotDepositLayout;
    @BindView(R.id.select_have_deposit)
    ImageView mSelectHaveDeposit;
    @BindView(R.id.have_deposit_layout)
    LinearLayout mHaveDepositLayout;
    @BindView(R.id.ed_deposit_money)
    EditText mEdDepositMoney;
    @BindView(R.id.take_part_switch_view)
    Switch mTakePartSwitchView;
    @BindView(R.id.take_part_fixed_amount)
    ImageView mTakePartFixedAmount;
    @BindView(R.id.ed_take_part_amount_bound)
    EditText mEdTakePartAmountBound;
    @BindView(R.id.take_part_bid_ratio)
    ImageView mTakePartBidRatio;
    @BindView(R.id.take_part_layout)
    LinearLayout mTakePartLayout;
    @BindView(R.id.make_bargain_switch_view)
    Switch mMakeBargainSwitchView;
    @BindView(R.id.make_bargain_fixed_amount)
    ImageView mMakeBargainFixedAmount;
    @BindView(R.id.ed_make_bargain_amount_bound)
    EditText mEdMakeBargainAmountBound;
    @BindView(R.id.make_bargain__bid_ratio)
    ImageView mMakeBargainBidRatio;
    @BindView(R.id.make_bargain_layout)
    LinearLayout mMakeBargainLayout;
    @BindView(R.id.submit_add)
    TextView mSubmitAdd;
    /**
     * Set to this activity in initView and used for toasts, error toasts and image loading.
     */
    private Context mContext;

    /**
     * Sent as "auctiontype", and it decides whether the delay field is validated and sent; only
     * the two selector methods and setViewData change it.
     */
    private String mAuctionTimeType = "1";  //后延时长类型:1没有，2固定时长
    /**
     * Sent as "bondtype"; when it is "2", the deposit field is validated and sent as "bondprice".
     */
    private String mBondType = "1";         //保证金类型:1没有，2固定数值
    private String mDoneRewardType = "1";   //成交奖励类型：1固定金额，2出价幅度奖励
    private String mJoinRwardType = "1";    //参与奖励类型：1固定金额，2出价幅度奖励

    /**
     * These inputs are copied from the edit texts at submit time, and in edit mode they are also
     * preloaded from the server bean.
     */
    private String mStartPrice = "";        //起始价格不能为空
    private String mEveryTimeAddPrice = "";
    private String mAuctionTime = "";
    private String mDelayTime = "";
    private String mDepositMoney = "";
    private String mTakePartAmountBound = "";
    private String mMakeBargainAmountBound = "";
    /**
     * Replaced by the "roomId" extra in getIntentData; Bundle.getString returns null when that
     * extra is absent, so the "0" default does not survive then.
     */
    private String mRoomId = "0";
    /**
     * Holds "addNewGoods" or "editGoods" and chooses the request, the id keys and the success
     * handling.
     */
    private String mIntoType = "";
    /**
     * Filled only in edit mode and sent as "auctionid" for both the info request and the save.
     */
    private String mAuctionGoodsId = "";

    /**
     * Always created; it sends only the add request.
     */
    PushLiveRoomDetailModel mDetailModel;
    /**
     * Set only in add mode from the selection screen's extras; its goods id and the spec's list id
     * become "goodsid" and "skuid".
     */
    GoodsBean mGoodsBean;
    SkuBean mSkuBean;

    /**
     * Created only in edit mode; it sends getAuctionInfo and saveAuction, and its callbacks are
     * onGetSuccess/onGetError and onUpdateSuccess/onUpdateError.
     */
    AuctionGoodsModel mGoodsModel;
    AuctionGoodsBean mAuctionGoodsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_auction_goods;
    }

    /**
     * Reads the intent before wiring the switches, so the edit-mode request is already under way
     * when the listeners are attached.
     */
    @Override
    public void initView() {
        initTitleBar(true, true, "设置竞拍参数");
        mContext = this;
        getIntentData();
        setSwitchClick();
    }

    /**
     * The caller must supply "intoSettingGoods", because a switch on a null String throws
     * NullPointerException. roomId is read after the switch, but it is used only at submit, so the
     * order does not affect the edit request.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();

        mDetailModel = new PushLiveRoomDetailModel();
        mIntoType = bundle.getString("intoSettingGoods");
        switch (mIntoType) {
            case "addNewGoods":
                mGoodsBean = new GoodsBean();
                mSkuBean = new SkuBean();
                mGoodsBean = (GoodsBean) bundle.getSerializable("goodsMessage");
                mSkuBean = (SkuBean) bundle.getSerializable("goodsSpec");
                setGoodsMessage();
                break;
            case "editGoods":
                mGoodsModel = new AuctionGoodsModel();
                mAuctionGoodsBean = new AuctionGoodsBean();
                mAuctionGoodsId = bundle.getString("auctionGoodsId");
                getAuctionGoodsInfo();
                break;
        }
        mRoomId = bundle.getString("roomId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the four selector rows and the submit button have cases here. The radio pairs write
     * mAuctionTimeType and mBondType, and submit starts validation.
     */
    @OnClick({R.id.not_delay_layout, R.id.have_delay_layout, R.id.not_deposit_layout,
            R.id.have_deposit_layout, R.id.take_part_bid_ratio, R.id.take_part_fixed_amount,
            R.id.make_bargain__bid_ratio, R.id.make_bargain_fixed_amount, R.id.submit_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.have_delay_layout:
                setHaveAuctionTime();
                break;
            case R.id.not_delay_layout:
                setNotAuctionTime();
                break;
            case R.id.not_deposit_layout:
                setNotDeposit();
                break;
            case R.id.have_deposit_layout:
                setHaveDeposit();
                break;
            case R.id.submit_add:
                judgeAddGoods();
                break;
        }
    }

    /**
     * This activity is the listener for both reward switches, and onCheckedChanged tells them
     * apart by view id.
     */
    private void setSwitchClick() {
        mTakePartSwitchView.setOnCheckedChangeListener(this);
        mMakeBargainSwitchView.setOnCheckedChangeListener(this);
    }


    /**
     * Only the matching amount row is shown or hidden. Submission reads isChecked directly, so the
     * layout visibility never decides what is sent.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.take_part_switch_view:
                if (isChecked) {
                    mTakePartLayout.setVisibility(View.VISIBLE);
                } else {
                    mTakePartLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.make_bargain_switch_view:
                if (isChecked) {
                    mMakeBargainLayout.setVisibility(View.VISIBLE);
                } else {
                    mMakeBargainLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Header for add mode: the price shows the goods' minimum price and the content line shows the
     * spec's short value. Only mGoodsBean is null-checked, so mSkuBean must be present whenever
     * the goods bean is.
     */
    private void setGoodsMessage() {
        if (mGoodsBean != null) {
            GlideUtil.getInstance().displaySquareImage(mContext, mGoodsImage, mGoodsBean.getPicurl());
            mGoodsTitle.setText(mGoodsBean.getTitle());
            mGoodsPrice.setText(mGoodsBean.getPricemin());
            mGoodsContent.setText(mSkuBean.getSkuvalueshort());
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first empty required field with a toast
     * naming it. The fields are only checked for emptiness, never parsed as numbers. For example,
     * with the delay option set to "2" and the delay box empty, the first three fields pass, the
     * delay toast appears, and nothing is sent.
     */
    private void judgeAddGoods() {
        mStartPrice = mEdStartPrice.getText().toString();
        if (TextUtils.isEmpty(mStartPrice)) {
            ToastUtil.showToast(mContext, "请输入商品起拍价");
            return;
        }
        mEveryTimeAddPrice = mEdEveryTimeAddPrice.getText().toString();
        if (TextUtils.isEmpty(mEveryTimeAddPrice)) {
            ToastUtil.showToast(mContext, "请输入加价幅度");
            return;
        }
        mAuctionTime = mEdAuctionTime.getText().toString();
        if (TextUtils.isEmpty(mAuctionTime)) {
            ToastUtil.showToast(mContext, "请输入竞拍时长");
            return;
        }
        // The delay is read only for type "2"; otherwise mDelayTime may keep an older value, but
        // setAddAuctionGoods does not send it.
        if (mAuctionTimeType.equals("2")) {
            mDelayTime = mEdDelayTime.getText().toString();
            if (TextUtils.isEmpty(mDelayTime)) {
                ToastUtil.showToast(mContext, "请输入出价后延时");
                return;
            }
        }

        if (mBondType.equals("2")) {
            mDepositMoney = mEdDepositMoney.getText().toString();
            if (TextUtils.isEmpty(mDepositMoney)) {
                ToastUtil.showToast(mContext, "请输入保证金金额");
                return;
            }
        }
        // A reward amount is required only while its switch is on, regardless of whether its row
        // is visible.
        if (mTakePartSwitchView.isChecked()) {
            mTakePartAmountBound = mEdTakePartAmountBound.getText().toString();
            if (TextUtils.isEmpty(mTakePartAmountBound)) {
                ToastUtil.showToast(mContext, "请输入参与奖励金额");
                return;
            }
        }
        if (mMakeBargainSwitchView.isChecked()) {
            mMakeBargainAmountBound = mEdMakeBargainAmountBound.getText().toString();
            if (TextUtils.isEmpty(mMakeBargainAmountBound)) {
                ToastUtil.showToast(mContext, "请输入成交奖励金额");
                return;
            }
        }
        // The BtnDown check runs last, so a rejected press still leaves the validated values
        // cached in the fields.
        if (!BtnDown()) {
            ToastUtil.showToast(this, "请稍后再次点击");
            return;
        }
        setAddAuctionGoods();
    }

    /**
     * Shows the progress dialog, which each success and error callback dismisses. Add mode
     * identifies the item by "goodsid" and "skuid", and edit mode by "auctionid"; the remaining
     * keys are shared by both modes.
     */
    private void setAddAuctionGoods() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if (mIntoType.equals("addNewGoods")) {
            map.put("goodsid", mGoodsBean.getGoodsid());
            map.put("skuid", mSkuBean.getListid());
        } else {
            map.put("auctionid", mAuctionGoodsId);
        }
        map.put("roomid", mRoomId);
        map.put("startprice", mStartPrice);
        map.put("stepprice", mEveryTimeAddPrice);
        map.put("auctiontime", mAuctionTime);
        map.put("auctiontype", mAuctionTimeType);
        // Optional keys are included only when their type code or switch enables them, so a
        // disabled option sends only its type code or a status of "0".
        if (mAuctionTimeType.equals("2")) {
            map.put("auctiondelayed", mDelayTime);
        }
        map.put("bondtype", mBondType);
        if (mBondType.equals("2")) {
            map.put("bondprice", mDepositMoney);
        }
        if (!mTakePartSwitchView.isChecked()) {
            map.put("joinrewardstatus", "0");
        } else {
            map.put("joinrewardstatus", "1");
            map.put("joinrewardtype", "1");
            map.put("joinreward", mTakePartAmountBound);
        }

        if (!mMakeBargainSwitchView.isChecked()) {
            map.put("donerewardstatus", "0");
        } else {
            map.put("donerewardstatus", "1");
            map.put("donerewardtype", "1");
            map.put("donereward", mMakeBargainAmountBound);
        }
        // The same map goes to a different endpoint name and a different model in each mode, and
        // each model has its own callback pair.
        if (mIntoType.equals("addNewGoods")) {
            mDetailModel.addAuctionGoods(this, Parameter.initParameter(map, "addAuction", 1), this);
        } else {
            mGoodsModel.upDateAuctionGoods(this, Parameter.initParameter(map, "saveAuction", 1), this);
        }
    }

    /**
     * The screen stays open with its inputs intact, so the user can correct them and submit again.
     */
    @Override
    public void onAddGoodsError(Throwable error) {
        NetErrorToastUtils.onErrorToast(mContext, error);
        dismissProgressDialog();
    }

    /**
     * Notifies EventBus subscribers and, when a count comes back, pushes it into PushLiveFragment
     * through its static instance. In add mode it also finishes the selection screen through its
     * static reference, so closing this screen returns past it.
     */
    @Override
    public void onAddGoodsSuccess(GoodsNumBean bean) {
        dismissProgressDialog();
        ToastUtil.showToast(mContext, "添加竞拍商品成功");
        EventBus.getDefault().post("OperationAuctionGoods");
        if (bean != null) {
            PushLiveFragment.getInstance.setGoodsNum(bean.getGoodsnum());
        }
        if (mIntoType.equals("addNewGoods") && SelectAuctionGoodsActivity.getIntent != null) {
            SelectAuctionGoodsActivity.getIntent.finish();
        }
        finish();
    }

    /**
     * Runs only in edit mode, after mGoodsModel has been created, and its dialog is dismissed in
     * setViewData or onGetError.
     */
    private void getAuctionGoodsInfo() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("auctionid", mAuctionGoodsId);
        mGoodsModel.getAuctionGoodsInfo(this, Parameter.initParameter(map, "getAuctionInfo", 1), this);
    }

    @Override
    public void onGetError(Throwable error) {
        NetErrorToastUtils.onErrorToast(mContext, error);
        dismissProgressDialog();
    }

    /**
     * The progress dialog is dismissed inside setViewData, not here.
     */
    @Override
    public void onGetSuccess(AuctionGoodsBean bean) {
        setViewData(bean);
    }

    /**
     * Dismisses the dialog before the null check, so an empty response still clears it. Any type
     * code other than "1" selects the delay or deposit option, and any reward status other than
     * "0" turns that switch on. setChecked also fires onCheckedChanged, which sets the same
     * visibility that is set explicitly here.
     */
    private void setViewData(AuctionGoodsBean bean) {
        dismissProgressDialog();
        if (bean == null) {
            return;
        }
        mAuctionGoodsBean = bean;
        GlideUtil.getInstance().displaySquareImage(mContext, mGoodsImage, bean.getPicurl());
        mGoodsTitle.setText(bean.getTitle());
        mGoodsPrice.setText(bean.getPrice());
        mGoodsContent.setText(bean.getSkuvalue());

        mStartPrice = bean.getStartprice();
        mEdStartPrice.setText(mStartPrice);
        mEveryTimeAddPrice = bean.getStepprice();
        mEdEveryTimeAddPrice.setText(mEveryTimeAddPrice);
        mAuctionTime = bean.getAuctiontime();
        mEdAuctionTime.setText(mAuctionTime);
        // The selector methods are called for their icons and field visibility; they rewrite the
        // type code with "1" or "2".
        mAuctionTimeType = bean.getAuctiontype();
        if (mAuctionTimeType.equals("1")) {
            setNotAuctionTime();
        } else {
            setHaveAuctionTime();
            mDelayTime = bean.getAuctiondelayed();
            mEdDelayTime.setText(mDelayTime);
        }

        mBondType = bean.getBondtype();
        if (mBondType.equals("1")) {
            setNotDeposit();
        } else {
            setHaveDeposit();
            mDepositMoney = bean.getBondprice();
            mEdDepositMoney.setText(mDepositMoney);
        }

        if (bean.getJoinrewardstatus().equals("0")) {
            mTakePartSwitchView.setChecked(false);
            mTakePartLayout.setVisibility(View.GONE);
        } else {
            mTakePartSwitchView.setChecked(true);
            mTakePartLayout.setVisibility(View.VISIBLE);
            mTakePartAmountBound = bean.getJoinreward();
            mEdTakePartAmountBound.setText(mTakePartAmountBound);
        }

        if (bean.getDonerewardstatus().equals("0")) {
            mMakeBargainSwitchView.setChecked(false);
            mMakeBargainLayout.setVisibility(View.GONE);
        } else {
            mMakeBargainSwitchView.setChecked(true);
            mMakeBargainLayout.setVisibility(View.VISIBLE);
            mMakeBargainAmountBound = bean.getDonereward();
            mEdMakeBargainAmountBound.setText(mMakeBargainAmountBound);
        }

        // Relabels the submit button for edit mode; the add flow keeps the layout's default label.
        mSubmitAdd.setText("确定修改");
    }

    /**
     * Each of these four methods updates both icons of its pair and the matching type code
     * together, so the display and the submitted value stay in step. Hiding an input does not
     * clear its text.
     */
    private void setNotAuctionTime() {
        mSelectNotDelay.setImageResource(R.mipmap.select_yes);
        mSelectHaveDelay.setImageResource(R.mipmap.select_not);
        mEdDelayTime.setVisibility(View.GONE);
        mAuctionTimeType = "1";
    }

    private void setHaveAuctionTime() {
        mSelectNotDelay.setImageResource(R.mipmap.select_not);
        mSelectHaveDelay.setImageResource(R.mipmap.select_yes);
        mEdDelayTime.setVisibility(View.VISIBLE);
        mAuctionTimeType = "2";
    }

    private void setNotDeposit() {
        mSelectNotDeposit.setImageResource(R.mipmap.select_yes);
        mSelectHaveDeposit.setImageResource(R.mipmap.select_not);
        mEdDepositMoney.setVisibility(View.GONE);
        mBondType = "1";
    }

    private void setHaveDeposit() {
        mSelectNotDeposit.setImageResource(R.mipmap.select_not);
        mSelectHaveDeposit.setImageResource(R.mipmap.select_yes);
        mEdDepositMoney.setVisibility(View.VISIBLE);
        mBondType = "2";
    }

    /**
     * Like the add error, this leaves the form open for another attempt.
     */
    @Override
    public void onUpdateError(Throwable error) {
        NetErrorToastUtils.onErrorToast(mContext, error);
        dismissProgressDialog();
    }

    /**
     * Unlike the add success, this neither updates the goods count nor closes the selection
     * screen, because edit mode does not go through that screen.
     */
    @Override
    public void onUpdateSuccess() {
        dismissProgressDialog();
        ToastUtil.showToast(mContext, "修改竞拍商品成功");
        EventBus.getDefault().post("OperationAuctionGoods");
        finish();
    }
}
