/*
 * Lists a live room's goods for its host, one row per LiveRoomGoodsBean, showing picture, title,
 * price, the yj and fx amounts, and an on-shelf or off-shelf status with a toggle button. The
 * Cus-prefixed overrides give BaseAdapter the count, the new rows and their binding, and the
 * constructor passes it the text 暂无商品 through setTiltle. Callers swap the list with setData and
 * override one row's fx amount with setNums. Button taps go out through the two listener
 * interfaces set by setOneditClicks and setOnIsShowAndIsOkClick.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.util.live.DisplayUtil;

import java.util.List;

public class PushRoomGoodsListAdapter extends BaseAdapter {
    /**
     * Receives taps on the edit button; it is called without a null check, so it must be set
     * before any row's edit button can be tapped.
     */
    private OneditClick oneditClick;

    public void setOneditClicks(OneditClick oneditClick) {
        this.oneditClick = oneditClick;
    }

    private Context context;

    private LayoutInflater mInflater;

    private List<LiveRoomGoodsBean> data;

    public PushRoomGoodsListAdapter(Context context, List<LiveRoomGoodsBean> data) {
        setTiltle("暂无商品");
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself and redraws every row; a null list shows zero rows.
     */
    public void setData(List<LiveRoomGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * positin and num together form a single override: only the row at positin shows num as its fx
     * amount, and only while num is non-empty.
     */
    private int positin;
    private String num;

    /**
     * Stores the override and rebinds just that row; for example, setNums(2, "8.50") makes row 2
     * show ¥8.50 while the other rows keep their sharereward. A later call moves the override, and
     * the previous row reverts only when it is next bound.
     */
    public void setNums(int positin, String s) {
        this.positin = positin;
        this.num = s;
        notifyItemChanged(positin);
    }

    @Override
    public int getCusItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder h = (ItemHolder) holder;
        final LiveRoomGoodsBean liveRoomGoodsBean = data.get(position);
        // The 5dp corner value is converted to pixels for this screen's density before it is
        // passed on.
        GlideUtil.LoadRoundeImage(context, liveRoomGoodsBean.getPicurl(), h.goodsImageView, DisplayUtil.dip2px(context, 5), 0);
        h.goodsNameView.setText(liveRoomGoodsBean.getTitle());
        h.goodsPriceView.setText("¥" + liveRoomGoodsBean.getPricemin());
        h.yjView.setText("¥" + liveRoomGoodsBean.getBonus());//预计
        // The sell-count view is always hidden in this list.
        h.sellNumView.setVisibility(View.GONE);
        // Both fallbacks show the bean's own sharereward; num wins only for the one overridden
        // row.
        if (!TextUtils.isEmpty(num)) {
            if (position == positin) {
                h.fxView.setText("¥" + num);
            } else {
                h.fxView.setText("¥" + liveRoomGoodsBean.getSharereward());
            }
        } else {
            h.fxView.setText("¥" + liveRoomGoodsBean.getSharereward());
        }
        // Only the exact string "1" counts as on shelf; any other value, null included, shows the
        // off-shelf state, with the button offering 上架.
        if ("1".equals(liveRoomGoodsBean.getIsok())) {
            h.shelvesGoodsBt.setBackgroundResource(R.drawable.bg_btn_stroke_gray);
            h.shelvesGoodsBt.setText("下架");
            h.statusTv.setText("已上架");
            h.statusTv.setTextColor(context.getResources().getColor(R.color.colorRed_31));
        } else {
            h.shelvesGoodsBt.setBackgroundResource(R.drawable.bg_btn_solid_gray);
            h.shelvesGoodsBt.setText("上架");
            h.statusTv.setText("已下架");
            h.statusTv.setTextColor(context.getResources().getColor(R.color.color56));
        }
        // Listeners are set again on every bind because holders are recycled; each one captures
        // this row's position and bean. This button always reports isShow as false.
        h.shelvesGoodsBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnIsShowAndIsOkClick != null) {
                    mOnIsShowAndIsOkClick.onClick(position, false, liveRoomGoodsBean);
                }
            }
        });
        h.biangoodsbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneditClick.edit(liveRoomGoodsBean.getGoodsid(), position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_push_room_goods, parent, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_image_view)
        ImageView goodsImageView;
        @BindView(R.id.goods_name_view)
        TextView goodsNameView;
        @BindView(R.id.goods_price_view)
        TextView goodsPriceView;
        @BindView(R.id.sell_num_view)
        TextView sellNumView;
        @BindView(R.id.yj_view)
        TextView yjView;
        @BindView(R.id.fx_view)
        TextView fxView;
        @BindView(R.id.shelves_goods_bt)
        TextView shelvesGoodsBt;
        @BindView(R.id.bian_goods_bt)
        TextView biangoodsbt;
        @BindView(R.id.tv_status)
        TextView statusTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface OneditClick {
        void edit(String id, int positon);
    }


    private OnIsShowAndIsOkClick mOnIsShowAndIsOkClick;

    public void setOnIsShowAndIsOkClick(OnIsShowAndIsOkClick onIsShowAndIsOkClick) {
        this.mOnIsShowAndIsOkClick = onIsShowAndIsOkClick;
    }

    /**
     * Reports a row action with its position and bean; the isShow flag tells the actions apart,
     * and this adapter only ever sends false.
     */
    public interface OnIsShowAndIsOkClick {
        void onClick(int position, boolean isShow, LiveRoomGoodsBean data);
    }
}
