/*
 * Shows a list of goods as rows of picture, title and price, and passes the list id of the item
 * whose row area is tapped to a registered DetailsListener. The constructor keeps the given list
 * object as it is, so getItemCount reads its size and onBindViewHolder indexes into it by
 * position. Each ItemHolder fills its fields through ButterKnife when it is built, and setData
 * then writes one item's values into them. The listener field is read when a click fires, not when
 * a row is bound, so a listener set or replaced later still reaches rows already on screen.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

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
import com.pelbelor.zhanhuolive.bean.GoodsInfoBean;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The empty list here is replaced by the constructor's argument.
     */
    private List<GoodsInfoBean> shopList = new ArrayList<>();
    private LayoutInflater mInflater;
    private DetailsListener detailsListene;

    public ShopInfoAdapter(Context context, List<GoodsInfoBean> shopList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.shopList = shopList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new ItemHolder(mInflater.inflate(R.layout.item_shopinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setData(shopList.get(position));
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mallImageId)
        ImageView mallImageId;
        @BindView(R.id.mallTvId)
        TextView mallTvId;
        @BindView(R.id.mallPriceId)
        TextView mallPriceId;
        @BindView(R.id.mallReRID)
        LinearLayout mallReRID;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, which setData relies on.
            ButterKnife.bind(this, itemView);
        }

        private void setData(GoodsInfoBean popularBean) {
            GlideUtil.getInstance().displayImage(mContext, mallImageId, popularBean.getPicurl(), R.mipmap.pic_thumb);
            mallTvId.setText(popularBean.getTitle());
            // The price follows a yuan sign; for example, a price of 12.5 displays as ¥12.5.
            mallPriceId.setText("¥" + popularBean.getPrice());

            // A new listener is set on each bind and captures popularBean, so a recycled row
            // always reports the item it currently shows.
            mallReRID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detailsListene.setDetails(popularBean.getListid());
                }
            });
        }
    }

    //监听
    public interface DetailsListener {
        /**
         * Receives the list id of the tapped goods item.
         */
        void setDetails(String listid);
    }

    public void setDetailsListener(DetailsListener detailsListene) {
        this.detailsListene = detailsListene;
    }
}
