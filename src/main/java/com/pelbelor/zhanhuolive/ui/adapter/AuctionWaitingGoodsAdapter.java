/*
 * A RecyclerView adapter that shows at most the first three products of the caller's list. Each
 * row has an image, a title, a price and a commission row that may be hidden, and tapping a row
 * opens goods details. Rows are created from one layout and filled by ItemHolder.setData. The
 * holder reads the adapter's context and list directly.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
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
import com.pelbelor.zhanhuolive.bean.NewProductListBean;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AuctionWaitingGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<NewProductListBean> goodshotBeen = new ArrayList<>();

    public AuctionWaitingGoodsAdapter(Context context, List<NewProductListBean> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // Stores the caller's list as given, so later changes to that list show up after the
        // caller notifies the adapter.
        goodshotBeen = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.item_auction_waiting_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setData(goodshotBeen.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is capped at three: 5 products give 3 rows, 2 give 2 and 0 give 0. Items past
        // the third are never bound.
        return goodshotBeen.size() <= 3 ? goodshotBeen.size() : 3;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mallImageId)
        ImageView mallImageId;
        @BindView(R.id.mallTvId)
        TextView mallTvId;
        @BindView(R.id.mallPriceId)
        TextView mallPriceId;
        @BindView(R.id.mallYongJinId)
        TextView mallYongJinId;
        @BindView(R.id.mallReRID)
        LinearLayout mallReRID;
        @BindView(R.id.yongjinRl)//用来控制佣金布局显示
                LinearLayout yongjinRl;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Draws one product into a recycled row, setting the commission visibility from showbonus
         * each time.
         */
        private void setData(final NewProductListBean popularBean) {
            GlideUtil.getInstance().displayImage(mContext, mallImageId, popularBean.getPicurl(), R.mipmap.empty_home_qc_2);
            mallTvId.setText(popularBean.getTitle());
            mallPriceId.setText("¥" + popularBean.getPriceold());
            // "1" shows the commission row and "0" hides it; an empty value hides it too, and any
            // other value leaves the visibility this recycled row already had.
            if (!TextUtils.isEmpty(popularBean.getShowbonus())) {
                switch (popularBean.getShowbonus()) {
                    case "1":
                        mallYongJinId.setText("¥" + popularBean.getBonus());
                        yongjinRl.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        yongjinRl.setVisibility(View.GONE);
                        break;
                }
            } else {
                yongjinRl.setVisibility(View.GONE);
            }
            // The commission text is written for every row, whatever showbonus holds, so a hidden
            // row still carries the current bean's bonus.
            mallYongJinId.setText("¥" + popularBean.getBonus());

            // The listener is replaced on each bind and captures this bean, so the goodsid extra
            // is the listid of the product the row currently shows.
            mallReRID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("goodsid", popularBean.getListid());
                    mContext.startActivity(intent);
                }
            });

        }
    }

}
