/*
 * Shows a row of category labels from a list of HomeClassBean and highlights the one at
 * selectedPosition. Tapping a label reports its position to the CheckInterface registered with
 * setCheckInter. The highlight moves only when setSelectItem is called, which rebinds every row,
 * while clearData and setData empty or extend the list in place and refresh all rows.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.HomeClassBean;

import java.util.ArrayList;
import java.util.List;

public class HomeThreeClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HomeClassBean> classtype = new ArrayList<>();
    private CheckInterface checkInterface;
    /**
     * Starts at 0, so the first label is highlighted until setSelectItem chooses another.
     */
    private int selectedPosition = 0;


    /**
     * The given list is stored, not copied, so clearData and setData change the caller's list too.
     */
    public HomeThreeClassAdapter(Context ctx, List<HomeClassBean> list) {
        this.mContext = ctx;
        this.classtype = list;
    }


    public void clearData() {
        classtype.clear();
        notifyDataSetChanged();
    }

    public void setData(List<HomeClassBean> list) {
        // Adds to the existing entries rather than replacing them; call clearData first to load a
        // fresh set.
        classtype.addAll(list);
        notifyDataSetChanged();
    }

    protected View getView(ViewGroup parent, int layoutres) {
        return LayoutInflater.from(mContext).inflate(layoutres, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemHolder(getView(viewGroup, R.layout.adapter_home_threeclass));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        holder.setHome(classtype.get(i),i);
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor yields zero rows.
        return classtype == null ? 0 : classtype.size();

    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTypeTV)
        TextView mTypeTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setHome(HomeClassBean bean, final int position) {

            mTypeTV.setText(bean.getName());

            // Both branches set the colours because a recycled view keeps the style of the row it
            // showed before.
            if (selectedPosition == position) {
                mTypeTV.setBackgroundResource(R.drawable.bg_btn_class_red);
                mTypeTV.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            } else {
                mTypeTV.setBackgroundResource(R.drawable.bg_btn_class_gray);
                mTypeTV.setTextColor(mContext.getResources().getColor(R.color.colorGray_99));
            }

            mTypeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap compares against the current selection and does not change it
                    // itself. setCheckInter must have been called before any tap, since checkGroup
                    // is invoked unconditionally.
                    if (selectedPosition == position) {
                        mTypeTV.setBackgroundResource(R.drawable.bg_btn_class_red);
                        mTypeTV.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    } else {
                        mTypeTV.setBackgroundResource(R.drawable.bg_btn_class_gray);
                        mTypeTV.setTextColor(mContext.getResources().getColor(R.color.colorGray_99));
                    }
                    checkInterface.checkGroup(position);
                }
            });

        }


    }

    /**
     * A full refresh is needed so that the previously highlighted label turns gray and the new one
     * turns red.
     */
    public void setSelectItem(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setCheckInter(CheckInterface checkInter) {
        this.checkInterface = checkInter;
    }

    public interface CheckInterface {
        public void checkGroup(int position);
    }
}
