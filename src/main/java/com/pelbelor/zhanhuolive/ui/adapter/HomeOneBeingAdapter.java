/*
 * Shows live-room entries in a RecyclerView, one ShopLiveBean per row from the list given to the
 * constructor. onBindViewHolder passes the item at the position to ItemHolder.setHome. setHome
 * sets a cover image with a fallback, a status badge made of background, icon and label, and the
 * name. Each view it changes is reset first, since RecyclerView reuses holders across items.
 * Tapping the row opens the live page for the item's list id through PageUtil.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeOneBeingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ShopLiveBean> classtype= new ArrayList<>();
    public HomeOneBeingAdapter(Context context,List<ShopLiveBean> homeOneHeadAttentionBeans) {
        this.mContext = context;
        this.classtype=homeOneHeadAttentionBeans;
    }
    /**
     * viewType is a layout resource id here, not RecyclerView's view type. onCreateViewHolder
     * always supplies item_home_one_headbeing.
     */
    protected View getView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(viewType, parent, false);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeOneBeingAdapter.ItemHolder(getView(parent, R.layout.item_home_one_headbeing));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,final int position) {
        HomeOneBeingAdapter.ItemHolder item = (HomeOneBeingAdapter.ItemHolder) holder;
        // RecyclerView keeps position within 0 to getItemCount() minus one, so this indexes the
        // same list whose size getItemCount returns.
        item.setHome(classtype.get(position) );
    }

    @Override
    public int getItemCount() {
        return classtype.size();
    }
    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.guangkanID)
        RelativeLayout guangkanID;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.boimagIDD)
        LinearLayout boimagIDD;
        @BindView(R.id.boimag)
        ImageView boimag;
        @BindView(R.id.zhiboTv)
        TextView zhiboTv;
        @BindView(R.id.guanName)
        TextView guanName;
        @BindView(R.id.boimagID)
        BorderLinearLayout boimagID;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @SuppressLint("SetTextI18n")
        private void setHome(ShopLiveBean bean){
            // With a picture url, the image loads through GlideUtil with empty_home_qc_2 as
            // placeholder. With none, any pending load is cleared first so an earlier row's image
            // cannot arrive later over the fallback.
            if(!TextUtils.isEmpty(bean.getPicurl())){
                GlideUtil.getInstance().displayImage(mContext,imageView,bean.getPicurl(),R.mipmap.empty_home_qc_2);
            }else{
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.empty_home_qc_2);
            }
            // Cancels any Glide load still attached to boimag from a previous item, such as the
            // live GIF. Without this, that load could finish after a static icon is set below and
            // replace it.
            Glide.with(mContext).clear(boimag);
            boimagIDD.setBackgroundResource(0);
            boimag.setImageDrawable(null);
            zhiboTv.setText("");
            if(!TextUtils.isEmpty(bean.getStatus())){
                // Status "1", "2" and "9" each pick a badge background, icon and label. "2" loads
                // an animated GIF icon through Glide instead of a static image. Other values
                // leave the badge cleared.
                switch (bean.getStatus()){
                    case "1":
                        boimagIDD.setBackgroundResource(R.mipmap.bg2);
                        boimag.setImageResource(R.mipmap.real_video_ico);
                        zhiboTv.setText("即将开播");
                        break;
                    case "2":
                        boimagIDD.setBackgroundResource(R.mipmap.bg1);
                        Glide.with(mContext).asGif().load(R.mipmap.jianlou_2).into(boimag);
                        zhiboTv.setText("直播中");
                        break;
                    case "9":
                        boimagIDD.setBackgroundResource(R.mipmap.bg3);
                        boimag.setImageResource(R.mipmap.huifang);
                        zhiboTv.setText("观看回放");
                        break;
                }
            }
            guanName.setText(bean.getName());
            // The listener captures this bind's bean. After recycling, a tap uses whichever item
            // was bound to this holder last.
            guangkanID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                         PageUtil.gotPullLive(mContext,bean.getListid());
                }
            });
        }
    }

}
