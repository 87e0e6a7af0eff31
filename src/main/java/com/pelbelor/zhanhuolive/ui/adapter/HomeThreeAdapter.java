/*
 * Feeds a RecyclerView with one banner header at position 0, followed by one live-stream card per
 * ShopLiveBean, so every adapter position after 0 maps to list index position minus 1. setBanners
 * and ishowView decide what the header shows. addBottomData and clearBottomData grow or empty the
 * card list and report the changes offset by one for the header. getItemViewType picks the holder
 * type and onCreateViewHolder inflates the matching layout. onBindViewHolder then hands the header
 * to HeadHolder.setHeadData, or a bean to ItemHolder.setHome, and taps on banner pages and cards
 * open other screens through PageUtil.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.ScreenUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.List;

public class HomeThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept alongside banner so that a tap on banner page n reads its link from entry n of this
     * list.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Picture URLs in the same order as bannerList; this is the data the banner widget displays.
     */
    private List<String> banner = new ArrayList<>();
    /**
     * When true, the header card is hidden without touching the banner data.
     */
    private boolean isShow = false;

    /**
     * Card data; adapter position p shows entry p - 1.
     */
    private List<ShopLiveBean> list = new ArrayList<>();
    /**
     * Replaces the banner data and rebuilds the URL list. A null list leaves banner empty, so the
     * next header bind hides the card, and the full refresh rebinds the header as well as all
     * cards.
     */
    public void setBanners(List<BannerBean> list) {
        bannerList = list;
        banner.clear();
        if (list != null) {
            for (BannerBean b : list) {
                banner.add(b.getPicurl());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only position 0 is refreshed, since the flag affects nothing but the header.
     */
    public void ishowView(boolean showView) {
        isShow = showView;
        notifyItemChanged(0);
    }




    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    public HomeThreeAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Appends the beans and reports them after the existing cards, with the +1 skipping the
     * header. Example: with 4 cards at positions 1 to 4, adding 3 reports an insert of 3 items at
     * position 5.
     */
    public void addBottomData(List<ShopLiveBean> list) {
        int start = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start + 1, list.size());

    }
    //底部数据
    public void clearBottomData() {
        // The size is read before clearing so that the removal range still covers positions 1
        // through the old count, leaving the header in place.
        int remo =  list.size();
        list.clear();
        notifyItemRangeRemoved(1,remo);

    }

    /**
     * View type of the banner header at position 0.
     */
    public final static int TYPE_ONE = 0;
    /**
     * View type of every live-stream card.
     */
    public final static int TYPE_TWO = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only these two values, so the default branch is not reached.
        switch (viewType) {
            case TYPE_ONE:
                return new HeadHolder(getView(parent, R.layout.item_home_three_head));
            case TYPE_TWO:
                return new ItemHolder(getView(parent, R.layout.item_zibo));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {

            case TYPE_ONE://banner
                HeadHolder holder = (HeadHolder) viewHolder;
                // The header card is shown and refilled only while isShow is false; setHeadData
                // may still hide it when there are no banner URLs.
                if (!isShow) {
                    holder.homeBannerThreeRID.setVisibility(View.VISIBLE);
                    holder.setHeadData();
                } else if (isShow){
                    holder.homeBannerThreeRID.setVisibility(View.GONE);
                }


                break;
            case TYPE_TWO:
                ItemHolder item_holder = (ItemHolder) viewHolder;
                // i - 1 skips the header, so for example position 1 shows list entry 0.
                item_holder.setHome(list.get(i-1));
                break;
        }
    }


    @Override
    public int getItemCount() {
        // The header is always counted, so an empty card list still yields one row.
        return list.size()+1;
    }

    protected View getView(ViewGroup parent, int layoutres) {
        // Inflating against the parent without attaching lets the parent's layout params apply
        // while the RecyclerView does the attaching itself.
        return LayoutInflater.from(context).inflate(layoutres, parent, false);
    }


    class HeadHolder extends  RecyclerView.ViewHolder{

        @BindView(R.id.homeBannerThreeRID)
        CardView homeBannerThreeRID;
        @BindView(R.id.homeBannerThreeID)
        BGABanner homeBannerThreeID;


        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Runs on every header bind and replaces the banner adapter, data, autoplay and click
         * delegate each time, so they always match the current banner list.
         */
        private void setHeadData(){

            if (banner.size() > 0) {
                homeBannerThreeRID.setVisibility(View.VISIBLE);
                homeBannerThreeID.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        GlideUtil.getInstance().displayImage(context, itemView,model, R.mipmap.silder);
                    }
                });
                homeBannerThreeID.setData(banner, null);
                homeBannerThreeID.setAutoPlayAble(true);
                homeBannerThreeID.startAutoPlay();

                homeBannerThreeID.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        // The banner position indexes bannerList directly; this lines up because
                        // banner was built from bannerList in the same order.
                        PageUtil.goNextPage(context, bannerList.get(position).getLinkurl());
                    }
                });
            } else {
                homeBannerThreeRID.setVisibility(View.GONE);
            }
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.liveCardiew)
        CardView liveCardiew;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.zhiboHead)
        CustomRoundView zhiboHead;
        @BindView(R.id.livename)
        TextView livename;
        @BindView(R.id.hashongbao)
        ImageView hashongbao;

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
        @BindView(R.id.isadver)
        ImageView isadver;
        @BindView(R.id.diqu)
        TextView diqu;



        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void setHome(final ShopLiveBean bean){

            // Each card is half the screen width minus 6 dp, with a height of 1.57 times that
            // width. For example, a 1080 px screen where 6 dp is 18 px gives 522 by 819 px, since
            // 522 × 1.57 = 819.54 is truncated by the int cast.
            int screenWidth = ScreenUtil.getScreenWidth(context) / 2 - ScreenUtil.dp2px(context,6);
            RelativeLayout.LayoutParams relayoutparm = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 1.57));
            imageView.setLayoutParams(relayoutparm);
            // An empty picurl skips the load and shows the placeholder image.
            if (!TextUtils.isEmpty(bean.getPicurl())) {
                GlideUtil.getInstance().displayImage(context, imageView, bean.getPicurl(), R.mipmap.zhibo);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so that
                // load cannot replace the placeholder afterwards.
                Glide.with(context).clear(imageView);
                imageView.setImageResource(R.mipmap.zhibo);
            }
            GlideUtil.LoadCircleImage(context, bean.getFacepic(), zhiboHead, 0);
            livename.setText(bean.getLivename());
            diqu.setText(bean.getDq());
            // A flag counts as set only when it equals the string "1"; any other value hides the
            // badge.
            if(bean.getIsauctionroom().equals("1")){
                jiangpai.setVisibility(View.VISIBLE);
            }else{
                jiangpai.setVisibility(View.GONE);
            }
            if (bean.getHashongbao().equals("1")) {
                hashongbao.setVisibility(View.VISIBLE);
                // This badge shows an animated GIF resource loaded through Glide, not a static
                // image.
                Glide.with(context).asGif().load(R.mipmap.jianlou_3).into(hashongbao);
            } else {
                hashongbao.setVisibility(View.GONE);
            }

            if (bean.getIsadver().equals("1")){
                isadver.setVisibility(View.VISIBLE);
            }else{
                isadver.setVisibility(View.GONE);
            }
            zhiboName.setText(bean.getName());
            // The status picks the badge background, icon, caption and count. "1" shows the
            // livefollow count, "2" and "9" show the watch count, and "2" animates its icon as a
            // GIF. An empty status or any other value leaves these views as the recycled row last
            // had them.
            if (!TextUtils.isEmpty(bean.getStatus())) {
                switch (bean.getStatus()) {

                    case "1"://预告
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianthree);
                        zhiboimage.setImageResource(R.mipmap.real_video_ico);
                        lookNum.setText(bean.getLivefollow() + "粉丝");
                        zhiboTv.setText("即将开播");
                        break;
                    case "2"://直播中
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianone);
                        Glide.with(context).asGif().load(R.mipmap.jianlou_2).into(zhiboimage);
                        lookNum.setText(bean.getWatchnum() + "观看");
                        zhiboTv.setText("直播中");
                        break;

                    case "9"://往期回放
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbiantwo);
                        zhiboimage.setImageResource(R.mipmap.back_video_ico);
                        lookNum.setText(bean.getWatchnum() + "观看");
                        zhiboTv.setText("观看回放");
                        break;
                }
            }
            // A new listener is set on every bind so that a tap always uses this row's bean.
            // Statuses "1" and "2" both open the live page and "9" opens the replay, each by
            // listid; any other status does nothing.
            liveCardiew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bean.getStatus())) {
                        switch (bean.getStatus()) {

                            case "1"://预告
                                PageUtil.gotPullLive(context, bean.getListid());
                                break;
                            case "2"://直播中
                                PageUtil.gotPullLive(context, bean.getListid());
                                break;

                            case "9"://往期回放
                                PageUtil.gotReplay(context, bean.getListid());
                                break;
                        }
                    }

                    //有两类点击事件要处理 预约并跳转到拉流， 和往期回放
                }
            });
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header and every later position is a card, matching the +1 in
        // getItemCount.
        if (position == 0) {
            return TYPE_ONE;
        } else  {
            return TYPE_TWO;
        }
    }



}
