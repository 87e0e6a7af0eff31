/*
 * Shows one auction record fetched by its id. It lets the user pay for the record or place an
 * order on it when the server flags allow, and opens a customer-service chat pre-filled with the
 * record's goods and the current user. initView reads the auctionid extra and requests the details
 * through AuctionModel, with this activity as the callback. onSuccessDeta stores the returned
 * bean, fills the views and toggles the buttons and rows. The click handlers and intoCustomer read
 * that stored bean, so they need a successful response to have arrived first.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AuctionDetailsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AuctionModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.roomutil.im.customer.OrderDetailInfo;
import com.pelbelor.zhanhuolive.ui.activity.CustomerActivity;
import com.pelbelor.zhanhuolive.ui.activity.SelectPayActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.AuctionCommitOrderActivity;
import com.pelbelor.zhanhuolive.util.IMUserLevelUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

import java.util.HashMap;
import java.util.Map;

//竞拍记录详情
public class AuctionDetailsActivity extends BaseBinderActivity implements AuctionModel.callDetaResult {
    @BindView(R.id.jpListImge)
    ImageView jpListImge;
    @BindView(R.id.jpListTite)
    TextView jpListTite;
    @BindView(R.id.jpGuige)
    TextView jpGuige;
    @BindView(R.id.jpQiPai)
    TextView jpQiPai;
    @BindView(R.id.jpStatus)
    TextView jpStatus;
    @BindView(R.id.jpChangCi)
    TextView jpChangCi;
    @BindView(R.id.jpChengPic)
    TextView jpChengPic;
    @BindView(R.id.jpStartTime)
    TextView jpStartTime;
    @BindView(R.id.jpEndTime)
    TextView jpEndTime;
    @BindView(R.id.jpMun)
    TextView jpMun;
    @BindView(R.id.jpkefu)
    RelativeLayout jpkefu;
    @BindView(R.id.jpOrderFu)
    BorderTextView jpOrderFu;
    @BindView(R.id.jpOrderXia)
    BorderTextView jpOrderXia;
    /**
     * Created in initView before the request is sent.
     */
    private AuctionModel auctionModel = null;
    /**
     * Response data stored by onSuccessDeta. It stays null until a response carrying data arrives.
     */
    private AuctionDetailsBean bean = null;
    /**
     * Starts as empty. getStringExtra returns null when the extra is absent, and TextUtils.isEmpty
     * treats null and empty alike before the id is sent.
     */
    private String auctionid = "";
    @BindView(R.id.jpJiangliPic)
    RelativeLayout jpJiangliPic;
    @BindView(R.id.jpJlView)
    View jpJlView;
    @BindView(R.id.jpJiangli)
    TextView jpJiangli;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_details;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "竞拍记录详情");
        auctionModel = new AuctionModel();
        auctionid = getIntent().getStringExtra("auctionid");
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // When the id is absent, it is left out of the request map rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(auctionid)) {
            map.put("auctionid", auctionid);
        }
        // The result comes back to onSuccessDeta or onError on this activity.
        auctionModel.getAuctionDetaHtpp(this, Parameter.initParameter(map, "detail", 1), this);
    }

    @Override
    public void onSuccessDeta(MainBean<AuctionDetailsBean> bean) {
        this.bean = bean.getData();
        if (null != this.bean) {
            GlideUtil.getInstance().displayImage(this, jpListImge, this.bean.getPicurl(), R.mipmap.empty_home_qc_2);
            jpListTite.setText(this.bean.getTitle());
            jpGuige.setText(this.bean.getSkuvalue());
            // Prices show the raw value with "￥" prepended; for example, a start price of 100
            // reads ￥100.
            jpQiPai.setText("￥" + this.bean.getStartprice() + "");
            // The status text view is handed to IMUserLevelUtil, which fills it from the status
            // code.
            IMUserLevelUtil.getOrderState(this.bean.getStatus(), jpStatus);
            jpChangCi.setText(this.bean.getListid());
            jpChengPic.setText("￥" + this.bean.getAuctionprice() + "");
            jpStartTime.setText(this.bean.getAuctionstart());
            jpEndTime.setText(this.bean.getAuctionend());
            jpMun.setText(this.bean.getAuctionnum() + "人");
            // Each order button appears only when its flag is exactly "1"; any other value hides
            // it.
            if (this.bean.getIspay().equals("1")) {
                jpOrderFu.setVisibility(View.VISIBLE);
            } else {
                jpOrderFu.setVisibility(View.GONE);
            }
            if (this.bean.getIsorder().equals("1")) {
                jpOrderXia.setVisibility(View.VISIBLE);
            } else {
                jpOrderXia.setVisibility(View.GONE);
            }
            // The reward row and its divider always show or hide together. An empty value or "0"
            // hides both; any other value shows both with the amount, so "15" gives ￥15.
            if (!TextUtils.isEmpty(this.bean.getReward())) {
                if (this.bean.getReward().equals("0")) {
                    jpJiangliPic.setVisibility(View.GONE);
                    jpJlView.setVisibility(View.GONE);
                } else {
                    jpJiangli.setText("￥" + this.bean.getReward());
                    jpJiangliPic.setVisibility(View.VISIBLE);
                    jpJlView.setVisibility(View.VISIBLE);
                }
            } else {
                jpJiangliPic.setVisibility(View.GONE);
                jpJlView.setVisibility(View.GONE);
            }
            // An empty kefushow leaves the service entry's visibility unchanged. "1" shows it, and
            // any other value hides it.
            if (!TextUtils.isEmpty(this.bean.getKefushow())){
                if (this.bean.getKefushow().equals("1")){
                    jpkefu.setVisibility(View.VISIBLE);
                }else{
                    jpkefu.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @OnClick({R.id.jpkefu, R.id.jpOrderFu, R.id.jpOrderXia})
    public void onViewClicked(View view) {
        // Dispatches on the view id. Only jpkefu, jpOrderFu and jpOrderXia are bound to this
        // method.
        switch (view.getId()) {
            case R.id.jpkefu:
                intoCustomer();
                break;
            case R.id.jpOrderFu:
                // Passes the record's shop order id and minimum amount to the payment screen, then
                // finishes so that going back does not return to this page.
                Intent intent = new Intent(this, SelectPayActivity.class);
                intent.putExtra("payID",bean.getShoporderid());
                intent.putExtra("OrderMoney",bean.getMinimum());//金额
                startActivity(intent);
                finish();
                break;
            case R.id.jpOrderXia:
                //跳转提交竞拍订单
                Intent commitOrder = new Intent(this, AuctionCommitOrderActivity.class);
                // Passes the same auction id this page loaded. This page stays open underneath.
                commitOrder.putExtra("auctionid", auctionid);
                startActivity(commitOrder);

                break;
        }
    }

    /**
     * Builds the chat context from the record's goods fields and the stored user profile, then
     * opens the service chat with the record's service user id.
     */
    private void intoCustomer() {
        String userIMID = bean.getKefuuserid();
        OrderDetailInfo orderDetail = new OrderDetailInfo();
        SpUserUtil spUserUtil = SpUserUtil.getInstance();
        orderDetail.setGoodsname(bean.getTitle());
        orderDetail.setGoodsimg(bean.getPicurl());
        orderDetail.setOrdersstatus(bean.getStatusname());
        orderDetail.setUserid(bean.getGoodsid());
        orderDetail.setGoodsprice(bean.getAuctionprice());
        orderDetail.setOrdersno(bean.getListid());
        orderDetail.setFaceimg(SpUserUtil.getInstance().getString("userHead",""));
        orderDetail.setNickname(spUserUtil.getNickName());
        orderDetail.setUserid(spUserUtil.getUserId());
        orderDetail.setLevel(SpUserUtil.getInstance().getString("userLevel",""));
        Intent intent = new Intent(this, CustomerActivity.class);
        intent.putExtra("intoChatLayout", "orderDetailInto");//通过订单详情进入
        intent.putExtra("orderDetailMessage", orderDetail);
        intent.putExtra("IMUserId", userIMID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
