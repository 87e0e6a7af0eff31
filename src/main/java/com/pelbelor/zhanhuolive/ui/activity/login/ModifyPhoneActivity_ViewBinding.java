/*
 * Connects ModifyPhoneActivity to its layout. The constructor finds each required view under the
 * given root, assigns it to the activity's fields, and routes all four buttons to onViewClicked;
 * unbind reverses this. The activity's view fields are usable only between construction and
 * unbind. The four view fields here let unbind remove the listeners it set.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding has already been released.
     */
    private ModifyPhoneActivity target;

    /**
     * The four clickable views are kept here for unbind. The two action buttons have no activity
     * field and are held only in this class.
     */
    private View view7f090401;

    private View view7f090400;

    private View view7f090407;

    private View view7f090406;

    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.msetNextLayout = Utils.findRequiredViewAsType(source, R.id.msetNextLayout, "field 'msetNextLayout'", LinearLayout.class);
        target.msetNextPhone = Utils.findRequiredViewAsType(source, R.id.msetNextPhone, "field 'msetNextPhone'", TextView.class);
        target.msetNextMa = Utils.findRequiredViewAsType(source, R.id.msetNextMa, "field 'msetNextMa'", EditText.class);
        view = Utils.findRequiredView(source, R.id.msetNextYanMa, "field 'msetNextYanMa' and method 'onViewClicked'");
        target.msetNextYanMa = Utils.castView(view, R.id.msetNextYanMa, "field 'msetNextYanMa'", TextView.class);
        view7f090401 = view;
        // Debouncing listeners ignore rapid repeat clicks. Each one passes the tapped view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.msetQueDingLayout = Utils.findRequiredViewAsType(source, R.id.msetQueDingLayout, "field 'msetQueDingLayout'", LinearLayout.class);
        target.msetQueNewName = Utils.findRequiredViewAsType(source, R.id.msetQueNewName, "field 'msetQueNewName'", EditText.class);
        target.smsetQueMa = Utils.findRequiredViewAsType(source, R.id.smsetQueMa, "field 'smsetQueMa'", EditText.class);
        view = Utils.findRequiredView(source, R.id.msetQueYanMa, "field 'msetQueYanMa' and method 'onViewClicked'");
        target.msetQueYanMa = Utils.castView(view, R.id.msetQueYanMa, "field 'msetQueYanMa'", TextView.class);
        view7f090407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This button is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.msetNextUpdate, "method 'onViewClicked'");
        view7f090400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.msetQueUpdate, "method 'onViewClicked'");
        view7f090406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        // A second call throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msetNextLayout = null;
        target.msetNextPhone = null;
        target.msetNextMa = null;
        target.msetNextYanMa = null;
        target.msetQueDingLayout = null;
        target.msetQueNewName = null;
        target.smsetQueMa = null;
        target.msetQueYanMa = null;

        // Removing the listeners drops their references to the activity.
        view7f090401.setOnClickListener(null);
        view7f090401 = null;
        view7f090407.setOnClickListener(null);
        view7f090407 = null;
        view7f090400.setOnClickListener(null);
        view7f090400 = null;
        view7f090406.setOnClickListener(null);
        view7f090406 = null;
    }
}
