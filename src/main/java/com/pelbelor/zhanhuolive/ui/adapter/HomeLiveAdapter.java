/*
 * Feeds a RecyclerView with live-room cards built from ShopLiveBean items and shows no more than
 * the first three. setData replaces or extends the list and then notifies the view.
 * onCreateViewHolder inflates item_home_zibo into an ItemHolder, whose fields ButterKnife binds.
 * onBindViewHolder passes the bean at each position to setHome, which sets the cover image, the
 * badges and the status strip, and makes a click on the card open that room by its list id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor's argument, so setData clears and
     * appends to the caller's own list object.
     */
    private List<ShopLiveBean> data = new ArrayList<>();
    private Context mContext;
    protected LayoutInflater mInflater;

    public HomeLiveAdapter(Context context, List<ShopLiveBean> data) {
        this.mContext = context;
        this.data = data;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A type of 1 replaces the contents, and any other value appends. When the list was empty
     * before adding, for example right after a clear, the whole view is refreshed. Otherwise a
     * range is notified from the old size over the new items' count: with 2 old items and 4 new
     * ones, that is positions 2 to 5.
     */
    public void setData(List<ShopLiveBean> data, int type) {
        if (type == 1) {
            this.data.clear();
        }
        int start = this.data.size();
        this.data.addAll(data);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(start, data.size());
        }
    }

    protected View getView(ViewGroup parent, int resId) {
        // The row is inflated against parent for its layout params but is not attached, since
        // RecyclerView attaches rows itself.
        return LayoutInflater.from(mContext).inflate(resId, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is passed.
        return new ItemHolder(getView(parent, R.layout.item_home_zibo));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setHome(data.get(position));
    }

    // At most three live rooms are shown
    @Override
    public int getItemCount() {
        // A list of five beans gives 3 rows and a list of two gives 2, so beans past index 2 are
        // never bound.
        return data.size() <= 3 ? data.size() : 3;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot rather than the bean.
        return position;
    }


    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.liveCardiew)
        CardView liveCardiew;
        @BindView(R.id.imageView)
        ImageView imageView;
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

        public ItemHolder(View itemView) {
            super(itemView);
            // This fills the @BindView fields below from itemView through
            // HomeLiveAdapter$ItemHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("WrongConstant")
        private void setHome(final ShopLiveBean bean) {
            // With no picture URL the image view shows the placeholder image.
            if (!TextUtils.isEmpty(bean.getPicurl())) {
                GlideUtil.getInstance().displayImage(mContext, imageView, bean.getPicurl(), R.mipmap.zhibo);
            } else {
                // Clearing cancels any Glide load still pending on this reused view, so an earlier
                // row's image cannot replace the placeholder.
                Glide.with(mContext).clear(imageView);
                imageView.setImageResource(R.mipmap.zhibo);
            }
            // Each flag shows its badge only for the exact string "1", and any other value hides
            // it.
            if (bean.getIsauctionroom().equals("1")) {
                jiangpai.setVisibility(View.VISIBLE);
            } else {
                jiangpai.setVisibility(View.GONE);
            }
            if (bean.getHashongbao().equals("1")) {
                hashongbao.setVisibility(View.VISIBLE);
                // The animated GIF is loaded again on every bind that has the flag set.
                Glide.with(mContext).asGif().load(R.mipmap.jianlou_3).into(hashongbao);
            } else {
                hashongbao.setVisibility(View.GONE);
            }
            if (bean.getIsadver().equals("1")) {
                isadver.setVisibility(View.VISIBLE);
            } else {
                isadver.setVisibility(View.GONE);
            }
            zhiboName.setText(bean.getName());

            // Status: 1 = upcoming, 2 = live, 9 = replay
            if (!TextUtils.isEmpty(bean.getStatus())) {
                switch (bean.getStatus()) {
                    case "1":
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianthree);
                        zhiboimage.setImageResource(R.mipmap.real_video_ico);
                        // Upcoming rooms show the follower count, while live rooms and replays
                        // show the watch count.
                        lookNum.setText(bean.getLivefollow() + "粉丝");
                        zhiboTv.setText("即将开播");
                        break;
                    case "2":
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianone);
                        // Only the live state uses an animated icon, and the other states set a
                        // static resource.
                        Glide.with(mContext).asGif().load(R.mipmap.jianlou_2).into(zhiboimage);
                        lookNum.setText(bean.getWatchnum() + "观看");
                        zhiboTv.setText("直播中");
                        break;
                    case "9":
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbiantwo);
                        zhiboimage.setImageResource(R.mipmap.back_video_ico);
                        lookNum.setText(bean.getWatchnum() + "观看");
                        zhiboTv.setText("观看回放");
                        break;
                }
            }

            // The listener is set again on each bind, so the click always carries the list id of
            // the bean bound most recently.
            liveCardiew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageUtil.gotPullLive(mContext, bean.getListid());

                }
            });
        }
    }
}
