/*
 * A two-level category picker. The left list shows the given top-level categories, and the right
 * list is filled by a request for the children of the tapped category. The current choice lives in
 * the static fields ClassTypeActivity.selectClass1 and selectClass2. The constructor reads them to
 * highlight a row and preload its children, and each pick writes them back. A top-level category
 * without children is reported through onSelected at once. A pick in the right list is reported
 * through onSelectedSec. Picking does not close the dialog; only a tap on view_dismss does.
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.CategoryMenuBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.ClassTypeModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.ui.activity.ClassTypeActivity;
import com.pelbelor.zhanhuolive.ui.adapter.DialogShopClass1Adapter;
import com.pelbelor.zhanhuolive.ui.adapter.DialogShopClass2Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品类目选择dialog
 */
public class ShopClassDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnClassSelectedListerner mListener;

    private ListView leftList;
    private ListView rightList;
    private View view_dismss;
    private DialogShopClass1Adapter adapter;
    private DialogShopClass2Adapter secondaryAdapter;
    private List<CategoryMenuBean> arrayList;
    /**
     * Holds the left index tapped in this dialog, or -1 if there has been none. It is copied into
     * selectClass1 only when a right item is picked. Browsing a parent that has children therefore
     * leaves the stored selection unchanged.
     */
    private int selectClass1Temp = -1;

    /**
     * arrayList must be non-null. Any selectClass1 other than -1 must be a valid index into it,
     * because it is used with get() here and in the adapter.
     */
    public ShopClassDialog(Context context, List<CategoryMenuBean> arrayList, OnClassSelectedListerner OnClassSelectedListerner) {

        this(context, R.style.CategoryDialog);
        this.context = context;
        this.arrayList = arrayList;
        setContentView(R.layout.dialog_class_lists);
        mListener = OnClassSelectedListerner;
        leftList = (ListView) findViewById(R.id.list1);
        rightList = (ListView) findViewById(R.id.list2);
        view_dismss = findViewById(R.id.view_dismss);
        view_dismss.setOnClickListener(this);
        adapter = new DialogShopClass1Adapter(getContext(), this.arrayList);
        adapter.setSelectIndex(ClassTypeActivity.selectClass1);
        leftList.setAdapter(adapter);
        // The right list starts empty until initGoodsClass delivers children.
        ArrayList<CategoryMenuBean> list = new ArrayList<>();
        secondaryAdapter = new DialogShopClass2Adapter(context, list); // 二级列表
        rightList.setAdapter(secondaryAdapter);

        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int selectClass1, long l) {
                selectClass1Temp = selectClass1;
                // Any left tap clears selectClass2, since a second-level index belonging to the
                // previous parent is no longer meaningful.
                ClassTypeActivity.selectClass2 = -1;
                adapter.setSelectIndex(selectClass1);
                adapter.notifyDataSetChanged();
                String sonsnum = arrayList.get(selectClass1).getSonsnum();
                String listid = arrayList.get(selectClass1).getListid();
                // An empty sonsnum, or one of zero or less, marks a leaf. For example, "3" loads
                // the children of listid, and "0" stores the index and calls onSelected.
                // Non-numeric text makes Integer.valueOf throw.
                if (!TextUtils.isEmpty(sonsnum)) {
                    if (Integer.valueOf(sonsnum) > 0) {
                        // 展示二级列表
                        initGoodsClass(listid);
                    } else {
                        ClassTypeActivity.selectClass1 = selectClass1;
                        mListener.onSelected(arrayList.get(selectClass1)); // 无二级 回调
                    }
                } else {
                    ClassTypeActivity.selectClass1 = selectClass1;
                    mListener.onSelected(arrayList.get(selectClass1)); // 无二级 回调
                }
            }
        });

        // 二级类目选择
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int selectClass2,
                                    long id) {
                // If the user only picks on the right without tapping the left list, selectClass1
                // keeps the parent that was preloaded at construction.
                if (selectClass1Temp != -1) {
                    ClassTypeActivity.selectClass1 = selectClass1Temp;
                }
                ClassTypeActivity.selectClass2 = selectClass2;
                // The item comes from the right list's own adapter, so it is one of the loaded
                // children.
                mListener.onSelectedSec((CategoryMenuBean) parent.getItemAtPosition(selectClass2));
            }
        });

        // On reopening, this restores the right list for a stored parent that has children. A leaf
        // parent leaves the right list empty.
        if (ClassTypeActivity.selectClass1 != -1) {
            String listid = arrayList.get(ClassTypeActivity.selectClass1).getListid();
            String sonsnum = arrayList.get(ClassTypeActivity.selectClass1).getSonsnum();
            if (!TextUtils.isEmpty(sonsnum)) {
                if (Integer.valueOf(sonsnum) > 0) {
                    initGoodsClass(listid);
                }
            }
        }
    }

    /**
     * Used alone, this constructor sets no content view, adapters or click handlers. The
     * three-argument constructor chains to it first.
     */
    public ShopClassDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * context must be a BaseBinderActivity. The request sends pid as the parent listid, with depth
     * 1 and getgoodsnum 1. Null or empty data leaves the previous right list in place, and an error
     * empties it.
     */
    private void initGoodsClass(String pid) {
        ClassTypeModel model = new ClassTypeModel();
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("depth", "1");
        map.put("getgoodsnum", "1");
        // The cast requires the dialog's context to be a BaseBinderActivity. Each response
        // replaces whatever the right list currently shows.
        model.getSearchRecord((BaseBinderActivity) context, Parameter.initParameter(map, "getlist", 0), new ClassTypeModel.callResult() {
            @Override
            public void onSuccess(MainBean<List<CategoryMenuBean>> mainBean) {
                // 二级列表
                if (mainBean.getData() != null && mainBean.getData().size() > 0) {
                    List<CategoryMenuBean> secondaryList = mainBean.getData();
                    secondaryAdapter.setData(secondaryList);
                }

            }

            @Override
            public void onError(Throwable error) {
                secondaryAdapter.setData(new ArrayList<CategoryMenuBean>());
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Only the view_dismss area closes the dialog here.
        switch (view.getId()) {
            case R.id.view_dismss:
                dismiss();
                break;
        }
    }


    /**
     * onSelected receives a top-level category that has no children, and onSelectedSec receives a
     * second-level category. Neither call dismisses the dialog.
     */
    public interface OnClassSelectedListerner {
        void onSelected(CategoryMenuBean info);

        void onSelectedSec(CategoryMenuBean info);
    }
}
