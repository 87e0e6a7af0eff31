/*
 * Shows a paged list of shops in a RecyclerView. Each row has a logo, name, certification badge,
 * region, goods count and description, and tapping it opens ShopHomepageActivity with the shop's
 * live id. setData clears the list on page 1 and appends otherwise, then sends a full refresh or a
 * range insert. ItemHolder gets its views through ButterKnife, and setHome resets the badge and
 * count views on every bind because rows are reused for other shops.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ShopDPBean;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopDpdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;//上下文
    protected LayoutInflater mInflater;
    private List<ShopDPBean> data = new ArrayList<>();

    public ShopDpdapter(Context mContext, List<ShopDPBean> data) {
        this.mContext = mContext;
        // Keeps the caller's list itself, and setData changes it in place.
        this.data = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Same paging rule: page 1 replaces the list and later pages append. Example: 20 items plus 10
     * more sends a range insert at 20 with count 10.
     */
    public void setData(List<ShopDPBean> datas, int page) {
        if (page == 1) {
            data.clear();
        }

        int curSize = data.size();
        data.addAll(datas);
        if (curSize == 0) {
            // A full refresh is sent whenever the list was empty before, which covers page 1 and
            // an append to an empty list.
            this.notifyDataSetChanged();
        } else {
            this.notifyItemRangeInserted(curSize, datas.size());
        }
    }

    /**
     * Inflated with the parent for layout params but not attached, because RecyclerView adds the
     * view.
     */
    protected View getView(ViewGroup parent, int id) {
        return LayoutInflater.from(mContext).inflate(id, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is a single view type, so every row uses item_shop_dainpu.
        return new ItemHolder(getView(viewGroup,
                R.layout.item_shop_dainpu));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates ItemHolder.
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
        @BindView(R.id.shoppRid)
        RelativeLayout shoppRid;
        @BindView(R.id.shopImgHead)
        ImageView shopImgHead;
        @BindView(R.id.shopNameRid)
        TextView shopNameRid;
        @BindView(R.id.renzhengID)
        ImageView renzhengID;
        @BindView(R.id.diquid)
        TextView diquid;
        @BindView(R.id.shopNumRId)
        RelativeLayout shopNumRId;
        @BindView(R.id.shopNumId)
        TextView shopNumId;
        @BindView(R.id.descid)
        TextView descid;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the eight @BindView fields before any setHome call reads them.
            ButterKnife.bind(this, itemView);
        }

        private void setHome(ShopDPBean bean) {

            // Uses the overload without a placeholder id, so GlideUtil decides what shows while
            // loading or when the logo is missing.
            GlideUtil.getInstance().displayImage(mContext, shopImgHead,bean.getLogo());
            shopNameRid.setText(bean.getShopname());
            // Certtype "1" and "2" pick their badge images. "0", an empty or any other value hides
            // the badge, so a recycled row shows none from its last shop.
            renzhengID.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getCerttype())){
                switch (bean.getCerttype()){
                    case "0":
                        renzhengID.setVisibility(View.GONE);
                        break;
                    case "1":
                        renzhengID.setImageResource(R.mipmap.sj_grrz);
                        renzhengID.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        renzhengID.setImageResource(R.mipmap.sj_qyrz);
                        renzhengID.setVisibility(View.VISIBLE);
                        break;
                }
            }


            diquid.setText(bean.getDq());
            // Hides the count block for an empty or "0" count and otherwise shows the raw string,
            // so "12" shows the block with 12. Both branches set visibility, so a recycled row
            // never keeps the last shop's state.
            if (!TextUtils.isEmpty(bean.getGoods_count())) {
                if (bean.getGoods_count().equals("0")) {
                    shopNumRId.setVisibility(View.GONE);
                } else {
                    shopNumRId.setVisibility(View.VISIBLE);
                    shopNumId.setText(bean.getGoods_count());
                }
            } else {
                shopNumRId.setVisibility(View.GONE);
            }
            descid.setText(bean.getDesc());
            shoppRid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShopHomepageActivity.class);
                    // Only the live id is passed, under the "liveid" key that ShopHomepageActivity
                    // reads.
                    intent.putExtra("liveid", bean.getLiveid());
                    mContext.startActivity(intent);
                }
            });
        }

    }
}
