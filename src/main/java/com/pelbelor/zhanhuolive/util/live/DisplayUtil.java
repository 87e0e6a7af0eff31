/*
 * Converts dp to px by screen density, rounding to the nearest pixel: 10dp at density 2.75 gives
 * 28.
 */
package com.pelbelor.zhanhuolive.util.live;

import android.content.Context;

/**
 * dp 转 px
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
