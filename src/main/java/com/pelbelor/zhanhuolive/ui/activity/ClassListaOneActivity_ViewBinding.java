/*
 * Wires ClassListaOneActivity to its layout. It fills the leftView, topTitle and rightView fields
 * from views found by id and attaches click listeners to four views, all routed to onViewClicked.
 * The clickable views are kept in fields so unbind can detach their listeners later. unbind may be
 * called only once: it clears the activity's fields, removes the listeners and drops every
 * reference.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.GridViewForScrollView;
import com.pelbelor.zhanhuolive.widget.ListViewForScrollView;

public class ClassListaOneActivity_ViewBinding implements Unbinder {
    private ClassListaOneActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View mbackLayoutView;
    private View mallSearchIDView;
    private View mSearchBtView;
    private View calssTypeRIDView;

    @UiThread
    public ClassListaOneActivity_ViewBinding(ClassListaOneActivity target) {
        // The decor view is the search root, so the whole window is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassListaOneActivity_ViewBinding(final ClassListaOneActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all three views.
        target.leftView = Utils.findRequiredViewAsType(source, R.id.leftView, "field 'leftView'", ListViewForScrollView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.rightView, "field 'rightView'", GridViewForScrollView.class);
        View view;
        // The description string appears in the exception message if the view is missing.
        view = Utils.findRequiredView(source, R.id.mbackLayout, "method 'onViewClicked'");
        mbackLayoutView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes one of
        // them on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mallSearchID, "method 'onViewClicked'");
        mallSearchIDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSearchBt, "method 'onViewClicked'");
        mSearchBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.calssTypeRID, "method 'onViewClicked'");
        calssTypeRIDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassListaOneActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftView = null;
        target.topTitle = null;
        target.rightView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        mbackLayoutView.setOnClickListener(null);
        mbackLayoutView = null;
        mallSearchIDView.setOnClickListener(null);
        mallSearchIDView = null;
        mSearchBtView.setOnClickListener(null);
        mSearchBtView = null;
        calssTypeRIDView.setOnClickListener(null);
        calssTypeRIDView = null;
    }
}
