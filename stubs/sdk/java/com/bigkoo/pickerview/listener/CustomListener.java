// Stand-in for Android-PickerView's CustomListener: the real library isn't available to this build.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 自定义布局加载后回调，用来给布局里的按钮设置点击。
 */
public interface CustomListener {

    void customLayout(View v);
}
