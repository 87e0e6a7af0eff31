/*
 * Backs a ListView of second-level categories in a dialog using the same row layout as the first
 * level. Each row shows the category name and its goodsnum in dark text. There is no selection
 * state, and the count view's visibility and background are never changed here. setData replaces
 * the list and redraws.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;

import java.util.List;

public class DialogShopClass2Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CategoryMenuBean> lists;
    private Context context;

    public DialogShopClass2Adapter(Context context, List<CategoryMenuBean> lists) {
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
        // Returns the bean at the position, so click handlers can cast getItem's result to
        // CategoryMenuBean.
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    public void setData(List<CategoryMenuBean> lists){
        this.lists = lists;
        // Reference swap plus notifyDataSetChanged; the new list must be non-null.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView==null){
            holder = new Holder();
            // Same layout as the first-level dialog list, inflated without attaching to a parent.
            convertView = inflater.inflate(R.layout.item_dialog_shop_class_list, null);
            holder.textView = convertView.findViewById(R.id.text);
            holder.numView = convertView.findViewById(R.id.num);
            convertView.setTag(holder);
        }else{
            holder= (Holder) convertView.getTag();
        }
        CategoryMenuBean listBean = lists.get(position);
        holder.textView.setText(listBean.getName());
        // Text colour is reset on every bind so recycled rows stay uniform; the count view keeps
        // whatever visibility the layout declares.
        holder.numView.setTextColor(context.getResources().getColor(R.color.colorBlack_33));
        holder.numView.setText(listBean.getGoodsnum());

        return convertView;
    }

    public class Holder{
        public TextView textView;
        public TextView numView;
    }
}
