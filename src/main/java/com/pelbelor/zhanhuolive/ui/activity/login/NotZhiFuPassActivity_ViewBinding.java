/*
 * Looks up nine views of a layout and stores them in fields of NotZhiFuPassActivity, and routes
 * clicks on three of them (msetNextYanMa, msetNextUpdate, msetQueSb) to the activity's single
 * onViewClicked handler. The constructor does all the binding at once. unbind reverses it by
 * nulling the fields and detaching the listeners, and it may run only once per binding object.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BorderTextView;

public class NotZhiFuPassActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here marks a binding that has already been cleared.
     */
    private NotZhiFuPassActivity target;

    /**
     * The three clickable views are kept here as well, so unbind can still detach their listeners
     * after the target's fields have been nulled.
     */
    private View msetNextYanMaView;
    private View msetNextUpdateView;
    private View msetQueSbView;

    public NotZhiFuPassActivity_ViewBinding(NotZhiFuPassActivity target) {
        // The window's decor view is used as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public NotZhiFuPassActivity_ViewBinding(final NotZhiFuPassActivity target, View source) {
        this.target = target;

        target.msetNextLayout = Utils.findRequiredViewAsType(source, R.id.msetNextLayout, "field 'msetNextLayout'", LinearLayout.class);
        target.msetNextPhone = Utils.findRequiredViewAsType(source, R.id.msetNextPhone, "field 'msetNextPhone'", TextView.class);
        target.msetNextMa = Utils.findRequiredViewAsType(source, R.id.msetNextMa, "field 'msetNextMa'", EditText.class);
        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error; castView throws in the same way when the view is not of the given
        // class.
        view = Utils.findRequiredView(source, R.id.msetNextYanMa, "field 'msetNextYanMa' and method 'onViewClicked'");
        target.msetNextYanMa = Utils.castView(view, R.id.msetNextYanMa, "field 'msetNextYanMa'", TextView.class);
        msetNextYanMaView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap reaches onViewClicked once. All three views share that
        // handler, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msetNextUpdate, "field 'msetNextUpdate' and method 'onViewClicked'");
        target.msetNextUpdate = Utils.castView(view, R.id.msetNextUpdate, "field 'msetNextUpdate'", BorderTextView.class);
        msetNextUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msetQueDingLayout = Utils.findRequiredViewAsType(source, R.id.msetQueDingLayout, "field 'msetQueDingLayout'", LinearLayout.class);
        target.msetShuru = Utils.findRequiredViewAsType(source, R.id.msetShuru, "field 'msetShuru'", EditText.class);
        target.msetQueRen = Utils.findRequiredViewAsType(source, R.id.msetQueRen, "field 'msetQueRen'", EditText.class);
        view = Utils.findRequiredView(source, R.id.msetQueSb, "field 'msetQueSb' and method 'onViewClicked'");
        target.msetQueSb = Utils.castView(view, R.id.msetQueSb, "field 'msetQueSb'", BorderTextView.class);
        msetQueSbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NotZhiFuPassActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msetNextLayout = null;
        target.msetNextPhone = null;
        target.msetNextMa = null;
        target.msetNextYanMa = null;
        target.msetNextUpdate = null;
        target.msetQueDingLayout = null;
        target.msetShuru = null;
        target.msetQueRen = null;
        target.msetQueSb = null;

        // Removing the listeners drops the anonymous listeners' hold on the old target activity.
        msetNextYanMaView.setOnClickListener(null);
        msetNextYanMaView = null;
        msetNextUpdateView.setOnClickListener(null);
        msetNextUpdateView = null;
        msetQueSbView.setOnClickListener(null);
        msetQueSbView = null;
    }
}
