/*
 * Shows a bottom sheet with a room's shop header above its goods list, built from a
 * PullLiveRoomDetailBean and a goods list passed at construction. onCreate sizes the window, and
 * initView finds the views and gives the goods list to a RoomGoodsListAdapter. The adapter also
 * gets the room's list id and live id and is placed in a vertical RecyclerView. initView then
 * fills the shop header. The go-shop button forwards the live id to an OnEventListener, while the
 * join button opens the room's upgrade URL through PageUtil.
 */
package com.pelbelor.zhanhuolive.widget.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.LiveRoomGoodsBean;
import com.pelbelor.zhanhuolive.bean.PullLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.ui.adapter.live.RoomGoodsListAdapter;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.List;

/**
 * 描述      直播间商品列表dialog
 */
public class RoomGoodsListDialog extends Dialog implements View.OnClickListener {
    /**
     * Context for the adapter, layout manager, image loading and page navigation.
     */
    private Context mContext;
    private PullLiveRoomDetailBean pullLiveRoomDetailBean;
    /**
     * Goods rows for the adapter; this dialog only passes the reference on.
     */
    private List<LiveRoomGoodsBean> liveRoomGoodsBeanList;
    /**
     * Only target of go-shop clicks; while null, those clicks are ignored.
     */
    private OnEventListener listener;

    public RoomGoodsListDialog(Context context, PullLiveRoomDetailBean bean, List<LiveRoomGoodsBean> list) {
        super(context, R.style.dialog);
        mContext = context;
        pullLiveRoomDetailBean = bean;
        liveRoomGoodsBeanList = list;
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    private RecyclerView recyclerview;
    private CustomRoundView shopLogoView;
    private TextView shopNameView;
    private TextView shopTypeView;
    private TextView fenTv;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private TextView goShopView;
    private TextView joinDescView;
    private TextView joinView;
    private LinearLayout joinLayout;

    /**
     * Outside-touch cancelling is left at the dialog default here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_goods_list);
        Window dialogWindow = getWindow();
        // Bottom anchoring, full width, content height and cleared decor padding and background,
        // applied through setAttributes.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        recyclerview = findViewById(R.id.recyclerview_content);
        shopLogoView = findViewById(R.id.shop_logo_view);
        shopNameView = findViewById(R.id.shop_name_view);
        shopTypeView = findViewById(R.id.shop_type_View);
        fenTv = findViewById(R.id.fenTv);
        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        star5 = findViewById(R.id.star_5);
        goShopView = findViewById(R.id.go_shop);
        joinDescView = findViewById(R.id.join_desc_view);
        joinView = findViewById(R.id.join_view);
        joinLayout = findViewById(R.id.join_layout);

        // Only the join and go-shop views take clicks; the rest are display only.
        joinView.setOnClickListener(this);
        goShopView.setOnClickListener(this);

        // The adapter gets the room's list id and live id alongside the rows.
        RoomGoodsListAdapter adapter = new RoomGoodsListAdapter(mContext, liveRoomGoodsBeanList, pullLiveRoomDetailBean.getListid(),pullLiveRoomDetailBean.getLiveid());
        // A default LinearLayoutManager lays rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        // Header fields are filled only when a bean is present.
        if (pullLiveRoomDetailBean != null) {
            // Score text is the comlevel value with a points suffix appended.
            fenTv.setText(pullLiveRoomDetailBean.getShopinfo().getComlevel() + "分");
            GlideUtil.LoadCircleHeadImage(mContext,pullLiveRoomDetailBean.getShopinfo().getLogo(), shopLogoView);
            shopNameView.setText(pullLiveRoomDetailBean.getShopinfo().getShopname());
            // "0" hides the certification badge, "1" and "2" show personal or enterprise
            // certification text, and any other value leaves the badge as laid out.
            switch (pullLiveRoomDetailBean.getShopinfo().getCerttype()) {
                case "0":
                    shopTypeView.setVisibility(View.GONE);
                    break;
                case "1":
                    shopTypeView.setVisibility(View.VISIBLE);
                    shopTypeView.setText("个人认证");
                    break;
                case "2":
                    shopTypeView.setVisibility(View.VISIBLE);
                    shopTypeView.setText("企业认证");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_shop:
                if (listener != null) {
                    // Forwards the live id; the sheet stays open for the receiver to dismiss.
                    listener.onGoShop(this, pullLiveRoomDetailBean.getLiveid());
                }
                break;
            case R.id.join_view:
                // Opens the bean's upgrade URL whether or not a listener is set, and the sheet
                // stays open.
                PageUtil.goNextPage(mContext, pullLiveRoomDetailBean.getUpgradeurl());
                break;
        }
    }

    /**
     * Single delegated action, receiving the dialog and the room's live id.
     */
    public interface OnEventListener {
        void onGoShop(Dialog d, String liveId);
    }
}
