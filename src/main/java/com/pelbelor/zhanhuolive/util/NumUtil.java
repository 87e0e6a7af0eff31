/*
 * Shortens counts for display. Values of 10000 and above are divided by 10000, truncated to one
 * decimal and given a "w" suffix.
 */
package com.pelbelor.zhanhuolive.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数量显示：一万以下原样显示，一万及以上显示为 "1.2w"
 */
public class NumUtil {

    public static String formatNumString(String num) {
        try {
            BigDecimal value = new BigDecimal(num);
            if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
                // The original text is returned unchanged, so "0500" stays "0500".
                return num;
            }
            // Rounding down, 12345 gives "1.2w", 19999 gives "1.9w" and 10000 gives "1w" once
            // trailing zeros are stripped.
            return value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w";
        } catch (NumberFormatException | NullPointerException e) {
            return num;
        }
    }
}
