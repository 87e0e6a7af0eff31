/*
 * Lists goods the user can pick for an auction in a live room, fetches the chosen good's
 * specifications, and passes the pick to AddAuctionGoodsActivity. initView reads roomId from the
 * intent, stores this instance in the static field and loads the full list; the search button and
 * the keyboard search action reload it with a keyword. Tapping a row stores that good in
 * mGoodsBean and requests its specs. onSuccessGoodsSpec then opens a spec dialog whose next button
 * starts the add page with the good, the chosen SKU and the room id. The list, detail and spec
 * callbacks dismiss the progress dialog; the collect and cart callbacks are empty.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.CaridBean;
import com.pelbelor.zhanhuolive.bean.CommentBean;
import com.pelbelor.zhanhuolive.bean.GoodsBean;
import com.pelbelor.zhanhuolive.bean.GoodsDetailBean;
import com.pelbelor.zhanhuolive.bean.GoodsSpecificationsBean;
import com.pelbelor.zhanhuolive.bean.SkuBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.GoodsDetailsModel;
import com.pelbelor.zhanhuolive.model.SelectLiveGoodsModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.live.SelectAuctionGoodsAdapter;
import com.pelbelor.zhanhuolive.util.NetErrorToastUtils;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.widget.dialog.AuctionGoodsSpecDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择商品
 */
