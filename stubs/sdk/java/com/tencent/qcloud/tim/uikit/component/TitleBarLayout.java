// Stand-in for the TUIKit chat UI library (not served, so written here): a chat screen's title bar with a back
// button on the left, the title and a right icon. Built in code, as the library has no resources here.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final ImageView mRightIcon;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mLeftView = new TextView(context);
        mLeftView.setText("返回");
        mLeftView.setTextColor(0xFF333333);
        mLeftView.setPadding(pad, 0, pad, 0);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xFF222222);
        mTitleView.setTextSize(17);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        addView(mTitleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mRightIcon = new ImageView(context);
        mRightIcon.setPadding(pad, 0, pad, 0);
        addView(mRightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
