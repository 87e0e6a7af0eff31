/*
 * Lists an order to be confirmed, one row per merchant. Each row shows the logo, name,
 * self-operated tag, a nested list of cart items, shipping fee, item count, subtotal, an editable
 * message and a coupon selector. Three maps keyed by the merchant id from getShanghuid keep state
 * across rebinds: userData holds typed messages, ticketMap holds the chosen coupon's listid or
 * "-1", and couponBeanHashMap holds the chosen CouponBean. Opening the selector shows the
 * merchant's coupons minus those picked by other merchants. The dialog callback updates both
 * coupon maps and passes couponBeanHashMap to the registered listener. Callers read the results
 * through getUserData and getSelectCouponMap.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CouponBean;
import com.pelbelor.zhanhuolive.bean.OrderCommitBean;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.dialog.CouponSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<OrderCommitBean.ListBean> cartBeanList = new ArrayList<>();
    /**
     * Overwritten on every bind, so these fields only refer to the last bound row's objects. Each
     * nested RecyclerView keeps its own adapter.
     */
    private ConfirmOrderCartAdapter confirmOrderCartAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Integer index = -1;
    //存放输入的留言数据
    private HashMap<String, String> userData = new HashMap<>();
    /**
     * Merchant id to chosen coupon listid, with "-1" meaning no coupon. Having an entry at all
     * marks that the merchant's default coupon was already decided.
     */
    private HashMap<String, String> ticketMap = new HashMap<>();

    /**
     * 每个商户已选择的优惠券
     */
    private HashMap<String, CouponBean> couponBeanHashMap = new HashMap<>();

    public ConfirmOrderAdapter(Context mContext, List<OrderCommitBean.ListBean> data) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.cartBeanList = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.item_confirm_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // One merchant's group, despite the variable name.
        final OrderCommitBean.ListBean commentBean = cartBeanList.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;

        //设置店铺头像
        GlideUtil.LoadCircleHeadImage(mContext, commentBean.getLogo(), itemHolder.imageView);

        itemHolder.shopName.setText(commentBean.getShopname());

        // Only the exact string "1" shows the self-operated tag.
        if (commentBean.getIsself().equals("1")) {
            itemHolder.shopClass.setVisibility(View.VISIBLE);
        } else {
            itemHolder.shopClass.setVisibility(View.GONE);
        }
        // Each bind builds a new nested adapter from this merchant's cart. Nested scrolling is
        // turned off so the inner list moves with the outer one.
        confirmOrderCartAdapter = new ConfirmOrderCartAdapter(mContext, commentBean.getCart());
        linearLayoutManager = new LinearLayoutManager(mContext);
        itemHolder.recyclerView.setLayoutManager(linearLayoutManager);
        itemHolder.recyclerView.setNestedScrollingEnabled(false);
        itemHolder.recyclerView.setAdapter(confirmOrderCartAdapter);


        // "0" and "0.00" show the free-shipping label. Any other string, such as "8.00", is shown
        // as "¥8.00", and so is "0.0".
        if (commentBean.getSubexpr().equals("0") || commentBean.getSubexpr().equals("0.00")) {
            itemHolder.mXprice.setText("包邮");
        } else {
            itemHolder.mXprice.setText("¥" + commentBean.getSubexpr());
        }
        itemHolder.mXjianNum.setText(commentBean.getSubnum());
        itemHolder.mXjinerh.setText("¥" + commentBean.getSubtotal());


        // The tag must be set before setText. setText fires watchers added in earlier binds of
        // this EditText, and they read the tag, so they store the restored text under this
        // merchant's key.
        itemHolder.mXliuYan.setTag(commentBean.getShanghuid());
        // With no stored message, get returns null and the field is cleared.
        itemHolder.mXliuYan.setText(userData.get(commentBean.getShanghuid()));

        // Another watcher is added on every bind. All of them take their key from the tag, so they
        // agree on which merchant to write.
        itemHolder.mXliuYan.addTextChangedListener(new MyTextWatcher(itemHolder, position));


        // The default coupon is applied only at this merchant's first bind, before ticketMap has an
        // entry for it. A later bind shows the stored coupon, or none after a deselect.
        if (!ticketMap.containsKey(cartBeanList.get(position).getShanghuid())) {

            if (commentBean.getIs_ticket() != null) {
                //默认使用等于结算优惠卷的金额


                itemHolder.mXcoupon_layout.setVisibility(View.VISIBLE);
                // The default is recorded in both maps and flagged selected. Later binds then take
                // the else-if branch, and the dialog opens with this coupon marked.
                itemHolder.mXcoupon_tag_view.setVisibility(View.VISIBLE);
                itemHolder.mXcoupon.setText("优惠 ¥" + commentBean.getIs_ticket().getTicketprice());

                ticketMap.put(commentBean.getShanghuid(), commentBean.getIs_ticket().getListid());

                CouponBean couponBean = commentBean.getIs_ticket();
                couponBean.setSelect(true);

                couponBeanHashMap.put(commentBean.getShanghuid(), couponBean);
            } else {
                itemHolder.mXcoupon_tag_view.setVisibility(View.GONE);
                itemHolder.mXcoupon.setText("暂未使用优惠券");

                // Storing "-1" still counts as decided, so later binds never reapply a default.
                ticketMap.put(commentBean.getShanghuid(), "-1");
                //默认没有使用优惠券
                itemHolder.mXcoupon_layout.setVisibility(View.GONE);
            }
        } else if (couponBeanHashMap.get(commentBean.getShanghuid()) != null) {
            itemHolder.mXcoupon_layout.setVisibility(View.VISIBLE);
            itemHolder.mXcoupon_tag_view.setVisibility(View.VISIBLE);
            itemHolder.mXcoupon.setText("优惠 ¥" + couponBeanHashMap.get(commentBean.getShanghuid()).getTicketprice());
        } else {
            // With no coupon chosen, the selector stays reachable only when the merchant had a
            // default coupon.
            itemHolder.mXcoupon_layout.setVisibility(commentBean.getIs_ticket() != null ? View.VISIBLE : View.GONE);
            itemHolder.mXcoupon_tag_view.setVisibility(View.GONE);
            itemHolder.mXcoupon.setText("暂未使用优惠券");
        }


        // The listener is replaced on each bind and captures this bind's merchant and position.
        itemHolder.mXcoupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without coupons, no dialog is opened.
                if (commentBean.getTicketlist() == null || commentBean.getTicketlist().size() == 0) {
                    ToastUtil.showToast(mContext, "暂无可用的优惠券");
                    return;
                }

                // This merchant's own entry is left out while the taken ids are collected, so its
                // current coupon is not filtered out of its own list.
                String heldListid = ticketMap.put(commentBean.getShanghuid(), "-1");
                List<String> ticketmapValues = new ArrayList<>(ticketMap.values());
                // Restores the held value right after the snapshot. Without this, the merchant
                // would look as if it had no coupon. Example: A holds "c1" and B holds "-1". B's
                // dialog then hides c1, while A's own dialog still lists it.
                ticketMap.put(commentBean.getShanghuid(), heldListid);

                // Coupons of this merchant whose listid matches a coupon chosen by another
                // merchant.
                List<CouponBean> hadSelectList = new ArrayList<>();

                for (CouponBean couponBean : commentBean.getTicketlist()) {
                    for (String ticketMapvalue : ticketmapValues) {
                        if (couponBean.getListid().equals(ticketMapvalue)) {
                            hadSelectList.add(couponBean);
                        }
                    }
                }


                // The remaining coupons, in their original order. A repeated id in hadSelectList
                // only needs to be found once to exclude a coupon.
                List<CouponBean> availableList = new ArrayList<>();

                for (int i = 0; i < commentBean.getTicketlist().size(); i++) {
                    boolean containTag = false;
                    for (int j = 0; j < hadSelectList.size(); j++) {
                        CouponBean availableBean = commentBean.getTicketlist().get(i);
                        CouponBean hadSelectBean = hadSelectList.get(j);
                        if (availableBean.getListid().equals(hadSelectBean.getListid())) {
                            containTag = true;
                        }
                    }
                    if (!containTag) {
                        availableList.add(commentBean.getTicketlist().get(i));
                    }
                }


                //创建一个选择优惠卷的弹框
                CouponSelectDialog couponSelectDialog = new CouponSelectDialog(mContext);
                couponSelectDialog.show();
                couponSelectDialog.setData(availableList);

                // With no stored coupon, the dialog selects its first entry. Otherwise the stored
                // bean is flagged and handed over so the dialog can mark it.
                CouponBean couponBean = couponBeanHashMap.get(cartBeanList.get(position).getShanghuid());

                if (couponBean == null) {
                    couponSelectDialog.setSelectPosition(0);
                } else {
                    couponBean.setSelect(true);
                    couponSelectDialog.setSelectData(couponBean);
                }

                couponSelectDialog.setSelectCouponListener(new CouponSelectDialog.OnDialogSelectCouponListener() {
                    @Override
                    public void selectCouponDialog(CouponBean couponBean, int position, boolean haveSelect) {
                        // A selection writes both maps. Deselecting stores "-1" and removes the
                        // bean, keeping the ticketMap entry so the default is not reapplied.
                        if (haveSelect) {
                            itemHolder.mXcoupon_tag_view.setVisibility(View.VISIBLE);
                            itemHolder.mXcoupon.setText("优惠 ¥" + couponBean.getTicketprice());

                            ticketMap.put(commentBean.getShanghuid(), couponBean.getListid());

                            couponBeanHashMap.put(commentBean.getShanghuid(), couponBean);
                        } else {
                            itemHolder.mXcoupon_tag_view.setVisibility(View.GONE);
                            itemHolder.mXcoupon.setText("暂未使用优惠券");

                            ticketMap.put(commentBean.getShanghuid(), "-1");
                            couponBeanHashMap.remove(commentBean.getShanghuid());
                        }

                        //回调使用优惠券的回调接口
                        if (onChangeSelectCouponListener != null) {
                            onChangeSelectCouponListener.selectCoupon(couponBeanHashMap);
                        }
                    }
                });


            }
        });

    }


    /**
     * Live map from merchant id to message. Merchants whose text is empty have no entry.
     */
    public Map<String, String> getUserData() {
        return userData;
    }

    @Override
    public int getItemCount() {
        return cartBeanList.size();
    }


    /**
     * 获取选择优惠券的集合
     */
    public HashMap<String, CouponBean> getSelectCouponMap() {
        // Live map, so a merchant without a chosen coupon has no entry.
        return couponBeanHashMap;
    }


    /**
     * 回调改变了优惠券的使用状态
     */
    public interface OnChangeSelectCouponListener {
        void selectCoupon(HashMap<String, CouponBean> couponBeanHashMap);
    }

    /**
     * Optional. When unset, coupon changes are only kept in the maps.
     */
    private OnChangeSelectCouponListener onChangeSelectCouponListener;

    public void setChangeSelectCouponListener(OnChangeSelectCouponListener onChangeSelectCouponListener) {
        this.onChangeSelectCouponListener = onChangeSelectCouponListener;
    }

    /**
     * Fields are filled by ButterKnife.bind through ConfirmOrderAdapter$ItemHolder_ViewBinding.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.shop_class)
        BorderTextView shopClass;
        @BindView(R.id.shop_layout)
        RelativeLayout shopLayout;
        @BindView(R.id.shop_name)
        TextView shopName;


        @BindView(R.id.mXprice)
        TextView mXprice;
        @BindView(R.id.mXjianNum)
        TextView mXjianNum;
        @BindView(R.id.mXjinerh)
        TextView mXjinerh;
        @BindView(R.id.mXliuYan)
        EditText mXliuYan;
        @BindView(R.id.car_recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.mXcoupon_layout)
        RelativeLayout mXcoupon_layout;
        @BindView(R.id.mXcoupon_tag_view)
        BorderTextView mXcoupon_tag_view;
        @BindView(R.id.mXcoupon)
        TextView mXcoupon;


        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Keeps the holder and position, but the key is read from the EditText's tag on each change.
     * That way a recycled view writes under the merchant it currently shows.
     */
    private class MyTextWatcher implements TextWatcher {

        private ItemHolder mHolder;
        private int positon;

        public MyTextWatcher(ItemHolder holder, int position) {
            mHolder = holder;
            positon = position;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text removes the stored message for this merchant.
            String shopID = (String) mHolder.mXliuYan.getTag();
            if (s == null || "".equals(s.toString())) {
                userData.remove(shopID);
                return;
            }
            // Replaces any earlier message for this merchant with the full current text.
            userData.put(shopID, s.toString());
        }
    }
}
