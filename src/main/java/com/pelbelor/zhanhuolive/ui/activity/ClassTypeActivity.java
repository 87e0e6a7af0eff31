/*
 * Shows a paged list of goods filtered by category, search keywords and tag, with toggles that
 * sort by sales or by price. initView reads the filters from the launching Intent, attaches
 * GoodsAdapter to the RecyclerView, requests page 1 and loads the top-level categories. Sort
 * buttons, picks in ShopClassDialog and pull-to-refresh reset mpage to 1 and call getGoodsList2
 * again, while load-more reuses the current mpage. Each reply appends to the adapter and advances
 * mpage, and requestSeq lets only the newest request's callback touch the views. Categories from
 * initGoodsClass feed the dialog and set the static selectClass1.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;
import com.pelbelor.zhanhuolive.bean.NewProductBean;
import com.pelbelor.zhanhuolive.bean.NewProductListBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.ClassTypeModel;
import com.pelbelor.zhanhuolive.model.MallListModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.GoodsAdapter;
import com.pelbelor.zhanhuolive.util.NetErrorToastUtils;
import com.pelbelor.zhanhuolive.util.RefreshUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.widget.dialog.ShopClassDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassTypeActivity extends BaseBinderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.fenLeiTv)
    TextView fenLeiTv;
    @BindView(R.id.fenLeiImg)
    ImageView fenLeiImg;
    @BindView(R.id.xiaoImg)
    ImageView xiaoImg;
    @BindView(R.id.priceImg)
    ImageView priceImg;
    @BindView(R.id.timeImg)
    ImageView timeImg;
    @BindView(R.id.btn_goods_zbj_title)
    LinearLayout btnGoodsZbjTitle;
    @BindView(R.id.layout_empty)
    LinearLayout mNotTypeClassNull;
    @BindView(R.id.mTypeClassView)
    RecyclerView goodGridView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;


    private  GoodsAdapter goodsAdapter;
    /**
     * Static, so the value is shared by every instance of this activity; initGoodsClass sets it to
     * the index of the category matching firstClassid, or -1 when none matches.
     */
    public static int selectClass1 = -1;
    public static int selectClass2 = -1;
    private List<NewProductListBean> goodsList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request: starts at 1, goes up by one after each successful reply, and is set
     * back to 1 by sorting, picking a category or refreshing.
     */
    int mpage = 1;
    /**
     * Stays true while the last reply had items; an empty page or an error sets it false, and
     * onBGARefreshLayoutBeginLoadingMore then declines to load.
     */
    private boolean hasload = true;//是否还有下一页
    /**
     * Goes up once per request, and each callback compares it with the value it captured. If a
     * second sort tap starts request 3 while request 2 is in flight, the late reply to request 2
     * is dropped.
     */
    private int requestSeq = 0;
    /**
     * These filters default to "", so the TextUtils.isEmpty checks in getGoodsList2 leave them out
     * of the request until an Intent extra or a category pick fills them.
     */
    private String classid="";
    private String classname="";
    private String firstClassid="";
    private String tag="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_type;
    }

    @Override
    public void initView() {
        initTitleBar(false, false, "分类搜索");
        RefreshUtil.getInstance().initRefreshLayout(this, refresh_layout, true, this);

        // Each extra is copied only when present, so a missing one keeps the "" default instead of
        // becoming null.
        if(getIntent().getStringExtra("classid")!=null){
            classid =getIntent().getStringExtra("classid");
        }
        if(getIntent().getStringExtra("classname")!=null){
            classname =getIntent().getStringExtra("classname");
        }

        if(getIntent().getStringExtra("firstClassid")!=null){
            firstClassid =getIntent().getStringExtra("firstClassid");
        }

        if(getIntent().getStringExtra("tag")!=null){
            tag =getIntent().getStringExtra("tag");
        }
        // The category label shows the passed name only when a classid was also passed; otherwise
        // the layout's own text stays.
        if(!TextUtils.isEmpty(classid)){
            fenLeiTv.setText(classname);
        }

        if(getIntent().getStringExtra("SearcShop")!=null){
            SearcShop =getIntent().getStringExtra("SearcShop");
        }

        linearLayoutManager = new LinearLayoutManager(this);
        goodGridView.setLayoutManager(linearLayoutManager);
        goodsAdapter = new GoodsAdapter(this, goodsList);
        goodGridView.setAdapter(goodsAdapter);
        // The first page and the category list are requested independently; neither waits for the
        // other.
        getGoodsList2(mpage);

        initGoodsClass();
    }

    @OnClick({R.id.fenLeiBt,R.id.xiaoBt,R.id.priceBt,R.id.timeBt,R.id.search_view,R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            // The dialog is only created and shown here; its callbacks run later, after the sales
            // and price toggles below are reset. So the next reload after a category pick goes out
            // with no sort order.
            case R.id.fenLeiBt:
                fenLeiTv.setTextColor(getResources().getColor(R.color.colorAccent));
                fenLeiImg.setImageResource(R.mipmap.tab_1);
                initShopClassDialog();
                xiaoTag=1;
                pricetag=1;
                sellnumOrder="";
                priceOrder="";
                xiaoImg.setImageResource(R.mipmap.tab_4);
                priceImg.setImageResource(R.mipmap.tab_4);
                break;
            // Price toggle: from state 1 it moves to 2 with priceOrder "2" and icon tab_2; the
            // next tap moves back to 1 with priceOrder "1" and icon tab_3. The sales sort is
            // cleared first, so only one sort order is sent at a time.
            case R.id.priceBt:
                sellnumOrder = "";timeOrder = "";
                xiaoImg.setImageResource(R.mipmap.tab_4);xiaoTag = 1;
                if(pricetag==1){
                    pricetag = 2;
                    priceImg.setImageResource(R.mipmap.tab_2);priceOrder = "2";
                }else{
                    pricetag = 1;
                    priceImg.setImageResource(R.mipmap.tab_3);priceOrder = "1";
                }
                goodsAdapter.clear();
                mpage=1;
                getGoodsList2(mpage);
                break;
            // Opens the search screen and closes this one rather than stacking on top of it.
            case R.id.search_view:
                startActivity(new Intent(this, SearchGoodsActivity.class));
                finish();
                break;
            // Same two-state toggle as price, applied to sellnumOrder, with the price sort
            // cleared.
            case R.id.xiaoBt:
                priceOrder = "";timeOrder = "";
                priceImg.setImageResource(R.mipmap.tab_4);pricetag = 1;
                if(xiaoTag==1){
                    xiaoTag = 2;
                    xiaoImg.setImageResource(R.mipmap.tab_2);sellnumOrder = "2";
                }
                else{
                    xiaoTag = 1;
                    xiaoImg.setImageResource(R.mipmap.tab_3);sellnumOrder = "1";
                }
                goodsAdapter.clear();
                mpage=1;
                getGoodsList2(mpage);
                break;
            default:

                break;
        }
    }
    /**
     * 用户搜索的商品
     * */
    private String SearcShop="";
    /**
     * 通过分类搜索商品 filename=getGoodsList2
     * */
    private void getGoodsList2(final int page) {
        // The sequence number is captured here and checked in both callbacks against the field,
        // which a newer call may already have moved on.
        final int seq = ++requestSeq;
        MallListModel mallListModel = new MallListModel();
        Map<String, String> map = new HashMap<>();
        // userid is sent only for a logged-in user.
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        if(!TextUtils.isEmpty(classid)){
            map.put("classid", classid);
        }

        if(!TextUtils.isEmpty(SearcShop)){
            map.put("keywords", SearcShop);//搜索的内容
        }

        if(!TextUtils.isEmpty(tag)){
            map.put("tag", tag);
        }
        // Both sort keys are always sent, as "" when that sort is off.
        map.put("sellnumOrder", sellnumOrder);//销量
        map.put("priceOrder", priceOrder);//价格
        // The page index comes from the mpage field, not from the page argument; every caller
        // passes mpage, so the two agree when the request is sent.
        map.put("pageindex", mpage + "");
        map.put("pagesize", "10");

        mallListModel.getMallList(this, Parameter.initParameter(map, "getGoodsList2", 0), new MallListModel.callResult() {
            @Override
            public void onSuccess(MainBean<NewProductBean> bean) {
                // Ignores the reply of any request that a later call has superseded.
                if (seq != requestSeq) return;
                refresh_layout.endLoadingMore();
                refresh_layout.endRefreshing();
                goodsList = bean.getData().getList();
                if(goodsList!=null&&goodsList.size()>0){
                    // A first page replaces the list contents and swaps the empty-state layout for
                    // the refresh layout; later pages only append.
                    if (mpage == 1) {
                        goodsAdapter.clear();
                        mNotTypeClassNull.setVisibility(View.GONE);
                        refresh_layout.setVisibility(View.VISIBLE);
                    }
                    hasload = true;


                    goodsAdapter.addAll(goodsList);
                }else{
                    // An empty first page shows the empty-state layout and hides the list. Setting
                    // hasload false on any empty page stops further load-more calls.
                    if (mpage == 1) {
                        goodsAdapter.clear();
                        mNotTypeClassNull.setVisibility(View.VISIBLE);
                        refresh_layout.setVisibility(View.GONE);
                    }
                    hasload = false;
                }
                // Advances even after an empty page: after a full page 1, mpage is 2; if page 2
                // comes back empty, mpage becomes 3 and hasload is false.
                mpage++;
            }
            @Override
            public void onError(Throwable e) {
                // On error, load-more is switched off; the empty state is shown only when the
                // failed request was for page 1.
                if (seq != requestSeq) return;
                hasload = false;
                refresh_layout.endLoadingMore();
                refresh_layout.endRefreshing();
                if (1 == page) {
                    goodsAdapter.clear();
                    mNotTypeClassNull.setVisibility(View.VISIBLE);
                    refresh_layout.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * 获取商品分类
     * */
    private List<CategoryMenuBean> goodsClassList = new ArrayList<>();
    /**
     * Requests first-level categories (empty pid, depth 1, with goods counts). On a non-empty
     * reply it rebuilds goodsClassList: a 全部分类 entry with an empty listid at index 0, followed by
     * the server's entries. A null or empty reply leaves the old list as it was.
     */
    private void initGoodsClass() {
        ClassTypeModel loginModel = new ClassTypeModel();
        Map<String, String> map = new HashMap<>();
        map.put("pid", "");
        map.put("depth", "1");
        map.put("getgoodsnum", "1");
        loginModel.getSearchRecord(this, Parameter.initParameter(map, "getlist", 0), new ClassTypeModel.callResult() {
            @Override
            public void onSuccess(MainBean<List<CategoryMenuBean>> bean) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    goodsClassList = new ArrayList<>();
                    CategoryMenuBean classBean = new CategoryMenuBean();
                    classBean.setListid("");
                    classBean.setName("全部分类");
                    goodsClassList.add(classBean);

                    goodsClassList.addAll(bean.getData());

                    // Finds the first entry whose listid equals firstClassid. Because index 0 is
                    // the added entry, a match on the server's second category gives selectClass1
                    // = 2.
                    for (int i = 0; i < goodsClassList.size(); i++) {
                        if (firstClassid != null && goodsClassList.get(i).getListid().equals(firstClassid)) {
                            selectClass1 = i;
                            break;
                        }
                        // Reset on every non-matching pass, so -1 remains when nothing matches and
                        // is replaced only by the break on a match.
                        selectClass1 = -1;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                NetErrorToastUtils.onErrorToast(ClassTypeActivity.this, e);
            }
        });
    }

    /**
     * 分类弹出框
     */
    private ShopClassDialog classDialog;

    /**
     * Each tag records the sort button's state (1 or 2), which decides which order the next tap
     * sends.
     */
    private int xiaoTag=1,pricetag=1,timetag = 1;//排序
    private String sellnumOrder = "";//销量
    private String priceOrder = "";//价格排序
    private String timeOrder = "";//时间排序
    /**
     * When no categories have loaded yet, this starts loading them and shows nothing, so the user
     * must tap again once they arrive. Otherwise a new dialog is built on each call.
     */
    private void initShopClassDialog() {
        // Categories not loaded yet: request them instead of showing an empty dialog
        if (goodsClassList == null || goodsClassList.isEmpty()) {
            initGoodsClass();
        } else {
            fenLeiTv.setTextColor(getResources().getColor(R.color.colorAccent));
            if (goodsClassList.size() > 0) {
                // Both callbacks do the same work: close the dialog, show the chosen name (or 分类
                // for the 全部分类 entry), take its listid as classid, and reload from page 1. The
                // 全部分类 entry's empty listid means classid is left out of the request.
                classDialog = new ShopClassDialog(this, goodsClassList, new ShopClassDialog.OnClassSelectedListerner() {
                    @Override
                    public void onSelected(CategoryMenuBean bean) {
                        classDialog.dismiss();
                        if(bean.getName().equals("全部分类")){
                            fenLeiTv.setText("分类");
                        }else{
                            fenLeiTv.setText(bean.getName());
                        }
                        fenLeiImg.setImageResource(R.mipmap.tab_1);
                        classid = bean.getListid();
                        goodsAdapter.clear();mpage =1;
                        getGoodsList2(mpage);
                    }

                    @Override
                    public void onSelectedSec(CategoryMenuBean bean) {
                        classDialog.dismiss();
                        if(bean.getName().equals("全部分类")){
                            fenLeiTv.setText("分类");
                        }else{
                            fenLeiTv.setText(bean.getName());
                        }
                        fenLeiImg.setImageResource(R.mipmap.tab_1);
                        classid = bean.getListid();
                        goodsAdapter.clear();mpage =1;
                        getGoodsList2(mpage);
                    }
                });

            }

            // Pins the dialog to the top at full width, then moves it down by the title bar height
            // plus the sort bar height, in pixels. With heights of 48 and 40 the dialog starts 88
            // pixels down, just under both bars.
            WindowManager.LayoutParams params = classDialog.getWindow().getAttributes();
            classDialog.getWindow().setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL);
            params.x = 0;
            params.y = titleLayout.getHeight()+btnGoodsZbjTitle.getHeight();
            classDialog.setCanceledOnTouchOutside(true);
            classDialog.getWindow().setAttributes(params);
            // Restores the label colour however the dialog closes, whether by a pick or a touch
            // outside it.
            classDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    fenLeiTv.setTextColor(getResources().getColor(R.color.colorBlack_33));
                    fenLeiImg.setImageResource(R.mipmap.tab_1);
                }
            });
            classDialog.show();
        }
    }
    /**
     * 刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // The adapter is not cleared here; the page-1 reply clears it in onSuccess before adding
        // the new items.
        mpage=1;
        getGoodsList2(mpage);
    }
    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells BGARefreshLayout that no load is starting, so it ends the
        // load-more state at once.
        if (hasload) {
            getGoodsList2(mpage);
        } else {
            return false;
        }
        return true;

    }
}
