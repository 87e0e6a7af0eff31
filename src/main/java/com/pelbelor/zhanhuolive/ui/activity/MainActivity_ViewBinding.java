/*
 * Binds MainActivity's bottomNavigationTabView field to the R.id.bottom_view view found in the
 * window's decor view, and clears it again on unbind.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.widget.BottomNavigationTabView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottomNavigationTabView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomNavigationTabView'", BottomNavigationTabView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of touching the released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigationTabView = null;
    }
}
