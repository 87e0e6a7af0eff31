/*
 * Attaches debounced click listeners to mPaySuccessBt and mPayJXBt that forward to
 * PaySuccessActivity.onViewClicked, where the view id decides the action. Both ids are required,
 * so binding fails if the layout lacks either. unbind removes the listeners and forgets the views.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * These references are held so unbind can detach the listeners; after unbind a tap no longer
     * reaches the activity.
     */
    private View view2131297105;
    private View view2131297104;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mPaySuccessBt, "method 'onViewClicked'");
        view2131297105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPayJXBt, "method 'onViewClicked'");
        view2131297104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297105.setOnClickListener(null);
        view2131297105 = null;
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
    }
}
