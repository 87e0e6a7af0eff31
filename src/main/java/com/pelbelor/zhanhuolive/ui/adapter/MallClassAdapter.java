/*
 * Shows a list of mall categories, one tile per MallClassBean, each with an icon, a name and a
 * click target. onCreateViewHolder inflates the tile layout into an ItemHolder, whose views
 * ButterKnife binds in its constructor. onBindViewHolder hands the bean at that position to
 * setHome, which loads the picture, sets the text and wires the click to open the bean's link. The
 * adapter keeps the caller's list itself, so later changes to that list show up once the
 * RecyclerView is notified.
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
import com.pelbelor.zhanhuolive.bean.MallClassBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MallClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MallClassBean> classtype = new ArrayList<>();

    public MallClassAdapter(Context context, List<MallClassBean> datas) {

        this.mContext = context;
        this.classtype = datas;

    }

    protected View getView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses this one layout, so viewType is ignored.
        return new ItemHolder(getView(parent, R.layout.adapter_mall_head_class));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder creates nothing but ItemHolder.
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.setHome(classtype.get(position));
    }

    @Override
    public int getItemCount() {
        return classtype.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTypeImge)
        ImageView mTypeImge;
        @BindView(R.id.mTypeTV)
        TextView mTypeTV;
        @BindView(R.id.mLayoutType)
        RelativeLayout mLayoutType;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind, including for recycled holders, so each view is overwritten from
         * the given bean and keeps nothing from an earlier position.
         */
        private void setHome(final MallClassBean type) {
            // 设置内容
            GlideUtil.getInstance().displayImage(mContext, mTypeImge, type.getPicurl(), R.mipmap.ico_nav);
            mTypeTV.setText(type.getName());
            // The listener is replaced on each bind and captures this bean, so a recycled tile
            // opens the link of its current item, not an old one.
            mLayoutType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageUtil.goNextPage(mContext, type.getLink());
                }
            });

        }

    }

}
