// Stand-in for Android-PickerView's TimePickerView: the real library isn't available to this
// build. The app only declares a field of this type and never builds one, so it has no members.
package com.bigkoo.pickerview.view;

/**
 * 时间选择器（app 里未使用）。
 */
public class TimePickerView {
}
