/*
 * Lets the user add a new address or edit an existing one, chosen by the boolean "isEdit" intent
 * extra, and submits it through AddresModel. In edit mode initView fills the form from a
 * serialized AddressBean; otherwise it starts a fresh bean. The region dialog opened by seletDiQu
 * stores the chosen province, city and area ids, plus the joined region text, in fields. On the
 * confirm button, yan() reads and checks the text fields. If they pass, onViewClicked sends those
 * fields to add() or up(), which build a parameter map under the action "save" and close the
 * screen once the response carries data.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.AddresModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.widget.region.SelectAddressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyAddressEditActivity extends BaseBinderActivity {

    @BindView(R.id.title_bart_tv_left)
    RelativeLayout title_bart_tv_left;
    @BindView(R.id.title_bart_tv_middle)
    TextView mtitleTv;

    @BindView(R.id.msetEditName)
    EditText msetEditName;
    @BindView(R.id.msetEditPhoe)
    EditText msetEditPhoe;
    @BindView(R.id.msetEditDiquR)
    RelativeLayout msetEditDiquR;
    @BindView(R.id.msetEditDiqu)
    TextView msetEditDiqu;
    @BindView(R.id.msetEditDetas)
    EditText msetEditDetas;

    @BindView(R.id.msetEditCheckBox)
    CheckBox msetEditCheckBox;//默认

    @BindView(R.id.msetEditBt)
    TextView msetEditBt;//确认添加/确认修改

    /**
     * Trimmed form values copied in by yan(). add() and up() receive them as arguments, so they
     * are only current right after a passing yan() call.
     */
    private String name;
    private String ophone;
    private String detailed;
    /**
     * Region ids come from the region dialog's confirm callback or, in edit mode, from the passed
     * AddressBean. yan() blocks submission while addres is empty, and addres is only filled
     * together with these ids.
     */
    private String provinceid;
    private String cityid;
    private String areaid;

    /**
     * Copied from the checkbox by yan() just before submitting, then sent as "0" or "1" through
     * isdefault + "".
     */
    private int isdefault; //是否是默认（0-否，1-是）
    /**
     * Starts empty so that yan() rejects the form until a region is picked or loaded from the
     * edited address.
     */
    private String addres = "";//完整地址


    @Override
    public void initView() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        // The listener mirrors the checkbox into address. The value actually sent is the isdefault
        // field set in yan(). It fires only on a real change, and the earliest such change is the
        // setChecked call below, which runs after address is assigned.
        msetEditCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                address.setIsdefault(isChecked ? 1 : 0);
            }
        });

        if (isEdit) {
            // Edit mode expects an AddressBean under "address". Its listid is later sent as "id"
            // by up().
            address = (AddressBean) getIntent().getSerializableExtra("address");
            mtitleTv.setText("编辑地址");
            msetEditBt.setText("确认修改");
            msetEditName.setText(address.getRecrname());
            msetEditPhoe.setText(address.getRecmobile());
            msetEditDiqu.setTextColor(getResources().getColor(R.color.colorBlack_33));
            msetEditDiqu.setText(address.getAreafull());
            msetEditDetas.setText(address.getAddr());

            // Runs after address is set, so the change listener above can write into it.
            msetEditCheckBox.setChecked(address.getIsdefault() == 1 ? true : false);

            provinceid = address.getProvinceid();
            cityid = address.getCityid();
            areaid = address.getAreaid();
            // Seeding addres lets yan() pass without reopening the region dialog.
            addres = address.getAreafull();
        } else {
            // Add mode: the blank bean only receives the checkbox state, since add() takes its
            // values from the fields instead.
            address = new AddressBean();
            address.setIsdefault(0);
            mtitleTv.setText("添加地址");
            msetEditBt.setText("确认添加");
        }

        title_bart_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_address_edit;
    }


    /**
     * Both buttons arrive here through the binding class. On confirm, yan() runs first and
     * refreshes name, ophone, detailed and isdefault; the edit branch also passes
     * address.getListid() to identify the record.
     */
    @OnClick({R.id.msetEditDiquR, R.id.msetEditBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msetEditDiquR://地址
                seletDiQu();

                break;
            case R.id.msetEditBt://确认添加/确认修改
                if (isEdit) {
                    if (yan()) {
                        up(provinceid, cityid, areaid, detailed, name, ophone, isdefault + "", address.getListid());
                    }
                } else {
                    if (yan()) {
                        add(provinceid, cityid, areaid, detailed, name, ophone, isdefault + "");
                    }
                }
                break;
        }
    }

    //添加地址
    private void add(String provinceid, String cityid, String areaid,
                     String addr, String recrname, String recmobile, String isdefault) {

        // The seven values go into a map that is passed to Parameter.initParameter with action
        // "save" and flag 1. On error, the message extracted by NetResultExceptionUtil is shown.
        AddresModel addresModel = new AddresModel();
        Map<String, String> map = new HashMap<>();
        map.put("provinceid", provinceid);
        map.put("cityid", cityid);
        map.put("areaid", areaid);
        map.put("addr", addr);
        map.put("recrname", recrname);
        map.put("recmobile", recmobile);
        map.put("isdefault", isdefault);
        Map<String, String> parameter = Parameter.initParameter(map, "save", 1);
        addresModel.getAddAddres(this, parameter, new AddresModel.callResult() {

            @Override
            public void onSuccess(MainBean mainBean) {
                // A response with null data neither shows a message nor closes the screen.
                if (mainBean.getData() != null) {
                    Toast.makeText(ModifyAddressEditActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ModifyAddressEditActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());

            }
        });
    }

    //修改地址
    private void up(String provinceid, String cityid, String areaid,
                    String addr, String recrname, String recmobile, String isdefault, String listid) {

        // Same request shape as add() plus the record id, but sent through getAdMdAddres under the
        // same action name "save".
        AddresModel addresModel = new AddresModel();
        Map<String, String> map = new HashMap<>();
        map.put("provinceid", provinceid);
        map.put("cityid", cityid);
        map.put("areaid", areaid);
        map.put("addr", addr);
        map.put("recrname", recrname);
        map.put("recmobile", recmobile);
        map.put("isdefault", isdefault);
        // The id from the edited bean is what add() lacks; it names the stored address being
        // changed.
        map.put("id", listid);
        Map<String, String> parameter = Parameter.initParameter(map, "save", 1);
        addresModel.getAdMdAddres(this, parameter, new AddresModel.callResult() {

            @Override
            public void onSuccess(MainBean mainBean) {
                if (mainBean.getData() != null) {
                    Toast.makeText(ModifyAddressEditActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ModifyAddressEditActivity.this, NetResultExceptionUtil.getResultException(e).getErrMsg());

            }
        });

    }

    //验证
    private boolean yan() {
        // Checks run in order, and only the first failing one is shown. For example, an empty name
        // together with an empty phone shows only the name message.
        name = msetEditName.getText().toString().trim();
        ophone = msetEditPhoe.getText().toString().trim();
        detailed = msetEditDetas.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "姓名不能为空!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(ophone)) {
            Toast.makeText(this, "手机号码不能为空!", Toast.LENGTH_LONG).show();
        } else if (ophone.length() != 11) {
            Toast.makeText(this, "您输入的手机号有误!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(addres)) {
            Toast.makeText(this, "请选择地区!", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(detailed)) {
            Toast.makeText(this, "详细地址不能为空!", Toast.LENGTH_LONG).show();
        } else {
            // isdefault is taken from the checkbox only when every check has passed.
            isdefault = msetEditCheckBox.isChecked() ? 1 : 0;
            return true;
        }
        return false;
    }


    /**
     * Set from the intent in initView and read again on each confirm click to choose between up()
     * and add().
     */
    boolean isEdit = false;

    /**
     * Either the bean passed in for editing or a new one, assigned in initView.
     */
    private AddressBean address;


    private void seletDiQu() {

        // The empty list only supplies its runtime class as the type for reading the cached "area"
        // object.
        List province = new ArrayList<>();
        List areas = SpLiveConfigsUtil.getInstance().getObject("area", province.getClass());

        // An empty cached list means regions are not loaded yet, so a short toast asks the user to
        // retry instead of opening the dialog.
        if (areas.size() > 0) {
            SelectAddressDialog diqu = new SelectAddressDialog(this, areas);
            diqu.setSureListener(new SelectAddressDialog.OnAddSureListener() {
                @Override
                public void onSure() {
                    msetEditDiqu.setTextColor(getResources().getColor(R.color.colorBlack_33));
                    // When the province and city names match, the city is left out of the text.
                    // For example, names A, A, B give "A B", while A, C, B give "A C B".
                    if(diqu.mCurrentProviceName.equals(diqu.mCurrentCityName)){
                        addres = diqu.mCurrentProviceName+" "+diqu.mCurrentDistrictName;
                        msetEditDiqu.setText(diqu.mCurrentProviceName + " "
                                + diqu.mCurrentDistrictName);
                    }else {
                        addres = diqu.mCurrentProviceName+" "+diqu.mCurrentCityName+" "+diqu.mCurrentDistrictName;
                        msetEditDiqu.setText(diqu.mCurrentProviceName + " "
                                + diqu.mCurrentCityName + " "
                                + diqu.mCurrentDistrictName);
                    }

                    // The ids are stored on every confirm, whichever name branch ran, so the city
                    // id is still sent when its name is hidden.
                    provinceid = diqu.mCurrentProviceId;
                    cityid = diqu.mCurrentCityId;
                    areaid = diqu.mCurrentDistrictId;
                }
            });
            diqu.builder().show();
        }else {
            Toast.makeText(getApplicationContext(), "获取城市列表中，请稍后再试", Toast.LENGTH_SHORT).show();
        }


    }
}
