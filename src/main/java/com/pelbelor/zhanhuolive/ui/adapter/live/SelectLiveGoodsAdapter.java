/*
 * Lists goods and lets the user select some for a live room, mark one as recommended and set a
 * share commission for each selected good. The selection lives in a map supplied by the caller and
 * keyed by goods id. The adapter reads that map on every bind and writes to it on clicks, and each
 * bind copies select, ismain and sharereward from the map into the goods bean. After each change
 * to the map, the adapter calls notifyDataSetChanged and recomputes hasTj. The select and
 * commission paths also report the map size and the map itself to the UpdateNum listener, if one
 * is set. hasTj decides whether selected rows that are not recommended show the recommend button.
 */
package com.pelbelor.zhanhuolive.ui.adapter.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.pelbelor.zhanhuolive.bean.GoodsBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomSelectGoodsBean;
import com.pelbelor.zhanhuolive.ui.adapter.base.BaseAdapter;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.live.RoomSetCommissionDialog;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SelectLiveGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsBean> data;
    /**
     * One dialog serves every row; each tap on a row's commission layout replaces its listener, so
     * the result goes to the bean of the row last tapped.
     */
    private RoomSetCommissionDialog roomSetCommissionDialog;
    /**
     * The same map instance the caller passed in and later receives through UpdateNum; a key is
     * present exactly when that good is selected, and keys are goodsid parsed as a long.
     */
    private Map<Long, LiveRoomSelectGoodsBean> mSelectGoodsModelMap;
    private LayoutInflater mInflater;
    private UpdateNum updateNum;

    public void setUpdateNum(UpdateNum updateNum) {
        this.updateNum = updateNum;
    }

    public SelectLiveGoodsAdapter(Context context, List<GoodsBean> data, Map<Long, LiveRoomSelectGoodsBean> mSelectGoodsModelMap) {
        setTiltle("暂无商品");
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.mSelectGoodsModelMap = mSelectGoodsModelMap;

        roomSetCommissionDialog = new RoomSetCommissionDialog(mContext);
        // Computed from the map the caller passed in, so rows that are already recommended show
        // correctly on the first bind.
        initTjData();
    }

    /**
     * True when any map entry has ismain 1; empty map gives false.
     */
    private boolean hasTj = false;

    @Override
    public int getCusItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCusCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.item_select_live_goods, parent, false));
    }

    @Override
    public void onCusBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ItemHolder itemHolder = (ItemHolder) holder;
        GoodsBean goodsBean = data.get(pos);
        // The tag holds the URL last loaded into this recycled image view, so rebinding after
        // notifyDataSetChanged reloads only when the row now shows a different picture.
        if (itemHolder.goodsImageView.getTag() != null) {
            if (!itemHolder.goodsImageView.getTag().equals(goodsBean.getPicurl())) {
                itemHolder.goodsImageView.setTag(goodsBean.getPicurl());
                GlideUtil.getInstance().displayImage(mContext, itemHolder.goodsImageView, goodsBean.getPicurl(), R.mipmap.empty_home_qc_2);
            }
        } else {
            itemHolder.goodsImageView.setTag(goodsBean.getPicurl());
            GlideUtil.getInstance().displayImage(mContext, itemHolder.goodsImageView, goodsBean.getPicurl(), R.mipmap.empty_home_qc_2);
        }

        itemHolder.goodsNameView.setText(goodsBean.getTitle());
        itemHolder.goodsPriceView.setText(goodsBean.getPricemin());
        itemHolder.sellNumView.setText(goodsBean.getSellnum());
        itemHolder.shopNameView.setText(goodsBean.getShanghuname());
        itemHolder.yjPriceView.setText("¥" + goodsBean.getBonus());

        GlideUtil.LoadCircleImage(mContext, goodsBean.getShanghulogo(), itemHolder.shopPicView);

        // Values other than "0", "1" and "2" leave typeView with whatever visibility and text the
        // recycled view last had.
        switch (goodsBean.getShanghucerttype()) {
            case "0":
                itemHolder.typeView.setVisibility(View.GONE);
                break;

            case "1":
                //个人
                itemHolder.typeView.setVisibility(View.VISIBLE);
                itemHolder.typeView.setText("个人认证");
                break;

            case "2":
                //企业
                itemHolder.typeView.setVisibility(View.VISIBLE);
                itemHolder.typeView.setText("企业认证");
                break;
        }

        if (goodsBean.getIsself() == 1) {
            //自营
            itemHolder.ziying.setVisibility(View.VISIBLE);
        } else {
            itemHolder.ziying.setVisibility(View.GONE);
        }

        // goodsid must parse as a long, or Long.parseLong throws NumberFormatException during
        // bind.
        LiveRoomSelectGoodsBean liveRoomSelectGoodsBean = mSelectGoodsModelMap.get(Long.parseLong(goodsBean.getGoodsid()));
        if (liveRoomSelectGoodsBean != null) {
            goodsBean.setSelect(true);
            initSelected(itemHolder.xzBt, "已选择");
            // Order matters: hasTj hides the button first, and the recommended row shows it again
            // below. For example, with A (ismain 1) and B (ismain 0) selected, hasTj is true, A
            // shows "已推荐" and B's button is hidden, so B cannot be recommended until A is not.
            if (hasTj) {
                itemHolder.tjBt.setVisibility(View.GONE);
            } else {
                itemHolder.tjBt.setVisibility(View.VISIBLE);
            }

            if (liveRoomSelectGoodsBean.getIsmain() == 1) {
                //推荐
                initSelected(itemHolder.tjBt, "已推荐");
                goodsBean.setIsmain(1);
                itemHolder.tjBt.setVisibility(View.VISIBLE);
            } else {
                initUnSelectedYellow(itemHolder.tjBt);
                goodsBean.setIsmain(0);
            }

            // The stored commission is copied into the bean so that a later saveSelectGoods from
            // this row keeps it instead of writing zero.
            if (liveRoomSelectGoodsBean.getSharereward() > 0) {
                goodsBean.setSharereward(liveRoomSelectGoodsBean.getSharereward());
                itemHolder.setYjView.setVisibility(View.VISIBLE);
                itemHolder.setYjView.setText("¥" + liveRoomSelectGoodsBean.getSharereward());
                itemHolder.yjTagView.setText("分销佣金");
            } else {
                itemHolder.setYjView.setVisibility(View.GONE);
                itemHolder.yjTagView.setText("设置分销佣金");
                goodsBean.setSharereward(0);
            }

        } else {
            // Unselected rows hide the recommend button, so only selected goods can be
            // recommended; the bean's ismain and sharereward are not reset here.
            goodsBean.setSelect(false);
            initUnSelected(itemHolder.xzBt);
            initUnSelectedYellow(itemHolder.tjBt);
            itemHolder.setYjView.setVisibility(View.GONE);
            itemHolder.tjBt.setVisibility(View.GONE);
            itemHolder.yjTagView.setText("设置分销佣金");
        }

        /**
         * 设置佣金
         */
        itemHolder.setYjLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomSetCommissionDialog.setOnViewInputListener(new RoomSetCommissionDialog.OnViewInputListener() {
                    @Override
                    public void onViewInputClick(Dialog dialog, double reward) {

                        // With an empty bonus the input is ignored. Otherwise the commission must
                        // satisfy 0 < reward <= bonus: with bonus "5.00", 3 is stored and 6 is
                        // rejected with a toast. bonus must parse as a double.
                        if (!TextUtils.isEmpty(goodsBean.getBonus())) {
                            if (reward > 0 && reward <= Double.parseDouble(goodsBean.getBonus())) {
                                itemHolder.setYjView.setVisibility(View.VISIBLE);
                                itemHolder.setYjView.setText("¥" + reward);
                                itemHolder.yjTagView.setText("分销佣金");
                                goodsBean.setSharereward(reward);
                                // Storing a commission also puts the good into the map, so setting
                                // a commission on an unselected row selects it.
                                saveSelectGoods(goodsBean);
                                initTjData();
                                if (updateNum != null) {
                                    updateNum.selectNum(mSelectGoodsModelMap.size(), mSelectGoodsModelMap);
                                }
                            } else {
                                ToastUtil.showToast(mContext, "分享佣金大于供应佣金");
                                itemHolder.setYjView.setVisibility(View.GONE);
                                itemHolder.yjTagView.setText("设置分销佣金");
                                // The rebind restores the row from the map, so a commission stored
                                // earlier shows again after an invalid entry.
                                notifyDataSetChanged();
                            }
                        }

                    }
                });
                roomSetCommissionDialog.show();
            }
        });

        itemHolder.xzBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect reflects the map as of the last bind. On deselect, the bean is reset
                // before removal, so selecting it again starts with no recommendation and zero
                // commission.
                if (goodsBean.isSelect()) {
                    resetBeanData(goodsBean);
                    deleteSelectGoods(goodsBean);
                } else {
                    // The new map entry takes the bean's current ismain and sharereward.
                    saveSelectGoods(goodsBean);
                    goodsBean.setSelect(true);
                }

                initTjData();

                if (updateNum != null) {
                    updateNum.selectNum(mSelectGoodsModelMap.size(), mSelectGoodsModelMap);
                }
            }
        });

        // Toggles the recommendation and writes it through saveSelectGoods; unlike the other two
        // handlers, it does not notify UpdateNum.
        itemHolder.tjBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsBean.getIsmain() == 1) {
                    goodsBean.setIsmain(0);
                } else {
                    goodsBean.setIsmain(1);
                }
                // saveSelectGoods replaces the map entry, so the new ismain reaches the map before
                // initTjData rescans it.
                saveSelectGoods(goodsBean);
                initTjData();
            }
        });
    }


    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_name_view)
        TextView shopNameView;
        @BindView(R.id.shop_pic_view)
        ImageView shopPicView;
        @BindView(R.id.type_view)
        TextView typeView;
        @BindView(R.id.goods_image_view)
        ImageView goodsImageView;
        @BindView(R.id.goods_name_view)
        TextView goodsNameView;
        @BindView(R.id.goods_price_view)
        TextView goodsPriceView;
        @BindView(R.id.yj_price_view)
        TextView yjPriceView;
        @BindView(R.id.sell_num_view)
        TextView sellNumView;
        @BindView(R.id.mallBottom_layout)
        LinearLayout mallBottomLayout;
        @BindView(R.id.set_yj_view)
        TextView setYjView;
        @BindView(R.id.yj_tag_view)
        TextView yjTagView;
        @BindView(R.id.set_yj_layout)
        LinearLayout setYjLayout;
        @BindView(R.id.tj_bt)
        TextView tjBt;
        @BindView(R.id.xz_bt)
        TextView xzBt;
        @BindView(R.id.ziying)
        TextView ziying;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 保存选中的商品数据
     */
    private void saveSelectGoods(GoodsBean goodsBean) {

        // A fresh entry is built each time and replaces any entry for the same id, so re-saving a
        // good leaves the map size unchanged.
        LiveRoomSelectGoodsBean liveRoomSelectGoodsBean = new LiveRoomSelectGoodsBean();
        liveRoomSelectGoodsBean.setGoodsid(Long.parseLong(goodsBean.getGoodsid()));
        liveRoomSelectGoodsBean.setSharereward(goodsBean.getSharereward());
        liveRoomSelectGoodsBean.setIsmain(goodsBean.getIsmain());
        mSelectGoodsModelMap.put(Long.parseLong(goodsBean.getGoodsid()), liveRoomSelectGoodsBean);

        // Rebinds every row so the buttons, and the hasTj-driven visibility, match the map.
        notifyDataSetChanged();
    }

    private void deleteSelectGoods(GoodsBean goodsBean) {
        mSelectGoodsModelMap.remove(Long.parseLong(goodsBean.getGoodsid()));
        notifyDataSetChanged();
    }

    /**
     * Returns the bean to the unselected defaults that deselecting requires: not recommended, zero
     * commission.
     */
    private void resetBeanData(GoodsBean goodsBean) {
        goodsBean.setIsmain(0);
        goodsBean.setSelect(false);
        goodsBean.setSharereward(0);
    }

    /**
     * Grey outlined style with the given text, used for both the selected and the recommended
     * state.
     */
    private void initSelected(TextView textView, String message) {
        textView.setText(message);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setBackgroundResource(R.drawable.bg_btn_stroke_gray);
    }

    private void initUnSelected(TextView textsView) {
        textsView.setText("选择");
        textsView.setTextColor(Color.parseColor("#FFFFFF"));
        textsView.setBackgroundResource(R.drawable.bg_btn_red_2);
    }

    private void initUnSelectedYellow(TextView textsView) {
        textsView.setText("推荐");
        textsView.setTextColor(Color.parseColor("#FFFFFF"));
        textsView.setBackgroundResource(R.drawable.bg_btn_yellow_2);
    }

    /**
     * 初始化推荐状态
     */
    private void initTjData() {
        // Scans the map values and stops at the first recommended entry.
        Collection<LiveRoomSelectGoodsBean> mSelectGoodsModels;
        mSelectGoodsModels = mSelectGoodsModelMap.values();
        hasTj = false;
        for (LiveRoomSelectGoodsBean liveRoomSelectGoodsBean : mSelectGoodsModels) {
            if (liveRoomSelectGoodsBean.getIsmain() == 1) {
                hasTj = true;
                break;
            } else {
                hasTj = false;
            }
        }
    }


    /**
     * Receives the selected count and the adapter's live selection map, not a copy made here.
     */
    public interface UpdateNum {
        void selectNum(int num, Map<Long, LiveRoomSelectGoodsBean> selectGoodsModelMap);
    }
}
