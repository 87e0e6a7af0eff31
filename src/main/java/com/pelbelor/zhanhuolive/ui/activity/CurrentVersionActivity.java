/*
 * Shows the installed version name and, on tapping the check button, asks for storage read and
 * write permission. When both are granted it creates a DownloadManager and calls checkDownload;
 * otherwise it shows a toast asking the user to grant the permissions. The permission result
 * arrives asynchronously, so the check runs only after the user answers the system prompt.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.base.BaseBinderActivity;
import com.pelbelor.zhanhuolive.util.SystemUtil;
import com.pelbelor.zhanhuolive.util.ToastUtil;
import com.pelbelor.zhanhuolive.util.uptutil.DownloadManager;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class CurrentVersionActivity extends BaseBinderActivity {
    @BindView(R.id.version_name_view)
    TextView versionNameView;
    @BindView(R.id.check_version_view)
    BorderTextView checkVersionView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_current_version;
    }

    @Override
    public void initView() {
        initTitleBar(true, true, "版本信息");
        // The version name is read from the installed package at runtime.
        versionNameView.setText("当前版本:" + SystemUtil.getCurrentVersionName(this));

        checkVersionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With several permissions, RxPermissions.request emits a single boolean that is
                // true only when every one of them is granted.
                new RxPermissions(CurrentVersionActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            if (b) {
                                DownloadManager mVersionUpdateUtils = new DownloadManager(CurrentVersionActivity.this, true);
                                mVersionUpdateUtils.checkDownload();
                            } else {
                                ToastUtil.showToast(CurrentVersionActivity.this, "未获得读写权限，请打开权限");
                            }
                        });
            }
        });
    }
}
