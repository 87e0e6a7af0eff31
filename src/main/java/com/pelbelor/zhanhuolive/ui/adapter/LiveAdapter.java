/*
 * Shows a paged list of live-stream cards in a RecyclerView, one ShopLiveBean per card. Each card
 * shows a cover, avatar, names, region, optional badges and a status strip. setData either
 * replaces the shared list (page 1) or appends a page, then sends the matching change
 * notification. onBindViewHolder hands the bean at each position to ItemHolder.setHome. setHome
 * picks the strip style and texts from the bean's status code and attaches a click listener that
 * opens the live or replay page for the bean's list id through PageUtil.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced in the constructor by the caller's own list, which setData then clears and extends
     * in place. The caller's list therefore changes too.
     */
    private List<ShopLiveBean> data = new ArrayList<>();
    protected LayoutInflater mInflater;

    public LiveAdapter(Context mContext, List<ShopLiveBean> mlist) {
        this.mContext = mContext;
        this.data = mlist;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Page 1 means a fresh load, so the list is cleared first. curSize is read after the clear, so
     * page 1 always gets a full notifyDataSetChanged. A later page reports only the appended
     * range; for example, 20 existing items plus a page of 10 gives notifyItemRangeInserted(20,
     * 10).
     */
    public void setData(List<ShopLiveBean> shopLiveBeanList, int page) {
        if (page == 1) {
            data.clear();
        }
        int curSize = getItemCount();
        data.addAll(shopLiveBeanList);
        if (curSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(curSize, shopLiveBeanList.size());
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item itself. mInflater is
     * not used here.
     */
    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the item_zibo layout, and viewType is ignored.
        return new ItemHolder(getView(parent, R.layout.item_zibo));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setHome(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id. RecyclerView consults this only when stable ids are
        // enabled.
        return position;
    }

    /**
     * Holds one card's views, which ButterKnife binds in the constructor. Holders are reused
     * across beans, so each bind has to reset whatever it changes.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.zhiboHead)
        CustomRoundView zhiboHead;
        @BindView(R.id.livename)
        TextView livename;
        @BindView(R.id.diqu)
        TextView diqu;
        @BindView(R.id.hashongbao)
        ImageView hashongbao;
        @BindView(R.id.isadver)
        ImageView isadver;
        @BindView(R.id.jiangpai)
        ImageView jiangpai;
        @BindView(R.id.zhiboName)
        TextView zhiboName;
        @BindView(R.id.zhiboRID)
        LinearLayout zhiboRID;
        @BindView(R.id.zhiboimage)
        ImageView zhiboimage;
        @BindView(R.id.zhiboTv)
        TextView zhiboTv;
        @BindView(R.id.lookNum)
        TextView lookNum;
        @BindView(R.id.liveCardiew)
        CardView liveCardiew;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills a reused card from one bean. The three badges are switched both on and off. The
         * status strip, however, is updated only for codes "1", "2" and "9", so an empty or other
         * status keeps whatever the previous bean left there.
         */
        private void setHome(ShopLiveBean bean) {
            // With no picture URL nothing is loaded, and the card shows the placeholder image.
            if (!TextUtils.isEmpty(bean.getPicurl())) {
                GlideUtil.getInstance().displayImage(mContext, imageView, bean.getPicurl(), R.mipmap.empty_home_qc_2);
            } else {
                // Clearing Glide's request for this view stops an earlier bean's cover from
                // finishing its load into the reused card after the placeholder is set.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.empty_home_qc_2);
            }
            //头像
            GlideUtil.LoadCircleImage(mContext, bean.getFacepic(), zhiboHead, 0);
            livename.setText(bean.getLivename());
            diqu.setText(bean.getDq());//地区
            // equals is called on the getter's result, so isauctionroom, hashongbao and isadver
            // must not be null. Any value other than "1" hides the badge.
            if (bean.getIsauctionroom().equals("1")) {
                jiangpai.setVisibility(View.VISIBLE);//竞拍场
            } else {
                jiangpai.setVisibility(View.GONE);
            }
            if (bean.getHashongbao().equals("1")) {
                hashongbao.setVisibility(View.VISIBLE);//红包

                // When the flag is set, the red-packet badge is loaded as an animated GIF from a
                // bundled resource on every bind.
                Glide.with(mContext)//gif图片
                        .asGif()
                        .load(R.mipmap.jianlou_3)
                        .into(hashongbao);
            } else {
                hashongbao.setVisibility(View.GONE);
            }
            if (bean.getIsadver().equals("1")) {
                isadver.setVisibility(View.VISIBLE);//广告
            } else {
                isadver.setVisibility(View.GONE);
            }
            zhiboName.setText(bean.getName());
            if (!TextUtils.isEmpty(bean.getStatus())){
                // Example: status "2" with watchnum 120 shows the second gradient, the animated
                // live icon, "120观看" and "直播中". Status "1" shows the follower count with the 粉丝
                // suffix and the preview text instead.
                switch (bean.getStatus()) {
                    case "1"://预告
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianthree);
                        zhiboimage.setImageResource(R.mipmap.real_video_ico);//直播预告
                        lookNum.setText(bean.getLivefollow() + "粉丝");
                        zhiboTv.setText("即将开播");
                        break;
                    case "2"://直播
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianone);
                        Glide.with(mContext)//gif图片
                                .asGif()
                                .load(R.mipmap.jianlou_2)
                                .into(zhiboimage);
                        lookNum.setText(bean.getWatchnum() + "观看");
                        zhiboTv.setText("直播中");
                        break;
                    case "9": //回放
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbiantwo);
                        zhiboimage.setImageResource(R.mipmap.back_video_ico);
                        lookNum.setText(bean.getWatchnum() + "观看");
                        zhiboTv.setText("观看回放");
                        break;
                }
            }
            // A new listener is set on every bind and captures this bean, so a recycled card
            // always opens the item it currently shows. Statuses "1" and "2" both open the
            // pull-live page, "9" opens the replay, and any other value does nothing.
            liveCardiew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bean.getStatus())) {
                        switch (bean.getStatus()) {
                            case "1"://预告
                                PageUtil.gotPullLive(mContext,bean.getListid());
                                break;
                            case "2":
                                PageUtil.gotPullLive(mContext,bean.getListid());
                                break;
                            case "9": //回放
                                PageUtil.gotReplay(mContext,bean.getListid());
                                 break;
                        }
                    }
                }
            });
        }
    }
}
