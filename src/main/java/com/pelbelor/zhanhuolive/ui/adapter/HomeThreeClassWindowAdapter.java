/*
 * Shows a list of class names as tappable text chips and marks one position as selected.
 * onBindViewHolder hands each row's bean and position to the holder. The holder paints the chip
 * red with white text when its position equals selectpo, and gray otherwise. setSelectItem changes
 * selectpo and rebinds every row. Each tap reports its position through the CheckInterface given
 * to setCheckInter, which must be set before any chip is tapped.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.HomeClassBean;

import java.util.ArrayList;
import java.util.List;

public class HomeThreeClassWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HomeClassBean> classtype = new ArrayList<>();
    /**
     * Index of the highlighted row, compared against each bound position; a value outside
     * 0..size-1 leaves every chip gray.
     */
    private int selectpo = 0;
    //分类点击的回调对象
    private CheckInterface checkInterface;

    public HomeThreeClassWindowAdapter(Context mContext, List<HomeClassBean> classtype,int selectpo) {
        this.mContext = mContext;
        this.classtype = classtype;
        this.selectpo = selectpo;
    }

    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(getView(parent, R.layout.adapter_home_threeclass));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setHome(classtype.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so binding never reaches classtype.get.
        if (classtype == null) {
            return 0;
        } else {
            return classtype.size();
        }
    }

    public void setSelectItem(int selectpo){
        this.selectpo = selectpo;
        // A full refresh is used because both the old and the new selected rows must be repainted.
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTypeTV)
        TextView mTypeTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setHome(HomeClassBean type,int position) {
            mTypeTV.setText(type.getName());
            // Example: with selectpo 2, the chip at position 2 is red and positions 0, 1 and 3 are
            // gray.
            if(selectpo == position){
                mTypeTV.setBackgroundResource(R.drawable.bg_btn_class_red);
                mTypeTV.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            }else {
                mTypeTV.setBackgroundResource(R.drawable.bg_btn_class_gray);
                mTypeTV.setTextColor(mContext.getResources().getColor(R.color.colorGray_99));
            }

            // The listener is set on every bind so that a recycled chip reports its current
            // position, not the one it was first created for.
            mTypeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(selectpo == position){
                        mTypeTV.setBackgroundResource(R.drawable.bg_btn_class_red);
                        mTypeTV.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    }else {
                        mTypeTV.setBackgroundResource(R.drawable.bg_btn_class_gray);
                        mTypeTV.setTextColor(mContext.getResources().getColor(R.color.colorGray_99));
                    }
                    checkInterface.checkGroup(position);
                }
            });

        }
    }

    //分类点击回调接口
    public interface CheckInterface {
        /**
         * 分类被点击时触发的事件
         * @param position 被点击的位置
         */
        void checkGroup(int position);
    }

    public void setCheckInter(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }
}
