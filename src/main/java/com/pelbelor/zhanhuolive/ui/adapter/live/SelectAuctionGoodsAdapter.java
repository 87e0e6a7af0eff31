/*
 * Lists goods the host can pick for an auction. Each row shows a GoodsBean's picture, title, price
 * and kucun, and its select button hands that bean to the OnSelectClick listener. The list starts
 * empty and is replaced through setData, which redraws all rows. If no listener is set, taps do
 * nothing.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.GoodsBean;
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAuctionGoodsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;

    private OnSelectClick mOnSelectClick;

    public void setOnSelectClick(OnSelectClick onSelectClick) {
        this.mOnSelectClick = onSelectClick;
    }

    public SelectAuctionGoodsAdapter(Context context) {
        setTiltle("暂无商品");
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCusItemCount() {
        // There is no null guard here, so setData must always be given a non-null list.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuctionGoodsHolder(mInflater.inflate(R.layout.item_select_auction_goods, parent, false));
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuctionGoodsHolder h = (AuctionGoodsHolder) holder;
        final GoodsBean bean = mList.get(position);
        h.mAuctionGoodsName.setText(bean.getTitle());
        GlideUtil.getInstance().displayImage(mContext, h.mAuctionGoodsImage, bean.getPicurl());
        // Prefixing "" turns the price into a String before setText, whatever type getPricemin
        // returns.
        h.mAuctionGoodsPrice.setText(""+bean.getPricemin());
        h.mRepertoryNum.setText(bean.getKucun());
        // The click handler captures this row's bean, so a recycled holder reports the good it was
        // last bound to.
        h.mSelectGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectClick != null){
                    mOnSelectClick.onSelectClick(bean);
                }
            }
        });
    }

    /**
     * Package-visible and read by both the count and the binding; setData replaces the reference
     * instead of copying the list.
     */
    List<GoodsBean> mList = new ArrayList<>();
    public void setData(List<GoodsBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    class AuctionGoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.auction_goods_image)
        ImageView mAuctionGoodsImage;
        @BindView(R.id.auction_goods_name)
        TextView mAuctionGoodsName;
        @BindView(R.id.auction_goods_price)
        TextView mAuctionGoodsPrice;
        @BindView(R.id.market_num)
        TextView mMarketNum;
        @BindView(R.id.repertory_num)
        TextView mRepertoryNum;
        @BindView(R.id.select_goods)
        TextView mSelectGoods;

        public AuctionGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectClick{
        void onSelectClick(GoodsBean goodsBean);
    }
}
