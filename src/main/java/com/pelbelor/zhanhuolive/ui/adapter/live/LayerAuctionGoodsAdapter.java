/*
 * Feeds auction goods rows for a live room into a RecyclerView through the project's BaseAdapter
 * count, create and bind hooks. setData swaps the whole list and setRefreshItem replaces one
 * entry. Each bind chooses the price label, visible buttons, colors and countdown from the item's
 * status string. Button taps go to an optional LayerAuctionClickListener. Taps on the goods area
 * open GoodsDetailsActivity with the room and live ids stored at construction.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.app.Activity;
import android.content.Intent;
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
import com.pelbelor.zhanhuolive.bean.AuctionGoodsBean;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.AuctionGoodsStatusUtils;
import com.pelbelor.zhanhuolive.util.DateUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CountDownTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @desc : 广播间拍卖商品适配器
 */
public class LayerAuctionGoodsAdapter extends BaseAdapter {

    Activity mContext;
    LayoutInflater mInflater;
    List<AuctionGoodsBean> mList=new ArrayList<>();

    LayerAuctionClickListener mListener;

    private String roomID;
    private String liveID;

    public LayerAuctionGoodsAdapter(Activity context,String roomID,String liveID) {
        // Passes this text to BaseAdapter before any other setup.
        setTiltle("暂无商品");
        mContext=context;
        mInflater=LayoutInflater.from(context);
        this.roomID=roomID;
        this.liveID=liveID;
    }

    public void setListener(LayerAuctionClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCusItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayerAuctionGoodsHolder(mInflater.inflate(R.layout.item_layer_auction_goods,parent,false));
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AuctionGoodsBean bean=mList.get(position);
        LayerAuctionGoodsHolder h=(LayerAuctionGoodsHolder)holder;
        GlideUtil.getInstance().displaySquareImage(mContext,h.mAuctionGoodsImage,bean.getPicurl());
        h.mGoodsTitle.setText(bean.getTitle());
        h.mAuctionEveryTimeMoney.setText(bean.getStepprice()+"元/手");

        String status=bean.getStatus();
        if (status.equals("1")){
            h.mAuctionDownLayout.setVisibility(View.VISIBLE);
            h.mOperationAuctionGoods.setVisibility(View.GONE);
            h.mAuctionGoodsType.setContentColorResource(R.color.colorPrimary);
            h.mPriceType.setText("当前价");
            h.mAuctionMoney.setText(bean.getAuctionprice());
            // The difference is divided by 1000 and passed as seconds, which treats it as
            // milliseconds. For example, 90000 starts a 90-second countdown labelled as time to
            // the end, and the normal text is shown once the countdown ends.
            long timeCompareSize= DateUtil.getTimeCompareSize(DateUtil.currentTime(),bean.getAuctionend());
            h.mAuctionDownTime.setNormalText("已结束").setCountDownText("距结束 ","").setCountDownClickable(false).setShowFormatTime(true).startCountDown(timeCompareSize/1000, TimeUnit.SECONDS);
        }else {
            h.mAuctionDownLayout.setVisibility(View.GONE);
            h.mOperationAuctionGoods.setVisibility(View.VISIBLE);
            h.mAuctionGoodsType.setContentColorResource(R.color.finish_auction_color);
            // Status "0" shows the starting price from getStartprice. Every status other than "0"
            // and "1" shows the deal price from getAuctionprice.
            if (status.equals("0")){
                h.mPriceType.setText("起拍价");
                h.mAuctionMoney.setText(bean.getStartprice());
            }else {
                h.mPriceType.setText("成交价");
                h.mAuctionMoney.setText(bean.getAuctionprice());
            }
        }

        h.mAuctionGoodsType.setText(AuctionGoodsStatusUtils.getStatusName(status));

        // The ask button appears only when the auction status is "0" and wantstatus is also "0".
        // Both strings must be non-null, or equals throws.
        if (status.equals("0") && bean.getWantstatus().equals("0")){
            h.mWantAsk.setVisibility(View.VISIBLE);
        }else {
            h.mWantAsk.setVisibility(View.GONE);
        }

        // Confirm-order is shown only for status "6" and payment only for status "7". Every other
        // status hides both.
        if (status.equals("6")){
            h.mConfirmOrder.setVisibility(View.VISIBLE);
        }else {
            h.mConfirmOrder.setVisibility(View.GONE);
        }

        if (status.equals("7")){
            h.mPayment.setVisibility(View.VISIBLE);
        }else {
            h.mPayment.setVisibility(View.GONE);
        }

        // Listeners are re-created on every bind and capture this bind's position and bean, so a
        // recycled row always reports its current item. Each tap sends a fixed type string, here
        // "wantAsk", and does nothing when no listener is set.
        h.mWantAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null){
                    mListener.onAuctionClickListener("wantAsk",position,bean);
                }
            }
        });

        h.mPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null){
                    mListener.onAuctionClickListener("payment",position,bean);
                }
            }
        });

        h.mConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null){
                    mListener.onAuctionClickListener("confirmOrder",position,bean);
                }
            }
        });

        // Opens the goods detail screen for this bean, passing the goods id with the live and room
        // ids given to the constructor.
        h.goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goodsid",bean.getGoodsid());
                intent.putExtra("liveid",liveID);
                intent.putExtra("liveroomid",roomID);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Keeps the caller's list by reference and redraws every row, so later changes to that list
     * show on the next bind.
     */
    public void setData(List<AuctionGoodsBean> list){
        mList=list;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated
     * LayerAuctionGoodsHolder_ViewBinding, so each field name and id must match that binding.
     */
    class LayerAuctionGoodsHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.auctionGoodsImage)
        ImageView mAuctionGoodsImage;
        @BindView(R.id.auction_goods_type)
        BorderTextView mAuctionGoodsType;

        @BindView(R.id.auction_every_time_money)
        TextView mAuctionEveryTimeMoney;
        @BindView(R.id.auction_down_time)
        CountDownTextView mAuctionDownTime;
        @BindView(R.id.auction_down_layout)
        LinearLayout mAuctionDownLayout;
        @BindView(R.id.price_type)
        TextView mPriceType;
        @BindView(R.id.auction_money)
        TextView mAuctionMoney;
        @BindView(R.id.want_ask)
        TextView mWantAsk;
        @BindView(R.id.payment)
        BorderTextView mPayment;

        @BindView(R.id.goodsTitle)
        TextView mGoodsTitle;
        @BindView(R.id.operation_auction_goods)
        LinearLayout mOperationAuctionGoods;
        @BindView(R.id.confirm_order)
        TextView mConfirmOrder;
        @BindView(R.id.goods_View)
        LinearLayout goodsView;


        public LayerAuctionGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * clickType is one of "wantAsk", "payment" or "confirmOrder", and t is the adapter position at
     * bind time.
     */
    public interface LayerAuctionClickListener {
        void onAuctionClickListener(String clickType, int t,AuctionGoodsBean auctionGoodsBean);
    }

    /**
     * Replaces the entry at index t and redraws only that row. t must be within 0 to size minus 1,
     * or List.set throws.
     */
    public void setRefreshItem(int t, AuctionGoodsBean auctionGoodsBean){
        mList.set(t,auctionGoodsBean);
        notifyItemChanged(t);
    }

}
