/*
 * Lets the user pick a new avatar, either from a server-supplied list of system faces or from a
 * gallery image cropped to a square, and returns the choice to the caller through setResult.
 * initView requests the face list. onSuccess builds a TagAdapter over the returned beans and keeps
 * them in data, so a tag click can set selectSysFaceBean, which the title bar's confirm action
 * returns with flag 1. The album button asks for permissions and opens the picker.
 * onActivityResult then sends the picked Uri to a UCrop square crop and returns the cropped file's
 * path with flag 2.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.bean.SysFaceBean;
import com.pelbelor.zhanhuolive.bean.base.MainBean;
import com.pelbelor.zhanhuolive.model.SysFaceModel;
import com.pelbelor.zhanhuolive.net.Parameter;
import com.pelbelor.zhanhuolive.util.FileUtil;
import com.pelbelor.zhanhuolive.util.SelectPicUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.UCropUtil;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;
import com.pelbelor.zhanhuolive.widget.BorderTextView;
import com.pelbelor.zhanhuolive.widget.flowlayout.FlowLayout;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagAdapter;
import com.pelbelor.zhanhuolive.widget.flowlayout.TagFlowLayout;
import com.pelbelor.zhanhuolive.widget.live.CustomRoundView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * file:SelectHeadImageActivity
 * describe:选择头像页面
 */

