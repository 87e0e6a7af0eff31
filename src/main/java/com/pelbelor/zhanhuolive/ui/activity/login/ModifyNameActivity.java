/*
 * Lets the user change the nickname. initView prefills the field from the "nicheng" intent extra
 * with the cursor at the end. The update button trims the text, checks it with
 * Utils.isChineseAndIsNum, and submits it. setName sends the name through RegisterModel under the
 * action "editNickName". When the response has data, setName returns the new name to the caller as
 * the "setName" extra with RESULT_OK and then closes.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.RegisterModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class ModifyNameActivity extends BaseBinderActivity {
    @BindView(R.id.msetName)
    EditText msetName;

    /**
     * Last trimmed input, refreshed on each update click.
     */
    String edName = "";

    @Override
    public void initView() {
        initTitleBar(true, true, "修改昵称");
        String nicheng = getIntent().getStringExtra("nicheng");
        msetName.setText(nicheng);
        // Places the cursor after the prefilled text.
        msetName.setSelection(msetName.getText().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    /**
     * The final parameter is captured by the callback, so the value returned in the result is the
     * one that was sent.
     */
    private void setName(final String edName) {
        RegisterModel loginModel = new RegisterModel();
        Map<String, String> map = new HashMap<>();
        map.put("nickname", edName);
        final Map<String, String> parameter = Parameter.initParameter(map, "editNickName", 1);
        loginModel.getUpNames(this, parameter, new RegisterModel.callResult() {
            @Override
            public void onSuccess(MainBean mainBean) {
                // Null data leaves the screen open and shows no message.
                if (mainBean.getData() != null) {
                    ToastUtil.showToast(ModifyNameActivity.this, mainBean.getMsg());
                    Intent intent = new Intent();
                    intent.putExtra("setName",edName);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ModifyNameActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());
            }
        });
    }


    @OnClick({R.id.msetUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msetUpdate:
                edName = msetName.getText().toString().trim();
                // Submits only when Utils.isChineseAndIsNum returns true; that helper is given the
                // activity as its context.
                if (Utils.isChineseAndIsNum(ModifyNameActivity.this,edName)){
                    setName(edName);
                }
                break;
        }
    }
}
