/*
 * Wires the pay_again and go_order buttons of PayFailActivity to its onViewClicked, which switches
 * on the clicked view's id. The listeners are DebouncingOnClickListener instances, which drop a
 * click that arrives right after another, so a quick double tap does not start payment twice.
 * unbind detaches both listeners and drops the references.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;

public class PayFailActivity_ViewBinding implements Unbinder {
    private PayFailActivity target;

    /**
     * The two views are kept only so unbind can remove their listeners.
     */
    private View view2131296728;
    private View view2131297414;

    public PayFailActivity_ViewBinding(PayFailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pay_again, "method 'onViewClicked'");
        view2131297414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_order, "method 'onViewClicked'");
        view2131296728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297414.setOnClickListener(null);
        view2131297414 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
