/*
 * Lists a product's specification groups, one row per PropertyBean, each showing the group name
 * and its options as tags in a flow layout. specIDs holds one chosen option listid per group; the
 * constructor seeds it with each group's first option, and a tag click overwrites it. A click also
 * records the tag index in the PropertyBean and updates the tag highlight. It then hands the
 * listener the clicked option plus the whole specIDs array, so the listener sees the current pick
 * for every group.
 */
package com.pelbelor.zhanhuolive.widget.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.DetaillistBean;
import com.pelbelor.zhanhuolive.bean.PropertyBean;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.flowlayout.FlowLayout;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagAdapter;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<PropertyBean> propertyBeans = new ArrayList<>();//属性标签类列表
    /**
     * Parallel to propertyBeans by index. The same array instance is passed to the listener on
     * every click, so later clicks change what an earlier receiver holds.
     */
    private String[] specIDs;
    private OnSelectSpecLinstener onSelectSpecLinstener;

    public GoodsSpecAdapter(Context mContext,List<PropertyBean> propertyBeans,OnSelectSpecLinstener onSelectSpecLinstener) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.propertyBeans = propertyBeans;
        this.onSelectSpecLinstener = onSelectSpecLinstener;
        // Each group needs at least one option, because the first option's listid is read as the
        // default; e.g. three groups give a three-element array of their first option ids.
        specIDs = new String[propertyBeans.size()];
        for (int i=0;i<propertyBeans.size();i++){
            specIDs[i] = propertyBeans.get(i).getDetaillist().get(0).getListid();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.item_spec_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PropertyBean propertyBean = propertyBeans.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        // Group name is shown with a trailing colon.
        itemHolder.tagClassView.setText(propertyBean.getSpecname()+":");
         // A fresh tag adapter is built on every bind, so tag views and selection come from the
         // PropertyBean rather than from the recycled holder.
         TagAdapter tagAdapter = new TagAdapter<DetaillistBean>(propertyBean.getDetaillist()) {

            @Override
            public View getView(FlowLayout parent, int position, DetaillistBean detaillistBean) {
                // Unselected look is dark text on the background colour. onSelected and unSelected
                // switch between this look and white text on the accent colour, then run the base
                // handling.
                View view = mInflater.inflate(R.layout.item_spec_label_tag, null);
                BorderTextView borderTextView = view.findViewById(R.id.textview);
                borderTextView.setText(detaillistBean.getSpecalias());
                borderTextView.setTextColor(Color.parseColor("#333333"));
                borderTextView.setContentColorResource(R.color.backgroundColor);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                BorderTextView borderTextView = view.findViewById(R.id.textview);
                borderTextView.setTextColor(Color.parseColor("#FFFFFF"));
                borderTextView.setContentColorResource(R.color.colorAccent);
                super.onSelected(position, view);
            }

             @Override
             public void unSelected(int position, View view) {
                 BorderTextView borderTextView = view.findViewById(R.id.textview);
                 borderTextView.setTextColor(Color.parseColor("#333333"));
                 borderTextView.setContentColorResource(R.color.backgroundColor);
                 super.unSelected(position, view);
             }
         };
         // Restores the highlight from the index stored in the PropertyBean, which keeps a choice
         // visible after the row is scrolled away and bound again.
         tagAdapter.setSelectedList(propertyBeans.get(position).getSelectPosition());
        itemHolder.tagFlowLayout.setAdapter(tagAdapter);
        itemHolder.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position1, FlowLayout parent) {
                // position is the group row and position1 the tag within it, e.g. clicking the
                // second tag of the first group stores that tag's listid in specIDs[0].
                specIDs[position] = propertyBean.getDetaillist().get(position1).getListid();
                propertyBeans.get(position).setSelectPosition(position1);
                Log.i("onSelected", "onSelected: "+ specIDs.toString());
                // Sets the highlight to the clicked tag and asks the layout to redraw.
                tagAdapter.setSelectedList(position1);
                itemHolder.tagFlowLayout.onChanged();
                if (onSelectSpecLinstener!=null){

                    // isColor is true only when the group's iscolor value is exactly "1"; a null
                    // value gives false.
                    onSelectSpecLinstener.selectSpec("1".equals(propertyBean.getIscolor()),propertyBean.getDetaillist().get(position1),specIDs);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return propertyBeans.size();
    }

    /**
     * Row holder with the group label and the tag layout, bound by ButterKnife.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tagClassView)
        TextView tagClassView;
        @BindView(R.id.tagFlowLayout)
        TagFlowLayout tagFlowLayout;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives whether the group is a colour group, the clicked option, and the shared per-group
     * id array.
     */
    public interface OnSelectSpecLinstener {
        void selectSpec(boolean isColor,DetaillistBean detaillistBean,String[] specIds);
    }
}
