/*
 * Shows a list of products in a RecyclerView. Each row's ItemHolder.setHome draws the image or a
 * placeholder, the title, priceold and sellnum, and an optional commission row. Tapping a row
 * opens GoodsDetailsActivity with the product's listid under "goodsid". addAll appends to the held
 * list, and clear swaps in a fresh empty list. Until the first clear, the held list is the one the
 * caller passed in.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.NewProductListBean;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Always overwritten by the constructor argument.
     */
    private List<NewProductListBean> goodsList = new ArrayList<>();
    private Context mContext;
    protected LayoutInflater mInflater;

    public GoodsAdapter(Context context, List<NewProductListBean> homeList) {
        mContext = context;
        goodsList = homeList;
        mInflater = LayoutInflater.from(context);
    }

    public void addAll(List<NewProductListBean> homeList) {
        // Appends to whatever list is held, at first the caller's own, which must therefore be
        // mutable and non-null. Each call redraws the whole list.
        goodsList.addAll(homeList);
        notifyDataSetChanged();
    }

    public void clear() {
        // A new list is assigned rather than clearing the old one, so the caller's original list
        // keeps its items. Later addAll calls fill this new list.
        goodsList = new ArrayList<>();
        notifyDataSetChanged();
    }

    protected View getView(ViewGroup parent, @LayoutRes int layoutId) {
        // Inflates through mContext with attachToRoot false, letting RecyclerView attach the row.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(getView(parent, R.layout.adapter_mall_list));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Every holder is an ItemHolder, since onCreateViewHolder creates no other type.
        itemHolder.setHome(goodsList.get(position));
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so an item's id changes when items before it are added or removed.
        return position;
    }

    /**
     * Rows are bound by ButterKnife and filled per position by setHome.
     */
    class ItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.mallYongJinRID)
        LinearLayout mallYongJinRID;
        @BindView(R.id.mallItemImgID)
        ImageView mallItemImgID;
        @BindView(R.id.mallItem_tvID)
        TextView mallItemTvID;
        @BindView(R.id.mallPriceId)
        TextView mallPriceId;
        @BindView(R.id.mallYongJinId)
        TextView mallYongJinId;
        @BindView(R.id.mallShouNumID)
        TextView mallShouNumID;
        @BindView(R.id.mallHaoPingID)
        TextView mallHaoPingID;
        @BindView(R.id.mallBottom_layout)
        RelativeLayout mallBottomLayout;
        @BindView(R.id.mallItem_layoutID)
        LinearLayout mallItem_layoutID;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For a null bean nothing is touched, so a recycled holder keeps the previous row's image,
         * text and click listener.
         */
        private void setHome(final NewProductListBean newProductListBean) {
            if (newProductListBean != null) {
                // With an empty picurl the view shows the placeholder image.
                if (!TextUtils.isEmpty(newProductListBean.getPicurl())) {
                    GlideUtil.getInstance().displayImage(mContext, mallItemImgID, newProductListBean.getPicurl(), R.mipmap.empty_home_qc_2);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled view, so it
                    // cannot replace the placeholder afterwards.
                    Glide.with(mContext).clear(mallItemImgID);
                    mallItemImgID.setImageResource(R.mipmap.empty_home_qc_2);
                }
                mallItemTvID.setText(newProductListBean.getTitle());
                // Shows priceold as given, with no ¥ prefix unlike the commission text.
                mallPriceId.setText(newProductListBean.getPriceold());
                // Only "1" and "0" change the commission row; other non-empty values leave its
                // visibility as it was, and an empty one hides it.
                if (!TextUtils.isEmpty(newProductListBean.getShowbonus())){
                    String bonus = newProductListBean.getShowbonus();
                    // Example: showbonus "1" shows the row as ¥ plus bonus, "0" hides it, and "2"
                    // keeps the visibility from the row's previous binding.
                    switch (bonus) {
                        case "1":
                            mallYongJinId.setText("¥" + newProductListBean.getBonus());
                            mallYongJinRID.setVisibility(View.VISIBLE);
                            break;
                        case "0":
                            mallYongJinRID.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    mallYongJinRID.setVisibility(View.GONE);
                }

                mallShouNumID.setText(newProductListBean.getSellnum());
                // The listener is replaced on every bind and captures this bean, so a tap on a
                // recycled row opens the product it now shows.
                mallItem_layoutID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        // The product's listid is sent under the key goodsid.
                        intent.putExtra("goodsid", newProductListBean.getListid());
                        mContext.startActivity(intent);
                    }
                });
            }

        }


    }
}
