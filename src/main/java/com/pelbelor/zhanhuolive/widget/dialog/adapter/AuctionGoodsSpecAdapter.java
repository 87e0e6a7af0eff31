/*
 * A RecyclerView adapter with one row per product property, showing the spec name and a flow of
 * option tags. A tap selects exactly one option in that row. specIDs keeps one chosen listid per
 * row in row order. The tapped position is also stored in the PropertyBean so the highlight
 * returns on rebind. Each tap passes the listener the tapped option, whether the property is a
 * color, and the same specIDs array, so the caller sees the whole combination.
 */
package com.pelbelor.zhanhuolive.widget.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.DetaillistBean;
import com.pelbelor.zhanhuolive.bean.PropertyBean;
import com.pelbelor.zhanhuolive.bean.SkuBean;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.flowlayout.FlowLayout;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagAdapter;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuctionGoodsSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PropertyBean> propertyBeans = new ArrayList<>();
    private List<SkuBean> mSkuList = new ArrayList<>();
    private OnSelectSpecLinstener onSelectSpecLinstener;
    /**
     * Aligned by index with propertyBeans: entry i is the listid chosen for row i.
     */
    private String[] specIDs;

    public AuctionGoodsSpecAdapter(Context context, List<PropertyBean> propertyBeans, List<SkuBean> skuBeans, OnSelectSpecLinstener onSelectSpecLinstener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.propertyBeans = propertyBeans;
        this.onSelectSpecLinstener = onSelectSpecLinstener;
        this.mSkuList = skuBeans;
        // Every property needs at least one detail, or get(0) throws. With color [red, blue] and
        // size [S, M], specIDs starts as [red's listid, S's listid], whatever each bean's stored
        // selectPosition is.
        specIDs = new String[propertyBeans.size()];
        for (int i = 0; i < propertyBeans.size(); i++) {
            specIDs[i] = propertyBeans.get(i).getDetaillist().get(0).getListid();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.item_spec_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PropertyBean propertyBean = propertyBeans.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        // Renders, for example, "Color:".
        itemHolder.tagClassView.setText(propertyBean.getSpecname() + ":");

        // A new TagAdapter is built on every bind, so tag views are recreated whenever the row is
        // rebound.
        final TagAdapter tagAdapter = new TagAdapter<DetaillistBean>(propertyBean.getDetaillist()) {
            @Override
            public View getView(FlowLayout parent, int position, DetaillistBean s) {
                // Unselected style: text #333333 on backgroundColor. unSelected restores the same
                // pair.
                View layoutView = mInflater.inflate(R.layout.item_spec_label_tag, null);
                BorderTextView borderTextView = (BorderTextView) layoutView.findViewById(R.id.textview);
                borderTextView.setText(s.getSpecalias());
                borderTextView.setTextColor(Color.parseColor("#333333"));
                borderTextView.setContentColorResource(R.color.backgroundColor);
                return layoutView;
            }

            @Override
            public void onSelected(int position, View view) {
                BorderTextView borderTextView = (BorderTextView) view.findViewById(R.id.textview);
                // Selected style: white text on colorAccent. The restyle happens before the base
                // call.
                borderTextView.setTextColor(Color.parseColor("#FFFFFF"));
                borderTextView.setContentColorResource(R.color.colorAccent);
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                BorderTextView borderTextView = (BorderTextView) view.findViewById(R.id.textview);
                borderTextView.setTextColor(Color.parseColor("#333333"));
                borderTextView.setContentColorResource(R.color.backgroundColor);
                super.unSelected(position, view);
            }
        };
        // Restores the stored selection before the adapter is attached, so the first layout
        // already shows it.
        tagAdapter.setSelectedList(propertyBeans.get(position).getSelectPosition());
        itemHolder.tagFlowLayout.setAdapter(tagAdapter);
        itemHolder.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position2, FlowLayout parent) {
                // position is the row fixed at bind time, and position2 is the tapped tag. Tapping
                // the second size tag in row 1 sets specIDs[1] to that option's listid and stores
                // selectPosition 1.
                specIDs[position] = propertyBean.getDetaillist().get(position2).getListid();
                propertyBeans.get(position).setSelectPosition(position2);
                Log.i("onSelected", "onSelected: " + Arrays.toString(specIDs));
                // Replacing the selection with only the tapped tag keeps the row single-select;
                // onChanged redraws the tags.
                tagAdapter.setSelectedList(position2);
                itemHolder.tagFlowLayout.onChanged();
                if (onSelectSpecLinstener != null) {
                    // isColor is true only when iscolor equals "1", and a null iscolor gives
                    // false. The array itself is passed, so a receiver that keeps it sees later
                    // taps change it.
                    onSelectSpecLinstener.selectSpec("1".equals(propertyBean.getIscolor()), propertyBean.getDetaillist().get(position2), specIDs);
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
     * Its fields are filled by ButterKnife through the matching _ViewBinding class during
     * construction.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tagClassView)
        TextView tagClassView;
        @BindView(R.id.tagFlowLayout)
        TagFlowLayout tagFlowLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectSpecLinstener {
        void selectSpec(boolean isColor, DetaillistBean detaillistBean, String[] specIDs);
    }
}
