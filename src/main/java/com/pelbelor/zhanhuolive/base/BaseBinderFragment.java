/*
 * Base fragment that captures its host activity in onAttach. onCreateView inflates the subclass's
 * layout without attaching it, binds the annotated views to this fragment, and runs initView(view)
 * before returning the view. bindAutoDispose gives models a converter that disposes their
 * subscriptions when this fragment reaches ON_DESTROY.
 */
package com.pelbelor.zhanhuolive.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Inflates the subclass's layout, binds its views and hands over to initView(view).
 */
public abstract class BaseBinderFragment extends Fragment {
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, so the bound fields are already set when initView uses them.
        initView(view);
        return view;
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The scope is the fragment's own lifecycle, not its view's lifecycle.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
