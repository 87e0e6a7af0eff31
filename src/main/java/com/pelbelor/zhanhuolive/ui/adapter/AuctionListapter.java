/*
 * A RecyclerView adapter for a paged list of auction lots. Each row shows the lot's id, image,
 * title, spec, starting and final price, an optional reward, the end time and a status. Pay and
 * order buttons appear per lot from flags on its bean. setData appends a page to the shared list,
 * and the count and bind hooks read that same list; ItemHolder.setHome draws a row. Each row wires
 * three click paths: the row opens the auction details, pay opens the payment screen and finishes
 * the host activity, and order opens the auction order screen.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.AutoDisposeBaseActivity;
import com.pelbelor.zhanhuolive.bean.AuctionBean;
import com.pelbelor.zhanhuolive.ui.activity.SelectPayActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.AuctionDetailsActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.AuctionCommitOrderActivity;
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.IMUserLevelUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

import java.util.ArrayList;
import java.util.List;

public class AuctionListapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    /**
     * Typed as the activity rather than a plain Context so that the pay click can call finish on
     * it.
     */
    private AutoDisposeBaseActivity mContext;
    /**
     * The constructor replaces this initial list with the caller's list, so setData changes the
     * caller's list itself.
     */
    private List<AuctionBean> data = new ArrayList<>();

    public AuctionListapter(AutoDisposeBaseActivity context, List<AuctionBean> list) {
        mContext = context;
        data = list;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * For example, page 1 with 10 beans over 20 shown rows clears the list, finds old 0 and does a
     * full refresh. Page 2 with 10 beans over 10 rows gives old 10 and reports an insert at
     * positions 10 to 19.
     */
    public void setData(List<AuctionBean> list, int page) {
        if (page == 1) {
            data.clear();
        }
        int old = data.size();
        data.addAll(list);
        // When the list was empty before appending, as it always is after a page-1 clear, the
        // removed rows were never reported. A full refresh is the only consistent notice in that
        // case.
        if (old == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(old, list.size());
        }
    }

    @Override
    public int getCusItemCount() {
        return data.size();
    }

    @Override
    protected View getView(ViewGroup parent, int layoutId) {
        // attachToRoot is false: RecyclerView attaches the row itself, while parent still supplies
        // the layout params.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(getView(parent, R.layout.item_auction_adapter));
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder sh = (ItemHolder) holder;
        // The position indexes data directly, so the count returned by getCusItemCount and the
        // list must stay in step.
        sh.setHome(data.get(position));
    }

    /*
     * 获取当前item的ID
     */
    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever rows before it are
        // inserted or removed.
        return position;
    }


    /**
     * An inner class, so setHome and its listeners can reach mContext.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.jpLayout)
        LinearLayout jpLayout;
        @BindView(R.id.jpChangCi)
        TextView jpChangCi;
        @BindView(R.id.jpStatus)
        TextView jpStatus;
        @BindView(R.id.jpListImge)
        ImageView jpListImge;
        @BindView(R.id.jpListTite)
        TextView jpListTite;
        @BindView(R.id.jpGuige)
        TextView jpGuige;
        @BindView(R.id.jpQiPai)
        TextView jpQiPai;
        @BindView(R.id.jpChengPic)
        TextView jpChengPic;
        @BindView(R.id.jpJiangliPic)
        TextView jpJiangliPic;
        @BindView(R.id.jpJiangli)
        TextView jpJiangli;
        @BindView(R.id.jpTime)
        TextView jpTime;
        @BindView(R.id.jpOrderFu)
        BorderTextView jpOrderFu;
        @BindView(R.id.jpOrderXia)
        BorderTextView jpOrderXia;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Holders are recycled, so each visibility is set on every path; otherwise a row would
         * keep the buttons or reward of the bean it showed before.
         */
        private void setHome(final AuctionBean bean) {
            jpChangCi.setText(bean.getListid());//拍品id
            GlideUtil.getInstance().displayImage(mContext, jpListImge, bean.getPicurl(), R.mipmap.empty_home_qc_2);
            jpListTite.setText(bean.getTitle());
            jpGuige.setText(bean.getSkuvalue());
            jpQiPai.setText("￥" + bean.getStartprice());
            jpChengPic.setText("￥" + bean.getAuctionprice());
            // An empty or null reward hides it, and so does "0"; "5" shows "￥5". Only
            // jpJiangliPic's visibility changes, and jpJiangli keeps its earlier text while
            // hidden.
            if (!TextUtils.isEmpty(bean.getReward())) {
                if (bean.getReward().equals("0")) {
                    jpJiangliPic.setVisibility(View.GONE);
                } else {
                    jpJiangli.setText("￥" + bean.getReward());
                    jpJiangliPic.setVisibility(View.VISIBLE);
                }
            } else {
                jpJiangliPic.setVisibility(View.GONE);
            }

            jpTime.setText(bean.getAuctionend());

            //ispay 是否需要支付款 0无需支付 1需要支付
            //isorder 是否显示下单按钮 0不显示 1显示
            IMUserLevelUtil.getOrderState(bean.getStatus(), jpStatus);
            // Only the exact string "1" shows the button; "0" or any other value hides it. The
            // same rule applies to isorder below.
            if (bean.getIspay().equals("1")) {
                jpOrderFu.setVisibility(View.VISIBLE);
            } else {
                jpOrderFu.setVisibility(View.GONE);
            }

            if (bean.getIsorder().equals("1")) {
                jpOrderXia.setVisibility(View.VISIBLE);
            } else {
                jpOrderXia.setVisibility(View.GONE);
            }

            // The listeners are replaced on each bind and capture this bean, so a recycled row
            // acts on the item it currently shows.
            jpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AuctionDetailsActivity.class);
                    intent.putExtra("auctionid", bean.getListid());
                    mContext.startActivity(intent);
                }
            });

            jpOrderFu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SelectPayActivity.class);
                    // The shop order id goes out under both payID and ordernoid, and the final
                    // auction price goes out as OrderMoney.
                    intent.putExtra("payID", bean.getShoporderid());
                    intent.putExtra("OrderMoney", bean.getAuctionprice());
                    intent.putExtra("ordernoid", bean.getShoporderid());
                    mContext.startActivity(intent);
                    // Finishing the host activity removes it from the back stack, so leaving the
                    // payment screen does not return to this list.
                    mContext.finish();
                }
            });

            jpOrderXia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AuctionCommitOrderActivity.class);
                    intent.putExtra("auctionid", bean.getListid());
                    mContext.startActivity(intent);
                }
            });

        }
    }


}
