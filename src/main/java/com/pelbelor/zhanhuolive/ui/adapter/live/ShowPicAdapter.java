/*
 * Shows a list of picture paths with an optional trailing add slot, capped at maxNum rows, and
 * leaves picking and previewing to subclasses through openSelectPic and previewPic. A row's type
 * comes from its position alone: with isShowAdd on, the row at index mList.size() is the add slot.
 * The caller's list instance is changed in place by setList, addList and the delete icon, and
 * getData and getListData return that same list. isShowAdd sends no notification, so set it before
 * the list is shown or refresh afterwards.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.List;

public abstract class ShowPicAdapter extends RecyclerView.Adapter<ShowPicAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    protected LayoutInflater inflater;

    /**
     * 显示拍照的Type
     */
    public static final int TYPE_CAMERA = 1;

    /**
     * 显示图片的Type
     */
    public static final int TYPE_PICTURE = 2;

    public ShowPicAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends rather than replaces. From an empty list it refreshes everything. Otherwise the old
     * add slot, if any, turns into the first new picture and the rest are inserted after it, e.g.
     * 3 pictures and the slot plus 2 added changes row 3 and inserts 2 rows at 4.
     */
    public void setList(List<String> mList) {
        // Both counts are read before addAll, because afterwards the row count already includes
        // the new pictures.
        int itemCount = this.mList.size();
        int oldCount = getItemCount();
        this.mList.addAll(mList);
        if (itemCount == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(itemCount, oldCount - itemCount);
            notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
        }
    }

    public int getDataSize() {
        return mList.size();
    }

    public List<String> getData() {
        return mList;
    }

    public String photoNum;
    public void setPhotoNum(String photoNum) {
        this.photoNum = photoNum;
        // photoNum must parse as an int. Above 9, only index 8, the ninth row, is refreshed.
        if (Integer.parseInt(photoNum) > 9) notifyItemChanged(8);
    }

    private boolean isShowAdd = false;
    /**
     * Changes the row count and types without notifying RecyclerView.
     */
    public void isShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    public void addList(List<String> picPath) {
        mList.addAll(picPath);
        notifyDataSetChanged();
    }

    public int maxNum = 9;
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Rebinds everything, because the cap changes both the row count and whether the add slot
        // can appear.
        notifyDataSetChanged();
    }

    public List<String> getListData() {
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_show_pic_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        switch (getItemViewType(position)){
            case TYPE_CAMERA:
                // INVISIBLE rather than GONE keeps the add slot the same size as a picture row.
                holder.delView.setVisibility(View.INVISIBLE);
                GlideUtil.getInstance().displayImageID(mContext, holder.imageView, R.mipmap.pic_upload);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSelectPic();
                    }
                });
                break;

            case TYPE_PICTURE:
                holder.delView.setVisibility(View.VISIBLE);
                // position is captured by the click listeners below; this stays correct only
                // because each deletion rebinds every row through notifyDataSetChanged.
                GlideUtil.getInstance().displayImage(mContext, holder.imageView, mList.get(position), R.mipmap.pic_thumb);

                //预览图片
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPic(position);
                    }
                });

                //删除图片
                holder.delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the path from the caller's list, so the caller sees the deletion
                        // too.
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * 打开相册
     */
    public abstract void openSelectPic();

    /**
     * 图片预览
     * @param position  点击条目的position
     */
    public abstract void previewPic(int position);

    @Override
    public int getItemViewType(int position) {
        // With the add slot off, every row is a picture.
        if (!isShowAdd) return TYPE_PICTURE;
        if (isShowAddItem(position)) return TYPE_CAMERA;
        else return TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // An empty list yields one row, the add slot, when isShowAdd is set, and none otherwise.
        // Below maxNum one extra row is added for the add slot. At or above maxNum the count is
        // maxNum. For example, with 4 pictures and the add slot on, there are 5 rows.
        if (mList == null || mList.size() == 0) return isShowAdd ? 1 : 0;
        else if (mList.size() < maxNum) {
            if (isShowAdd) return mList.size() + 1;
            return mList.size();
        }
        else return maxNum;
    }

    /**
     * 返回集合的照片数
     */
    private int getListSize(List<String> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * 是否显示添加项
     */
    private boolean isShowAddItem(int position) {
        // The add slot sits right after the last picture. At or above maxNum the row count is
        // capped at maxNum, so this index is never reached; for example, with maxNum 9 and 9
        // pictures, rows 0 to 8 are all pictures.
        int size = mList.size();
        return position == size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_view)
        ImageView imageView;
        @BindView(R.id.iv_del)
        ImageView delView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
