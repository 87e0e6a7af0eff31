/*
 * Feeds a RecyclerView home list made of one header row followed by a growing list of live-room
 * cards. Adapter position 0 is always the header, built from two lists handed in through setData.
 * Each later position n shows element n-1 of the bottom list, which addBottomData appends to and
 * clearBottomData empties. The header shows a four-column grid of live rooms, a three-column grid
 * of followed rooms whose follow button sends a request through GuanZhuModel, and a login prompt
 * while no user is logged in. Each card shows a cover, an avatar, badges and a status strip, and
 * opens the live or replay page on tap.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.GuanZhuBean;
import com.pelbelor.zhanhuolive.bean.ShopLiveBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.GuanZhuModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.AttentionActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_ONE is used only for the header at position 0; TYPE_TWO is used for every card.
     */
    public final static int TYPE_ONE = 0;
    public final static int TYPE_TWO = 1;

    private Context context;
    private Fragment fragment;

    private GuanZhuModel guanZhuModel;
    /**
     * Set on each follow tap and read back in that request's success callback; a later tap
     * replaces all three.
     */
    private ShopLiveBean shopLiveBeans;
    private TextView guantypes;
    private TextView guanNums;

    /**
     * Header sources: liveList feeds the four-column grid and followingList the three-column grid;
     * either may be null or empty, which hides its section.
     */
    private List<ShopLiveBean> liveList = new ArrayList<>();
    private List<ShopLiveBean> followingList = new ArrayList<>();
    /**
     * Cards shown after the header; list index i sits at adapter position i + 1.
     */
    private List<ShopLiveBean> list = new ArrayList<>();  //底部数据

    /**
     * Stores both header lists by reference and rebinds every row, because the header's grids are
     * rebuilt only when the header is bound.
     */
    public void setData(List<ShopLiveBean> liveList, List<ShopLiveBean> followingList) {
        this.liveList = liveList;
        this.followingList = followingList;
        notifyDataSetChanged();
    }

    public void addBottomData(List<ShopLiveBean> list) {
        int lens = this.list.size();
        this.list.addAll(list);
        // Offset by one for the header: with 10 cards already present and 5 added, positions 11 to
        // 15 are announced. The old size is read before addAll so that the range starts at the
        // first new row.
        notifyItemRangeInserted(lens + 1, list.size());
    }

    public void clearBottomData() {
        int size = list.size();
        list.clear();
        // Starts at 1 so the header at position 0 stays; clearing 15 cards removes positions 1 to
        // 15. The size is read before clear, which would otherwise leave it at 0.
        notifyItemRangeRemoved(1, size);
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base adapter, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType yields only TYPE_ONE or TYPE_TWO, so these two cases cover every row.
        switch (viewType) {
            case TYPE_ONE:
                holder = new HeadHolder(getView(parent, R.layout.item_home_one_head));
                break;
            case TYPE_TWO:
                holder = new ItemHolder(getView(parent, R.layout.item_zibo));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ONE:
                ((HeadHolder) holder).setHeadData();
                break;
            case TYPE_TWO:
                ((ItemHolder) holder).setHome(list.get(position - 1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty bottom list still yields one row.
        return list.size() + 1;
    }

    protected View getView(ViewGroup viewGroup, int res) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for its layout params.
        return LayoutInflater.from(context).inflate(res, viewGroup, false);
    }

    public HomeOneAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    //自己判断类型
    public int getItemViewType(int position) {
        // Only position 0 is the header, so the view type depends on position alone and not on the
        // data.
        if (position == 0) return TYPE_ONE;
        else return TYPE_TWO;
    }

    /**
     * View holder for the header row; its six views are filled by
     * HomeOneAdapter$HeadHolder_ViewBinding through ButterKnife.bind.
     */
    class HeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.homeZhengBoRId)
        RelativeLayout homeZhengBoRId;
        @BindView(R.id.homeRecyclerZhengID)
        RecyclerView homeRecyclerZhengID;
        @BindView(R.id.homeGuanZhuRId)
        RelativeLayout homeGuanZhuRId;
        @BindView(R.id.homeRecyclerGuanID)
        RecyclerView homeRecyclerGuanID;
        @BindView(R.id.loginGuanRID)
        LinearLayout loginGuanRID;
        @BindView(R.id.loginGuanBt)
        BorderTextView loginGuanBt;

        public HeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Rebuilds the header from the adapter's current lists on every bind, creating a new grid
         * layout manager and a new child adapter for each visible section. Changes to the lists
         * therefore show only after the header is bound again.
         */
        private void setHeadData() {
            //正在起拍
            if (liveList != null && liveList.size() > 0) {
                // The title row and its grid are shown and hidden together; a null or empty
                // liveList hides both.
                homeZhengBoRId.setVisibility(View.VISIBLE);
                homeRecyclerZhengID.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
                homeRecyclerZhengID.setLayoutManager(layoutManager);
                HomeOneBeingAdapter homeOneBeingAdapter = new HomeOneBeingAdapter(context, liveList);
                homeRecyclerZhengID.setAdapter(homeOneBeingAdapter);
            } else {
                homeZhengBoRId.setVisibility(View.GONE);
                homeRecyclerZhengID.setVisibility(View.GONE);
            }
            //关注
            if (followingList != null && followingList.size() > 0) {
                // The same show-or-hide rule applies to the followed section, with three columns
                // instead of four.
                homeGuanZhuRId.setVisibility(View.VISIBLE);
                homeRecyclerGuanID.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                homeRecyclerGuanID.setLayoutManager(layoutManager);
                HomeOneAttentionAdapter homeOneBeingAdapter = new HomeOneAttentionAdapter(context, followingList);
                homeRecyclerGuanID.setAdapter(homeOneBeingAdapter);
                // The follow listener is installed on the new child adapter on each bind. It
                // receives the tapped card's room id, its follow state as a string, its button and
                // count text views, and its bean.
                homeOneBeingAdapter.setGuan(new HomeOneAttentionAdapter.GuanZhuListener() {
                    @Override
                    public void guanzhu(String liveID, String hasFollow, TextView guuantype, TextView guanNum, ShopLiveBean shopLiveBean) {
                        shopLiveBeans = shopLiveBean;
                        guantypes = guuantype;
                        guanNums = guanNum;

                        // A state of "0" leads to a login check and then a follow request; any
                        // other value opens the live page through PageUtil.goLive.
                        switch (hasFollow) {
                            case "0":
                                // Logged-out users are sent to LoginActivity and no request is
                                // made.
                                if (!UserStatusUtil.isLogin()) {
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                } else {
                                    guanZhuModel = new GuanZhuModel();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("liveid", liveID);
                                    map.put("type", "1");
                                    // The cast requires this adapter's context to be a
                                    // MainActivity whenever a logged-in user taps follow. The map
                                    // sends the room id together with type "1".
                                    guanZhuModel.getGuanZhu((MainActivity) context, Parameter.initParameter(map, "following", 1), new GuanZhuModel.callResult() {
                                        @Override
                                        public void onSuccess(MainBean<GuanZhuBean> mainBean) {
                                            // Null data leaves the card unchanged.
                                            if (mainBean.getData() != null) {
                                                switch (hasFollow) {
                                                    case "0"://'0':未关注,'1':已关注
                                                        // Marks the bean as followed, so its next tap goes
                                                        // to the live page instead of sending another
                                                        // request. It then shows the follower count from the
                                                        // response and restyles the button.
                                                        shopLiveBeans.setHasfollow("1");
                                                        guanNums.setText(mainBean.getData().getFollow() + "关注");
                                                        guantypes.setText("去逛逛");
                                                        guantypes.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                                        guuantype.setBackgroundResource(R.drawable.bg_btn_guan_white);
                                                        break;
                                                    case "1"://'0':未关注,'1':已关注
                                                        shopLiveBeans.setHasfollow("0");
                                                        guanNums.setText(mainBean.getData().getFollow() + "关注");
                                                        guantypes.setText("关注");
                                                        guantypes.setTextColor(context.getResources().getColor(R.color.colorWhite));
                                                        guuantype.setBackgroundResource(R.drawable.bg_btn_guan_red);
                                                        break;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Shows the error text mapped from the failure; the
                                            // card's follow state and text are left as they were.
                                            ToastUtil.showToast(context, NetResultExceptionUtil.getResultException(e).getErrMsg());
                                        }
                                    });
                                }
                                break;
                            default:
                                PageUtil.goLive(context);
                                break;
                        }
                    }
                });
            } else {
                homeGuanZhuRId.setVisibility(View.GONE);
                homeRecyclerGuanID.setVisibility(View.GONE);
            }
            // Login status is read at bind time, so the prompt row changes only when the header is
            // rebound.
            if (UserStatusUtil.isLogin()) {
                loginGuanRID.setVisibility(View.GONE);
            } else {
                loginGuanRID.setVisibility(View.VISIBLE);
            }
            // Reassigned on every bind; the button always opens LoginActivity, whatever the login
            // state.
            loginGuanBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            });

        }

        /**
         * Called by the binding's debounced listeners on the two title rows; the clicked view's id
         * picks the destination.
         */
        @OnClick({R.id.homeZhengBoRId, R.id.homeGuanZhuRId})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.homeZhengBoRId: //查看更多
                    PageUtil.goLive(context);
                    break;
                case R.id.homeGuanZhuRId: //去关注
                    context.startActivity(new Intent(context, AttentionActivity.class));
                    break;

            }
        }
    }

    /**
     * View holder for one live-room card, filled by HomeOneAdapter$ItemHolder_ViewBinding.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.liveCardiew)
        CardView liveCardiew;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.zhiboHead)
        CustomRoundView zhiboHead;
        @BindView(R.id.livename)
        TextView livename;
        @BindView(R.id.diqu)
        TextView diqu;
        @BindView(R.id.hashongbao)
        ImageView hashongbao;
        @BindView(R.id.isadver)
        ImageView isadver;
        @BindView(R.id.jiangpai)
        ImageView jiangpai;
        @BindView(R.id.zhiboName)
        TextView zhiboName;
        @BindView(R.id.zhiboRID)
        LinearLayout zhiboRID;
        @BindView(R.id.zhiboimage)
        ImageView zhiboimage;
        @BindView(R.id.zhiboTv)
        TextView zhiboTv;
        @BindView(R.id.lookNum)
        TextView lookNum;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Writes a recycled card's views from one bean. Each badge branch sets both the shown and
         * the hidden case, so no badge from the card's previous bean can remain.
         */
        private void setHome(ShopLiveBean bean) {
            // An empty picurl shows the placeholder image.
            if (!TextUtils.isEmpty(bean.getPicurl())) { //直播图
                GlideUtil.getInstance().displayImage(context, imageView, bean.getPicurl(), R.mipmap.zhibo);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so an
                // earlier card's cover cannot replace the placeholder afterwards.
                Glide.with(context).clear(imageView);
                imageView.setImageResource(R.mipmap.zhibo);
            }
            GlideUtil.LoadCircleImage(context, bean.getFacepic(), zhiboHead, 0); //头像
            livename.setText(bean.getLivename()); //题目
            diqu.setText(bean.getDq()); //地区
            // getIsauctionroom, getHashongbao and getIsadver must not return null here, because
            // equals is called on their results. Any value other than "1" hides the badge.
            if (bean.getIsauctionroom().equals("1")) { //是不是拍卖直播间，0=普通直播间，1=拍卖直播间
                jiangpai.setVisibility(View.VISIBLE);
            } else {
                jiangpai.setVisibility(View.GONE);
            }

            if (bean.getHashongbao().equals("1")) { //是否有红包0没1有
                hashongbao.setVisibility(View.VISIBLE);
                // The animated GIF is loaded again each time the badge is shown.
                Glide.with(context).asGif().load(R.mipmap.jianlou_3).into(hashongbao);
            } else {
                hashongbao.setVisibility(View.GONE);
            }
            if (bean.getIsadver().equals("1")) { //是否是广告0否1是
                isadver.setVisibility(View.VISIBLE);
            } else {
                isadver.setVisibility(View.GONE);
            }

            zhiboName.setText(bean.getName());
            // Status sets the strip's background, icon, label and count: "1" shows the fan count,
            // while "2" and "9" show the watch count. An empty or unlisted status skips this
            // block, leaving these four views as the last bind set them.
            if (!TextUtils.isEmpty(bean.getStatus())) {
                switch (bean.getStatus()) {
                    case "1": //即将开播
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianthree);
                        zhiboimage.setImageResource(R.mipmap.real_video_ico);
                        lookNum.setText(bean.getLivefollow() + "粉丝");
                        zhiboTv.setText("即将开播");
                        break;
                    case "2": //直播中
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbianone);
                        Glide.with(context).asGif().load(R.mipmap.jianlou_2).into(zhiboimage);
                        lookNum.setText(bean.getWatchnum() + "观看");
                        zhiboTv.setText("直播中");
                        break;
                    case "9": //回放
                        zhiboRID.setBackgroundResource(R.drawable.bg_red_jianbiantwo);
                        zhiboimage.setImageResource(R.mipmap.back_video_ico);
                        lookNum.setText(bean.getWatchnum() + "观看");
                        zhiboTv.setText("观看回放");
                        break;
                }
            }
            // The listener is replaced on every bind and captures this bean, so a recycled card
            // opens the room it now shows. Statuses "1" and "2" both open the pull-stream page
            // with the list id, "9" opens the replay, and any other status does nothing.
            liveCardiew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.getStatus())) {
                        switch (bean.getStatus()) {
                            case "1": //即将开播
                                PageUtil.gotPullLive(context, bean.getListid());
                                break;
                            case "2": //直播中
                                PageUtil.gotPullLive(context, bean.getListid());
                                break;
                            case "9": //回放
                                PageUtil.gotReplay(context, bean.getListid());
                                break;
                        }
                    }
                }
            });
        }
    }
}
