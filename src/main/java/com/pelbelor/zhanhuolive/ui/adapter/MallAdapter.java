/*
 * Backs the mall screen's RecyclerView: position 0 is a single header with two banner carousels, a
 * category grid, three ad images and a pager of hot items, and every later position is one product
 * row. setData replaces the header data, copies banner picture URLs into tbanners and
 * countbanners, and redraws everything. addBottomData and clearBottomData grow or empty the
 * product list, with range notifications offset by one for the header. Binding the header stores
 * it in headHolder and rebuilds its content; the hot-item pager is created on the first header
 * bind and only refreshed after that.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.BannerBean;
import com.pelbelor.zhanhuolive.bean.MallBean;
import com.pelbelor.zhanhuolive.bean.MallClassBean;
import com.pelbelor.zhanhuolive.bean.NewProductListBean;
import com.pelbelor.zhanhuolive.ui.activity.ClassTypeActivity;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.fragment.ShopHotFragment;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.CircleIndicatorView;
import com.pelbelor.zhanhuolive.widget.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

public class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the single header at position 0; TYPE_TWO marks every product row after it.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    /**
     * Used to inflate layouts, load images and start activities from every holder.
     */
    private Context context;
    /**
     * Used only for its child fragment manager when the hot-item pager is first created.
     */
    private Fragment fragment;
    /**
     * Picture URLs of topbanners in the same order, so a banner's click position indexes straight
     * back into topbanners; setData rebuilds it.
     */
    private List<String> tbanners = new ArrayList<>();
    /**
     * The same for middlebanners, shown in the center carousel.
     */
    private List<String> countbanners = new ArrayList<>();
    /**
     * Starts non-null, but setData may replace it with null, which the header bind checks before
     * loading ad images.
     */
    private MallBean.AdinfoBean adinfo = new MallBean.AdinfoBean();
    private List<BannerBean> topbanners = new ArrayList<>();
    private List<BannerBean> middlebanners = new ArrayList<>();
    private List<MallClassBean> classtype = new ArrayList<>();
    private List<NewProductListBean> goodshot = new ArrayList<>();
    /**
     * Header holder most recently bound; onBindViewHolder sets it, and it is null until the header
     * is first bound.
     */
    private HeadHolder headHolder;

    public MallAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Stores the lists by reference, not as copies, and may be passed nulls. The URL lists are
     * cleared first and refilled only from non-null inputs, so a null topbanners ends with an
     * empty tbanners and a hidden top banner. The full notifyDataSetChanged rebinds the product
     * rows as well as the header.
     */
    public void setData(MallBean.AdinfoBean adinfo, List<BannerBean> topbanners, List<BannerBean> middlebanners, List<MallClassBean> classtype, List<NewProductListBean> goodshot) {
        this.adinfo = adinfo;
        this.topbanners = topbanners;
        this.middlebanners = middlebanners;
        this.classtype = classtype;
        this.goodshot = goodshot;
        tbanners.clear();
        if (topbanners != null) {
            for (BannerBean bannerBean : topbanners) {
                tbanners.add(bannerBean.getPicurl());
            }
        }
        countbanners.clear();
        if (middlebanners != null) {
            for (BannerBean middlebanner : middlebanners) {
                countbanners.add(middlebanner.getPicurl());
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Pager adapter for the hot-item pages; the first header bind creates it and later binds reuse
     * it.
     */
    private AuctionWaitingFragmentAdapter auctionWaitingFragmentAdapter;
    /**
     * Never reset, so once set, later header binds only refresh the existing pager adapter.
     */
    private boolean isHotInit;

    private void notifyDataSetChanged(List<NewProductListBean> goodshot) {
        notifyDataSetChanged();

        List<Fragment> fragments = new ArrayList<>();
        if (goodshot != null && goodshot.size() > 0) {
            headHolder.rementagID.setVisibility(View.VISIBLE);
            for (int i = 0; i < goodshot.size(); i++) {
                List<NewProductListBean> indexlist = new ArrayList<>();
                indexlist.add(goodshot.get(i));
                if (++i < goodshot.size()) {
                    indexlist.add(goodshot.get(i));
                }
                if (++i < goodshot.size()) {
                    indexlist.add(goodshot.get(i));
                }
                ShopHotFragment shopHotFragment = new ShopHotFragment();
                shopHotFragment.setData(context, indexlist);
                fragments.add(shopHotFragment);
            }

        } else {
            headHolder.rementagID.setVisibility(View.GONE);
        }

        auctionWaitingFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Product rows; element k is shown at adapter position k + 1 because the header takes position
     * 0.
     */
    private List<NewProductListBean> list = new ArrayList<>();

    /**
     * The list must not be null. New rows are announced after the header: with 10 rows already
     * held and 5 added, positions 11 to 15 are inserted, starting at startPosition + 1 = 11.
     */
    public void addBottomData(List<NewProductListBean> list) {
        int startPosition = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(startPosition + 1, list.size());
    }

    /**
     * Removes all rows but keeps the header: with 8 rows, positions 1 through 8 are announced as
     * removed and getItemCount drops to 1.
     */
    public void clearBottomData() {
        int start = list.size();
        list.clear();
        notifyItemRangeRemoved(1, start);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View types come only from getItemViewType, which returns just these two values.
        switch (i) {
            case TYPE_ONE:
                return new HeadHolder(getView(viewGroup, R.layout.adapter_mall_head));
            case TYPE_TWO:
                return new ListHolder(getView(viewGroup, R.layout.adapter_mall_list));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case TYPE_ONE:
                // Remembered for later use; setHeadData then rebuilds the whole header from the
                // adapter's current fields on every header bind.
                headHolder = (HeadHolder) viewHolder;
                headHolder.setHeadData();
                break;
            // Position i maps to list element i - 1; for example, position 3 shows list.get(2).
            case TYPE_TWO:
                ((ListHolder) viewHolder).setListData(list.get(i - 1));
                break;
        }

    }


    @Override
    public int getItemCount() {
        // One header plus the rows, so an empty list still shows the header.
        return list.size() + 1;
    }

    /**
     * The parent is passed so the layout's root params apply, but the view is not attached,
     * because RecyclerView adds it itself.
     */
    protected View getView(ViewGroup viewGroup, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }

    /**
     * Header row. ButterKnife binds its views in the constructor, and its click handler covers the
     * more button and the three ad images.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mallABannerID) BGABanner mallABannerID;
        @BindView(R.id.rementagID) ImageView rementagID;
        @BindView(R.id.mallARecyclerViewID) RecyclerView mallARecyclerViewID;
        @BindView(R.id.mallAImageLeftId) ImageView mallAImageLeftId;
        @BindView(R.id.mallAImageTopId) ImageView mallAImageTopId;
        @BindView(R.id.mallAImageBottomId) ImageView mallAImageBottomId;
        @BindView(R.id.viewPagerLayoutID) CustomViewpager viewPagerLayoutID;
        @BindView(R.id.indicator_viewID) CircleIndicatorView indicatorViewID;
        @BindView(R.id.mallACentBannerID) BGABanner mallACentBannerID;
        /**
         * Hot-item page fragments. Each initGoodShot clears and refills this list, and the same
         * list is handed to the pager adapter when it is created.
         */
        private List<Fragment> fragments = new ArrayList<>();

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Each section is shown only when it has data and hidden otherwise, because a recycled
         * header would keep whatever the previous bind showed. The hot-item pager is set up last.
         */
        private void setHeadData() {
            if (tbanners.size() > 0) {
                mallABannerID.setVisibility(View.VISIBLE);
                // A new adapter and delegate are set on every bind, replacing the previous ones.
                mallABannerID.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        // FIT_XY stretches the picture to fill the banner.
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.getInstance().displayImage(context, itemView,
                                model, R.mipmap.silder);
                    }
                });
                // Autoplay is enabled only when there is more than one picture to cycle through.
                if (tbanners.size() > 1) {
                    mallABannerID.setAutoPlayAble(true);
                } else {
                    mallABannerID.setAutoPlayAble(false);
                }
                mallABannerID.setData(tbanners, null);
                mallABannerID.startAutoPlay();
                mallABannerID.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        // position is the index in tbanners, which matches topbanners because
                        // setData built one from the other in order.
                        PageUtil.goNextPage(context, topbanners.get(position).getLinkurl());
                    }
                });

            } else {
                mallABannerID.setVisibility(View.GONE);
            }
            // The center banner follows the same steps, using countbanners and middlebanners.
            if (countbanners.size() > 0) {
                mallACentBannerID.setVisibility(View.VISIBLE);
                mallACentBannerID.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.getInstance().displayImage(context, itemView,
                                model, R.mipmap.silder);
                    }
                });
                if (countbanners.size() > 1) {
                    mallACentBannerID.setAutoPlayAble(true);
                } else {
                    mallACentBannerID.setAutoPlayAble(false);
                }
                mallACentBannerID.setData(countbanners, null);
                mallACentBannerID.startAutoPlay();
                mallACentBannerID.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        PageUtil.goNextPage(context, middlebanners.get(position).getLinkurl());
                    }
                });

            } else {
                mallACentBannerID.setVisibility(View.GONE);
            }
            // Categories are shown in a five-column grid, and a fresh MallClassAdapter is built on
            // each bind.
            if (classtype != null && classtype.size() > 0) {
                mallARecyclerViewID.setVisibility(View.VISIBLE);
                mallARecyclerViewID.setLayoutManager(new GridLayoutManager(context, 5));
                MallClassAdapter adapter = new MallClassAdapter(context, classtype);
                mallARecyclerViewID.setAdapter(adapter);
            } else {
                mallARecyclerViewID.setVisibility(View.GONE);
            }
            // An empty URL skips that load and leaves the image view as it was, possibly still
            // showing a picture from an earlier bind.
            if (adinfo != null) {
                if (!TextUtils.isEmpty(adinfo.getLeftadpic())) {
                    GlideUtil.getInstance().roundeImage(context, adinfo.getLeftadpic(), mallAImageLeftId, Utils.dp2px(context, 5), R.mipmap.empty_home_qc_2);
                }
                if (!TextUtils.isEmpty(adinfo.getUpperrightadpic())) {
                    GlideUtil.getInstance().roundeImage(context, adinfo.getUpperrightadpic(), mallAImageTopId, Utils.dp2px(context, 5), R.mipmap.silder);
                }
                if (!TextUtils.isEmpty(adinfo.getLowerrightadpic())) {
                    GlideUtil.getInstance().roundeImage(context, adinfo.getLowerrightadpic(), mallAImageBottomId, Utils.dp2px(context, 5), R.mipmap.silder);
                }
            }

            initGoodShot();

        }

        /**
         * On its first run this needs a non-null fragment, because it asks it for a child fragment
         * manager.
         */
        private void initGoodShot() {

            fragments.clear();
            if (goodshot != null && goodshot.size() > 0) {
                rementagID.setVisibility(View.VISIBLE);
                // One page per group of up to three hot items
                for (int i = 0; i < goodshot.size(); i++) {
                    // i advances inside the body as well as in the for header, so each pass uses
                    // up to three items: with 7 items the pages get indices 0-2, 3-5 and 6.
                    List<NewProductListBean> indexlist = new ArrayList<>();
                    indexlist.add(goodshot.get(i));
                    if (++i < goodshot.size()) {
                        indexlist.add(goodshot.get(i));
                    }
                    if (++i < goodshot.size()) {
                        indexlist.add(goodshot.get(i));
                    }
                    ShopHotFragment shopHotFragment = new ShopHotFragment();
                    shopHotFragment.setData(context, indexlist);
                    fragments.add(shopHotFragment);
                }

            } else {
                rementagID.setVisibility(View.GONE);
            }
            // Pages are managed by the host fragment's child fragment manager, so they belong to
            // that fragment.
            // isHotInit belongs to MallAdapter, not to the holder, so the pager and its indicator
            // are wired only on the first header bind in this adapter's lifetime.
            if (!isHotInit) {
                auctionWaitingFragmentAdapter = new AuctionWaitingFragmentAdapter(fragment.getChildFragmentManager(), fragments);
                viewPagerLayoutID.setAdapter(auctionWaitingFragmentAdapter);
                indicatorViewID.setUpWithViewPager(viewPagerLayoutID);
                isHotInit = true;
            }

            // Runs on every bind, so the pager adapter is told that the fragments list was
            // rebuilt.
            auctionWaitingFragmentAdapter.notifyDataSetChanged();
        }

        /**
         * Shared click handler for the more button and the three ad images. The ad links are read
         * from adinfo at click time, so they reflect the latest setData.
         */
        @OnClick({R.id.mallAMoreID, R.id.mallAImageLeftId, R.id.mallAImageTopId, R.id.mallAImageBottomId})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.mallAMoreID:
                    context.startActivity(new Intent(context, ClassTypeActivity.class));
                    break;
                case R.id.mallAImageLeftId:
                    PageUtil.goNextPage(context, adinfo.getLeftadlink());
                    break;
                case R.id.mallAImageTopId:
                    PageUtil.goNextPage(context, adinfo.getUpperrightadlink());
                    break;
                case R.id.mallAImageBottomId:
                    PageUtil.goNextPage(context, adinfo.getLowerrightadlink());
                    break;
            }
        }
    }

    /**
     * Product row holder; ButterKnife binds its views, and setListData fills them.
     */
    class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mallYongJinRID) LinearLayout mallYongJinRID;
        @BindView(R.id.mallItemImgID) ImageView mallItemImgID;
        @BindView(R.id.mallItem_tvID) TextView mallItemTvID;
        @BindView(R.id.mallPriceId) TextView mallPriceId;
        @BindView(R.id.mallYongJinId) TextView mallYongJinId;
        @BindView(R.id.mallShouNumID) TextView mallShouNumID;
        @BindView(R.id.mallHaoPingID) TextView mallHaoPingID;
        @BindView(R.id.mallItem_layoutID) LinearLayout mallItem_layoutID;
        @BindView(R.id.yishouJian) TextView yishouJian;
        @BindView(R.id.yishou) TextView yishou;

        public ListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every field that depends on the item is set or reset here, because the holder may be
         * reused for another product.
         */
        private void setListData(NewProductListBean newProductListBean) {
            if (!TextUtils.isEmpty(newProductListBean.getPicurl())) {
                GlideUtil.getInstance().displayImage(context, mallItemImgID, newProductListBean.getPicurl(), R.mipmap.empty_home_qc_2);
            } else {
                // Cancels any load still pending for this view from an earlier item, so it cannot
                // replace the placeholder set next.
                Glide.with(context).clear(mallItemImgID);
                mallItemImgID.setImageResource(R.mipmap.empty_home_qc_2);
            }
            mallItemTvID.setText(newProductListBean.getTitle());
            mallPriceId.setText(newProductListBean.getPriceold());
            if (!TextUtils.isEmpty(newProductListBean.getShowbonus())) {
                // "1" shows the commission row with the bonus, "0" hides it. Any other non-empty
                // value leaves the row as a recycled holder last set it.
                switch (newProductListBean.getShowbonus()) {
                    case "1":
                        //展示佣金模块
                        mallYongJinId.setText("¥" + newProductListBean.getBonus());
                        mallYongJinRID.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        //隐藏佣金模块
                        mallYongJinRID.setVisibility(View.GONE);
                        break;
                }
            } else {
                // An empty or missing showbonus value hides the commission row.
                mallYongJinRID.setVisibility(View.GONE);
            }

            mallShouNumID.setText(newProductListBean.getSellnum());
            // A new listener is set on each bind so that it captures the current item; a click
            // opens the details screen with that item's listid as goodsid.
            mallItem_layoutID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra("goodsid", newProductListBean.getListid());
                    context.startActivity(intent);
                }
            });

        }

    }
}
