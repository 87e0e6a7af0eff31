/*
 * Base RecyclerView adapter that shows a single placeholder row when a subclass reports no items.
 * getItemCount asks the subclass for its count and sets the isEmpty flag. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then read that flag: they either inflate the empty
 * layout and fill it with the title text, or hand off to the subclass's own create and bind
 * methods.
 */
package com.pelbelor.zhanhuolive.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_DATA = 0;
    public static final int TYPE_EMPTY = -1;
    public Context context;

    private String tiltle = "暂无数据";

    public boolean isEmpty = false;


    public void setTiltle(String tiltle) {
        this.tiltle = tiltle;
    }

    /**
     * The flag set here is overwritten the next time getItemCount runs.
     */
    public void isEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    @Override
    public int getItemViewType(int position) {

        // The position is ignored, so while the list is empty every row, which is only position 0,
        // gets TYPE_EMPTY.
        if (isEmpty == true) {
            return TYPE_EMPTY;
        }
        return TYPE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int itemViewType = getItemViewType(viewType);
        switch (itemViewType) {
            case TYPE_EMPTY:
                return new EmptyHolder(getView(parent, R.layout.state_layout_empty));
            case TYPE_DATA:
                return onCusCreateViewHolder(parent, viewType);
            default:
                return null;

        }

    }

    public abstract RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup viewGroup, int i);

    public abstract void onCusBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_EMPTY:
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.layout_empty.setVisibility(View.VISIBLE);
                emptyHolder.empty_view_content.setText(tiltle);
                break;
            case TYPE_DATA:
                onCusBindViewHolder(holder, position);
                break;


        }
    }

    public abstract int getCusItemCount();

    @Override
    public int getItemCount() {

        // Sets isEmpty as a side effect, so the type methods follow the latest count. For example,
        // a count of 0 reports 1 row with isEmpty true, and a count of 5 reports 5 rows with
        // isEmpty false.
        if (getCusItemCount() != 0) {
            isEmpty = false;

            return getCusItemCount();

        } else {
            isEmpty = true;
            return 1;
        }
    }


    /**
     * Unlike setTiltle, this refreshes the list so a visible empty row shows the new text.
     */
    public void setEmptyContent(String tiltle) {
        this.tiltle = tiltle;
        notifyDataSetChanged();
    }


    public class EmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_view_content)
        Button empty_view_content;
        @BindView(R.id.layout_empty)
        public LinearLayout layout_empty;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    protected View getView(ViewGroup parent, int layoutId) {
        // Falls back to the application instance when no context was assigned, and keeps it in the
        // public field for later calls.
        if (context == null) {
            context = ZHLApplication.getInstance();
        }
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }


}
