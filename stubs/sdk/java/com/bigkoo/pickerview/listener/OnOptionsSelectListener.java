// Stand-in for Android-PickerView's OnOptionsSelectListener: the real library isn't available to
// this build.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 选中结果：三列各自的下标（没有的列为 0）。
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
