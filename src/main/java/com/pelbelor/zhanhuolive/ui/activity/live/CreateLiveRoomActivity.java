/*
 * Collects the settings for a new live room (name, category, live or trial type, video quality, an
 * optional scheduled time, follower notification, selected goods and a cover image) and submits
 * them to create either a phone-pushed room or a device-pushed room. On start it loads the
 * categories, and only after they arrive does it fetch the last room's info to prefill the name,
 * cover and category. A prefilled cover URL is downloaded on a background thread and saved to
 * local storage through the handler, while a cover taken by camera or picked from the gallery is
 * cropped into a local file. On submit the chosen cover is compressed with Luban and sent as the
 * multipart part "picurl" together with the form fields. The success callbacks delete the
 * compressed copy, open either the scheduled-notice result screen or the push screen, and finish
 * this activity; uriPath and mCropFile together record which cover source is current.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.CreateBean;
import com.pelbelor.zhanhuolive.bean.CreateLiveRoomResultBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomClassBean;
import com.pelbelor.zhanhuolive.bean.LiveRoomSelectGoodsBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.CreateLiveRoomModel;
import com.pelbelor.zhanhuolive.model.LiveRoomClassModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.util.CheckViewBoundsUtil;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.PhotoUtils;
import com.pelbelor.zhanhuolive.util.ScreenShotUtil;
import com.pelbelor.zhanhuolive.util.ScreenUtil;
import com.pelbelor.zhanhuolive.util.SerializableMap;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.TimePickerUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CreateLiveRoomActivity extends BaseBinderActivity  implements LiveRoomClassModel.callResult,CreateLiveRoomModel.callResult,View.OnClickListener{
    @BindView(R.id.room_name_editview)
    EditText roomNameEditview;
    @BindView(R.id.photo_view)
    ImageView photoView;
    @BindView(R.id.select_goods_num_view)
    TextView selectGoodsNumView;
    @BindView(R.id.add_goods_view)
    RelativeLayout addGoodsView;
    @BindView(R.id.class_view)
    TextView classView;
    @BindView(R.id.live_class_view)
    RelativeLayout liveClassView;
    @BindView(R.id.live_type_view)
    TextView liveTypeView;
    @BindView(R.id.live_setting_view)
    RelativeLayout liveSettingView;
    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.add_time)
    TextView addTime;
    @BindView(R.id.create_view)
    TextView createView;
    @BindView(R.id.create_wu)
    TextView createWu;
    @BindView(R.id.add_pic_layout)
    RelativeLayout addPicLayout;

    @BindView(R.id.switch_view)
    Switch switchView;
    @BindView(R.id.bq_radio_bt)
    RadioButton bqRadioBt;
    @BindView(R.id.gq_radio_bt)
    RadioButton gqRadioBt;
    @BindView(R.id.cq_radio_bt)
    RadioButton cqRadioBt;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.check_left_layout)
    LinearLayout checkLeftLayout;
    @BindView(R.id.notice_layout)
    RelativeLayout noticeLayout;

    /**
     * Rebuilt each time the live-type picker opens; its indices map 0 to type "1" and any other
     * index to type "2".
     */
    private List<String>liveTypeList;
    /**
     * Category display names in the same order as liveRoomClassBeanList, so a picker index picks
     * the matching bean; stays null until the categories load.
     */
    private List<String>liveClassList;
    private List<String>imageList;
    private Activity mActivity;
    private PopupWindow popupWindow;
    private TextView takePicturesTv,cameraTv,cancleTv;
    /**
     * liveClass holds the chosen category's listid, and empty means none is chosen, which blocks
     * submission; liveType starts as "1" and liveMode starts as "SD" until the user picks
     * otherwise.
     */
    private String liveClass ="",liveType="1",liveMode="SD";
    private OptionsPickerView pvOptions3;
    private static final int REQUEST_CODE_CHOOSE =35;
    private static final int REQUEST_CODE_CHOOSE_GOODS =36;
    /**
     * Goods chosen on the selection screen, replaced wholesale by that screen's result; its values
     * are sent as JSON under "livegoods" only when the map is non-empty.
     */
    private Map<Long,LiveRoomSelectGoodsBean>selectGoodsModelMap;
    /**
     * Category beans from the server, indexed in parallel with liveClassList and also searched to
     * match a prefilled classid.
     */
    private List<LiveRoomClassBean>liveRoomClassBeanList;
    private LiveRoomClassModel liveRoomClassModel;
    private CreateLiveRoomModel createLiveRoomModel;
    /**
     * The compressed cover produced by Luban; the success and error callbacks delete it once the
     * create request has finished.
     */
    private File uploadFile;
    /**
     * uriPath holds the server cover URL from the last room when prefilled, and is set back to
     * empty once a cropped local cover is chosen, so an empty value means mCropFile is the cover
     * to upload; obsstatus comes from the launching intent.
     */
    private String uriPath="",obsstatus;
    private static final int CODE_GALLERY_REQUEST = 112;
    private static final int CODE_CAMERA_REQUEST = 113;
    private static final int CODE_RESULT_REQUEST = 114;
    /**
     * Base path used when reading the downloaded cover back as path + "share.jpg".
     */
    private String path = Environment.getExternalStorageDirectory() + "/zhanhuolive/share";
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110;
    private static final int REQUEST_CAMERA_PERMISSION = 111;
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Camera output file; its URI goes to the camera app as EXTRA_OUTPUT and later becomes the
     * input of the crop step.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Crop output file on the external storage root; every crop request writes here and the result
     * is read back from it.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Local file for the cropped cover; null until a crop has completed, and then it is the upload
     * source whenever uriPath is empty.
     */
    private File mCropFile;
    /**
     * Creates the models and the goods map before anything else, because getLiveClass and the
     * click handlers rely on them.
     */
    @Override
    public void initView() {
        this.mActivity=this;
        initTitleBar(true,true,"开启直播");
        selectGoodsModelMap =new HashMap<>();
        liveRoomClassModel =new LiveRoomClassModel();
        createLiveRoomModel=new CreateLiveRoomModel();
        CheckViewBoundsUtil.setBounds(this,bqRadioBt);
        CheckViewBoundsUtil.setBounds(this,gqRadioBt);
        CheckViewBoundsUtil.setBounds(this,cqRadioBt);
        CheckViewBoundsUtil.setBounds(this,checkView);
        // Any value other than "0" shows the device-live button; "0" hides it.
        obsstatus = getIntent().getStringExtra("obsstatus");
        // Starts the load chain: categories first, then the last room's info in
        // onSuccessLiveClass.
        getLiveClass();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked id, which matches checkedId, and maps the
                // three buttons to "SD", "HD" and "FHD".
                int radioButtonId = group.getCheckedRadioButtonId();
                switch (radioButtonId) {
                    case R.id.bq_radio_bt:
                        liveMode="SD";
                        break;
                    case R.id.gq_radio_bt:
                        liveMode="HD";
                        break;
                    case R.id.cq_radio_bt:
                        liveMode="FHD";
                        break;
                }
                // Stores the chosen quality on each change as well as keeping it in liveMode for
                // the create request.
                SpLiveConfigsUtil.getInstance().setVideoQuality(liveMode);
            }
        });
        if(obsstatus.equals("0")){
            createWu.setVisibility(View.GONE);
        }else{
            createWu.setVisibility(View.VISIBLE);
        }
    }

    private void getLiveClass() {
        Map<String,String>liveclassMap=new HashMap<>();
        // Builds the request for method "getLiveClass"; the reply comes back through
        // onSuccessLiveClass on this activity.
        Map<String,String> params = Parameter.initParameter(liveclassMap, "getLiveClass", 0);
        liveRoomClassModel.getLiveClass(this,params,this);

    }
    /**
     * Validates in order (name, category, scheduled time when the schedule box is checked, then
     * cover), and the first failure shows a toast and returns with no request sent.
     */
    private void  createLiveRoom(){
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        String roomName =roomNameEditview.getText().toString().trim();
        if (roomName.length()==0) {
            ToastUtil.showToast(this,"请填写直播间名称");
            return;
        }
        if (TextUtils.isEmpty(liveClass)) {
            ToastUtil.showToast(this,"请选择直播分类");
            return;
        }
        if(checkView.isChecked()){
            // The add-time text still shows its placeholder when no time was picked, so an
            // unchanged label counts as missing.
            if(addTime.getText().toString().trim().equals("添加时间")){
                ToastUtil.showToast(this,"请选择直播预告时间");
                return;
            }
        }
        if(TextUtils.isEmpty(uriPath)){
            // The cover check passes when either a prefilled server cover (uriPath) or a cropped
            // local file exists.
            if(mCropFile==null){
                ToastUtil.showToast(this,"请选择直播封面");
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("name",roomNameEditview.getText().toString().trim());
        params.put("classid",liveClass);
        params.put("type",liveType);
        if(checkView.isChecked()){
            params.put("yushow","1");
            // Appends seconds to the picked time text, so a value ending in minutes is sent ending
            // in ":00".
            params.put("yudate",addTime.getText().toString().trim()+":00");
        }
        if(switchView.isChecked()){
            params.put("notifyfollowing","1");
        }
        // Marks this as a phone-pushed room; createWuLiveRoom sends "1" instead.
        params.put("obslive","0");
        params.put("mode",liveMode);
        LogUtils.i(new Gson().toJson(selectGoodsModelMap.values()));
        if(selectGoodsModelMap.size()>0){
            params.put("livegoods",new Gson().toJson(selectGoodsModelMap.values()));
        }
        // A prefilled server cover takes precedence and is read from the locally saved download;
        // otherwise the cropped file is compressed. The progress dialog is shown only on the
        // prefilled branch, and the callbacks dismiss it.
        if(!TextUtils.isEmpty(uriPath)){
            showProgressDialog();
            lubanCompress(new File(path+"share.jpg"),params);
        }else{
            lubanCompress(mCropFile,params);
        }
    }
    /**
     * Same validation and fields as createLiveRoom, but it marks the room as device-pushed and
     * routes through lubanCompressWu, so results arrive in onSuccessCreateWuRoom or onErrorWu.
     */
    private void  createWuLiveRoom(){
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        String roomName =roomNameEditview.getText().toString().trim();
        if (roomName.length()==0) {
            ToastUtil.showToast(this,"请填写直播间名称");
            return;
        }
        if (TextUtils.isEmpty(liveClass)) {
            ToastUtil.showToast(this,"请选择直播分类");
            return;
        }
        if(checkView.isChecked()){
            if(addTime.getText().toString().trim().equals("添加时间")){
                ToastUtil.showToast(this,"请选择直播预告时间");
                return;
            }
        }
        if(TextUtils.isEmpty(uriPath) ){
            if(mCropFile==null){
                ToastUtil.showToast(this,"请选择直播封面");
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("name",roomNameEditview.getText().toString().trim());
        params.put("classid",liveClass);
        params.put("type",liveType);
        if(checkView.isChecked()){
            params.put("yushow","1");
            params.put("yudate",addTime.getText().toString().trim()+":00");
        }
        if(switchView.isChecked()){
            params.put("notifyfollowing","1");
        }
        params.put("obslive","1");//手机直播传0 设备直播传1
        params.put("mode",liveMode);
        LogUtils.i(new Gson().toJson(selectGoodsModelMap.values()));
        if(selectGoodsModelMap.size()>0){
            params.put("livegoods",new Gson().toJson(selectGoodsModelMap.values()));
        }

        if(!TextUtils.isEmpty(uriPath)){
            showProgressDialog();
            lubanCompressWu(new File(path+"share.jpg"),params);
        }else{
            lubanCompressWu(mCropFile,params);
        }
    }

    /**
     * Compresses the cover asynchronously into the padmanager directory, then in onSuccess builds
     * a multipart form holding the "picurl" file part plus the params for method "createRoom" and
     * hands its parts to createRoom. On a compression error no request is sent; the dialog closes
     * and a toast asks for another cover.
     */
    private void lubanCompress(File file, Map<String, String> params) {
        String sdCardPath = Environment.getExternalStorageDirectory() + "/padmanager/";
        final File file1 =new  File(sdCardPath);
        // Creates the target directory first so Luban has somewhere to write the compressed file.
        if(file1.exists()==false){
            file1.mkdirs();
        }
        Luban.with(mActivity)
                .load(file)                     //传人要压缩的图片
                .ignoreBy(100)
                .setTargetDir(sdCardPath)                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Kept in a field so the create callbacks can delete the compressed copy
                        // afterwards.
                        uploadFile= file;
                        MultipartBody.Builder requestBody = new MultipartBody.Builder();
                        requestBody.setType(MultipartBody.FORM);
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        requestBody.addPart(MultipartBody.Part.createFormData("picurl", file.getName(), requestFile));

                        // Adds the text params and method name to the builder that already holds
                        // the image part; only the built parts are passed on.
                        MultipartBody.Builder formBuilder = Parameter.initParameterForm(requestBody,params, "createRoom", 1);
                        createLiveRoomModel.createRoom(CreateLiveRoomActivity.this,formBuilder.build().parts(),CreateLiveRoomActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtil.showToast(CreateLiveRoomActivity.this,"封面处理失败，请重新选择封面");
                    }
                }).launch();    //启动压缩
    }
    /**
     * Identical to lubanCompress except that it calls createWuRoom, which sends its result to the
     * device-live callbacks; both send method name "createRoom".
     */
    private void lubanCompressWu(File file, Map<String, String> params) {
        String sdCardPath = Environment.getExternalStorageDirectory() + "/padmanager/";
        final File file1 =new  File(sdCardPath);
        if(file1.exists()==false){
            file1.mkdirs();
        }
        Luban.with(mActivity)
                .load(file)                     //传人要压缩的图片
                .ignoreBy(100)
                .setTargetDir(sdCardPath)                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile= file;
                        MultipartBody.Builder requestBody = new MultipartBody.Builder();
                        requestBody.setType(MultipartBody.FORM);
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        requestBody.addPart(MultipartBody.Part.createFormData("picurl", file.getName(), requestFile));

                        MultipartBody.Builder paramss = Parameter.initParameterForm(requestBody,params, "createRoom", 1);
                        createLiveRoomModel.createWuRoom(CreateLiveRoomActivity.this,paramss.build().parts(),CreateLiveRoomActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastUtil.showToast(CreateLiveRoomActivity.this,"封面处理失败，请重新选择封面");
                    }
                }).launch();    //启动压缩
    }

    /**
     * Requests "getLastRoomInfo"; it runs only after the categories arrive, so the returned
     * classid can be matched against them.
     */
    private void  intDataSave(){
        Map<String,String>map=new HashMap<>();
        Map<String, String> params = Parameter.initParameter(map, "getLastRoomInfo", 1);
        createLiveRoomModel.createSaveRoom(this,params,this);
    }

    @OnClick({R.id.add_goods_view, R.id.add_pic_layout, R.id.add_time, R.id.create_view, R.id.live_class_view,R.id.live_setting_view, R.id.check_left_layout, R.id.photo_view,R.id.create_wu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_pic_layout:
            case R.id.photo_view:
                // Camera and storage access must both be granted before the photo chooser popup
                // opens; otherwise a toast is shown.
                new RxPermissions(this).request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        showiOSPopupWindow();
                    } else {
                        ToastUtil.showToast(this,"没有相机权限，请打开权限");
                    }
                });
                break;
            case R.id.add_goods_view:
                Intent intent = new Intent(this, SelectLiveGoodsActivity.class);
                // Passes the current selection wrapped in SerializableMap so the goods screen
                // starts from it; the returned map replaces it in onActivityResult.
                SerializableMap myMap=new SerializableMap();
                myMap.setMap(selectGoodsModelMap);
                intent.putExtra("selectGoods", myMap);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_GOODS);
                break;
            case R.id.add_time:

                // The picker writes the chosen time into addTime's text, which the create methods
                // later read and validate.
                TimePickerUtil.showTimePicker(this,addTime,null);
                break;
            case R.id.live_class_view:
                initClassPicker();
                break;
            case R.id.live_setting_view:
                initLiveSettingPicker();
                break;
            case R.id.check_left_layout:
                // Tapping the row beside the checkbox toggles it, which switches the
                // scheduled-notice mode on or off.
                checkView.setChecked(!checkView.isChecked());
                break;

            case R.id.create_view:
                requestPermissionsThenCreateLiveRoom();
                break;
            case R.id.create_wu:
                requestPermissionsThenCreateWuLiveRoom();
                break;
        }
    }

    //开启手机直播
    private void requestPermissionsThenCreateLiveRoom() {
        // RxPermissions emits a single true only when all four permissions are granted; any denial
        // shows the toast and skips creation.
        new RxPermissions(this).request(Manifest.permission.CAMERA
                ,Manifest.permission.READ_EXTERNAL_STORAGE
                ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                ,Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
            if (aBoolean) {
                createLiveRoom();
            } else {
                ToastUtil.showToast(this,"没有相机或麦克风权限，请打开权限");
            }
        });

    }
    //开启设备直播
    private void requestPermissionsThenCreateWuLiveRoom() {
        // Same permission gate as the phone path, leading to the device-live creation.
        new RxPermissions(this).request(Manifest.permission.CAMERA
                ,Manifest.permission.READ_EXTERNAL_STORAGE
                ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                ,Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
            if (aBoolean) {
                createWuLiveRoom();
            } else {
                ToastUtil.showToast(this,"没有相机或麦克风权限，请打开权限");
            }
        });

    }

    /**
     * Keeps names in the beans' order so that picker index options1 selects the matching bean's
     * listid.
     */
    private void initClassData(List<LiveRoomClassBean>liveRoomClassBeanList) {
        liveClassList=new ArrayList<>();
        for(LiveRoomClassBean liveRoomClassBean:liveRoomClassBeanList){
            liveClassList.add(liveRoomClassBean.getName());
        }
    }

    private void initClassPicker() {
        // Before the categories have loaded, tapping the category row does nothing.
        if (liveClassList == null){
            return;
        }
        //条件选择器初始化
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                classView.setText(liveClassList.get(options1));
                // Stores the category's listid, not its name, since that is what is sent as
                // "classid".
                liveClass=liveRoomClassBeanList.get(options1).getListid();
            }
        }).build();
        build.setPicker(liveClassList);
        build.show();

    }

    /**
     * Offers two options: index 0 sets type "1" and index 1, the trial hidden from the live list,
     * sets type "2".
     */
    private void initLiveSettingPicker() {
       liveTypeList=new ArrayList<>();
       liveTypeList.add("直播");
       liveTypeList.add("试播（不展示在直播列表中）");

        //条件选择器初始化
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(options1==0){
                    //直播
                    liveType="1";
                }else{
                    //试播
                    liveType="2";
                }
                liveTypeView.setText(liveTypeList.get(options1));
            }
        }).build();
        build.setPicker(liveTypeList);
        build.show();

    }

    private static final int SAVE = 1;
    /**
     * Created during construction on the main thread, so it saves the downloaded bitmap off the
     * background thread that fetched it; the message value "1" triggers the save under the name
     * "share", and it is skipped when the download gave null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.getData().getString("value")) {
                case "1":
                    if(bitmaps!=null){
                        ScreenShotUtil.saveBitmapToSdCard(CreateLiveRoomActivity.this, bitmaps,"share");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    Bitmap bitmaps;
    /**
     * Runs on the thread started in onSuccessCreateSaveRoom, loads the bitmap from uriPath into
     * the bitmaps field, then signals the handler with value "1".
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            Bundle b = new Bundle();
            bitmaps = Utils.returnBitmap(uriPath);
            b.putString("value", "1");
            msg.setData(b);
            handler.sendMessage(msg);
        }
    };
    /**
     * Only RESULT_OK results are handled, so a cancelled camera, gallery, crop or goods screen
     * leaves the current state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (!hasSdcard()) {
                        Toast.makeText(mActivity, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Every crop writes to the same fixed file, which CODE_RESULT_REQUEST reads
                    // back.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // Resolves the picked content to a file path; null means the image cannot be
                    // read and the flow stops with a toast.
                    String picPath = PhotoUtils.getPath(mActivity, data.getData());
                    if (picPath == null) {
                        Toast.makeText(mActivity, "无法读取该图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Uri newUri = Uri.parse(picPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(mActivity, "com.pelbelor.zhanhuolive.fileProvider", new File(newUri.getPath()));
                    }
                    // Asks for a 100:157 crop scaled to 960 by 1508 pixels, returned as
                    // CODE_RESULT_REQUEST.
                    cropPhoto(newUri, cropImageUri, 100, 157, 960, 1508, CODE_RESULT_REQUEST);
                    break;
                case CODE_CAMERA_REQUEST:
                    cropImageUri = Uri.fromFile(fileCropUri);
                    // The camera wrote into fileUri through imageUri, which getPicFromCamera set,
                    // so that URI is cropped next.
                    cropPhoto(imageUri, cropImageUri, 100, 157, 960, 1508, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // Shows the crop, turns it into mCropFile and clears uriPath so that
                    // submission uses this file over any prefilled cover.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    photoView.setImageBitmap(bitmap);
                    mCropFile = PhotoUtils.uriToFile(cropImageUri, mActivity);
                    uriPath="";
                    break;
                case REQUEST_CODE_CHOOSE_GOODS:
                    // The returned map replaces the old one; for example, a map of three goods
                    // shows the count 3.
                    selectGoodsModelMap = ((SerializableMap) data.getSerializableExtra("selectGoods")).getMap();
                    selectGoodsNumView.setText("已选" + selectGoodsModelMap.size() + "件");
                    break;
            }
        }
    }

    /**
     * Shows a 300dp-wide chooser centred on the window and dims the window to 0.7 alpha until it
     * is dismissed; its three items are handled in onClick.
     */
    private void showiOSPopupWindow() {
        View view = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pupop_photo, null);
        popupWindow = new PopupWindow(view, ScreenUtil.dp2px(mActivity, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        backgroundAlpha(0.7f);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        takePicturesTv = (TextView) view.findViewById(R.id.tv_takepictures);
        cameraTv = (TextView) view.findViewById(R.id.tv_camera);
        cancleTv = (TextView) view.findViewById(R.id.tv_cancle);
        takePicturesTv.setOnClickListener(this);
        cameraTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * Changes the whole window's alpha; 1f restores full opacity after the popup closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * From Android M, the camera opens only if camera and storage permissions are already granted;
     * otherwise it requests them and returns without taking a picture.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int per2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED && per2 == PackageManager.PERMISSION_GRANTED) {
                getPicFromCamera();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
            }
        } else {
            getPicFromCamera();
        }
    }

    private void openPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int per1 = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (per1 != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                return;
            } else {
                getPicFromAlbm();
            }
        } else {
            getPicFromAlbm();
        }
    }

    /**
     * Stores imageUri in a field because onActivityResult passes it to the crop step once the
     * camera returns; without mounted external storage it only shows a toast.
     */
    private void getPicFromCamera() {
        if (hasSdcard()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.pelbelor.zhanhuolive.fileProvider", fileUri);
            } else {
                imageUri = Uri.fromFile(fileUri);
            }
            Intent intent = new Intent();
            // The read grant lets the camera app use the FileProvider URI given as the output.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(this, "设备没有SD卡，无法拍照上传", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    private void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    /**
     * Uses the "com.android.camera.action.CROP" intent; with return-data false the crop is written
     * to outputUri instead of being returned inside the result intent.
     */
    private void cropPhoto(Uri uri, Uri outputUri, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }
    /**
     * Builds the picker names from the categories, then requests the last room's info, which
     * depends on this list for category matching.
     */
    @Override
    public void onSuccessLiveClass(MainBean<List<LiveRoomClassBean>> mainBean) {
        liveRoomClassBeanList=mainBean.getData();
        initClassData(liveRoomClassBeanList);
        intDataSave();
    }
    /**
     * Deletes the compressed cover, then opens the notice result screen when a schedule was
     * chosen, or the push screen otherwise, and closes this screen.
     */
    @Override
    public void onSuccessCreateRoom(MainBean<CreateLiveRoomResultBean> mainBean) {
        dismissProgressDialog();
        if(uploadFile.exists()){
            uploadFile.delete();
        }
        CreateLiveRoomResultBean urlBean =mainBean.getData();
        if(checkView.isChecked()){
            startActivity(new Intent(this, CreateNoticeLiveResultActivity.class).putExtra("roomid",urlBean.getRoomid()).putExtra("obsstatus","0"));
        }else{
            // Phone live passes obsstatus "0"; the device-live path passes "1" and the whole
            // result bean. The result screen gets the same, to pass on when it goes live.
            startActivity(new Intent(this, PushLiveActivity.class).putExtra("roomid",urlBean.getRoomid()).putExtra("obsstatus","0"));
        }
        finish();
    }
    @Override
    public void onSuccessCreateWuRoom(MainBean<CreateLiveRoomResultBean> mainBean) {
        dismissProgressDialog();
        if(uploadFile.exists()){
            uploadFile.delete();
        }

        CreateLiveRoomResultBean urlBean =mainBean.getData();
        if(checkView.isChecked()){
            startActivity(new Intent(this, CreateNoticeLiveResultActivity.class).putExtra("roomid",urlBean.getRoomid()).putExtra("obsstatus","1").putExtra("beanRoom",urlBean));
        }else{
            Intent intent = new Intent(this, PushLiveActivity.class);
            intent.putExtra("beanRoom",urlBean);
            intent.putExtra("obsstatus","1");
            intent.putExtra("roomid",urlBean.getRoomid());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * With null data the form stays as it is; otherwise it fills the name and moves the cursor to
     * its end.
     */
    @Override
    public void onSuccessCreateSaveRoom(MainBean<CreateBean> mainBean) {
        if (mainBean.getData() != null){
            roomNameEditview.setText(mainBean.getData().getName());
            roomNameEditview.setSelection(roomNameEditview.getText().length());

            // A non-empty cover URL is shown through Glide, kept in uriPath for submission and
            // downloaded in the background so it can be uploaded as a file.
            if (!TextUtils.isEmpty(mainBean.getData().getPicurl())) {
                addPicLayout.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().displaySquareImage(this, photoView, mainBean.getData().getPicurl());
                uriPath = mainBean.getData().getPicurl();
                //下载封面并保存到本地
                new Thread(runnable).start();
            }else{
                addPicLayout.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
            }
            // Compares the saved classid with each category's listid without breaking, so the last
            // match wins, and with no match liveClass stays empty.
            for(int i=0;i<liveRoomClassBeanList.size();i++){
                if(mainBean.getData().getClassid().equals(liveRoomClassBeanList.get(i).getListid())){
                    classView.setText(liveRoomClassBeanList.get(i).getName());
                    liveClass=liveRoomClassBeanList.get(i).getListid();
                }
            }
        }
    }

    /**
     * A failed last-room fetch is ignored and leaves the form blank for manual entry.
     */
    @Override
    public void onErrorSzve(Throwable throwable) {

    }

    /**
     * uploadFile is null-checked because the failure may come before any compression has run; the
     * toast shows the message from NetResultExceptionUtil.
     */
    @Override
    public void onError(Throwable throwable) {
        dismissProgressDialog();
        if(uploadFile!=null){
            if(uploadFile.exists()){
                uploadFile.delete();
            }
        }
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(throwable).getErrMsg());
    }


    @Override
    public void onErrorWu(Throwable throwable) {
        dismissProgressDialog();
        if(uploadFile!=null){
            if(uploadFile.exists()){
                uploadFile.delete();
            }
        }
        ToastUtil.showToast(this, NetResultExceptionUtil.getResultException(throwable).getErrMsg());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the chooser items: tv_takepictures goes to takePhoto, tv_camera opens the gallery
     * picker, and tv_cancle only closes the popup; each closes the popup after acting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_takepictures:
                takePhoto();
                popupWindow.dismiss();
                break;
            case R.id.tv_camera:
                getPicFromAlbm();
                popupWindow.dismiss();
                break;
            case R.id.tv_cancle:
                popupWindow.dismiss();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_live_room;
    }
}