public class SelectAuctionGoodsActivity extends BaseBinderActivity implements
        SelectLiveGoodsModel.callResult,
        AuctionGoodsSpecDialog.OnNextClick,
        SelectAuctionGoodsAdapter.OnSelectClick,
        GoodsDetailsModel.callResult,
        View.OnClickListener {

    private static final String TAG = "SelectAuctionGoodsActivity";

    @BindView(R.id.search_text_view)
    EditText mSearchTextView;
    @BindView(R.id.search_bt)
    ImageView mSearchBt;
    @BindView(R.id.select_auction_goods_recyclerView)
    RecyclerView mSelectAuctionGoodsRecyclerView;

    /**
     * Set to the current instance in initView and cleared when that instance is destroyed.
     */
    public static SelectAuctionGoodsActivity getIntent;
    /**
     * Set to this activity in initView; used for the adapter, dialogs and toasts.
     */
    Context                mContext;
    SelectAuctionGoodsAdapter mGoodsAdapter;
    /**
     * Replaced by every goods-list response.
     */
    List<GoodsBean>        mGoodsList;
    LinearLayoutManager    mLinearLayout;
    AuctionGoodsSpecDialog mAuctionGoodsSpecDialog;
    /**
     * Empty until initView reads the "roomId" extra; forwarded to AddAuctionGoodsActivity.
     */
    String mRoomId = "";

    private GoodsDetailsModel mGoodsDetailsModel;
    private SelectLiveGoodsModel selectLiveGoodsModel;
    private GoodsBean mGoodsBean;
    /**
     * Holds the spec data from the latest spec response.
     */
    private GoodsSpecificationsBean mGoodsSpecBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_auction_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this instance, so a newer instance's reference is
        // kept.
        if (getIntent == this) {
            getIntent = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "可选竞拍商品");

        // The launching intent must carry extras; getString returns null if "roomId" is absent.
        mRoomId = getIntent().getExtras().getString("roomId");

        // The static field shares its name with Activity.getIntent(); the line above calls the
        // method, this line sets the field.
        getIntent = this;
        this.mContext = this;
        initAuctionGoodsAdapter();
        mSearchBt.setOnClickListener(this);
    }

    /**
     * 搜索全部
     */
    private void initAuctionGoodsAdapter() {
        mGoodsList = new ArrayList<>();
        // Placeholder until a row is tapped; onSelectClick replaces it.
        mGoodsBean = new GoodsBean();
        mGoodsAdapter = new SelectAuctionGoodsAdapter(mContext);
        mGoodsDetailsModel = new GoodsDetailsModel();
        mGoodsAdapter.setOnSelectClick(this);
        mLinearLayout = new LinearLayoutManager(this);
        mLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mSelectAuctionGoodsRecyclerView.setLayoutManager(mLinearLayout);
        mSelectAuctionGoodsRecyclerView.setAdapter(mGoodsAdapter);
        selectLiveGoodsModel = new SelectLiveGoodsModel();
        // The first load passes an empty keyword, so no "keyword" field is sent and all goods are
        // listed.
        initData("");

        mSearchTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action triggers a reload; returning false lets the editor's own
                // handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputView();
                    initData(mSearchTextView.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * 搜索加载数据
     */
    private void initData(String searchText) {
        showProgressDialog();       //加载Loading
        Map<String, String> map = new HashMap<>();
        // The keyword is added only when non-empty; "isself" is sent as "1" on every load.
        if (!"".equals(searchText) && searchText.length() > 0) {
            map.put("keyword", searchText);
        }
        map.put("isself", "1");

        selectLiveGoodsModel.goodsList(this, Parameter.initParameter(map, "goodsList", 1), this);
    }

    @Override
    public void onSuccessGoodsList(MainBean<List<GoodsBean>> data) {
        dismissProgressDialog();
        mGoodsList = data.getData();

        // A null list changes nothing on screen, and an empty list does not clear the adapter, so
        // earlier rows stay visible.
        if (null == mGoodsList) {

        } else if (mGoodsList.size() <= 0) {
            // The empty-result toast appears only after a search with text, not on the first
            // unfiltered load.
            if (!TextUtils.isEmpty(mSearchTextView.getText().toString())) {
                ToastUtil.showToast(mContext, "未搜索到任何商品");
            }
        } else {
            mGoodsAdapter.setData(mGoodsList);
        }
    }

    @Override
    public void onSuccess(MainBean<GoodsDetailBean> data) {
        dismissProgressDialog();
    }

    @Override
    public void onSuccessCommentList(MainBean<List<CommentBean>> data) {
        dismissProgressDialog();
    }

    @Override
    public void onSuccessCollect(MainBean data) {
    }

    @Override
    public void onSuccessAddCart(MainBean data) {
    }

    @Override
    public void onSuccessGoodsSpec(MainBean<GoodsSpecificationsBean> data) {
        dismissProgressDialog();
        mGoodsSpecBean = data.getData();
        // A new dialog is made for each spec response, wired to onNextClick.
        mAuctionGoodsSpecDialog = new AuctionGoodsSpecDialog(mContext);
        mAuctionGoodsSpecDialog.setOnNextClick(this);
        mAuctionGoodsSpecDialog.setData(data.getData(), mGoodsBean.getTitle());
        // With no properties there is nothing to pick, so the dialog shows the good's own picture
        // instead.
        if (data.getData().getProperty() == null || data.getData().getProperty().size() == 0) {
            mAuctionGoodsSpecDialog.setDefaultImage(mGoodsBean.getPicurl());
        }
        mAuctionGoodsSpecDialog.show();
    }

    @Override
    public void onError(Throwable throwable) {
        dismissProgressDialog();
        NetErrorToastUtils.onErrorToast(mContext, throwable);
    }

    @Override
    public void onSuccessBuyCart(MainBean<CaridBean> data) {
    }

    @Override
    public void onNextClick(int colorSpecIndex, int data, SkuBean skuBean) {
        // The dialog is closed before the add page starts; only skuBean goes on from the dialog's
        // arguments.
        mAuctionGoodsSpecDialog.dismiss();
        Intent intent = new Intent(this, AddAuctionGoodsActivity.class);
        intent.putExtra("intoSettingGoods", "addNewGoods");
        intent.putExtra("goodsMessage", mGoodsBean);
        intent.putExtra("goodsSpec", skuBean);
        intent.putExtra("roomId", mRoomId);
        startActivity(intent);
    }

    /**
     * 点击选择商品
     */
    @Override
    public void onSelectClick(GoodsBean goodsBean) {
        // Stored before the request so the spec response and onNextClick refer to the tapped good.
        mGoodsBean = goodsBean;
        getGoodsSpec(goodsBean.getGoodsid());
    }

    /**
     * 获取商品规格
     */
    private void getGoodsSpec(String goodsId) {
        showProgressDialog();       //加载Loading

        Map<String, String> map = new HashMap<>();
        map.put("goodsid", goodsId);
        // userid is added only for a logged-in user; otherwise only goodsid is sent.
        if (UserStatusUtil.isLogin()) {
            map.put("userid", SpUserUtil.getInstance().getUserId());
        }
        mGoodsDetailsModel.getGoodsSpec(this, Parameter.initParameter(map, "getGoodsSpec", 0), this);
    }


    private void hideSoftInputView() {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // With no focused view there is no window token, so the keyboard is left as is.
        if (getCurrentFocus() != null)
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View view) {
        // Only the search button uses this listener; it does the same reload as the keyboard
        // search action.
        switch (view.getId()) {
            case R.id.search_bt:
                hideSoftInputView();
                initData(mSearchTextView.getText().toString().trim());
                break;
        }
    }
}
