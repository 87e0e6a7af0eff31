/*
 * Shows a single-choice list of coupons in a RecyclerView. Position 0 is a compact row with only a
 * check box, and every later position is a full coupon card. Each CouponBean carries its own
 * select flag, and lastPosition remembers which index is flagged, so a new pick can clear the old
 * one and refresh only those two rows. setData, selectBean, selectItem and row clicks all update
 * that flag and lastPosition. Row clicks and getSelectCouponBean also report the choice to the
 * registered OnSelectCouponListener.
 */
package com.pelbelor.zhanhuolive.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.CouponBean;
import com.pelbelor.zhanhuolive.widget.DINCondensedBoldTextView;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType: TYPE_ONE for position 0 and TYPE_TWO for every
     * other position.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    private Context context;
    /**
     * Backing list; setData clears and refills this same object, so the list handed to the
     * constructor changes along with it.
     */
    private List<CouponBean> datas;
    /**
     * Index of the row whose select flag is taken to be set, or -1 when none is; the next
     * selection uses it to unset that row.
     */
    private int lastPosition = -1;
    private OnSelectCouponListener onSelectCouponListener;
    private CouponBean selectBean;


    public CouponSelectAdapter(Context context, List<CouponBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Copies the new items into the existing list and rescans the flags. If several items arrive
     * flagged, lastPosition ends on the last of them, e.g. flags at 1 and 3 give 3; if none is
     * flagged it stays -1.
     */
    public void setData(List<CouponBean> list) {
        if (datas == null)
            datas = new ArrayList<>();
        datas.clear();
        datas.addAll(list);
        lastPosition = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelect())
                lastPosition = i;
        }
        notifyDataSetChanged();
    }

    /**
     * Moves the selection without calling the listener. Picking the row already recorded changes
     * nothing except reassigning lastPosition. Otherwise the old row is unflagged and redrawn
     * before the new one is flagged and redrawn, e.g. moving from 2 to 5 refreshes rows 2 and 5
     * only.
     */
    public void selectItem(int position) {
        if (lastPosition != position) {
            if (lastPosition != -1) {
                datas.get(lastPosition).setSelect(false);
                notifyItemChanged(lastPosition);
            }

            CouponBean bean = datas.get(position);
            bean.setSelect(true);
            notifyItemChanged(position);
        }

        lastPosition = position;
    }

    /**
     * 列表第一项   无优惠券固定选中
     * 每次打开需判断选中项
     */
    public void selectBean(CouponBean bean) {
        // Flags the row whose listid equals the given bean's listid and clears every other flag,
        // then redraws the whole list. Matching is by listid, so the bean passed in need not be an
        // object from the list. If no row matches, all flags are cleared and lastPosition keeps
        // its previous value.
        selectBean = bean;
        for (int i = 0; i < datas.size(); i++) {
            CouponBean couponBean = datas.get(i);
            if (bean.getListid().equals(couponBean.getListid())) {
                datas.get(i).setSelect(true);
                lastPosition = i;
            } else {
                datas.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Position 0 gets the compact layout and holder; any other type gets the full coupon card.
        if (viewType == TYPE_ONE) {
            return new CouponSelectOneHolder(getView(parent, R.layout.item_coupon_select_one));
        } else {
            return new CouponSelectHolder(getView(parent, R.layout.item_coupon_select));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is copied into a final local so the click listeners below can capture it.
        // Those listeners therefore act on the position as it was at bind time.
        final int i = position;
        CouponBean couponBean = datas.get(i);
        int itemType = getItemViewType(i);
        switch (itemType) {
            case TYPE_ONE:
                CouponSelectOneHolder oneHolder = (CouponSelectOneHolder) holder;
                // The check-box image is set again from the flag on every bind because holders are
                // recycled between rows.
                if (couponBean.isSelect()) {
                    oneHolder.check_box.setImageResource(R.mipmap.shop_gouwuche_danxuan2);
                } else {
                    oneHolder.check_box.setImageResource(R.mipmap.shop_gouwuche_danxuan);
                }

                // Each bind replaces the previous click listener. A click reports the row to the
                // listener and then moves the selection the same way selectItem does; with no
                // listener set, a click changes nothing.
                oneHolder.parent_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectCouponListener != null) {
                            // The isCoupon argument is false for this position-0 row.
                            onSelectCouponListener.selectCoupon(couponBean, i, false);
                            if (lastPosition != i) {
                                if (lastPosition != -1) {
                                    datas.get(lastPosition).setSelect(false);
                                    notifyItemChanged(lastPosition);
                                }

                                CouponBean bean = datas.get(i);
                                bean.setSelect(true);
                                notifyItemChanged(i);
                            }
                            lastPosition = i;
                        }
                    }
                });
                break;
            case TYPE_TWO:
                final CouponSelectHolder couponHolder = (CouponSelectHolder) holder;
                if (couponBean.isSelect()) {
                    couponHolder.check_box.setImageResource(R.mipmap.shop_gouwuche_danxuan2);
                } else {
                    couponHolder.check_box.setImageResource(R.mipmap.shop_gouwuche_danxuan);
                }


                // Ticket type "1", "2" or "3" picks one of three card backgrounds. Any other value
                // leaves whatever image the recycled view already showed.
                switch (couponBean.getTickettype()) {
                    case "1":
                        couponHolder.coupon_img_view.setImageResource(R.mipmap.yhq_bg);
                        break;
                    case "2":
                        couponHolder.coupon_img_view.setImageResource(R.mipmap.yhq2_bg);
                        break;
                    case "3":
                        couponHolder.coupon_img_view.setImageResource(R.mipmap.yhq3_bg);
                        break;

                }


                couponHolder.coupon_price.setText(couponBean.getPrice());
                couponHolder.coupon_price_unit.setText(couponBean.getUnit());
                couponHolder.coupon_dec_view.setText(couponBean.getT_type());
                couponHolder.title_view.setText(couponBean.getTitle());
                couponHolder.dec_view.setText(couponBean.getUsetype());
                couponHolder.coupon_type_view.setText(couponBean.getTick_type());
                // Validity text is the start and end values joined by a hyphen with no spaces.
                couponHolder.time_view.setText(couponBean.getStartdate() + "-" + couponBean.getEnddate());

                couponHolder.parent_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectCouponListener != null) {
                            // The isCoupon argument is true for every row after the first.
                            onSelectCouponListener.selectCoupon(couponBean, i, true);
                            if (lastPosition != i) {
                                if (lastPosition != -1) {
                                    datas.get(lastPosition).setSelect(false);
                                    notifyItemChanged(lastPosition);
                                }

                                CouponBean bean = datas.get(i);
                                bean.setSelect(true);
                                notifyItemChanged(i);
                            }
                            lastPosition = i;
                        }
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    protected View getView(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId,
                parent, false);
        return view;
    }

    /**
     * Reports every flagged item to the listener, with isCoupon false for index 0 and true
     * otherwise, and reports nothing when no item is flagged. setSelectCouponListener has to be
     * called first, because the listener is used here without a null check.
     */
    public void getSelectCouponBean() {
        for (int i = 0; i < datas.size(); i++) {
            CouponBean couponBean = datas.get(i);
            if (couponBean.isSelect()) {
                if (i == 0) {
                    onSelectCouponListener.selectCoupon(couponBean, i, false);
                } else {
                    onSelectCouponListener.selectCoupon(couponBean, i, true);
                }
            }
        }
    }

    public void setSelectCouponListener(OnSelectCouponListener onSelectCouponListener) {
        this.onSelectCouponListener = onSelectCouponListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 0 uses the compact layout, so the first bean in the list is always shown as
        // that row, whatever its contents.
        if (position == 0)
            return TYPE_ONE;
        return TYPE_TWO;
    }

    /**
     * Views of a full coupon card, filled by ButterKnife from the row view when the holder is
     * created.
     */
    class CouponSelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_box)
        ImageView check_box;
        @BindView(R.id.coupon_img_view)
        ImageView coupon_img_view;
        @BindView(R.id.title_view)
        TextView title_view;
        @BindView(R.id.dec_view)
        TextView dec_view;
        @BindView(R.id.time_view)
        TextView time_view;
        @BindView(R.id.coupon_dec_view)
        TextView coupon_dec_view;
        @BindView(R.id.coupon_type_view)
        TextView coupon_type_view;
        @BindView(R.id.coupon_price)
        DINCondensedBoldTextView coupon_price;
        @BindView(R.id.coupon_price_unit)
        TextView coupon_price_unit;
        @BindView(R.id.parent_layout)
        LinearLayout parent_layout;


        public CouponSelectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Compact first-row holder with only a check box and a clickable container.
     */
    class CouponSelectOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_layout)
        RelativeLayout parent_layout;

        @BindView(R.id.check_box)
        ImageView check_box;

        public CouponSelectOneHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a chosen row. position is the adapter index, and isCoupon is false only for
     * index 0.
     */
    public interface OnSelectCouponListener {
        void selectCoupon(CouponBean couponBean, int position, boolean isCoupon);
    }
}
