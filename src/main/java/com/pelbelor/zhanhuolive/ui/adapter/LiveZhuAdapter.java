/*
 * Lists streamer cards in a RecyclerView from ShopLiveBean entries. Each card shows an avatar, a
 * live name, a tag shown while the streamer is live, the streamer number and the follower count.
 * setData replaces the list on page 1 or appends a page, then notifies either a full change or
 * just the inserted range. Tapping a card opens the replay list for that bean's user id through
 * PageUtil.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.List;

public class LiveZhuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the caller's list in the constructor, then modified in place by setData.
     */
    private List<ShopLiveBean> data = new ArrayList<>();
    protected LayoutInflater mInflater;

    public LiveZhuAdapter(Context mContext, List<ShopLiveBean> liveBeanList) {
        this.mContext = mContext;
        this.data = liveBeanList;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * curSize is read after the optional clear, so page 1 always produces a full refresh.
     * Appending 10 beans to 30 existing ones reports a range starting at index 30 with count 10.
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

    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share the item_zibozhu layout, and viewType is not used.
        return new ItemHolder(getView(parent, R.layout.item_zibozhu));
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
        // The position is used as the id, so an id names a slot, not a particular streamer.
        return position;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.zhuboRID)
        RelativeLayout zhuboRID;
        @BindView(R.id.zhiboZHead)
        CustomRoundView zhiboZHead;
        @BindView(R.id.zhuboNsame)
        TextView zhuboNsame;
        @BindView(R.id.zhubotag)
        BorderTextView zhubotag;
        @BindView(R.id.zhuboid)
        TextView zhuboid;
        @BindView(R.id.zhuboGuan)
        TextView zhuboGuan;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The live tag is shown only when isliving equals "1" and hidden otherwise, so no state
         * carries over from an earlier bean. isliving must be non-null because equals is called on
         * it.
         */
        private void setHome(ShopLiveBean bean) {
            //头像
            GlideUtil.LoadCircleImage(mContext, bean.getFacepic(), zhiboZHead, 0);
            zhuboNsame.setText(bean.getLivename());
            if (bean.getIsliving().equals("1")) {
                zhubotag.setVisibility(View.VISIBLE);
            } else {
                zhubotag.setVisibility(View.GONE);
            }
            // Values are concatenated directly, so a null liveno or follow appears as the text
            // null.
            zhuboid.setText("主播号: " + bean.getLiveno());
            zhuboGuan.setText("关注: " + bean.getFollow());//关注
            // The listener is replaced on every bind and captures this bean, so a tap uses the
            // user id of the streamer currently shown.
            zhuboRID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PageUtil.gotReplayList(mContext, bean.getUserid());
                }
            });
        }
    }
}
