/*
 * Restricts an EditText to money amounts by appending a filter to the filters it already has. On
 * each edit the filter rebuilds the text the field would hold afterwards and rejects the edit
 * unless that text is digits with at most two decimals.
 */
package com.pelbelor.zhanhuolive.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 金额输入框：只能输入数字，最多两位小数
 */
public class EditViewFiltersUtil {
    /**
     * Allows "", "12" and "12." as the user types, and rejects a third decimal digit.
     */
    private static final Pattern MONEY = Pattern.compile("^\\d*(\\.\\d{0,2})?$");

    /**
     * 加在输入框原有的过滤器（如 maxLength）之后
     */
    public static void setFilters(EditText editText) {
        InputFilter[] old = editText.getFilters();
        // The existing filters run first, and the money check goes in the new last slot.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Text before the edit, plus the inserted slice, plus the text after the edit:
                // typing "5" at the end of "12.34" gives "12.345", which is rejected.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // 不符合金额格式的输入不接受
                if (result.startsWith(".") || !MONEY.matcher(result).matches()) {
                    // Returning the replaced span leaves the field unchanged, while null accepts
                    // the edit as typed.
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        };
        editText.setFilters(filters);
    }
}
