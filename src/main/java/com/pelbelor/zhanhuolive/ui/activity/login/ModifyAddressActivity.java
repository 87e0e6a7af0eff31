/*
 * Shows the user's saved shipping addresses, loaded from the server through AddresModel. The list
 * loads in initView and again in each onRestart, so it refreshes after returning from another
 * screen. The add button opens ModifyAddressEditActivity in add mode for a result. The
 * mAddressNull placeholder shows when the server returns no addresses, or when the adapter later
 * reports that its list became empty.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.common.Constants;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AddresModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.adapter.SelectAddressAdapter;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyAddressActivity extends BaseBinderActivity {

    @BindView(R.id.msetAddressListView)
    ListViewForScrollView msetAddressListView;
    @BindView(R.id.mAddressNull)
    RelativeLayout mAddressNull;   //空

    /**
     * A new adapter is built on each successful, non-empty load, replacing the previous one.
     */
    private SelectAddressAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_address;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "收货地址");
        diZhi();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        diZhi();
    }

    @OnClick(R.id.msetAddressBt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msetAddressBt:                         //新增地址
                Intent i = new Intent(this, ModifyAddressEditActivity.class);
                // isEdit false together with the Request_Add_Address request code opens the editor
                // to create an address rather than change one.
                i.putExtra("isEdit", false);
                startActivityForResult(i, Constants.Request_Add_Address);
                break;
        }
    }

    private void diZhi() {
        AddresModel addres = new AddresModel();
        Map<String, String> mParams = new HashMap<>();
        // Sends an empty parameter map to the "index" action.
        addres.getUpAddres(this, Parameter.initParameter(mParams, "index", 1), new AddresModel.callResult() {
            @Override
            public void onSuccess(MainBean<List<AddressBean>> bean) {
                // The empty list is replaced at once by bean.getData(); a null or empty result
                // goes to the else branch.
                List<AddressBean> mList = new ArrayList<>();
                mList = bean.getData();
                if (mList != null && mList.size() > 0) {
                    mAdapter = new SelectAddressAdapter(ModifyAddressActivity.this, mList);
                    msetAddressListView.setAdapter(mAdapter);
                    mAddressNull.setVisibility(View.GONE);
                    // Lets the adapter show the placeholder once its own list runs empty, such as
                    // after the last row is removed.
                    mAdapter.setAddListRuslt(new SelectAddressAdapter.AddListRustl() {
                        @Override
                        public void onEmptyRuslt() {
                            mAddressNull.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // Clearing the adapter removes rows left over from an earlier load.
                    msetAddressListView.setAdapter(null);
                    mAddressNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the list keeps whatever it showed before, and only a toast is shown.
                ToastUtil.showToast(ModifyAddressActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }

}
