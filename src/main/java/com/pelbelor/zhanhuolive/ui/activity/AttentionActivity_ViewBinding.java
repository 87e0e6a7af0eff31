/*
 * Connects AttentionActivity's recyclerView and refresh_layout fields to the views with matching
 * ids, and clears those fields again on unbind.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.R;

public class AttentionActivity_ViewBinding implements Unbinder {
    private AttentionActivity target;

    @UiThread
    public AttentionActivity_ViewBinding(AttentionActivity target) {
        // Uses the window's decor view as the root, so the whole window is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain both views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        AttentionActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh_layout = null;
    }
}
