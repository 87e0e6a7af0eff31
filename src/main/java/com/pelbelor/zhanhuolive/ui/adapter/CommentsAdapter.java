/*
 * Shows product comments in a RecyclerView. setData appends a page of beans to the list and
 * notifies only the inserted range. onBindViewHolder fills one row per bean with a masked
 * nickname, the text and date, an optional seller reply, a five-star score and a picture grid. The
 * grid uses the inner PicAdapter, and tapping a picture opens an image viewer at that index. The
 * constructor keeps the caller's list itself, so later appends are visible to the caller and the
 * caller's changes are visible here.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CommentBean;
import com.pelbelor.zhanhuolive.util.EvaluateStarsUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.RatioImageView;
import com.pelbelor.zhanhuolive.widget.imagewatcher.ImageWatcherUtil;

import java.util.ArrayList;
import java.util.List;

//评论适配器
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The initial empty list is replaced by the constructor's argument, which setData then appends
     * to.
     */
    private List<CommentBean> commentBeanList = new ArrayList<>();
    /**
     * Item count before the latest append, which is where the inserted range starts.
     */
    private int size = 0;

    public CommentsAdapter(Context mContext, List<CommentBean> data) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.commentBeanList = data;
    }

    /**
     * The old size must be read before addAll, or the notified start would point past the new
     * rows. For example, with 10 rows held and 5 new beans, this calls notifyItemRangeInserted(10,
     * 5).
     */
    public void setData(List<CommentBean> commentBeanList) {
        size = this.commentBeanList.size();
        this.commentBeanList.addAll(commentBeanList);
        // The unqualified name is the parameter here, so this is the number of new items, not the
        // new total.
        int lenght = commentBeanList.size();
        notifyItemRangeInserted(size, lenght);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.item_comments, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CommentBean commentBean = commentBeanList.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        GlideUtil.LoadCircleHeadImage(mContext, commentBean.getFacepicurl(), itemHolder.userImg);
        //昵称脱敏：只保留首尾字符，中间用*代替
        int nameSize = commentBean.getNickname().length();
        String nameValue = commentBean.getNickname();
        if (nameSize <= 1) {
            itemHolder.userName.setText(nameValue);
        } else if (nameSize == 2) {
            itemHolder.userName.setText(nameValue.substring(0, 1) + "*");
        } else {
            String snt = "";
            // Runs nameSize - 2 times, adding one star per middle character.
            for (int i = 1; i < nameSize - 1; i++) {
                snt = snt + "*";
            }
            itemHolder.userName.setText(nameValue.substring(0, 1) + snt + nameValue.substring(nameSize - 1, nameSize));
        }

        //设置评论内容
        itemHolder.contentText.setText(TextUtils.isEmpty(commentBean.getContent()) ? "系统默认好评!" : commentBean.getContent().replace("#@@#", "\n"));
        itemHolder.creatTime.setText(commentBean.getCreatedate());


        //回评内容
        if (!TextUtils.isEmpty(commentBean.getReplaycon())) {
            itemHolder.huiPR.setVisibility(View.VISIBLE);
            // In reply text the marker "#@@#" is turned into a line break, the same as in the
            // comment body.
            itemHolder.huiPNei.setText(commentBean.getReplaycon().replace("#@@#", "\n"));
        } else {
            // Hiding the reply box when there is no reply keeps a recycled row from showing an
            // earlier item's reply.
            itemHolder.huiPR.setVisibility(View.GONE);
        }

        // The date is only written when present. Otherwise the view keeps whatever text it already
        // had.
        if (!TextUtils.isEmpty(commentBean.getReplaydate())) {
            itemHolder.huiPTime.setText(commentBean.getReplaydate());
        }

        // The five star views are passed in display order with the level as a Float.
        // EvaluateStarsUtil decides how many are lit.
        EvaluateStarsUtil.initScoreView(new ImageView[]{itemHolder.star1,itemHolder.star2,itemHolder.star3,itemHolder.star4,itemHolder.star5},Float.valueOf(commentBean.getLevels()));

        // Any exception while reading or casting getPicurl, or while building the grid, falls to
        // the catch, which hides the grid.
        try {
            List<String> urlList=  (List<String>)commentBean.getPicurl();
            if(urlList.size()>0){
                itemHolder.picGrid.setVisibility(View.VISIBLE);
            }else {
                itemHolder.picGrid.setVisibility(View.GONE);
            }
            // A fresh PicAdapter is set on every bind, even for an empty list, so the grid never
            // keeps the previous row's pictures.
            PicAdapter picAdapter = new PicAdapter(mContext, urlList);
            itemHolder.picGrid.setAdapter(picAdapter);
        }catch (Exception e){
            e.printStackTrace();
            itemHolder.picGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return commentBeanList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_img)
        ImageView userImg;
        @BindView(R.id.star_1)
        ImageView star1;
        @BindView(R.id.star_2)
        ImageView star2;
        @BindView(R.id.star_3)
        ImageView star3;
        @BindView(R.id.star_4)
        ImageView star4;
        @BindView(R.id.star_5)
        ImageView star5;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.creat_time)
        TextView creatTime;
        @BindView(R.id.comment_content)
        TextView contentText;
        @BindView(R.id.pic_grid)
        GridView picGrid;
        @BindView(R.id.huiPR)
        LinearLayout huiPR;
        @BindView(R.id.huiPNei)
        TextView huiPNei;
        @BindView(R.id.huiPTime)
        TextView huiPTime;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Per-cell cache of the picture view, stored as the cell's tag so a recycled cell skips
     * findViewById.
     */
    class Holder {
        RatioImageView iv;
    }

    /**
     * Grid adapter for one comment's picture URLs. The item id is simply the position.
     */
    private class PicAdapter extends BaseAdapter {

        private List<String> data;
        private Context context;

        public PicAdapter(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated and tagged with its Holder. A recycled cell reuses the Holder
            // from its tag.
            Holder holder = null;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_pic, null);
                holder.iv = (RatioImageView) convertView.findViewById(R.id.pic_img);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // pic_thumb is shown while the URL loads.
            GlideUtil.getInstance().displayImage(context, holder.iv, data.get(position), R.mipmap.pic_thumb);

            // The listener is replaced on every getView, so the captured position always matches
            // the picture now shown in the cell.
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the viewer with the full URL list and the tapped index, using the
                    // outer adapter's mContext.
                    ImageWatcherUtil.getInstance().initWatcher(mContext).show(data,position);
                }
            });
            return convertView;
        }
    }
}
