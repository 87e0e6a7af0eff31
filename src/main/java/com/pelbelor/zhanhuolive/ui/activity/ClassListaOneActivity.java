/*
 * Two-pane category browser: a left list of top-level categories and a right grid with the
 * children of the selected one. initView requests depth 1 under pid 0, and that response selects
 * the first entry, sets the title and requests its depth-2 children. Tapping another left entry
 * repeats the child request and, when that entry reports zero children, opens ClassTypeActivity
 * directly; the calssTypeRID control opens it for the current selection. firstClassid and
 * selectedPosition are the shared selection state read by the click handlers and passed to the
 * grid adapter.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.ClassTypeModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.adapter.LeftAdapter;
import com.pelbelor.zhanhuolive.ui.adapter.RightAdapter;
import com.pelbelor.zhanhuolive.widget.GridViewForScrollView;
import com.pelbelor.zhanhuolive.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassListaOneActivity extends BaseBinderActivity {


    @BindView(R.id.leftView)
    ListViewForScrollView leftView;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.rightView)
    GridViewForScrollView rightView;
    private LeftAdapter leftAdapter;
    /**
     * Index into leftList of the selected entry; it starts at 0, matching the first entry chosen
     * by the initial load.
     */
    private int selectedPosition;
    private RightAdapter rightAdapter;
    private List<CategoryMenuBean> leftList = new ArrayList<>();
    private List<CategoryMenuBean> rightList = new ArrayList<>();
    /**
     * Holds the most recent response and is overwritten by every left or right request.
     */
    private List<CategoryMenuBean> list = new ArrayList<>();
    /**
     * listid of the selected top-level category, passed to the grid adapter and to
     * ClassTypeActivity.
     */
    private String firstClassid="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_list;
    }

    @Override
    public void initView() {
        initTitleBar(false, false, "");
        intView();
        //获取一级菜单
        httpClass("left", "0", "1");
    }

    private void intView() {
        leftAdapter = new LeftAdapter(this, leftList);
        leftView.setAdapter(leftAdapter);
        rightAdapter = new RightAdapter(this, rightList);
        rightView.setAdapter(rightAdapter);
        leftView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-tapping the selected entry does nothing; because selectedPosition starts at
                // 0, tapping the first entry right after loading neither reloads nor navigates.
                if(selectedPosition==position){
                    return;
                }
                selectedPosition=position;
                leftAdapter.setSelectItem(selectedPosition);
                leftAdapter.notifyDataSetChanged();
                //获取二级菜单
                firstClassid =leftList.get(selectedPosition).getListid();
                topTitle.setText(leftList.get(selectedPosition).getName());
                // The child grid is requested for every new selection, even when the entry is then
                // opened directly.
                httpClass("right", leftList.get(selectedPosition).getListid(), "2");

                // Navigation happens only for a non-empty id whose sonsnum is exactly "0"; any
                // other count keeps the user on this screen with the grid.
                if(TextUtils.isEmpty(firstClassid) || !leftList.get(selectedPosition).getSonsnum().equals("0")){
                    return ;
                }
                Intent intent = new Intent(ClassListaOneActivity.this, ClassTypeActivity.class);
                intent.putExtra("classid", firstClassid);
                intent.putExtra("classname", leftList.get(selectedPosition).getName());
                intent.putExtra("firstClassid", firstClassid);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.mbackLayout, R.id.mallSearchID,R.id.mSearchBt,R.id.calssTypeRID})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mbackLayout:
                finish();
                break;
            case R.id.mallSearchID:
                startActivity(new Intent(this,SearchGoodsActivity.class));
                break;
            case R.id.mSearchBt:
                break;
            case R.id.calssTypeRID:

                // Guards against a tap before the left list has loaded: with an empty list, any
                // selectedPosition is out of range.
                if(leftList==null || leftList.size()<=selectedPosition){
                    break;
                }
                //这里进入分类页面
                Intent intent = new Intent(ClassListaOneActivity.this, ClassTypeActivity.class);
                // classid and firstClassid carry the same value here, the id of the top-level
                // category.
                intent.putExtra("classid", firstClassid);
                intent.putExtra("classname", leftList.get(selectedPosition).getName());
                intent.putExtra("firstClassid", firstClassid);
                startActivity(intent);
                break;
        }
    }

    private void httpClass(final String type, String pid, String leve) {
        if (type.equals("right")) {
            // The grid is hidden while a child request is pending so the previous category's
            // children are not shown; it reappears only on a non-empty response.
            rightView.setVisibility(View.GONE);
        }
        ClassTypeModel classTypeModel = new ClassTypeModel();
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("depth", leve);
        map.put("getgoodsnum", "");
        // type is final because the anonymous callback reads it to decide which pane the response
        // fills.
        classTypeModel.getSearchRecord(this, Parameter.initParameter(map, "getlist", 0), new ClassTypeModel.callResult() {
            @Override
            public void onSuccess(MainBean<List<CategoryMenuBean>> listMainBean) {
                list = listMainBean.getData();
                // Null or empty data changes nothing: the left list stays as it is, or the grid
                // stays hidden.
                if (list != null && list.size() > 0) {
                    if (type.equals("left")) {
                        // The first entry becomes the selection, consistent with selectedPosition
                        // starting at 0.
                        firstClassid = list.get(0).getListid();
                        topTitle.setText(list.get(0).getName());
                        //获取二级菜单
                        httpClass("right", firstClassid, "2");
                        leftList.addAll(list);
                        leftAdapter.notifyDataSetChanged();
                    }
                    if (type.equals("right")) {
                        rightView.setVisibility(View.VISIBLE);
                        rightList = new ArrayList<>();
                        // The grid receives this response and the current firstClassid together.
                        rightAdapter.setData(list,firstClassid);
                        rightAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures from either pane show the same short toast and leave the current
                // content as it is; a failed child request leaves the grid hidden.
                Toast.makeText(ClassListaOneActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
