/*
 * Keeps BaseBinderActivity's order on an immersive screen: super.onCreate applies the status bar
 * change first, then sets the layout, binds the views and calls initView().
 */
package com.pelbelor.zhanhuolive.base;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * BaseBinderActivity's contract on an immersive screen.
 */
public abstract class BaseImmersiveBinderActivity extends BaseImmersiveActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }
}
