/*
 * Shows a live room's goods to viewers as rows of picture, title and price, plus a sharereward
 * amount when it is positive. Tapping a row opens GoodsDetailsActivity for that good. The room and
 * live ids given to the constructor are never displayed; they are forwarded in every detail Intent
 * together with the tapped good's id. The list is fixed at construction, and the adapter has no
 * setter to replace it.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.List;

public class RoomGoodsListAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater mInflater;

    private List<LiveRoomGoodsBean> data;
    /**
     * roomID and liveID are used only in the detail Intent, under the extra keys liveroomid and
     * liveid.
     */
    private String roomID;
    private String liveID;

    public RoomGoodsListAdapter(Context context, List<LiveRoomGoodsBean> data, String roomID, String liveID) {
        setTiltle("暂无商品");
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
        this.roomID = roomID;
        this.liveID = liveID;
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
        GlideUtil.roundeImage(context, liveRoomGoodsBean.getPicurl(), h.goodsImageView, R.mipmap.pic_thumb);
        h.goodsNameView.setText(liveRoomGoodsBean.getTitle());
        // The price is shown exactly as the bean returns it, without the ¥ prefix that sharereward
        // gets.
        h.goodsPriceView.setText(liveRoomGoodsBean.getPricemin());
        // sharereward is text and is parsed here. For example, "3.5" shows ¥3.5 with its tag, "0"
        // or "-1" hides both views, and a non-numeric string such as "abc" is caught and hides
        // them too.
        try {
            if (Double.valueOf(liveRoomGoodsBean.getSharereward()) > 0) {
                h.sharereward_price_view.setVisibility(View.VISIBLE);
                h.sharereward_tag_view.setVisibility(View.VISIBLE);
                h.sharereward_price_view.setText("¥" + liveRoomGoodsBean.getSharereward());
            } else {
                h.sharereward_price_view.setVisibility(View.GONE);
                h.sharereward_tag_view.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            h.sharereward_price_view.setVisibility(View.GONE);
            h.sharereward_tag_view.setVisibility(View.GONE);
        }
        // Whole-row click; the bean is captured on each bind, so the Intent carries the good of
        // the row that was actually tapped.
        h.goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // These three extra keys are what GoodsDetailsActivity receives; changing a key
                // name here changes what that screen can read.
                intent.putExtra("goodsid", liveRoomGoodsBean.getGoodsid());
                intent.putExtra("liveid", liveID);
                intent.putExtra("liveroomid", roomID);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_room_goods, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Row views, bound from item_room_goods when the holder is created.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_image_view)
        ImageView goodsImageView;
        @BindView(R.id.goods_name_view)
        TextView goodsNameView;
        @BindView(R.id.sell_num_view)
        TextView sellNumView;
        @BindView(R.id.sell_layout)
        LinearLayout sellLayout;
        @BindView(R.id.goods_price_view)
        TextView goodsPriceView;
        @BindView(R.id.buy_view)
        TextView buyView;
        @BindView(R.id.sharereward_tag_view)
        TextView sharereward_tag_view;
        @BindView(R.id.sharereward_price_view)
        TextView sharereward_price_view;
        @BindView(R.id.goods_View)
        ViewGroup goodsView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
