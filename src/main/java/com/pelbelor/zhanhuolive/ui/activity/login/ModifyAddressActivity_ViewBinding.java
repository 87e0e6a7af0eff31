/*
 * Connects ModifyAddressActivity's list and empty placeholder fields to their views, and sends
 * debounced taps on the add-address button to onViewClicked. unbind clears both fields and
 * detaches the button's listener; calling it a second time throws.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.ListViewForScrollView;

public class ModifyAddressActivity_ViewBinding implements Unbinder {
    private ModifyAddressActivity target;

    /**
     * The add-address button is kept only so unbind can remove its listener.
     */
    private View view7f0903ea;

    public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyAddressActivity_ViewBinding(final ModifyAddressActivity target, View source) {
        this.target = target;

        target.msetAddressListView = Utils.findRequiredViewAsType(source, R.id.msetAddressListView, "field 'msetAddressListView'", ListViewForScrollView.class);
        target.mAddressNull = Utils.findRequiredViewAsType(source, R.id.mAddressNull, "field 'mAddressNull'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.msetAddressBt, "method 'onViewClicked'");
        view7f0903ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyAddressActivity target = this.target;
        // Once target is null, a repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msetAddressListView = null;
        target.mAddressNull = null;

        view7f0903ea.setOnClickListener(null);
        view7f0903ea = null;
    }
}
