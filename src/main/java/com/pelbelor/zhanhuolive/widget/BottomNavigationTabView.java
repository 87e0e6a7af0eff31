package com.pelbelor.zhanhuolive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The main screen's bottom bar. Its children are the tabs in PageUtil's flag order (0 home,
 * 1 mall, 2 live, 3 news, 4 mine, 5 anchor); mine and anchor share one place, one shown at a time.
 */
public class BottomNavigationTabView extends LinearLayout {
    private static final int MINE = 4;
    private static final int ANCHOR = 5;
    private OnTabSelectedListener listener;

    public interface OnTabSelectedListener {
        void onTabSelected(int flag);
    }

    public BottomNavigationTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int flag = i;
            getChildAt(i).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabSelected(flag);
                }
            });
        }
    }

    public void select(int flag) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == flag);
        }
    }

    public void showAnchor(boolean anchor) {
        getChildAt(MINE).setVisibility(anchor ? View.GONE : View.VISIBLE);
        getChildAt(ANCHOR).setVisibility(anchor ? View.VISIBLE : View.GONE);
    }
}
