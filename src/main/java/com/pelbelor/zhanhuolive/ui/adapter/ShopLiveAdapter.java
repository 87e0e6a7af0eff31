/*
 * Lists goods for a live session as cards with a picture, title, price and an optional bonus
 * badge. Tapping a card opens GoodsDetailsActivity with that card's goods id and the adapter's
 * current live id. The adapter keeps the list passed in, and addAll appends a page into that list
 * and records the live id that every card's click sends. clear swaps in a fresh empty list, so the
 * caller's list is no longer touched. onCreateViewHolder inflates item_liveshop through getView,
 * and onBindViewHolder hands the bean at each position to setHome.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

import java.util.ArrayList;
import java.util.List;

public class ShopLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ShopLiveBean> data = new ArrayList<>();
    protected LayoutInflater mInflater;
    /**
     * Starts empty, so a click before any addAll sends an empty live id.
     */
    private String liveid ="";
    public ShopLiveAdapter(Context context, List<ShopLiveBean> list) {
        mContext = context;
        data = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends after the existing items and replaces the live id for all cards, including ones
     * already bound, because clicks read the field only when they fire.
     */
    public void addAll(List<ShopLiveBean> list,String liveid) {
        data.addAll(list);
        this.liveid =liveid;
        // Redraws every row, not just the appended range.
        notifyDataSetChanged();
    }

    public void clear() {
        // Assigns a new list instead of emptying the old one, so the list given to the constructor
        // keeps its items; liveid is left unchanged.
        data = new ArrayList<>();
        notifyDataSetChanged();
    }

    protected View getView(ViewGroup parent, int resource) {
        // Inflates from mContext rather than the cached mInflater; attachToRoot is false so that
        // RecyclerView adds the view itself.
        return LayoutInflater.from(mContext).inflate(resource, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(getView(parent, R.layout.item_liveshop));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopLiveAdapter.ItemHolder) holder).setHome(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ShopCardiew)
        CardView ShopCardiew;
        @BindView(R.id.shopimage)
        ImageView shopimage;
        @BindView(R.id.shopTitle)
        TextView shopTitle;
        @BindView(R.id.shopPic)
        TextView shopPic;
        @BindView(R.id.shopZhuanRID)
        BorderTextView shopZhuanRID;
        @BindView(R.id.zhuanPic)
        TextView zhuanPic;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setHome(ShopLiveBean bean) {
            // With an empty url the ImageView shows the placeholder image.
            if (!TextUtils.isEmpty(bean.getPicurl())) {
                GlideUtil.getInstance().displayImage(mContext, shopimage, bean.getPicurl(), R.mipmap.empty_home_qc_2);
            } else {
                // Clearing cancels any Glide load still pending for this recycled ImageView, so a
                // late result from a previous item cannot replace the placeholder.
                Glide.with(mContext).clear(shopimage);
                shopimage.setImageResource(R.mipmap.empty_home_qc_2);
            }
            shopTitle.setText(bean.getTitle());
            // The price is shown as given, with no currency sign added, unlike the bonus.
            shopPic.setText(bean.getPrice());
            // Hidden first so that a recycled card that showed a badge does not keep it for an
            // item without one.
            shopZhuanRID.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getShowbonus())) {
                // Only "1" shows the bonus badge. Any other value, or an empty one,
                // leaves it hidden.
                switch (bean.getShowbonus()){
                    case "1":
                        // For example, a bonus of 3 displays as ¥3.
                        zhuanPic.setText("¥"+bean.getBonus());
                        shopZhuanRID.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        shopZhuanRID.setVisibility(View.GONE);
                        break;
                }
            }
            // The listener captures this bean, so each rebind points the card at the goods id it
            // now shows.
            ShopCardiew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("goodsid",bean.getGoodsid());
                    // Read at click time, so it is the value from the latest addAll.
                    intent.putExtra("liveid",liveid);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