public class SelectHeadImageActivity extends BaseBinderActivity implements SysFaceModel.callResult {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.open_album_view)
    BorderTextView openAlbumView;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Set only by a tag tap. A face preselected through ischoice in getView does not set it, so
     * confirming without a tap closes with no result.
     */
    private SysFaceBean selectSysFaceBean;
    private LayoutInflater inflater;
    /**
     * List from the last successful getSysFace response. Tag positions index directly into it.
     */
    private List<SysFaceBean> data;
    private TagAdapter tagAdapter;
    /**
     * Stays 0 until the user selects a tag. While it is 0, getView applies each bean's ischoice
     * flag to draw the initial selection. After that, getView only loads images, so redrawing does
     * not reapply the server's choice.
     */
    private int tag = 0;

    @Override
    public void initView() {

        initTitleBar(true, true, true, "修改头像", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 plus the bean under model lets the caller tell a system face from a
                // cropped file, which uses flag 2. With nothing chosen, the screen closes without
                // setting a result.
                if (selectSysFaceBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", 1);
                    intent.putExtra("model", selectSysFaceBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        inflater = LayoutInflater.from(this);

        // The response comes back through this activity's callResult methods, onSuccess or
        // onError.
        new SysFaceModel().getSysFace(SelectHeadImageActivity.this,
                Parameter.initParameter(new HashMap<>(), "getSysFace", 1), SelectHeadImageActivity.this);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tags exist only after onSuccess has filled data and set the adapter, so position
                // is a valid index into data here.
                selectSysFaceBean = data.get(position);
                tagAdapter.setSelectedList(position);
                return true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the album click handler are set only by this call, after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Lets onActivityResult tell the picker's result apart from UCrop's REQUEST_CROP.
     */
    private static final int REQUEST_CODE_CHOOSE = 35;

    /**
     * 打开相册
     */
    @OnClick(R.id.open_album_view)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_album_view:
                RxPermissions rxPermissions = new RxPermissions(this);
                // RxPermissions emits true only if every requested permission is granted. Any
                // denial shows the toast instead of opening the picker.
                rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                SelectPicUtil.openGalleryActivity(this, 1, true, REQUEST_CODE_CHOOSE);
                            } else {
                                ToastUtil.showToast(SelectHeadImageActivity.this, "没有相机权限，请打开权限");
                            }
                        });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results are handled, and a failed crop shows a toast. A cancelled pick or
        // crop leaves this screen open with no result set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // Only the first picked Uri is cropped. A null or empty selection does nothing
                    // and leaves the screen open.
                    List<Uri> seletedFileList = Matisse.obtainResult(data);
                    if (seletedFileList != null && seletedFileList.size() > 0) {
                        // The crop output goes to a file named ZHCropImage.jpeg obtained from
                        // FileUtil, wrapped as a file Uri for UCrop.
                        File imageFile = FileUtil.makeFilePath("", "ZHCropImage.jpeg");
                        Uri uri = Uri.fromFile(imageFile);
                        UCropUtil uCropUtil = UCropUtil.getInstance();
                        uCropUtil.uCropSquareActivity(this, seletedFileList.get(0), uri);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // The cropped file's path, not the Uri itself, is returned under uri with flag
                    // 2, and then the screen closes.
                    final Uri resultUri = UCrop.getOutput(data);
                    Intent intent = new Intent();
                    intent.putExtra("flag", 2);
                    intent.putExtra("uri", resultUri.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case UCrop.RESULT_ERROR:
                    ToastUtil.showToast(this, "裁剪失败，请重新选择");
                    break;
                default:
                    break;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            ToastUtil.showToast(this, "裁剪失败，请重新选择");
        }
    }

    @Override
    public void onSuccess(MainBean<List<SysFaceBean>> source) {
        // Kept so onTagClick can read the bean at the same position the adapter draws.
        data = source.getData();
        tagAdapter = new TagAdapter<SysFaceBean>(source.getData()) {
            @Override
            public View getView(FlowLayout parent, int position, SysFaceBean sysFaceBean) {
                View view = inflater.inflate(R.layout.item_sys_face, null);
                CustomRoundView photoView = view.findViewById(R.id.photo_view);

                if (tag == 0) {
                    if (!TextUtils.isEmpty(sysFaceBean.getIschoice())) {
                        switch (sysFaceBean.getIschoice()) {
                            // A bean flagged "1" is drawn with the highlight border and check mark
                            // and marked selected in the base adapter. A bean flagged "0" only
                            // gets its image.
                            case "1":
                                GlideUtil.LoadCircleImage(SelectHeadImageActivity.this, sysFaceBean.getPicurl(), photoView);
                                photoView.setBorderColor(Color.parseColor("#FF5000"));
                                ImageView viewById = view.findViewById(R.id.select_view);
                                viewById.setVisibility(View.VISIBLE);
                                // Inside this anonymous class, super.onSelected calls TagAdapter's
                                // own method. The override below does not run, so tag stays 0
                                // while the remaining items are drawn.
                                super.onSelected(position, view);
                                break;
                            case "0":
                                GlideUtil.LoadCircleImage(SelectHeadImageActivity.this, sysFaceBean.getPicurl(), photoView);
                                break;
                        }
                    }
                } else {
                    GlideUtil.LoadCircleImage(SelectHeadImageActivity.this, sysFaceBean.getPicurl(), photoView);
                }

                return view;
            }


            @Override
            public void onSelected(int position, View view) {
                // Once the user selects a face, later getView calls stop applying the server-side
                // ischoice flag.
                tag = 1;
                CustomRoundView photoView = view.findViewById(R.id.photo_view);
                photoView.setBorderColor(Color.parseColor("#FF5000"));
                ImageView viewById = view.findViewById(R.id.select_view);
                viewById.setVisibility(View.VISIBLE);
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                CustomRoundView photoView = view.findViewById(R.id.photo_view);
                // Unselected tags get a white border and a hidden check mark. INVISIBLE rather
                // than GONE keeps their layout space.
                photoView.setBorderColor(Color.parseColor("#FFFFFF"));
                ImageView viewById = view.findViewById(R.id.select_view);
                viewById.setVisibility(View.INVISIBLE);
                super.unSelected(position, view);
            }
        };

        tagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void onError(Throwable e) {
        // Only a toast is shown. No adapter is set here, so the face list stays unbuilt.
        ToastUtil.showToast(this, "获取头像列表失败，请稍后重试");
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_select_head_image;
    }
}
