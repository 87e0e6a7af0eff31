/*
 * Drives the order confirmation screen: it asks CommitOrderModel for the default delivery address
 * and the order detail, shows the shops in a ConfirmOrderAdapter, and works out the order total
 * and the amount to pay after coupons and the optional balance. Submitting without balance sends
 * the order at once. With balance, it first asks MineModel for the user centre to learn whether a
 * payment password exists, then shows a dialog whose confirmation submits. The submit result opens
 * either the success screen or the payment picker. Submitting relies on orderCommitBean, cartarr,
 * direct and the adapter, which are all filled by the order-detail callback.
 */
package com.pelbelor.zhanhuolive.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.bean.CommitCartBean;
import com.pelbelor.zhanhuolive.bean.CouponBean;
import com.pelbelor.zhanhuolive.bean.MineInfo;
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
import com.pelbelor.zhanhuolive.ui.adapter.ConfirmOrderAdapter;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.widget.dialog.InputPassDialog;
import com.pelbelor.zhanhuolive.widget.dialog.SetPassDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both model callback interfaces are implemented here, so each network result comes back to one of
 * the on* methods below and updates the shared fields.
 */
public class CommitOrderActivity extends BaseBinderActivity implements CommitOrderModel.callResult, MineModel.callResult {

    @BindView(R.id.confirmRecyclerView)
    RecyclerView confirmRecyclerView;
    @BindView(R.id.show_spare)
    LinearLayout mShowSpare;
    @BindView(R.id.spare_money)
    TextView mSpareMoney;
    @BindView(R.id.no_address_layout)
    LinearLayout no_address_layout;
    @BindView(R.id.mXNmae)
    TextView mXNmae;
    @BindView(R.id.mXphone)
    TextView mXphone;
    @BindView(R.id.mXAddres)
    TextView mXAddres;
    @BindView(R.id.add_view)
    TextView add_view;
    @BindView(R.id.mHejiNum)
    TextView mHejiNum;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.mXUpAddres)
    LinearLayout mXUpAddres;
    @BindView(R.id.shijifuTv)
    TextView shijifuTv;
    @BindView(R.id.mXCheckBoxL)
    LinearLayout mXCheckBoxL;
    @BindView(R.id.mXCheckBoxT)
    TextView mXCheckBoxT;
    @BindView(R.id.mXjinErT)
    TextView mXjinErT;
    /**
     * Last order detail from the server; it stays null until onSuccessOrderDetail runs, and the
     * price, toggle and submit paths all read it.
     */
    private OrderCommitBean orderCommitBean = null;
    private List<OrderCommitBean.ListBean> shopList = new ArrayList<>();
    /**
     * Rebuilt from every order-detail response and then serialized into cartarr.
     */
    private List<CommitCartBean> commitCartBeanList = new ArrayList<>();
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * 收货地址id
     **/
    private String addressId;
    /**
     * 购物车商品Id
     **/
    private String cartid;
    private CommitOrderModel commitOrderModel;
    private double subTotal;
    private double totalPrice;
    /**
     * JSON array of the cart lines (listid, goodsid, num, skuid) sent as cartarr when the order is
     * submitted.
     */
    private String cartarr;

    private MineModel mineModel;
    private static final int RESULT_CODE = 1;
    /**
     * 是1否0使用金额购买
     */
    private int tag = 1;
    /**
     * Parsed from useracc; a value above zero is what makes the balance toggle visible.
     */
    private double balance;

    /**
     * The order's totalprice as a number; used as the amount due on the payment screen when the
     * balance is not in use.
     */
    private double orderMoney = 0;
    /**
     * Overwritten by every price method with the coupon sum it last computed.
     */
    private double couponPrice = 0;

    /**
     * Copied from the order detail and sent back unchanged on submit.
     */
    private String direct;

    @Override
    public void initView() {
        initTitleBar(true, true, "确认订单");
        // The extra may be absent; in that case getConfirmOrderDetail leaves cartid out of the
        // request.
        cartid = getIntent().getStringExtra("cartid");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        confirmRecyclerView.setLayoutManager(layoutManager);
        confirmRecyclerView.setNestedScrollingEnabled(false);
        confirmRecyclerView.setFocusableInTouchMode(false);
        commitOrderModel = new CommitOrderModel();
        mineModel = new MineModel();

        // addressId is assigned only in onSuccessDefaultAddress or onActivityResult, so if it is
        // still null when the next line runs, the detail request goes without addrid.
        getDefaultAddress();
        getConfirmOrderDetail(addressId);
    }

    private void getDefaultAddress() {
        Map<String, String> map = new HashMap<>();
        // The answer arrives in onSuccessDefaultAddress or onErrorDefaultAddress.
        commitOrderModel.getDefaultAddress(this, Parameter.initParameter(map, "detail", 1), this);
    }

    /**
     * Null or empty ids are left out of the map. The response arrives in onSuccessOrderDetail,
     * which rebuilds the list and all prices, so picking a new address refreshes everything.
     */
    private void getConfirmOrderDetail(String addressId) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(addressId)) {
            map.put("addrid", addressId);
        }
        if (!TextUtils.isEmpty(cartid)) {
            map.put("cartid", cartid);
        }
        commitOrderModel.confirmOrderDetail(this, Parameter.initParameter(map, "confirmOrderDetail", 1), this);
    }

    /**
     * The boolean parameter hides the field of the same name. When it is true, isaccprice is "1"
     * and the password is sent. When it is false, isaccprice is "0" and no password key is added.
     */
    private void commitOrder(String addrId, String paypassword, String cartArr, String usermsg, String userticketid, boolean tag) {
        Map<String, String> map = new HashMap<>();
        map.put("addrid", addrId);
        if (tag) {
            map.put("isaccprice", "1");
            map.put("paypassword", paypassword);
        } else {
            map.put("isaccprice", "0");
        }
        map.put("cartarr", cartArr);//购物车商品集合
        // The note and coupon JSON objects are wrapped into one-element arrays, e.g. {"s1":"12"}
        // becomes [{"s1":"12"}].
        map.put("usermsg", "[" + usermsg + "]"); //备注
        map.put("userticketid", "[" + userticketid + "]");
        map.put("direct", direct);
        commitOrderModel.commitOrder(this, Parameter.initParameter(map, "submitCreateOrder", 1), this);
    }

    private void httpMine() {
        // When the user is not logged in, no request is made and the balance submit does nothing.
        if (UserStatusUtil.isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("type", "1");
            mineModel.getMine(this, Parameter.initParameter(map, "userCenter", 1), this);
        }
    }

    @Override
    public void onSuccess(MainBean<MineInfo> mineInfoBean) {
        String phone = SpUserUtil.getInstance().getPhone();
        if (mineInfoBean.getData() != null && !TextUtils.isEmpty(mineInfoBean.getData().getPaypassword())) {
            if ("0".equals(mineInfoBean.getData().getPaypassword())) {
                SpUserUtil.getInstance().setHasPwd(false);
                setPass(phone);
                ToastUtil.showToast(ZHLApplication.getInstance(), "未设置支付密码");
            } else {
                SpUserUtil.getInstance().setHasPwd(true);
                inputPass(phone);
            }
        }
    }

    /**
     * Both address views start ModifyAddressActivity with request code 1, and onActivityResult
     * takes the chosen address.
     */
    @OnClick({R.id.mXUpAddres, R.id.mXBt, R.id.mXCheckBoxL, R.id.add_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mXUpAddres:
                Intent intent = new Intent(CommitOrderActivity.this, ModifyAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.add_view:
                Intent intent1 = new Intent(CommitOrderActivity.this, ModifyAddressActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.mXBt:
                // Submitting is blocked until an address id exists, whether it came from the
                // default address or was picked.
                if ("".equals(addressId) || addressId == null) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    // Mode 0 submits directly without a password. Mode 1 goes through httpMine,
                    // then the password dialog, and submits from its callback.
                    switch (tag) {
                        case 0:
                            commitOrder(addressId, "", cartarr, JSONArray.toJSONString(confirmOrderAdapter.getUserData()), initCouponJsonString(confirmOrderAdapter.getSelectCouponMap()), false);
                            break;
                        case 1:
                            httpMine();
                            break;
                    }
                }
                break;
            case R.id.mXCheckBoxL:
                // initActualPay does not read tag, so showing the new amount before flipping the
                // flag is enough. For example, totalprice 199.00 with 20 in coupons shows ¥179.00
                // when switching off.
                if (tag == 1) {
                    //不使用
                    mXCheckBoxT.setBackgroundResource(R.mipmap.noselect);
                    initActualPay(orderCommitBean.getTotalprice());
                    tag = 0;

                } else {
                    //使用
                    mXCheckBoxT.setBackgroundResource(R.mipmap.shop_gouwuche_danxuan2);
                    initActualPay(orderCommitBean.getPrices());
                    tag = 1;
                }
                break;
        }
    }

    @Override
    public void onSuccessDefaultAddress(MainBean<AddressBean> addressBeanMainBean) {
        AddressBean data = addressBeanMainBean.getData();
        if (data != null) {
            no_address_layout.setVisibility(View.GONE);
            mXUpAddres.setVisibility(View.VISIBLE);
            // This listid is what submit and detail requests send as addrid.
            addressId = data.getListid();
            mXNmae.setText(data.getRecrname());
            String recmobile = data.getRecmobile();
            if (!TextUtils.isEmpty(recmobile)) {
                // Keeps the first three digits and everything from index 7 on, e.g. 13800001234
                // shows as 138****1234.
                String s = recmobile.substring(0, 3) + "****" + recmobile.substring(7, recmobile.length());
                mXphone.setText(s);
            }
            mXAddres.setText(data.getAreafull() + " " + data.getAddr());
        } else {
            no_address_layout.setVisibility(View.VISIBLE);
            mXUpAddres.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessOrderDetail(MainBean<OrderCommitBean> orderCommitBeanMainBean) {
        orderCommitBean = orderCommitBeanMainBean.getData();
        if (orderCommitBean != null) {
            direct = orderCommitBean.getDirect();
            shopList = orderCommitBean.getList();
            if (shopList != null && shopList.size() > 0) {
                // A new adapter is made for every response. Its coupon listener recomputes the
                // amount to pay for the current mode and then the order total, both from the
                // user's selected coupons.
                confirmOrderAdapter = new ConfirmOrderAdapter(this, shopList);
                confirmRecyclerView.setAdapter(confirmOrderAdapter);
                confirmOrderAdapter.setChangeSelectCouponListener(new ConfirmOrderAdapter.OnChangeSelectCouponListener() {
                    @Override
                    public void selectCoupon(HashMap<String, CouponBean> selectCouponMap) {
                        if (tag == 0) {
                            initActualPay(orderCommitBean.getTotalprice());
                        } else {
                            initActualPay(orderCommitBean.getPrices());
                        }
                        allPrice();
                    }
                });
            }
            // Cleared first so that a second response, such as after an address change, does not
            // append duplicate cart lines.
            commitCartBeanList.clear();
            for (int i = 0; i < orderCommitBean.getList().size(); i++) {
                for (int j = 0; j < orderCommitBean.getList().get(i).getCart().size(); j++) {
                    CommitCartBean commitCartBean = new CommitCartBean(orderCommitBean.getList().get(i).getCart().get(j).getListid(), orderCommitBean.getList().get(i).getCart().get(j).getGoodsid(), orderCommitBean.getList().get(i).getCart().get(j).getNum(), orderCommitBean.getList().get(i).getCart().get(j).getSkuid());
                    commitCartBeanList.add(commitCartBean);
                }
            }
            // cartarr always reflects the latest response and is what mXBt and the password dialog
            // submit.
            cartarr = JSONArray.toJSON(commitCartBeanList).toString();
            orderMoney = Double.valueOf(orderCommitBean.getTotalprice());
            mHejiNum.setText(orderCommitBean.getTotalnum());
            // Uses the server's preset coupons (is_ticket) rather than the user's selection. It
            // returns early when no adapter was created because the list was empty.
            initAllPrice();
            if (!TextUtils.isEmpty(orderCommitBean.getUseracc())) {
                balance = Double.parseDouble(orderCommitBean.getUseracc());
                // A positive balance shows the balance toggle and defaults to paying with it,
                // using prices as the amount. Otherwise the toggle is hidden and totalprice is
                // shown. An empty useracc is handled the same as no balance (else branch below).
                if (balance > 0) {
                    mXCheckBoxL.setVisibility(View.VISIBLE);
                    tag = 1;
                    initActualPayPrice(orderCommitBean.getPrices());
                } else {
                    mXCheckBoxL.setVisibility(View.GONE);
                    tag = 0;
                    initActualPayPrice(orderCommitBean.getTotalprice());
                }
                mXjinErT.setText("(¥" + orderCommitBean.getUseracc() + ")");
            } else {
                mXCheckBoxL.setVisibility(View.GONE);
                tag = 0;
                initActualPayPrice(orderCommitBean.getTotalprice());
            }
            // An ismoney of "1" shows the savings row with savemoney.
            if (orderCommitBean.getIsmoney().equals("1")) {
                mShowSpare.setVisibility(View.VISIBLE);
                mSpareMoney.setText(orderCommitBean.getSavemoney());
            } else {
                mShowSpare.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccessCommitOrder(MainBean<PayBean> payBeanMainBean) {
        PayBean data = payBeanMainBean.getData();
        String payid = data.getPayid();
        // The success screen gets the orders link from the response.
        if ("0".equals(payid)) {
            Intent intent = new Intent(CommitOrderActivity.this, PaySuccessActivity.class);
            intent.putExtra("shopordersurl", data.getShopordersurl());
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(CommitOrderActivity.this, SelectPayActivity.class);
            intent.putExtra("payID", payid);

            // Only a payid of "0" means nothing is left to pay; any other value goes to the
            // payment picker. The amount passed there is the one shown as paid: the order total,
            // or with the balance in use the price after it, minus the selected coupons, to two
            // decimals, e.g. 199.00 - 20 gives "179.00". Both branches finish this screen.
            double due = tag == 1 ? Double.parseDouble(orderCommitBean.getPrices()) : orderMoney;
            intent.putExtra("OrderMoney", String.format("%.2f", due - calculateCoupons(confirmOrderAdapter.getSelectCouponMap())));
            startActivity(intent);
            finish();
        }
    }

    /**
     * 将已选优惠券拼装成json
     *
     * @param selectCouponMap
     */
    private String initCouponJsonString(HashMap<String, CouponBean> selectCouponMap) {
        // Keys and values are copied from the same unmodified HashMap, which iterates both in the
        // same order, so index i pairs each key with its coupon. The result maps each key to the
        // coupon listid, e.g. {"s1":"12"}, and an empty selection gives {}.
        List<String> list_key = new ArrayList<>(selectCouponMap.keySet());
        List<CouponBean> list_value = new ArrayList<>(selectCouponMap.values());
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list_key.size(); i++) {
            String key = list_key.get(i);
            CouponBean value = list_value.get(i);
            map.put(key, value.getListid());
        }
        return JSONArray.toJSONString(map);
    }

    /**
     * 初始化实际支付
     *
     * @param price
     */
    private void initActualPay(String price) {
        // Without an adapter there are no shops or coupons, so the amount shown is left as it is.
        if (confirmOrderAdapter == null) {
            return;
        }
        couponPrice = calculateCoupons(confirmOrderAdapter.getSelectCouponMap());
        // The price string comes from the server as prices or totalprice.
        double price1 = Double.parseDouble(price);
        double money = price1 - couponPrice;
        // A coupon sum at or above the price shows ¥0.0 (one decimal) instead of a negative
        // amount.
        if (money > 0) {
            shijifuTv.setText("¥" + String.format("%.2f", money));
        } else {
            shijifuTv.setText("¥0.0");
        }
    }

    /**
     * Same calculation as initActualPay, but the coupon sum comes from each shop's preset
     * is_ticket; it is used only right after the order detail loads.
     */
    private void initActualPayPrice(String price) {
        if (confirmOrderAdapter == null) {
            return;
        }
        couponPrice = initCalculateCoupons();
        double price1 = Double.parseDouble(price);
        double money = price1 - couponPrice;
        if (money > 0) {
            shijifuTv.setText("¥" + String.format("%.2f", money));
        } else {
            shijifuTv.setText("¥0.0");
        }
    }

    /**
     * The order total always starts from totalprice whatever the balance mode, e.g. 199.00 minus a
     * 20 and a 5 coupon shows ¥174.00.
     */
    private void allPrice() {
        if (confirmOrderAdapter == null) {
            return;
        }
        couponPrice = calculateCoupons(confirmOrderAdapter.getSelectCouponMap());
        double money = Double.parseDouble(orderCommitBean.getTotalprice()) - couponPrice;
        if (money > 0) {
            order_money.setText("¥" + String.format("%.2f", money));
        } else {
            order_money.setText("¥0.0");
        }
    }

    /**
     * The result after coupons is also kept in totalPrice.
     */
    private void initAllPrice() {
        if (confirmOrderAdapter == null) {
            return;
        }
        couponPrice = initCalculateCoupons();
        totalPrice = Double.parseDouble(orderCommitBean.getTotalprice());
        totalPrice = totalPrice - couponPrice;
        if (totalPrice > 0) {
            order_money.setText("¥" + String.format("%.2f", totalPrice));
        } else {
            order_money.setText("¥0.0");
        }

    }

    /**
     * Sums ticketprice over the selected coupons; an empty map gives 0.
     */
    private double calculateCoupons(HashMap<String, CouponBean> selectCouponMap) {
        List<CouponBean> list_value = new ArrayList<>(selectCouponMap.values());
        double couponPrice = 0;
        for (int i = 0; i < list_value.size(); i++) {
            couponPrice += Double.parseDouble(list_value.get(i).getTicketprice());
        }
        return couponPrice;
    }

    //在选择优惠券之前
    private double initCalculateCoupons() {
        List<OrderCommitBean.ListBean> list = orderCommitBean.getList();
        double couponPrice = 0;
        for (OrderCommitBean.ListBean listBean : list) {
            CouponBean is_ticket = listBean.getIs_ticket();
            if (is_ticket != null) {
                couponPrice += Double.parseDouble(is_ticket.getTicketprice());
            }
        }
        return couponPrice;
    }

    /**
     * The dialog's callback opens the set-password screen only when a phone number is stored.
     */
    private void setPass(String phnoe) {
        SetPassDialog setPassDialog = new SetPassDialog();
        setPassDialog.setPassListener(new SetPassDialog.SetPassListener() {

            @Override
            public void setPas() {
                if (!TextUtils.isEmpty(phnoe)) {
                    Intent intent = new Intent(CommitOrderActivity.this, NotZhiFuPassActivity.class);
                    intent.putExtra("phone", phnoe);
                    startActivity(intent);
                }
            }
        });
        setPassDialog.show(getFragmentManager(), "dialog");
    }

    /**
     * Confirming submits with the typed password and isaccprice "1". The forgot path opens the
     * set-password screen when a phone number is stored.
     */
    private void inputPass(String phnoe) {
        InputPassDialog inputPassDialog = new InputPassDialog("支付");
        inputPassDialog.inputPassListener(new InputPassDialog.InputPassListener() {
            @Override
            public void queDing(String pass) {
                commitOrder(addressId, pass, cartarr, JSONArray.toJSONString(confirmOrderAdapter.getUserData()), initCouponJsonString(confirmOrderAdapter.getSelectCouponMap()), true);
            }

            @Override
            public void notPass() {
                if (!TextUtils.isEmpty(phnoe)) {
                    Intent intent = new Intent(CommitOrderActivity.this, NotZhiFuPassActivity.class);
                    intent.putExtra("phone", phnoe);
                    startActivity(intent);
                }
            }
        });
        inputPassDialog.show(getFragmentManager(), "dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 counts as a picked address. It updates the header and
        // then fetches the detail again with the new addrid so that prices and direct match that
        // address.
        if (resultCode == 2 && requestCode == 1) {
            AddressBean address = (AddressBean) data.getSerializableExtra("model");
            addressId = address.getListid();
            mXNmae.setText(address.getRecrname());
            String recmobile = address.getRecmobile();
            if (!TextUtils.isEmpty(recmobile)) {
                String s = recmobile.substring(0, 3) + "****" + recmobile.substring(7, recmobile.length());
                mXphone.setText(s);
            }
            mXAddres.setText(address.getAreafull() + " " + address.getAddr());
            no_address_layout.setVisibility(View.GONE);
            mXUpAddres.setVisibility(View.VISIBLE);
            getConfirmOrderDetail(address.getListid());
        }
    }

    @Override
    public void onErrorDefaultAddress(Throwable e) {
        // A failed lookup shows the no-address prompt, which opens the address picker when tapped.
        no_address_layout.setVisibility(View.VISIBLE);
        mXUpAddres.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // Shows the server message extracted from the exception as a toast; the screen state is
        // left unchanged.
        ToastUtil.showToast(CommitOrderActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onErrorCommitOrder(Throwable e) {
        // A failed submit keeps the screen open so the user can retry after reading the toast.
        ToastUtil.showToast(CommitOrderActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_order;
    }

}
