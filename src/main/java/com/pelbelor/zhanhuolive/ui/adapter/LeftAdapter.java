/*
 * Feeds an AdapterView with one row per CategoryMenuBean and highlights a single selected row.
 * Each row shows the bean's name. Rows are inflated once and then reused through a holder stored
 * in the view's tag. The caller picks the highlighted row with setSelectItem. That call only
 * stores the index, so the widget must be redrawn before getView restyles the rows.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;

import java.util.ArrayList;
import java.util.List;

public class LeftAdapter extends BaseAdapter {
    private Context mContext;
    private List<CategoryMenuBean> leftList = new ArrayList<>();
    protected LayoutInflater mInflater;
    /**
     * Index of the highlighted row. It starts at 0, so the first category is highlighted before
     * any selection is made. It is not range-checked, so a value outside 0..count-1 simply leaves
     * every row unselected.
     */
    private int selectedPosition = 0;// 选中的位置
    public LeftAdapter(Context mContext, List<CategoryMenuBean> leftList) {
        this.mContext = mContext;
        // The caller's list object is kept as is, not copied, so the initial ArrayList is
        // discarded and later changes to the caller's list appear on the next redraw.
        this.leftList = leftList;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Only records the index. This class sends no change notification, so row colours change only
     * when the widget next calls getView.
     */
    public void setSelectItem(int selectItem) {
        this.selectedPosition = selectItem;
    }

    @Override
    public int getCount() {
        return leftList.size();
    }

    @Override
    public Object getItem(int position) {
        return leftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the category when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        // A null convertView means there is no row to recycle. The code inflates item_left with
        // attachToRoot false, because the list attaches the row itself, and caches its three child
        // views in a holder set as the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_left, parent, false);
            holder = new ItemHolder();
            holder.leftRID = (LinearLayout) convertView.findViewById(R.id.leftRID);
            holder.leftTitle = (TextView) convertView
                    .findViewById(R.id.leftTitle);
            holder.leftTag = convertView.findViewById(R.id.leftTag);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        String leftTitle = leftList.get(position).getName();
        holder.leftTitle.setText(leftTitle);
        // Both branches set the background, the text colour and the tag visibility because a
        // recycled row may still carry the other state. For example, with selectedPosition 2, row
        // 2 gets a white background, accent text and a visible tag. A view reused for row 5 is put
        // back to the grey background and dark text, and its tag is hidden.
        if (selectedPosition == position) {
            holder.leftRID.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            holder.leftTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.leftTag.setVisibility(View.VISIBLE);
        } else {
            holder.leftRID.setBackgroundColor(mContext.getResources().getColor(R.color.colorfa));
            holder.leftTitle.setTextColor(mContext.getResources().getColor(R.color.colorBlack_33));
            holder.leftTag.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ItemHolder {
        private LinearLayout leftRID;
        private TextView leftTitle;
        private View leftTag;
    }

}
