package com.pelbelor.zhanhuolive.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.pelbelor.zhanhuolive.widget.ProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the live screens, which set their own content view. A type of its own, beside
 * AutoDisposeBaseActivity, so the models' overloads for both stay apart.
 */
public class DisposeBaseActivity extends AppCompatActivity {

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void showProgressDialog() {
        ProgressDialog.getInstance().show(this);
    }

    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }
}
