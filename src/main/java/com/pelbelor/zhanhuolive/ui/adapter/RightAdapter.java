/*
 * Feeds a list of category entries into an adapter view. Each row shows an entry's name and
 * picture, and tapping a row whose list id is not empty opens ClassTypeActivity with that id, the
 * entry's name and the first-level id last passed to setData. The list starts empty and only
 * setData fills it. setData swaps the list reference and the id together but sends no change
 * notification itself, so the caller has to trigger the redraw. Row views are reused through an
 * ItemHolder kept in each view's tag.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;
import com.pelbelor.zhanhuolive.ui.activity.ClassTypeActivity;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class RightAdapter extends BaseAdapter {
    private Context mContext;//上下文
    protected LayoutInflater mInflater;
    private List<CategoryMenuBean> rightList = new ArrayList<>();
    /**
     * Passed unchanged as the "firstClassid" extra on every row tap; it is null until setData
     * runs.
     */
    private String firstClassid;

    public RightAdapter(Context mContext, List<CategoryMenuBean> rightList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list appear on the next
     * redraw.
     */
    public void setData(List<CategoryMenuBean> rightList, String firstClassid) {
        this.rightList = rightList;
        this.firstClassid = firstClassid;
    }

    @Override
    public int getCount() {
        if (rightList.size() > 0) {
            return rightList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return rightList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ItemHolder holder = null;
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the row gets the parent's
            // layout params and the adapter view adds the row itself.
            convertView = mInflater.inflate(R.layout.item_riht, parent,
                    false);
            holder = new ItemHolder();
            holder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            holder.itemImage = (ImageView) convertView.findViewById(R.id.itemImage);
            holder.rightID = (LinearLayout) convertView.findViewById(R.id.rightID);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        final CategoryMenuBean secMenu = rightList.get(position);
        holder.itemTitle.setText(secMenu.getName());
        GlideUtil.getInstance().displayImage(mContext, holder.itemImage, secMenu.getPicurl(), R.mipmap.empty_home_qc_2);

        // Set again on every bind, so a recycled row opens the entry now at this position and not
        // the one it showed before.
        holder.rightID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry without a list id ignores the tap instead of opening the class page
                // with no id.
                if (secMenu != null && !TextUtils.isEmpty(secMenu.getListid())) {
                    Intent intent = new Intent(mContext, ClassTypeActivity.class);
                    intent.putExtra("classid", secMenu.getListid());
                    intent.putExtra("classname", secMenu.getName());
                    intent.putExtra("firstClassid", firstClassid);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the three row views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private class ItemHolder {
        private TextView itemTitle;
        private ImageView itemImage;
        private LinearLayout rightID;
    }

}
