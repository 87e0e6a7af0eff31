/*
 * Drives the confirm-order screen for an auction item. On start it requests the default shipping
 * address and the auction order detail, and the two callbacks fill the address block and the item,
 * freight, bond and total views. The user can toggle whether the account deduction is applied. The
 * shared tag field records that choice and decides both the price shown and the submit path: with
 * tag 0 the order goes straight to submitCreateOrder, and with tag 1 the user-center data is
 * fetched first so a pay-password dialog can supply the password. The submit result then opens
 * either the pay-success page or the payment-method page.
 */
package com.pelbelor.zhanhuolive.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
import com.pelbelor.zhanhuolive.bean.OrderAuctionCommitBean;
import com.pelbelor.zhanhuolive.bean.OrderCommitBean;
import com.pelbelor.zhanhuolive.bean.PayBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.CommitOrderModel;
import com.pelbelor.zhanhuolive.model.MineModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.PaySuccessActivity;
import com.pelbelor.zhanhuolive.ui.activity.SelectPayActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.ModifyAddressActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.NotZhiFuPassActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.dialog.InputPassDialog;
import com.pelbelor.zhanhuolive.widget.dialog.SetPassDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the results of both models through the implemented callback interfaces; every request
 * passes this activity as both the context and the listener.
 */
