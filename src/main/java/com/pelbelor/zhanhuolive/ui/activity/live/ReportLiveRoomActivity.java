/*
 * Collects a report against a live room: a violation description capped at 200 characters,
 * pictures chosen from the gallery, and either the first time option or a specific time the user
 * picks. initView reads the room id and report type from the launching intent, then sets up the
 * picture grid, the character counter and a radio listener that keeps timetype in step with the
 * chosen option. On submit, onViewClicked checks the input, puts the fields into a map and builds
 * a multipart form. If pictures are selected it compresses them and adds them as file parts, then
 * hands the parts to PullLiveRoomDetailModel. The model answers through onSuccessRoomReport, which
 * closes the page, or onError, which shows the error message; both dismiss the progress dialog
 * that submit opened.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.PullLiveRoomDetailBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.PullLiveRoomDetailModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.adapter.live.ShowPicAdapter;
import com.pelbelor.zhanhuolive.util.CheckViewBoundsUtil;
import com.pelbelor.zhanhuolive.util.CompressPicUtil;
import com.pelbelor.zhanhuolive.util.SelectPicUtil;
import com.pelbelor.zhanhuolive.util.TimePickerUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 举报页面
 */
public class ReportLiveRoomActivity extends BaseBinderActivity implements PullLiveRoomDetailModel.callLiveRoomReportResult {


