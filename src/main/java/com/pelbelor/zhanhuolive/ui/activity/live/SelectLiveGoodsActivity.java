/*
 * Lets the user choose goods for a live room and hands the choice back to the screen that opened
 * it. On start it reads the goods already chosen from the "selectGoods" extra and the room id from
 * "roomid". It then asks SelectLiveGoodsModel for the goods list, filtered by keyword when there
 * is one, and shows the result through SelectLiveGoodsAdapter together with the shared selection
 * map. The adapter reports each change through selectNum, which replaces the map and updates the
 * count. Confirming returns the map under the same "selectGoods" key with RESULT_OK, so the caller
 * can pass it back in on the next launch.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.GoodsBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomSelectGoodsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.SelectLiveGoodsModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.live.SelectLiveGoodsAdapter;
import com.pelbelor.zhanhuolive.util.SerializableMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @FileName: com.pelbelor.zhanhuolive.ui.activity.live.SelectLiveGoodsActivity.java
 * @Description: 选择直播商品
 */
public class SelectLiveGoodsActivity extends BaseBinderActivity implements SelectLiveGoodsModel.callResult, SelectLiveGoodsAdapter.UpdateNum {


    @BindView(R.id.search_text_view)
    EditText searchTextView;
    @BindView(R.id.search_bt)
    ImageView searchBt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.select_num_view)
    TextView selectNumView;

    private SelectLiveGoodsAdapter selectLiveGoodsAdapter;
    private List<GoodsBean> goodsBeans;
    private SelectLiveGoodsModel selectLiveGoodsModel;

    /**
     * Selected goods keyed by a Long id. It starts as the caller's map, or an empty one, and is
     * then replaced by whatever the adapter reports. Its final value is what the confirm button
     * returns.
     */
    private Map<Long, LiveRoomSelectGoodsBean> selectGoodsModelMap;
    /**
     * Room id from the "roomid" extra; it can be null when the extra is absent. It is added to a
     * goods request only when it is non-empty.
     */
    private String roomID;



    @Override
    public int getLayoutId() {
        return R.layout.activity_select_live_goods;
    }

    @Override
    public void initView() {
        // The chosen-goods map must be loaded before initData runs, because initData hands the
        // adapter whatever map exists at that time. The model must also exist before initData,
        // which calls it straight away.
        initTitleBar(true, true, "可选秒杀商品");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //初始化已经选择的商品
        initSelectGoodsData();
        selectLiveGoodsModel = new SelectLiveGoodsModel();
        // An empty keyword leaves "keyword" out of the request, so the first load shows the
        // unfiltered list for the room.
        initData("");
        searchTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a search. Other actions pass through untouched.
                // Returning false leaves the keyboard's own handling of the action in place.
                if (actionId ==3){
                    hideSoftInputView();
                    initData(searchTextView.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * Falls back to a new empty HashMap when no "selectGoods" extra was passed, so the size() call
     * below and the adapter never see a null map. For example, a map of 2 goods passed in shows
     * "2" in the counter.
     */
    private void initSelectGoodsData(){
        Intent intent = getIntent();
        SerializableMap serializableMap = (SerializableMap) intent.getSerializableExtra("selectGoods");
        if (serializableMap == null){
            selectGoodsModelMap = new HashMap<>();
        }else {
            selectGoodsModelMap = serializableMap.getMap();
        }
        roomID = intent.getStringExtra("roomid");
        selectNumView.setText(selectGoodsModelMap.size()+"");

    }

    /**
     * Builds the request parameters. "keyword" is added only when the trimmed text is non-empty,
     * and "roomid" only when roomID is neither null nor empty. With keyword "" and roomID "88" the
     * map is just {roomid=88}. The reply comes back through onSuccessGoodsList or onError.
     */
    private void initData(String keyword) {
        Map<String, String> map = new HashMap<>();
        if (!"".equals(keyword) && keyword.length() > 0) {
            map.put("keyword", keyword);
        }
        if (!"".equals(roomID) && roomID != null && roomID.length() > 0) {
            map.put("roomid", roomID);
        }
        selectLiveGoodsModel.goodsList(this, Parameter.initParameter(map, "goodsList", 1), this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccessGoodsList(MainBean<List<GoodsBean>> result) {
        // Every successful reply, including each search, builds a new adapter over the new list
        // and passes it the current selection map. The new adapter therefore starts from the goods
        // chosen so far, not from an empty selection.
        goodsBeans = result.getData();
        selectLiveGoodsAdapter = new SelectLiveGoodsAdapter(this, goodsBeans, selectGoodsModelMap);
        selectLiveGoodsAdapter.setUpdateNum(SelectLiveGoodsActivity.this);
        recyclerView.setAdapter(selectLiveGoodsAdapter);

    }

    @OnClick({R.id.search_bt})
    public void onViewClicked(View view) {
        // The search button does the same thing as the keyboard search action: it hides the
        // keyboard and reloads with the trimmed text.
        switch (view.getId()) {
            case R.id.search_bt:
                hideSoftInputView();
                initData(searchTextView.getText().toString().trim());
                break;
        }
    }



    /**
     * 隐藏软键盘
     */
    private void hideSoftInputView() {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        View focusView = this.getCurrentFocus();
        if (focusView == null) {
            return;
        }
        manager.hideSoftInputFromWindow(focusView
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 每选一次，在这里更新选择的商品数量，同时返回一个集合，可以在确认时获取集合
     * @param selectNum
     * @param map
     */
    @Override
    public void selectNum(int selectNum, Map<Long,LiveRoomSelectGoodsBean> map) {
        // The count shown comes from the adapter's number and is not recomputed from the map. The
        // map reference replaces the activity's own, so confirm returns exactly what the adapter
        // last reported.
        selectNumView.setText(selectNum + "");
        selectGoodsModelMap = map;
    }

    @OnClick(R.id.confirm_button)
    public void onViewClicked() {
        Intent intent = new Intent();
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(selectGoodsModelMap);
        intent.putExtra("selectGoods", serializableMap);
        setResult(RESULT_OK, intent);
        finish();

    }


}
