/*
 * Shows a paged list of goods cards in a RecyclerView. Each card has a picture, title and price,
 * and tapping it opens GoodsDetailsActivity with the goods id. setData is the only way in: it
 * clears the list on page 1, otherwise appends, and tells the view what changed. Each row's
 * ItemHolder gets its views through ButterKnife and fills them from one ShopLiveBean in setHome.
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

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;//上下文
    protected LayoutInflater mInflater;
    private List<ShopLiveBean> data = new ArrayList<>();

    public ShopAdapter(Context mContext, List<ShopLiveBean> data) {
        this.mContext = mContext;
        // Holds the caller's list itself, so the clear and addAll in setData change the caller's
        // list too.
        this.data = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Page 1 replaces the contents and later pages append. Example: 10 items plus a page-2 batch
     * of 10 sends a range insert at 10 with count 10. An empty list before adding sends a full
     * refresh.
     */
    public void setData(List<ShopLiveBean> datas, int page) {
        if (page == 1) {
            data.clear();
        }

        int curSize = data.size();
        data.addAll(datas);
        if (curSize == 0) {
            this.notifyDataSetChanged();
        } else {
            this.notifyItemRangeInserted(curSize, datas.size());
        }
    }

    /**
     * Inflates against the parent without attaching the view, because RecyclerView adds it itself.
     */
    protected View getView(ViewGroup parent, int id) {
        return LayoutInflater.from(mContext).inflate(id, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is one view type, so the type argument is ignored and every row uses item_shop.
        return new ItemHolder(getView(viewGroup,
                R.layout.item_shop));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ItemHolder.
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.setHome(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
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

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, and setHome depends on them being set here.
            ButterKnife.bind(this, itemView);
        }

        private void setHome(ShopLiveBean bean) {
            // With an empty picurl the image view shows the placeholder image.
            if (!TextUtils.isEmpty(bean.getPicurl())) {
                GlideUtil.getInstance().displayImage(mContext, shopimage, bean.getPicurl(), R.mipmap.empty_home_qc_2);
            } else {
                // Clearing cancels any Glide load still running for a recycled view, so an older
                // picture cannot later replace the placeholder.
                Glide.with(mContext).clear(shopimage);
                shopimage.setImageResource(R.mipmap.empty_home_qc_2);
            }
            shopTitle.setText(bean.getTitle());
            // The price string goes into shopPic exactly as the bean holds it, with no formatting.
            shopPic.setText(bean.getPrice());

            // Replaced on each bind, so a recycled card opens the goods it now shows, passed as
            // "goodsid".
            ShopCardiew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("goodsid", bean.getListid());
                    mContext.startActivity(intent);
                }
            });
        }

    }
}
