/*
 * Shows a horizontal or vertical run of images where each list entry is a drawable resource id.
 * The constructor stores the list and an inflater. onCreateViewHolder inflates item_jdimage into
 * an ItemHolder, and onBindViewHolder sets that holder's ImageView from the id at the bound
 * position.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Integer> list = new ArrayList<>();


    protected LayoutInflater mInflater;
    private Context mContext;
    public ImageAdapter(Context context, List<Integer> data) {
        mContext = context;
        list = data;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only swaps the list reference and does not notify the adapter, so bound rows keep their old
     * images until the caller triggers a notify.
     */
    public void setData(List<Integer> data){
        list=data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(getView(viewGroup, R.layout.item_jdimage));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder itemHolder=(ItemHolder)viewHolder;
        // Each Integer is used directly as a drawable resource id, so a non-resource value fails
        // when the image is loaded.
        itemHolder.jpdImag.setImageResource(list.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * The viewType parameter actually receives a layout resource id here, not a view type; it is
     * inflated without attaching to parent.
     */
    protected View getView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(viewType, parent, false);
    }
    /**
     * Returns the position as the id, so an item's id changes whenever entries are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView jpdImag;
        public ItemHolder(View itemView) {
            super(itemView);
            jpdImag = itemView.findViewById(R.id.jpdImag);
        }
    }
}
