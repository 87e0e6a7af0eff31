/*
 * Shows streamer cards from ShopLiveBean entries on top of the project's own base adapter. The
 * count, holder creation and binding are supplied through the getCusItemCount,
 * onCusCreateViewHolder and onCusBindViewHolder overrides, all backed by one shared list. setData
 * replaces that list on page 1 or appends a page, then notifies a full change or the inserted
 * range. Each card shows avatar, live name, live tag, room id and follower count, and a tap opens
 * the replay list for the bean's live id.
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
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.List;

public class LiveZhuNewAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopLiveBean> data = new ArrayList<>();
    protected LayoutInflater mInflater;

    public LiveZhuNewAdapter(Context mContext, List<ShopLiveBean> liveBeanList) {
        this.mContext = mContext;
        this.data = liveBeanList;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * The clear on page 1 makes curSize 0, so the whole list is refreshed. On later pages, for
     * example 15 existing items plus 5 new ones, notifyItemRangeInserted(15, 5) is sent.
     */
    public void setData(List<ShopLiveBean> shopLiveBeanList, int page) {
        if (page == 1) {
            data.clear();
        }
        int curSize = data.size();
        data.addAll(shopLiveBeanList);
        if (curSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(curSize, shopLiveBeanList.size());
        }
    }

    @Override
    protected View getView(ViewGroup parent, int layoutId) {
        // Overrides the base class's inflate hook. attachToRoot is false because the RecyclerView
        // adds the row.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public int getCusItemCount() {
        // The item count reported to the base adapter, which is the size of the shared list.
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(getView(parent, R.layout.item_zibozhu));
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setHome(data.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids describe slots, not particular beans.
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
         * Unlike LiveZhuAdapter, the ID line shows roomid and a tap passes liveid, not userid, to
         * the replay list.
         */
        private void setHome(ShopLiveBean bean) {
            //头像
            GlideUtil.LoadCircleImage(mContext, bean.getFacepic(), zhiboZHead, 0);
            zhuboNsame.setText(bean.getLivename());
            // isliving must be non-null because equals is called on it. Any value other than "1"
            // hides the tag, which resets a recycled row.
            if (bean.getIsliving().equals("1")) {
                zhubotag.setVisibility(View.VISIBLE);
            } else {
                zhubotag.setVisibility(View.GONE);
            }
            zhuboid.setText("ID: " + bean.getRoomid());
            zhuboGuan.setText("关注: " + bean.getFollow());//关注
            // A fresh listener on every bind captures the current bean, so a reused row never
            // opens a previous streamer's list.
            zhuboRID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PageUtil.gotReplayList(mContext, bean.getLiveid());
                }
            });
        }
    }
}
