package com.pelbelor.zhanhuolive.base;

import android.os.Bundle;

import com.pelbelor.zhanhuolive.util.statusbar.StatusBarUtil;

/**
 * A screen drawn under a transparent status bar.
 */
public class BaseImmersiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.immersion(this);
    }
}