    /**
     * First time option; selecting it sets timetype to "1", and no time is then sent.
     */
    @BindView(R.id.check_view)
    RadioButton checkView;
    /**
     * Specific-time option; clicking it opens the time picker, and submit reads this button's text
     * as the complaint time, rejecting the label 具体时间.
     */
    @BindView(R.id.check_view_2)
    RadioButton checkView2;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.edit_view)
    EditText editView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows how many of the 200 allowed characters remain; the text watcher updates it.
     */
    @BindView(R.id.num_view)
    TextView numView;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.commit_view)
    TextView commitView;
    @BindView(R.id.live_layout)
    LinearLayout liveLayout;

    /**
     * 照片集合
     */
    private List<String> picList = new ArrayList<>();
    /**
     * 最大可选择图片数
     */
    private int maxSelectNum = 9;
    /**
     * 图片选择Adapter
     */
    private ShowPicAdapter showPicAdapter;
    private PullLiveRoomDetailModel pullLiveRoomDetailModel;
    /**
     * Room id from the "liveid" extra, sent as the form field of the same name.
     */
    private String liveID;
    /**
     * Report type from the "type" extra, forwarded unchanged as the "type" field.
     */
    private String type;
    /**
     * Filled from checkView2's text only when timetype is "2", and sent with ":00" appended, so
     * "hh:mm" goes out as "hh:mm:00".
     */
    private String complaintime;
    /**
     * "1" or "2", set by the radio listener; "2" makes submit require and send a specific time.
     */
    private String timetype="1";



    @Override
    public void initView() {
        initTitleBar(true, true, "举报直播");
        liveID = getIntent().getStringExtra("liveid");
        type = getIntent().getStringExtra("type");
        pullLiveRoomDetailModel = new PullLiveRoomDetailModel();
        //设置日期的图片大小
        CheckViewBoundsUtil.setBounds(this, checkView);
        CheckViewBoundsUtil.setBounds(this, checkView2);
        // Four pictures per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        showPicAdapter = new ShowPicAdapter(this, picList) {
            //选择相册
            @Override
            public void openSelectPic() {
                // Free slots left for the gallery; for example, with 3 pictures already held the
                // gallery allows 6 more.
                final int picsNum = maxSelectNum - showPicAdapter.getDataSize();
                RxPermissions rxPermissions = new RxPermissions(ReportLiveRoomActivity.this);
                // All three permissions are requested together, and RxPermissions emits true only
                // when every one is granted.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                //权限通过,跳转到相册
                                SelectPicUtil.openGalleryActivity(ReportLiveRoomActivity.this, picsNum, false, REQUEST_CODE_CHOOSE);
                            } else {
                                ToastUtil.showToast(ReportLiveRoomActivity.this, "没有相机权限，请打开权限");
                            }
                        });
            }

            // Empty, so tapping a shown picture does nothing on this page.
            @Override
            public void previewPic(int pos) {
            }
        };
        // Shows the add tile that leads to openSelectPic.
        showPicAdapter.isShowAdd(true);
        recyclerView.setAdapter(showPicAdapter);
        //计算输入字数
        textnum();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_view:
                        timetype="1";
                        break;
                    case R.id.check_view_2:
                        timetype="2";
                        break;
                }
            }
        });
    }

    /**
     * 判断输入字数
     */
    private void textnum() {
        // Watches the description so the counter stays current and input past 200 characters is
        // cut back.
        editView.addTextChangedListener(new TextWatcher() {
            // Latest text from onTextChanged; afterTextChanged uses it to check the length.
            private CharSequence wordNum;// 记录输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //最多字数
                int textMaxtime = 200;
                //剩余字数
                int num = textMaxtime - s.length();
                numView.setText("" + num);
                selectionStart = editView.getSelectionStart();
                selectionEnd = editView.getSelectionEnd();
                if (wordNum.length() > textMaxtime) {
                    // Removes the character just before the cursor, which is the one just typed
                    // when nothing is selected.
                    s.delete(selectionStart - 1, selectionEnd); // 删除多余输入的字
                    int tempSelection = selectionEnd;
                    editView.setText(s);
                    editView.setSelection(tempSelection);
                }

            }

        });
    }
    /**
     * Links the gallery launch in openSelectPic to the matching branch in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 35;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled gallery, leave the picture list as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    Log.e("OnActivityResult ", String.valueOf(Matisse.obtainOriginalState(data)));
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    // An empty or null selection leaves the adapter unchanged; otherwise the
                    // chosen paths go to setList.
                    if (mSelected != null && mSelected.size() > 0) {
                        showPicAdapter.setList(mSelected);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handler through
        // ReportLiveRoomActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private TimePickerView pvCustomTime;

    /**
     * One handler for three views, chosen by view id.
     */
    @OnClick({R.id.check_view_2, R.id.commit_view, R.id.live_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_view_2:
                // Passes the picker a date exactly one day before now (24 × 60 × 60 × 1000 =
                // 86,400,000 ms).
                TimePickerUtil.showTimePickerForReport(ReportLiveRoomActivity.this, checkView2, new Date(new Date().getTime() - 24 * 60 * 60 * 1000));
                break;
            case R.id.commit_view:
                //添加举报信息
                //如果选择具体时间，然后时间不选择时进行提示
                if("2".equals(timetype)){
                    complaintime = checkView2.getText().toString().trim();
                    if("具体时间".equals(complaintime)){
                        ToastUtil.showToast(ReportLiveRoomActivity.this,"请选择具体时间");
                        return;
                    }
                }
                String sm = editView.getText().toString();
                //判断输入内容是否为空
                if (TextUtils.isEmpty(sm)) {
                    ToastUtil.showToast(ReportLiveRoomActivity.this, "请填写违规内容");
                    return;
                }
                //最大支持9张图片的提交
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                Map<String, String> map = new HashMap<>();
                map.put("liveid", liveID);
                map.put("type", type);
                map.put("timetype", timetype);
                // complaintime is sent only with timetype "2"; with "1" the field is left out.
                if("2".equals(timetype)){
                    map.put("complaintime", complaintime + ":00");
                }
                map.put("remark", sm);
                // Opened before either path below; onSuccessRoomReport or onError closes it.
                showProgressDialog();
                // With no pictures the request goes out at once, with no compression step.
                if (showPicAdapter.getListData().size() == 0) {
                    pullLiveRoomDetailModel.pullLiveRoomReport(ReportLiveRoomActivity.this, Parameter.initParameterForm(builder, map, "setComplain", 1).build().parts(), ReportLiveRoomActivity.this);
                    return;
                }
                //压缩照片
                CompressPicUtil.syncCompressPicPathList(ReportLiveRoomActivity.this, showPicAdapter.getListData()).subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> s) {
                        for (File file : s) {
                            RequestBody fileBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                            // Each file goes under the name "voupic[]", with its own file name, so
                            // all pictures share one field name.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("voupic[]", file.getName(), fileBody);
                            builder.addPart(part);
                        }
                        pullLiveRoomDetailModel.pullLiveRoomReport(ReportLiveRoomActivity.this, Parameter.initParameterForm(builder, map, "setComplain", 1).build().parts(), ReportLiveRoomActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A compression failure goes through onError, which also closes the
                        // progress dialog.
                        onError(throwable);
                    }
                });
                break;
            case R.id.live_layout:
                // The live area closes the page without sending anything.
                finish();
                break;
        }
    }

    @Override
    public void onSuccessRoomReport(MainBean<PullLiveRoomDetailBean> mainBean) {
        // Closes the dialog before the success toast and finish.
        dismissProgressDialog();
        //举报成功
        ToastUtil.showToast(ReportLiveRoomActivity.this, "举报成功");
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        // Shows the message that NetResultExceptionUtil gets from the throwable.
        dismissProgressDialog();
        ToastUtil.showToast(ReportLiveRoomActivity.this, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_live_room;
    }
}
