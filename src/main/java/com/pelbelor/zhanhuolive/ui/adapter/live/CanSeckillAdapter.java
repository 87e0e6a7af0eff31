/*
 * Shows a list of GoodsBean items as selectable goods rows, using BaseQuickAdapter to inflate
 * item_select_auction_goods for each entry and calling convert once per bound row.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.GoodsBean;

import java.util.List;

/**
 * @desc : 秒杀可选商品适配器
 */
public class CanSeckillAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {

    public CanSeckillAdapter(List<GoodsBean> datas) {
        // The layout id passed here is inflated for every row, and datas becomes the adapter's
        // backing list.
        super(R.layout.item_select_auction_goods, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        ImageView mAuctionGoodsImage=holder.getView(R.id.auction_goods_image);
        TextView mGoodsName=holder.getView(R.id.auction_goods_name);




    }
}
