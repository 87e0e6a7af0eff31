/*
 * Backs a ListView of first-level categories in a dialog, reusing row views through a tag-held
 * Holder. One row, chosen by selectIndex, is drawn with the background colour and accent text. The
 * others get dark text on white. A red circular count badge showing goodsnum appears only when
 * sonsnum is non-empty. setSelectIndex does not redraw, so a caller changes the index and then
 * triggers a refresh.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;

import java.util.List;

public class DialogShopClass1Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CategoryMenuBean> lists;
    /**
     * -1 matches no position, so nothing is highlighted until an index is set.
     */
    private int selectIndex=-1;
    private Context context;

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Only stores the index; the highlight moves on the next getView pass, e.g. after
     * notifyDataSetChanged.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public DialogShopClass1Adapter(Context context, List<CategoryMenuBean> lists) {
        this.inflater = LayoutInflater.from(context);
        this.lists = lists;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself rather than the bean, so callers wanting the category
        // must index their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public void setData(List<CategoryMenuBean> lists){
        this.lists = lists;
        // Swaps in the new list and redraws; the list must be non-null since getCount reads its
        // size.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView==null){
            holder = new Holder();
            // Inflated with a null root, so the row is not attached here and the ListView attaches
            // it.
            convertView = inflater.inflate(R.layout.item_dialog_shop_class_list, null);
            holder.textView = convertView.findViewById(R.id.text);
            holder.numView = convertView.findViewById(R.id.num);
            // The Holder rides on the view's tag so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(holder);
        }else{
            holder= (Holder) convertView.getTag();
        }
        // Both branches set colours and background because a recycled view may carry the previous
        // row's highlight.
        if(selectIndex==position){
            convertView.setBackgroundColor(context.getResources().getColor(R.color.backgroundColor));
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.numView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorBlack_33));
            holder.numView.setTextColor(context.getResources().getColor(R.color.colorBlack_33));
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        CategoryMenuBean listBean = lists.get(position);
        holder.textView.setText(listBean.getName());
        // Visibility depends on sonsnum but the text is goodsnum. On a selected row with a badge,
        // the white set here overrides the accent colour applied above.
        if (!TextUtils.isEmpty(listBean.getSonsnum())) {
            holder.numView.setBackgroundResource(R.drawable.bg_red_circle_20);
            holder.numView.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.numView.setText(listBean.getGoodsnum());
            holder.numView.setVisibility(View.VISIBLE);
        }else {
            // Must hide explicitly, since a recycled view may still show an earlier row's badge.
            holder.numView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the two TextViews found in a row so recycled rows need no new lookups.
     */
    public class Holder{
        public TextView textView;
        public TextView numView;
    }
}
