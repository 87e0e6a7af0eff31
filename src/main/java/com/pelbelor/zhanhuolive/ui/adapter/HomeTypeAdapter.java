/*
 * Shows a row of entry shortcuts built from banner beans, each with an icon, a title and a link.
 * onBindViewHolder hands each bean to the holder. The holder loads the bean's picture through
 * GlideUtil along with the ico_nav resource, sets the title, and on tap passes the bean's linkurl
 * to PageUtil.goNextPage.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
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
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself; unlike the class-picker adapter, getItemCount does not check
     * it for null, so the list must not be null.
     */
    private List<BannerBean> classtype = new ArrayList<>();

    public HomeTypeAdapter(Context mContext, List<BannerBean> classtype) {
        this.mContext = mContext;
        this.classtype = classtype;
    }

    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(getView(parent, R.layout.adapter_mall_head_class));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setHome(classtype.get(position));
    }

    @Override
    public int getItemCount() {
        return classtype.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mLayoutType)
        RelativeLayout mLayoutType;
        @BindView(R.id.mTypeImge)
        ImageView mTypeImge;
        @BindView(R.id.mTypeTV)
        TextView mTypeTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setHome(final BannerBean type) {
            GlideUtil.getInstance().displayImage(mContext, mTypeImge, type.getPicurl(), R.mipmap.ico_nav);
            mTypeTV.setText(type.getTitle());
            // The click goes on the whole container, and the listener is reset on every bind so a
            // recycled row opens its current bean's link.
            mLayoutType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PageUtil.goNextPage(mContext, type.getLinkurl());

                }
            });

        }
    }
}
