/*
 * Feeds a two-column home feed whose rows are either live rooms or goods, chosen per item by its
 * itemtype. The constructor computes fixed image sizes from the screen width; setData appends
 * pages and clearData empties the list, and each notifies RecyclerView. onBindViewHolder passes
 * each bean to ListHolder.setListData. That method shows one of the two cards in the shared row
 * layout, fills it, and sets a click that opens the live room, its replay or the goods detail
 * page. The list is held by reference, so appending or clearing here also changes the caller's
 * list.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.ScreenUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.List;

public class HomeTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor's list; the adapter keeps that same object, not a copy.
     */
    private List<ShopLiveBean> list = new ArrayList<>();
    /**
     * One square LayoutParams instance, shared by the goods image of every row.
     */
    private LinearLayout.LayoutParams mLayoutParams;
    private RelativeLayout.LayoutParams mLayoutParamszhibo;
    //获取屏幕宽度
    private int mWidth = 0;
    /**
     * Half the screen width minus the homeimage_width dimension, in pixels; it sizes both layout
     * params.
     */
    private int homemWidth = 0;

    public HomeTwoAdapter(Context context,List<ShopLiveBean> list) {
        this.context = context;
        this.list = list;
        //获取屏幕宽度
        mWidth = Utils.getScreenWidthPix(context);
        //计算控件宽度值
        homemWidth = (int) (mWidth / 2 - context.getResources().getDimension(R.dimen.homeimage_width));
        //设置一个LinearLayout.LayoutParams
        //商品图片宽高相等
        mLayoutParams = new LinearLayout.LayoutParams(homemWidth, homemWidth);
        // The live image is 1.58 times as tall as it is wide. Example: a 1080-pixel screen with a
        // homeimage_width of 20 pixels gives homemWidth 540 - 20 = 520, so goods images are 520 by
        // 520 and these params are 520 by 821.
        mLayoutParamszhibo = new RelativeLayout.LayoutParams(homemWidth,(int) (homemWidth*1.58));
    }


    public void setData(List<ShopLiveBean> list) {
        // The old size is read before appending so that it becomes the start of the inserted
        // range. Example: 10 items plus a page of 6 notifies 6 insertions from position 10; an
        // empty list triggers a full refresh instead.
        int c = this.list.size();
        this.list.addAll(list);
        if (c == 0) {
            this.notifyDataSetChanged();
        } else {
            this.notifyItemRangeInserted(c, list.size());
        }
    }

    public void clearData() {
        // Empties the same list object the caller passed in, then redraws every row.
        this.list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to RecyclerView's default, which returns NO_ID; no item-specific id is
        // derived.
        return super.getItemId(position);
    }

    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, which holds both the live card and the goods card;
        // viewType is ignored.
        return new ListHolder(getView(parent, R.layout.item_home_two_list));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ListHolder) holder).setListData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ListHolder extends RecyclerView.ViewHolder {
            //直播
            @BindView(R.id.liveCardiew)
            CardView liveCardiew;//直播外层
            @BindView(R.id.imageView)
            ImageView imageView; // 图
            @BindView(R.id.zhiboHead)
            CustomRoundView zhiboHead; //头像
            @BindView(R.id.livename)
            TextView livename; //店铺名称
            @BindView(R.id.diqu)
            TextView diqu; //地区
            @BindView(R.id.hashongbao)
            ImageView hashongbao; //是否有意向红包
            @BindView(R.id.isadver)
            ImageView isadver;  //是否广告
            @BindView(R.id.jiangpai)
            ImageView jiangpai; //是否竞拍
            @BindView(R.id.zhiboName)
            TextView zhiboName; //直播间名称
            @BindView(R.id.zhiboRID)
            LinearLayout zhiboRID; //状态背景
            @BindView(R.id.zhiboimage)
            ImageView zhiboimage; //状态
            @BindView(R.id.zhiboTv)
            TextView zhiboTv;  //状态名称
            @BindView(R.id.lookNum)
            TextView lookNum;  //看播人数/粉丝数量

            //商品
            @BindView(R.id.ShopCardiew)
           CardView ShopCardiew; //商城外层
            @BindView(R.id.shopimage)
            ImageView shopimage; // 商品图
            @BindView(R.id.shopTitle)
            TextView shopTitle; //商品标题
            @BindView(R.id.shopPic)
            TextView shopPic; //价格
            @BindView(R.id.mallYongJinRID)
            LinearLayout mallYongJinRID; //佣金背景
            @BindView(R.id.mallYongJinId)
            TextView mallYongJinId;  //佣金


        public ListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only itemtype "1" (live room) and "2" (goods) fill the row; an empty or other value
         * leaves the recycled row showing whatever it was last bound to.
         */
        private void setListData(final ShopLiveBean bean) {
            if(!TextUtils.isEmpty(bean.getItemtype())){
                switch (bean.getItemtype()){
                    case "1"://直播间
                        // Showing one card and hiding the other is needed because both sit in
                        // every row, and a recycled row may have shown the other kind.
                        liveCardiew.setVisibility(View.VISIBLE);
                        ShopCardiew.setVisibility(View.GONE);
                        imageView.setLayoutParams(mLayoutParamszhibo);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // These params replace the ones just set, so the live image is sized here:
                        // half the screen width minus dp2px(6), and 1.57 times that tall. Example:
                        // on a 1080-pixel screen, if dp2px(6) returns 18, the image is 522 wide
                        // and 819 tall. A new params object is built on every bind.
                        int width = ScreenUtil.getScreenWidth(context)/2-ScreenUtil.dp2px(context, 6);
                        RelativeLayout.LayoutParams mImageviewParams = new RelativeLayout.LayoutParams(width, (int) (width * 1.57));
                        imageView.setLayoutParams(mImageviewParams);
                        //图
                        if(!TextUtils.isEmpty(bean.getPicurl())){
                            // With an empty picurl the view shows the placeholder image.
                            GlideUtil.getInstance().displayImage(context, imageView, bean.getPicurl(),R.mipmap.empty_home_qc_2);
                        }else {
                            // Clearing first cancels any Glide load still pending from the row's
                            // previous item, which could otherwise replace the placeholder
                            // afterwards.
                            Glide.with(context).clear(imageView);
                            imageView.setImageResource(R.mipmap.empty_home_qc_2);
                        }
                        //头像
                        GlideUtil.LoadCircleImage(context, bean.getLogo(), zhiboHead,0);
                        //主播名
                        livename.setText(bean.getShopname());
                        //地区
                        diqu.setText(bean.getDq());
                        //是否竞买
                        if(bean.getIsauctionroom().equals("1")){
                            // Only the exact string "1" shows the auction badge; any other value
                            // hides it, so a recycled row never keeps a stale badge.
                            jiangpai.setVisibility(View.VISIBLE);
                        }else {
                            jiangpai.setVisibility(View.GONE);
                        }
                        //是否有红包
                        if(bean.getHashongbao().equals("1")){
                            hashongbao.setVisibility(View.VISIBLE);
                            // The red-packet marker is an animated GIF loaded through Glide rather
                            // than a static image resource.
                            Glide.with(context).asGif().load(R.mipmap.jianlou_3).into(hashongbao);
                        }else {
                            hashongbao.setVisibility(View.GONE);
                        }
                        //是否广告
                        if(bean.getIsadver().equals("1")){
                            isadver.setVisibility(View.VISIBLE);
                        }else {
                            isadver.setVisibility(View.GONE);
                        }
                        //直播间名称
                        zhiboName.setText(bean.getName());
                        //根据直播间状态显示样式
                        if(!TextUtils.isEmpty(bean.getStatus())){
                            // Status picks the badge background, icon, label and counter. "1"
                            // (upcoming) shows the follower count, "2" (live) an animated icon and
                            // the watch count, and "9" (replay) a static icon and the watch count.
                            // Any other value leaves these views as last bound. Example: status
                            // "2" with watchnum 35 shows "35观看".
                            switch (bean.getStatus()){
                                case "1"://预告
                                    zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianthree);
                                    zhiboimage.setImageResource(R.mipmap.real_video_ico);
                                    lookNum.setText(bean.getLivefollow()+"粉丝");
                                    zhiboTv.setText("即将开播");
                                    break;
                                case "2":   //正在直播
                                    zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianone);
                                    Glide.with(context).asGif().load(R.mipmap.jianlou_2).into(zhiboimage);
                                    lookNum.setText(bean.getWatchnum()+"观看");
                                    zhiboTv.setText("直播中");
                                    break;
                                case "9"://回放
                                    zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbiantwo);
                                    zhiboimage.setImageResource(R.mipmap.back_video_ico);
                                    lookNum.setText(bean.getWatchnum()+"观看");
                                    zhiboTv.setText("观看回放");
                                    break;
                            }
                        }
                        // The listener is replaced on every bind so it captures the current bean.
                        // On click it re-reads status: "1" and "2" go to the live room and "9" to
                        // the replay, both by listid, and other values do nothing.
                        liveCardiew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!TextUtils.isEmpty(bean.getStatus())){
                                    switch (bean.getStatus()){
                                        case "1":
                                            PageUtil.gotPullLive(context,bean.getListid());  //跳转直播间
                                            break;
                                        case "2":
                                            PageUtil.gotPullLive(context,bean.getListid());  //跳转直播间
                                            break;
                                        case "9":
                                            PageUtil.gotReplay(context,bean.getListid());   //跳转回放
                                            break;
                                    }
                                }

                            }
                        });
                        break;
                    case "2"://商品
                        liveCardiew.setVisibility(View.GONE);
                        ShopCardiew.setVisibility(View.VISIBLE);
                        // Goods images share one square params object, and FIT_XY stretches each
                        // picture to fill that square.
                        shopimage.setLayoutParams(mLayoutParams);
                        shopimage.setScaleType(ImageView.ScaleType.FIT_XY);
                        //图
                        if(!TextUtils.isEmpty(bean.getPicurl())){
                            GlideUtil.getInstance().displayImage(context, shopimage, bean.getPicurl(),R.mipmap.empty_home_qc_2);
                        }else {
                            Glide.with(context).clear(shopimage);
                            shopimage.setImageResource(R.mipmap.empty_home_qc_2);
                        }
                        //名称
                        shopTitle.setText(bean.getTitle());
                        //价格
                        shopPic.setText(bean.getPrice());

                        ShopCardiew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the goods detail screen, passing the item's listid under
                                // the "goodsid" extra.
                                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                                intent.putExtra("goodsid", bean.getListid());
                                context.startActivity(intent);
                            }
                        });

                        //是否有佣金
                        if(!TextUtils.isEmpty(bean.getShowbonus())){
                            // showbonus "1" shows the commission prefixed with ¥, and "0" hides
                            // it. Any other non-empty value keeps the visibility from the last
                            // binding; an empty one hides it.
                            switch (bean.getShowbonus()){
                                case "1":
                                    //佣金
                                    mallYongJinId.setText("¥"+bean.getBonus());
                                    mallYongJinRID.setVisibility(View.VISIBLE);
                                    break;
                                case "0":
                                    mallYongJinRID.setVisibility(View.GONE);
                                    break;
                            }
                        }else {
                            mallYongJinRID.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        }
    }
}
