/*
 * Builds the fixed seven-row menu of a user's profile screen, one row per index of the parallel
 * tagNames and tagImages arrays. Each row shows a label and an icon. Only row 1 can show a count
 * badge, taken from num. Tapping a row starts an Activity, opens a link read from the stored
 * "sys_link" LinkBean through PageUtil, or, for row 4, opens the customer chat when isShow is "1".
 * ItemHolder gets its views through ButterKnife binding.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.ui.activity.CustomerActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.AuctionListActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.SettingActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Row 1 parses this with Integer.parseInt, so it must hold a decimal integer; null or
     * non-numeric text throws during binding.
     */
    private String num;
    private String isShow;
    private String url;
    /**
     * Index i of tagNames matches index i of tagImages and case i of the click switch, so
     * reordering one of them means reordering all three.
     */
    private String[] tagNames = {"竞拍记录", "我的卡包", "商品收藏", "我的足迹", "联系客服", "帮助中心", "个人设置"};
    private int[] tagImages = {R.mipmap.user_c_arr_jp, R.mipmap.user_item_kb, R.mipmap.user_item_spsc, R.mipmap.user_item_zj, R.mipmap.user_item_lxkf, R.mipmap.user_item_help, R.mipmap.user_item_set};

    public MineAdapter(Context mContext, String num, String isShow, String url) {
        this.mContext = mContext;
        this.num = num;
        this.isShow = isShow;
        this.url = url;
    }

    protected View getView(ViewGroup parent, int layoutId) {
        // Inflates without attaching, because the RecyclerView adds the row itself while still
        // using parent's layout params.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(getView(parent, R.layout.item_mine_adapter));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.mTypeTV.setText(tagNames[position]);
        itemHolder.mTypeImge.setImageResource(tagImages[position]);

        // For row 1, num "3" shows a badge reading 3, while "0" or a negative value hides it.
        // Every other row hides the badge. Visibility is set explicitly in both branches because
        // holders are recycled between positions.
        if (position == 1) {
            itemHolder.xianView.setVisibility(View.GONE);
            if (Integer.parseInt(num) > 0) {
                itemHolder.mAmount.setVisibility(View.VISIBLE);
                itemHolder.mAmount.setText(num);
            } else {
                itemHolder.mAmount.setVisibility(View.GONE);
            }
        } else {
            itemHolder.xianView.setVisibility(View.VISIBLE);
            itemHolder.mAmount.setVisibility(View.GONE);
        }

        // The listener captures the position passed to this bind, and a new listener replaces the
        // old one each time the holder is rebound.
        itemHolder.mLayoutType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (position) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, AuctionListActivity.class));
                        break;
                    case 1:
                        // Rows 1, 2, 3 and 5 each read the same stored "sys_link" object and pass
                        // one of its URLs to PageUtil. This needs that object to have been saved
                        // earlier, or linkBean is null here.
                        LinkBean linkBean = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class);
                        String wealth_userticket = linkBean.getUserticket();
                        PageUtil.goNextPage(mContext, wealth_userticket);
                        break;
                    case 2:
                        LinkBean linkBean2 = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class);
                        String usercollect = linkBean2.getUsercollect();
                        PageUtil.goNextPage(mContext, usercollect);
                        break;
                    case 3:
                        LinkBean linkBean3 = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class);
                        String traces_record = linkBean3.getUserhistory();
                        PageUtil.goNextPage(mContext, traces_record);
                        break;
                    case 4:
                        // Any value other than "1" makes this row do nothing when tapped.
                        if (isShow.equals("1")) {
                            kefu(url);
                        }
                        break;
                    case 5:
                        LinkBean linkBean5 = SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class);
                        String help_center = linkBean5.getHelpurl();
                        PageUtil.goNextPage(mContext, help_center);
                        break;
                    case 6:
                        mContext.startActivity(new Intent(mContext, SettingActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from tagNames alone, so tagImages needs at least as many entries.
        return tagNames.length;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mLayoutType)
        LinearLayout mLayoutType;
        @BindView(R.id.mTypeImge)
        ImageView mTypeImge;
        @BindView(R.id.mTypeTV)
        TextView mTypeTV;
        @BindView(R.id.xianView)
        View xianView;
        @BindView(R.id.mAmount)
        TextView mAmount;

        public ItemHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated MineAdapter$ItemHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens CustomerActivity with the given id as "IMUserId" plus a fixed entry marker.
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an Activity.
     */
    private void kefu(String contentId) {
        Intent intent = new Intent(mContext, CustomerActivity.class);
        intent.putExtra("IMUserId", contentId);
        intent.putExtra("intoChatLayout", "newsInto");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
