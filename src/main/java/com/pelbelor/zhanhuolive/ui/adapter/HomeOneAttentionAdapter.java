/*
 * Lists followed live rooms in a RecyclerView, one ShopLiveBean per row, read from the list passed
 * to the constructor on every bind and count. onBindViewHolder hands the item at the position to
 * ItemHolder.setHome. setHome loads the round avatar, shows the name and follower count, and sets
 * up the action button from the item's hasfollow value. A tap on a "0" button goes to the listener
 * given through setGuan, together with that row's button and count views, so setGuan has to be
 * called before such a tap. Other taps open pages through PageUtil.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.List;

public class HomeOneAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //关注监听器
    private GuanZhuListener guanZhuListeners;
    /**
     * The callback gets the item's live id and its hasfollow value as read at tap time. It also
     * gets the row's own button and count TextViews and the bean, so it can change that row
     * directly.
     */
    public interface GuanZhuListener {
        void guanzhu(String liveid,String hasfollow,TextView guan,TextView guanNum,ShopLiveBean shopLiveBean);
    }
public void setGuan( GuanZhuListener guanZhuListener){
    this.guanZhuListeners=guanZhuListener;
}

    private Context mContext;
    /**
     * Overwritten with the item of each bind. Click listeners capture setHome's bean parameter
     * rather than this field, so each row acts on its own item.
     */
    private ShopLiveBean shopLiveBean;
    private List<ShopLiveBean> classtype= new ArrayList<>();
    public HomeOneAttentionAdapter(Context context, List<ShopLiveBean> homeOneHeadAttentionBeans) {
        this.mContext = context;
        this.classtype = homeOneHeadAttentionBeans;
    }
    /**
     * viewType is used here as a layout resource id. onCreateViewHolder always passes
     * item_home_one_headattention, so every row shares one layout whatever view type RecyclerView
     * reports.
     */
    protected View getView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(viewType, parent, false);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeOneAttentionAdapter.ItemHolder(getView(parent, R.layout.item_home_one_headattention));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        HomeOneAttentionAdapter.ItemHolder item = (HomeOneAttentionAdapter.ItemHolder) holder;
        shopLiveBean=classtype.get(position);
        item.setHome(shopLiveBean);

    }

    @Override
    public int getItemCount() {
        return classtype.size();
    }
    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.guangRid)
        RelativeLayout guangRid;
        @BindView(R.id.anchor_photo)
        CustomRoundView anchor_photo;
        @BindView(R.id.guanName)
        TextView guanName;
        @BindView(R.id.guanNum)
        TextView guanNum;
        @BindView(R.id.guantype)
        TextView guantype;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @SuppressLint("SetTextI18n")
        private void setHome(ShopLiveBean bean){
            GlideUtil.LoadCircleHeadImage(mContext,bean.getFacepic(),anchor_photo);
            guanName.setText(bean.getLivename());
            // The count is joined straight onto the suffix, so a follow value of 12 shows "12关注".
            guanNum.setText(bean.getFollow()+"关注");
            // A recycled holder may still show the previous item's button and listener, so both
            // are reset first. An empty hasfollow, or any value other than "0" or "1", leaves the
            // button hidden and inert.
            guantype.setVisibility(View.INVISIBLE);
            guantype.setOnClickListener(null);
            if(!TextUtils.isEmpty(bean.getHasfollow())){
                switch (bean.getHasfollow()){
                    case "1":
                        guantype.setVisibility(View.VISIBLE);
                        guantype.setText("去逛逛");
                        guantype.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        guantype.setBackgroundResource(R.drawable.bg_btn_guan_white);
                        guantype.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageUtil.goLive(mContext);
                            }
                        });
                        break;
                    case "0":
                        guantype.setVisibility(View.VISIBLE);
                        guantype.setText("关注");
                        guantype.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        guantype.setBackgroundResource(R.drawable.bg_btn_guan_red);
                        guantype.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guanZhuListeners.guanzhu(bean.getLiveid(), bean.getHasfollow(), guantype, guanNum, bean);
                            }
                        });
                        break;
                }
            }

            // A tap anywhere on the row container opens the replay list for this item's live id,
            // whatever its follow state.
            guangRid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageUtil.gotReplayList(mContext,bean.getLiveid());
                }
            });
        }
    }
}
