/*
 * Connects LoginActivity's layout views to its fields and sends taps on eight views to
 * onViewClicked. The one-argument constructor uses the window's decor view as the search root.
 * Each required view is found by id and cast to its field type, and clickable views get a
 * debouncing listener. Views that only receive clicks are also kept in fields, so unbind can
 * detach every listener and clear the activity's fields; unbind works only once.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.CountDownButton;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove that view's listener.
     */
    private View view7f090329;
    private View view7f09034f;
    private View view7f090320;
    private View view7f090322;
    private View view7f090353;
    private View view7f090328;
    private View view7f09032a;
    private View view7f09032c;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so layout and field must stay in step.
        target.typeLoginR = Utils.findRequiredViewAsType(source, R.id.typeLoginR, "field 'typeLoginR'", LinearLayout.class);
        View view;
        // loginWeixin is both a field and a click target, so it is found once with
        // findRequiredView and then cast for the field.
        view = Utils.findRequiredView(source, R.id.loginWeixin, "field 'loginWeixin' and method 'onViewClicked'");
        target.loginWeixin = Utils.castView(view, R.id.loginWeixin, "field 'loginWeixin'", ImageView.class);
        view7f090329 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a fast double tap on a login
        // button triggers one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", EditText.class);
        target.loginMa = Utils.findRequiredViewAsType(source, R.id.loginMa, "field 'loginMa'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mOnemaR, "field 'mOnemaR' and method 'onViewClicked'");
        target.mOnemaR = Utils.castView(view, R.id.mOnemaR, "field 'mOnemaR'", CountDownButton.class);
        view7f09034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRCheckBoxT = Utils.findRequiredViewAsType(source, R.id.mRCheckBoxT, "field 'mRCheckBoxT'", TextView.class);
        // loginBack and the views after it only receive clicks and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.loginBack, "method 'onViewClicked'");
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginBt, "method 'onViewClicked'");
        view7f090322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRCheckBox, "method 'onViewClicked'");
        view7f090353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginUser, "method 'onViewClicked'");
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginyinsi, "method 'onViewClicked'");
        view7f09032a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.longThreeYi, "method 'onViewClicked'");
        view7f09032c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeLoginR = null;
        target.loginWeixin = null;
        target.loginPhone = null;
        target.loginMa = null;
        target.mOnemaR = null;
        target.mRCheckBoxT = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f090322.setOnClickListener(null);
        view7f090322 = null;
        view7f090353.setOnClickListener(null);
        view7f090353 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f09032a.setOnClickListener(null);
        view7f09032a = null;
        view7f09032c.setOnClickListener(null);
        view7f09032c = null;
    }
}
