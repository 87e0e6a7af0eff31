/*
 * Shows the cart lines of an order being confirmed in a RecyclerView, one row layout per line. It
 * renders the image, goods name, spec value, a price prefixed with ¥ and a quantity prefixed with
 * x. An optional bonus row is shown only when the line's showbonus is "1". The adapter reads the
 * caller's list directly and changes no data itself.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.OrderCommitBean;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The empty initializer is always replaced by the constructor argument, so cartList must not
     * be null or getItemCount fails.
     */
    private List<OrderCommitBean.ListBean.CartBean> cartBeanList = new ArrayList<>();



    public ConfirmOrderCartAdapter(Context context, List<OrderCommitBean.ListBean.CartBean> cartList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        cartBeanList = cartList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets proper layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new ItemHolder(mInflater.inflate(R.layout.item_confirm_order_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderCommitBean.ListBean.CartBean cartBean = cartBeanList.get(position);
        // The cast holds because onCreateViewHolder returns an ItemHolder for every view type.
        ItemHolder itemHolder = (ItemHolder) holder;
        GlideUtil.getInstance().displayImage(mContext, itemHolder.mDongImage, cartBean.getImgurl(), R.mipmap.empty_home_qc_2);
        itemHolder.mDongName.setText(cartBean.getGoodsname());
        itemHolder.mXiaGuige.setText(cartBean.getSkuvalue());
        // Plain concatenation: a price of 25.5 shows as ¥25.5, and a num of 3 below shows as x3.
        itemHolder.mXiaPrice.setText("¥" + cartBean.getPrice());
        itemHolder.mXiaNum.setText("x" + cartBean.getNum());
        // The bonus row is shown only when showbonus is exactly "1"; any other non-empty value
        // hides it. A null or empty value hides it as well.
        if (!TextUtils.isEmpty(cartBean.getShowbonus())) {
            if (cartBean.getShowbonus().equals("1")) {
                itemHolder.xiaShengRId.setVisibility(View.VISIBLE);
                itemHolder.xiaShengTv.setText("¥" + cartBean.getBonus());
            } else {
                // Hiding explicitly in every non-"1" case matters because holders are recycled, so
                // a row that last showed a bonus would otherwise keep it.
                itemHolder.xiaShengRId.setVisibility(View.GONE);
            }
        } else {
            itemHolder.xiaShengRId.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Row count follows the held list as it is now, so a caller that edits it must notify the
        // adapter itself.
        return cartBeanList.size();
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mDongImage)
        ImageView mDongImage;
        @BindView(R.id.mDongName)
        TextView mDongName;
        @BindView(R.id.mXiaGuige)
        TextView mXiaGuige;
        @BindView(R.id.mXiaPrice)
        TextView mXiaPrice;
        @BindView(R.id.mXiaNum)
        TextView mXiaNum;
        @BindView(R.id.xiaShengTv)
        TextView xiaShengTv;
        @BindView(R.id.xiaShengRId)
        LinearLayout xiaShengRId;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates the generated class named after this holder plus
            // _ViewBinding and runs its constructor on itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
