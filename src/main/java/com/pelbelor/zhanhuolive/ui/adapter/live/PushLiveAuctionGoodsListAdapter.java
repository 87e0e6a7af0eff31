/*
 * Shows the streamer's auction goods in a RecyclerView by filling the custom count, create and
 * bind methods of the app's base adapter. Binding maps each bean's status to which section of the
 * row shows, isshow to the hide/show button label, and auctiontype to the timing label. The four
 * action buttons all report through one OnAuctionClick callback, each with its own action string.
 * The caller then applies the outcome through setRightAwayAuction, setDelete or setIsGoodsShow,
 * which change mList and notify the view.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.content.Context;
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
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.AuctionGoodsStatusUtils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

import java.util.ArrayList;
import java.util.List;

public class PushLiveAuctionGoodsListAdapter extends BaseAdapter {
    LayoutInflater mInflater;

    private Context mContext;
    /**
     * Starts empty so the count is 0 before setData. setData replaces it with the caller's list,
     * not a copy, and a null list would make getCusItemCount throw.
     */
    List<AuctionGoodsBean> mList = new ArrayList<>();
    OnAuctionClick mOnAuctionClick;

    public PushLiveAuctionGoodsListAdapter(Context mContext) {
        this.mContext = mContext;
        // Sets the text meaning "no goods yet" through the base adapter's setTiltle.
        setTiltle("暂无商品");
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    public void setOnAuctionClick(OnAuctionClick onAuctionClick) {
        this.mOnAuctionClick = onAuctionClick;
    }

    /**
     * Swaps the whole list and redraws every row.
     */
    public void setData(List<AuctionGoodsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCusItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuctionGoodsHolder(mInflater.inflate(R.layout.item_push_live_autction_goods_list, parent, false));
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuctionGoodsBean bean = mList.get(position);
        final AuctionGoodsHolder mHolder = (AuctionGoodsHolder) holder;
        GlideUtil.getInstance().displaySquareImage(mContext, mHolder.mAuctionGoodsImage, bean.getPicurl());
        mHolder.mGoodsTitle.setText(bean.getTitle());
        mHolder.mGoodsPrice.setText("￥" + bean.getStartprice());
        mHolder.mEveryTimeAddPrice.setText(bean.getStepprice());
        // Shown goods ("1") offer a hide action, and all other values offer show. getIsshow must
        // not be null.
        if (bean.getIsshow().equals("1")) {
            mHolder.mHideAuctionGoods.setText("隐藏");
        } else {
            mHolder.mHideAuctionGoods.setText("显示");
        }
        //mOperationAuctionGoods 操作列表
        //mAuctionStatusLayout 拍卖状态
        //mAuctionGoodsStatus 状态名称
        //0显示操作列表
        //1显示拍卖状态
        //其他 显示状态名称
        String status = bean.getStatus();
        // "0" shows the want count and the operation buttons. "1" shows the auction-status layout.
        // Any other status shows its name from AuctionGoodsStatusUtils. Each branch sets the
        // visibility of every section, so a recycled holder never keeps the previous row's
        // section.
        if (status.equals("0")) {
            mHolder.mWantWatchNum.setVisibility(View.VISIBLE);
            mHolder.mWantWatchNum.setText("想看指数:" + bean.getWantnum());

            mHolder.mOperationAuctionGoods.setVisibility(View.VISIBLE);

            mHolder.mAuctionStatusLayout.setVisibility(View.GONE);
            mHolder.mAuctionGoodsStatus.setVisibility(View.GONE);
        } else {
            mHolder.mWantWatchNum.setVisibility(View.GONE);
            mHolder.mOperationAuctionGoods.setVisibility(View.GONE);
            if (status.equals("1")) {
                mHolder.mAuctionStatusLayout.setVisibility(View.VISIBLE);
                mHolder.mAuctionGoodsStatus.setVisibility(View.GONE);

            } else {
                mHolder.mAuctionStatusLayout.setVisibility(View.GONE);
                mHolder.mAuctionGoodsStatus.setVisibility(View.VISIBLE);
                mHolder.mAuctionGoodsStatus.setText(AuctionGoodsStatusUtils.getStatusName(status));
            }
        }

        // auctiontype "1" gives the limited-time label, and any other value, including a missing
        // one, gives the extended-time label. It must not be null.
        if (bean.getAuctiontype().equals("1")) {
            mHolder.mAuctionTimeType.setText("限时拍");
        } else {
            mHolder.mAuctionTimeType.setText("延时拍");
        }

        // The listeners capture the bound position, but they read mList and mOnAuctionClick only
        // when clicked. A callback set after binding still fires, and it receives whatever bean
        // sits at that index at click time.
        mHolder.mCompileAuctionGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAuctionClick != null) {
                    AuctionGoodsBean auctionGoodsBean = mList.get(position);
                    mOnAuctionClick.onAuctionClick("compileAuctionGoods", auctionGoodsBean, position);
                }
            }
        });

        mHolder.mRightAwayAuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAuctionClick != null) {
                    AuctionGoodsBean auctionGoodsBean = mList.get(position);
                    mOnAuctionClick.onAuctionClick("rightAwayAuction", auctionGoodsBean, position);
                }
            }
        });

        mHolder.mDeleteAuctionGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAuctionClick != null) {
                    AuctionGoodsBean auctionGoodsBean = mList.get(position);
                    mOnAuctionClick.onAuctionClick("deleteAuctionGoods", auctionGoodsBean, position);
                }
            }
        });

        mHolder.mHideAuctionGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAuctionClick != null) {
                    AuctionGoodsBean auctionGoodsBean = mList.get(position);
                    mOnAuctionClick.onAuctionClick("hideAuctionGoods", auctionGoodsBean, position);
                }
            }
        });
    }

    /**
     * ButterKnife.bind fills the annotated fields by id through the matching ViewBinding class.
     * Every id must exist in item_push_live_autction_goods_list.
     */
    class AuctionGoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.auctionGoodsImage)
        ImageView mAuctionGoodsImage;
        @BindView(R.id.want_watch_num)
        TextView mWantWatchNum;
        @BindView(R.id.auction_status_layout)
        LinearLayout mAuctionStatusLayout;
        @BindView(R.id.auction_status)
        TextView mAuctionStatus;

        @BindView(R.id.goods_title)
        TextView mGoodsTitle;
        @BindView(R.id.every_time_add_price)
        TextView mEveryTimeAddPrice;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.right_away_auction)
        TextView mRightAwayAuction;
        @BindView(R.id.compile_auction_goods)
        TextView mCompileAuctionGoods;
        @BindView(R.id.delete_auction_goods)
        TextView mDeleteAuctionGoods;
        @BindView(R.id.hide_auction_goods)
        TextView mHideAuctionGoods;
        @BindView(R.id.auction_time_type)
        BorderTextView mAuctionTimeType;

        @BindView(R.id.operation_auction_goods)
        LinearLayout mOperationAuctionGoods;
        @BindView(R.id.auction_goods_status)
        BorderTextView mAuctionGoodsStatus;

        public AuctionGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type is one of "compileAuctionGoods", "rightAwayAuction", "deleteAuctionGoods" or
     * "hideAuctionGoods".
     */
    public interface OnAuctionClick {
        void onAuctionClick(String type, AuctionGoodsBean bean, int position);
    }

    /**
     * Changing the bean's status to "1" and redrawing the row moves it into the auction-status
     * branch, which hides the operation buttons and the want count.
     */
    public void setRightAwayAuction(int position, AuctionGoodsBean bean) {
        //设置成拍卖中状态
        bean.setStatus("1");
        mList.set(position, bean);
        notifyItemChanged(position);
    }

    /**
     * A full refresh, rather than notifyItemRemoved, rebinds every remaining row, so their
     * captured click positions shift down to match the shorter list.
     */
    public void setDelete(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The redrawn label follows the isshow value of the bean passed in. For example, a bean now
     * holding "1" shows the hide label.
     */
    public void setIsGoodsShow(int position, AuctionGoodsBean bean) {
        mList.set(position, bean);
        notifyItemChanged(position);
    }
}
