package com.pelbelor.zhanhuolive.base;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Sets the subclass's layout, binds its views and hands over to initView().
 */
public abstract class BaseBinderActivity extends BaseActivity {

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