public class AuctionCommitOrderActivity extends BaseBinderActivity implements CommitOrderModel.callResult, CommitOrderModel.callAuctionResult, MineModel.callResult {
    @BindView(R.id.mXUpAddres)
    LinearLayout mXUpAddres;
    @BindView(R.id.mXNmae)
    TextView mXNmae;
    @BindView(R.id.mXphone)
    TextView mXphone;
    @BindView(R.id.mXAddres)
    TextView mXAddres;
    @BindView(R.id.no_address_layout)
    LinearLayout no_address_layout;
    @BindView(R.id.add_view)
    TextView add_view;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.mDongImage)
    ImageView mDongImage;
    @BindView(R.id.mDongName)
    TextView mDongName;
    @BindView(R.id.mXiaGuige)
    TextView mXiaGuige;
    @BindView(R.id.mXiaPrice)
    TextView mXiaPrice;

    @BindView(R.id.shop_class)
    BorderTextView shopClass;
    @BindView(R.id.mXiaNum)
    TextView mXiaNum;
    @BindView(R.id.mXprice)
    TextView mXprice;
    @BindView(R.id.mXliuYan)
    EditText mXliuYan;
    @BindView(R.id.mHejiNum)
    TextView mHejiNum;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.baozhengjinR)
    RelativeLayout baozhengjinR;
    @BindView(R.id.baozhengjin)
    TextView baozhengjin;
    @BindView(R.id.danxian)
    View danxian;
    @BindView(R.id.mXjinErT)
    TextView mXjinErT;
    @BindView(R.id.mXCheckBoxL)
    LinearLayout mXCheckBoxL;
    @BindView(R.id.mXCheckBoxT)
    TextView mXCheckBoxT;
    @BindView(R.id.shijifuTv)
    TextView shijifuTv;
    /**
     * Null until onSuccessOrderAuctionDetail stores the response; the checkbox click and the
     * submit callback read prices from it.
     */
    private OrderAuctionCommitBean orderCommitBean = null;
    /**
     * 1 means the deduction is applied (payable is getPrices, submit sends isaccprice 1 with a
     * password), 0 means it is not (payable is getTotalprice, isaccprice 0). Each detail response
     * resets it from useracc, and the checkbox row flips it.
     */
    private int tag=1;
    /**
     * Set by the default-address response or by the address picker; submit is refused while it is
     * null or empty.
     */
    private String addressId;
    private CommitOrderModel commitOrderModel;
    private MineModel mineModel;
    /**
     * Used as the request code for the address picker; onActivityResult matches it together with
     * result code 2.
     */
    private static final int RESULT_CODE = 1;
    /**
     * Taken from the launching intent; requests leave out the auctionid key when it is empty.
     */
    private String auctionid="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_auctionorder;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "确认订单");
        auctionid=getIntent().getStringExtra("auctionid");
        commitOrderModel = new CommitOrderModel();
        mineModel=new MineModel();
        // The two requests run independently, and their callbacks fill separate parts of the
        // screen in whichever order they arrive.
        getDefaultAddress();
        getConfirmOrderDetail(auctionid);

    }

    @OnClick({R.id.add_view, R.id.mXUpAddres,R.id.mXCheckBoxL,R.id.mXBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_view:
                // Both the empty-address prompt and the filled address block open the same picker;
                // the chosen address comes back through onActivityResult.
                startActivityForResult(new Intent(this,ModifyAddressActivity.class), RESULT_CODE);
                break;
            case R.id.mXUpAddres:
                startActivityForResult(new Intent(this,ModifyAddressActivity.class), RESULT_CODE);

                break;
            case R.id.mXCheckBoxL:
                //确定抵用金额
                if(tag==1){
                    mXCheckBoxT.setBackgroundResource(R.mipmap.noselect);
                    shijifuTv.setText("¥"+orderCommitBean.getTotalprice());
                    tag=0;
                }else{
                    mXCheckBoxT.setBackgroundResource(R.mipmap.shop_gouwuche_danxuan2);
                    shijifuTv.setText("¥"+orderCommitBean.getPrices());
                    tag=1;
                }
                break;
            case R.id.mXBt:
                // An address id is required; after that, tag picks either the direct submit or the
                // password flow.
                if (!"".equals(addressId)&&addressId!=null) {
                    //向后台提交
                    switch (tag) {
                        case 0:
                            commitOrder(addressId,"",false);
                            break;
                        case 1:
                            //判断是否有支付密码
                            httpMine();
                            break;
                    }
                } else {
                    //请选择收货地址//
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();

                }

                break;
        }
    }
    /**
     * 获取用户信息
     */
    private void httpMine() {
        // Nothing is requested when the user is not logged in, so the submit tap then has no
        // visible effect.
        if (UserStatusUtil.isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            // The reply arrives in onSuccess or onError below.
            mineModel.getMine(this, Parameter.initParameter(map, "userCenter", 1), this);
        }
    }
    /**
     * 用户信息成功回调
     *
     * @param bean 实体
     */
    @Override
    public void onSuccess(MainBean<MineInfo> bean) {
        // The stored phone is handed to the dialogs, which open the password page only when it is
        // non-empty.
        String phone = SpUserUtil.getInstance().getPhone();

        // A null data, or an empty paypassword, ends the flow without showing any dialog.
        if (bean.getData() != null) {
            //  弹出设置密码 || 输入密码

            if (!TextUtils.isEmpty(bean.getData().getPaypassword())) {
                // A paypassword of "0" marks that none is set: the stored flag is cleared before
                // the set-password dialog shows. Any other non-empty value stores the flag as true
                // and leads to the input dialog.
                if ("0".equals(bean.getData().getPaypassword())) {
                    SpUserUtil.getInstance().setHasPwd(false);
                    //前去设置支付密码
                    setPass(phone);
                    ToastUtil.showToast(ZHLApplication.getInstance(),"未设置支付密码");
                } else {
                    //  输入密码
                    SpUserUtil.getInstance().setHasPwd(true);
                    inputPass(phone);
                }
            }
        }
    }
    /**
     * 设置支付密码
     *
     * @param phone 手机号
     */
    private void setPass(String phone) {
        SetPassDialog setPassDialog = new SetPassDialog();
        // Confirming opens the pay-password page with the phone; nothing here resumes the order
        // submission.
        setPassDialog.setPassListener(new SetPassDialog.SetPassListener() {
            @Override
            public void setPas() {
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(AuctionCommitOrderActivity.this, NotZhiFuPassActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }
            }
        });
        setPassDialog.show(getFragmentManager(), "dialog");
    }

    /**
     * 输入支付密码
     *
     * @param phone 手机号
     */
    private void inputPass(String phone) {
        InputPassDialog inputPassDialog = new InputPassDialog("支付");
        // queDing submits with the deduction applied and the typed password; notPass opens the
        // same password page that setPass uses.
        inputPassDialog.inputPassListener(new InputPassDialog.InputPassListener() {
            @Override
            public void queDing(String password) {
                //调起支付接口
                commitOrder(addressId,password,true);
            }

            @Override
            public void notPass() {
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(AuctionCommitOrderActivity.this, NotZhiFuPassActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }
            }
        });
        inputPassDialog.show(getFragmentManager(), "dialog");


    }
    /*
    * 竞拍订单提交接口
    * addrid 收货地址ID
    * usermsg 用户留言
    * isaccprice 0 不使用,1使用
    * paypassword 支付密码，当isaccprice为1使用
    * */
    private void commitOrder(String addrid, String paypassword, boolean isPay) {
        // Builds the submitCreateOrder request; its result arrives in onSuccessCommitOrder or
        // onErrorCommitOrder.
        Map<String, String> paramMap = new HashMap<>();
        //竞拍单拍品ID
        if (!TextUtils.isEmpty(auctionid)) {
            paramMap.put("auctionid", auctionid);
        }
        //收货地址ID
        paramMap.put("addrid",addrid);
        // isPay true sends isaccprice 1 with the password. False sends isaccprice 0 and no
        // paypassword key, so the empty password passed for tag 0 is never sent.
        if(isPay){
            //使用抵用金
            paramMap.put("isaccprice","1");
            paramMap.put("paypassword",paypassword);
        }else{
            //未使用
            paramMap.put("isaccprice","0");
        }
        // The buyer's message is trimmed; an empty box sends an empty usermsg.
        paramMap.put("usermsg",mXliuYan.getText().toString().trim());
        commitOrderModel.commitAuctionOrder(AuctionCommitOrderActivity.this, Parameter.initParameter(paramMap, "submitCreateOrder", 1), AuctionCommitOrderActivity.this);
    }

    /**
     * 获取默认的地址
     */
    private void getDefaultAddress() {
        // Sent with no extra parameters; the result goes to onSuccessDefaultAddress or
        // onErrorDefaultAddress.
        HashMap<String, String> params = new HashMap<String, String>();
        commitOrderModel.getDefaultAddress(AuctionCommitOrderActivity.this, Parameter.initParameter(params, "detail", 1), AuctionCommitOrderActivity.this);
    }

    /**
     * 竞拍订单详情
     *
     * @param auctionId 拍品ID
     */
    private void getConfirmOrderDetail(String auctionId) {
        Map<String, String> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(auctionId)) {
            paramMap.put("auctionid", auctionId);
        }
        // The response arrives in onSuccessOrderAuctionDetail.
        commitOrderModel.confirmOrderAuctionDetail(AuctionCommitOrderActivity.this, Parameter.initParameter(paramMap, "confirmOrderDetail", 1), AuctionCommitOrderActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 together with the picker's request code is handled; other results,
        // such as backing out, keep the current address.
        if(resultCode == 2){
            //获取地址对象
            if(requestCode == RESULT_CODE){
                // The picker returns the chosen AddressBean as the serializable extra "model".
                AddressBean list = (AddressBean) data.getSerializableExtra("model");
                addressId=list.getListid();
                //名字
                mXNmae.setText(list.getRecrname());
                String mobile = list.getRecmobile();
                if (!TextUtils.isEmpty(mobile)) {
                    // Masks the middle digits, e.g. "13812345678" becomes "138" + "****" + "5678".
                    mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                    mXphone.setText(mobile);
                }
                mXAddres.setText(list.getAreafull() + " " + list.getAddr());

                no_address_layout.setVisibility(View.GONE);
                mXUpAddres.setVisibility(View.VISIBLE);
                // The detail is fetched again after the address changes, and that response resets
                // tag from useracc.
                getConfirmOrderDetail(auctionid);
            }
        }
    }

    @Override
    public void onSuccessDefaultAddress(MainBean<AddressBean> bean) {
        //有默认地址
        AddressBean data = bean.getData();
        // A null data shows the add-address prompt in place of the address block, and addressId
        // stays unset.
        if (data != null) {
            no_address_layout.setVisibility(View.GONE);
            mXUpAddres.setVisibility(View.VISIBLE);
            addressId=data.getListid();
            //名字
            mXNmae.setText(data.getRecrname());
            String mobile = data.getRecmobile();
            if (!TextUtils.isEmpty(mobile)) {
                // Same masking as for a picked address: the first three and the last digits after
                // index 7 are kept.
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                mXphone.setText(mobile);
            }
            mXAddres.setText(data.getAreafull() + " " + data.getAddr());
        } else {
            no_address_layout.setVisibility(View.VISIBLE);
            mXUpAddres.setVisibility(View.GONE);
        }
    }


    /*
     * 加载竞拍订单数据
     * */
    @Override
    public void onSuccessOrderAuctionDetail(MainBean<OrderAuctionCommitBean> bean) {
        // Kept for the later price lookups on toggle and on submit; a null data leaves every view
        // unchanged.
        orderCommitBean = bean.getData();
        if (orderCommitBean != null) {
            //店铺
            if(orderCommitBean.getAuctioninfo()!=null){
                GlideUtil.LoadCircleHeadImage(this,orderCommitBean.getAuctioninfo().getLogo(), imageView);
                shopName.setText(orderCommitBean.getAuctioninfo().getShopname());
                //商品
                GlideUtil.getInstance().displayImage(this,mDongImage, orderCommitBean.getAuctioninfo().getImgurl(), R.mipmap.empty_home_qc_2);
                mDongName.setText(orderCommitBean.getAuctioninfo().getGoodsname());
                //规格
                mXiaGuige.setText(orderCommitBean.getAuctioninfo().getSkuvalue());
                //价格
                mXiaPrice.setText("¥" + orderCommitBean.getAuctioninfo().getAuctionprice());
                //数量
                mXiaNum.setText("x" + orderCommitBean.getAuctioninfo().getSubnum());
                //运费
                if(!orderCommitBean.getAuctioninfo().getSubexpr().equals("0")&&!orderCommitBean.getAuctioninfo().getSubexpr().equals("0.00")){
                    mXprice.setText("¥"+orderCommitBean.getAuctioninfo().getSubexpr());
                }else{
                    mXprice.setText("包邮");
                }
                //是否自营
                if(orderCommitBean.getAuctioninfo().getIsself().equals("1")){
                    shopClass.setVisibility(View.VISIBLE);
                }else{
                    shopClass.setVisibility(View.GONE);
                }
                //保证金是否存在
                if(orderCommitBean.getAuctioninfo().getAuctionbond().equals("0")||orderCommitBean.getAuctioninfo().getAuctionbond().equals("0.00")){
                    baozhengjinR.setVisibility(View.GONE);
                    danxian.setVisibility(View.GONE);
                }else{
                    baozhengjin.setText("￥"+orderCommitBean.getAuctioninfo().getAuctionbond());
                    baozhengjinR.setVisibility(View.VISIBLE);
                    danxian.setVisibility(View.VISIBLE);
                }
            }


            //合计
            mHejiNum.setText(orderCommitBean.getTotalnum());
            //总金额
            order_money.setText("¥"+orderCommitBean.getTotalprice());
            //金额定义
            if(!TextUtils.isEmpty(orderCommitBean.getUseracc())){
                if(Float.parseFloat(orderCommitBean.getUseracc())>0){
                    //显示使用抵用金
                    mXCheckBoxL.setVisibility(View.VISIBLE);
                    mXjinErT.setText("("+"¥"+orderCommitBean.getUseracc()+")");
                    shijifuTv.setText("¥"+orderCommitBean.getPrices());
                    tag=1;
                }else{
                    //不显示
                    mXCheckBoxL.setVisibility(View.GONE);
                    tag=0;
                    shijifuTv.setText("¥"+orderCommitBean.getTotalprice());
                }
            }else{
                //不显示
                mXCheckBoxL.setVisibility(View.GONE);
                tag=0;
                shijifuTv.setText("¥"+orderCommitBean.getTotalprice());
            }

        }
    }
    /*
    * 提交订单 成功回调
    * */
    @Override
    public void onSuccessCommitOrder(MainBean<PayBean> shopOrderBeanMainBean) {
        PayBean payBean=shopOrderBeanMainBean.getData();
        String shiyongjinE=payBean.getPayid();
        // A payid of "0" is treated as already paid, and the pay-success page opens with
        // shopordersurl. Otherwise the payment page gets payID, ordernoid and the amount for the
        // current tag.
        if("0".equals(shiyongjinE)){
            //payid 为 0 时跳转支付成功页面
            Intent intent=new Intent(this,PaySuccessActivity.class);
            intent.putExtra("shopordersurl",payBean.getShopordersurl());
            startActivity(intent);
            // Both branches finish this screen, so going back does not return to the submitted
            // order.
            finish();
        }else{
            Intent intent=new Intent(this, SelectPayActivity.class);
            intent.putExtra("payID",shiyongjinE);
            // OrderMoney is the same amount shijifuTv showed for the current tag.
            switch (tag){
                case 0:
                    intent.putExtra("OrderMoney",orderCommitBean.getTotalprice());
                    break;
                case 1:
                    intent.putExtra("OrderMoney",orderCommitBean.getPrices());
                    break;
            }
            intent.putExtra("ordernoid",payBean.getOrdernoid());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onErrorDefaultAddress(Throwable e) {
        // A failed address lookup is shown the same way as having no default address.
        no_address_layout.setVisibility(View.VISIBLE);
        mXUpAddres.setVisibility(View.GONE);
    }

    @Override
    public void onErrorCommitOrder(Throwable e) {
        // The toast text comes from NetResultExceptionUtil's mapping of the exception.
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onError(Throwable e) {
        // Shows the mapped error message the same way as onErrorCommitOrder; no password dialog
        // opens in this case.
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onSuccessOrderDetail(MainBean<OrderCommitBean> orderCommitBeanMainBean) {


    }

    @Override
    public void onErrorAuctionCommitOrder(Throwable e) {

    }

}
