/*
 * Shows a search entry screen that loads the user's past search keywords and a hot keyword list
 * from the server, renders both as tag rows, and opens SearchLiveActivity with the chosen keyword
 * in the "SearcShop" extra. initView wires the listeners and calls initViewData, which creates the
 * SearchHistoryModel and sends the first record request; replies come back through the callResult
 * methods. onSuccessSearchRecord replaces both keyword lists and their adapters, and the tag click
 * listeners read those same lists by position, so each list and its adapter must stay in step. The
 * record request is sent again after a delete succeeds, on restart and on reload.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseActivity;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.SearchRecordBean;
import com.pelbelor.zhanhuolive.bean.SearchTagBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.SearchHistoryModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.flowlayout.FlowLayout;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagAdapter;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodsActivity extends BaseBinderActivity implements SearchHistoryModel.callResult,
        BaseActivity.ReloadInterface {
    @BindView(R.id.etsearch)
    EditText etsearch;


    @BindView(R.id.jiluTitle)
    LinearLayout jiluTitle;
    @BindView(R.id.historysearch)
    TagFlowLayout historysearch;


    @BindView(R.id.resou)
    TagFlowLayout resou;

    private SearchHistoryModel searchHistoryModel;
    /**
     * Past keywords, replaced wholesale by each successful record response; historysearch tag
     * clicks index into it by position.
     */
    List<SearchTagBean> serchUser = new ArrayList<>();
    /**
     * Hot keywords, replaced the same way; resou tag clicks index into it by position.
     */
    List<SearchTagBean> serchU = new ArrayList<>();


    @Override
    public void initView() {

        initTitleBar(false, false, "搜索页面");
        // Registers this activity so that reloadClickListener runs initViewData again.
        setReloadInterface(this);

        // initViewData is the only place searchHistoryModel is created, so it must run before the
        // delete button or any callback uses the model.
        initViewData();
        resou.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                /*    设置key的点击事件*/
                Intent intent = new Intent(SearchGoodsActivity.this, SearchLiveActivity.class);
                // position is the index of the tapped tag in the adapter built from the hot list,
                // so it lines up with serchU.
                intent.putExtra("SearcShop", serchU.get(position).getKeyword());
                startActivity(intent);
                return true;
            }


        });
        historysearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                /*    设置key的点击事件*/
                Intent intent = new Intent(SearchGoodsActivity.this, SearchLiveActivity.class);
                intent.putExtra("SearcShop", serchUser.get(position).getKeyword());
                startActivity(intent);
                return true;
            }


        });

        etsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the soft keyboard's search action, which may arrive with a null event,
                // and a hardware Enter only on ACTION_DOWN; Enter produces a DOWN and then an UP
                // event, and only the DOWN passes, so one press opens one result screen. Returning
                // false leaves other actions to default handling.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    Intent intent = new Intent(SearchGoodsActivity.this, SearchLiveActivity.class);
                    intent.putExtra("SearcShop", etsearch.getText().toString().trim());
                    startActivity(intent);
                    return true;
                }
                return false;
            }


        }) ;



    }

    private void initViewData() {
        searchHistoryModel = new SearchHistoryModel();
        Map<String, String> map = new HashMap<>();
        // Only a signed-in user's request carries "tuserid"; for a guest the map is left empty
        // before Parameter.initParameter.
        if (UserStatusUtil.isLogin()) {
            map.put("tuserid", SpUserUtil.getInstance().getUserId());
        }
        // This activity is passed as the callback, so the reply arrives in onSuccessSearchRecord
        // or one of the error methods.
        searchHistoryModel.getSearchRecord(this, Parameter.initParameter(map,
                "getlist", 0), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void onSuccessDelSearch(MainBean baseBean) {
        // Shows the server's message, then requests the records again with the same parameters as
        // initViewData, so the tag rows reflect the deletion.
        ToastUtil.showToast(this, baseBean.getMsg());
        Map<String, String> map = new HashMap<>();
        if (UserStatusUtil.isLogin()) {
            map.put("tuserid", SpUserUtil.getInstance().getUserId());
        }
        searchHistoryModel.getSearchRecord(this, Parameter.initParameter(map,
                "getlist", 0), this);

    }

    @Override
    public void onSuccessSearchRecord(MainBean<SearchRecordBean> baseBean) {
        // Both fields are replaced before the adapters are built, so a later tag click indexes the
        // same list its adapter shows.
        serchUser = baseBean.getData().getUserlist();
        serchU = baseBean.getData().getHotlist();
        // The history title row is hidden when the user list is null or empty, and shown
        // otherwise.
        if (baseBean.getData().getUserlist() == null ||
                baseBean.getData().getUserlist().size() == 0) {
            jiluTitle.setVisibility(View.GONE);
        } else {
            jiluTitle.setVisibility(View.VISIBLE);
        }
        // A new adapter is set on every response rather than updating the old one, so each refresh
        // rebuilds all the tags.
        historysearch.setAdapter(new TagAdapter<SearchTagBean>(baseBean.getData().getUserlist()) {


            @Override
            public View getView(FlowLayout parent, int position, SearchTagBean serchItem) {
                // Inflating with a null parent means the layout params on the item layout's root
                // are not applied here.
                View view = LayoutInflater.from(SearchGoodsActivity.this).
                        inflate(R.layout.item_label_tag, null);
                BorderTextView textview = view.findViewById(R.id.textview);
                textview.setText(serchItem.getKeyword());
                return view;

            }

        });
        // Builds the same tag view as the history row, but from the hot list.
        resou.setAdapter(new TagAdapter<SearchTagBean>(baseBean.getData().getHotlist()) {
            @Override
            public View getView(FlowLayout parent, int position, SearchTagBean serchItem) {
                View view = LayoutInflater.from(SearchGoodsActivity.this).
                        inflate(R.layout.item_label_tag, null);
                BorderTextView textview = view.findViewById(R.id.textview);
                textview.setText(serchItem.getKeyword());
                return view;

            }

        });
    }

    /**
     * Both error methods turn the throwable into a message through NetResultExceptionUtil and
     * toast it; neither one changes the lists.
     */
    @Override
    public void onErrorL(Throwable e) {
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(e).getErrMsg());

    }

    /**
     * Reached through the debounced listeners set up in the ViewBinding class, so rapid repeat
     * taps are filtered out before they get here.
     */
    @OnClick({R.id.mSearchBt, R.id.mSearchDelete, R.id.mbackLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearchBt:/*跳转到搜索结果页*/
                // Empty or whitespace-only input does nothing on this path.
                if (!TextUtils.isEmpty(etsearch.getText().toString().trim())) {

                    Intent intent = new Intent(this, SearchLiveActivity.class);
                    intent.putExtra("SearcShop", etsearch.getText().toString().trim());
                    startActivity(intent);

                }


                break;
            case R.id.mSearchDelete:/*删除记录*/
                Map<String, String> map = new HashMap<>();
                // The delete request uses the key "userid" instead of "tuserid" and has no login
                // check; on success, onSuccessDelSearch reloads the lists.
                map.put("userid", SpUserUtil.getInstance().getUserId());
                searchHistoryModel.delSearch(this, Parameter.initParameter(map,
                        "delSearch", 1), this);
                break;
            case R.id.mbackLayout:/*返回*/
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Refreshes the lists whenever the activity returns from the stopped state, for example after
     * coming back from SearchLiveActivity; the null check skips the request if the model was never
     * created.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (searchHistoryModel != null) {
            Map<String, String> map = new HashMap<>();
            if (UserStatusUtil.isLogin()) {
                map.put("tuserid", SpUserUtil.getInstance().getUserId());
            }
            searchHistoryModel.getSearchRecord(this, Parameter.initParameter(map,
                    "getlist", 0), this);
        }
    }

    /**
     * Runs initViewData again, which also replaces searchHistoryModel with a new instance.
     */
    @Override
    public void reloadClickListener() {
        initViewData();
    }
}
