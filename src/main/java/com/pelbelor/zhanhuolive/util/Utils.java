/*
 * Mixes small helpers with the auction websocket frame codec. A caller builds a frame around a
 * JSON body from frontCompWithZore (the decimal length field) and getXORCheckback (the hex
 * checksum). getWordCount takes a received frame apart by the same fixed widths, recomputes the
 * checksum over the body and returns "" on any mismatch, so callers only need an emptiness check.
 * The other methods are independent: dp conversion, mobile and nickname checks, cookie clearing, a
 * blocking image download, status bar tinting, zero padding and price trimming.
 */
package com.pelbelor.zhanhuolive.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具：尺寸换算、输入校验、Cookie、状态栏颜色、补零，以及竞拍 websocket 的帧格式
 */
public class Utils {

    /**
     * 竞拍 websocket 一帧："ws" + 4 位十进制 JSON 长度(补零) + 4 位十六进制 JSON 字符异或校验 + JSON，
     * 例如 "ws0023002E{\"order\":5,\"retcode\":1}"
     */
    private static final String FRAME_HEAD = "ws";
    /**
     * Only lengths 0 to 9999 fit this field, and getWordCount always reads exactly four
     * characters.
     */
    private static final int LENGTH_WIDTH = 4;
    /**
     * XOR of 16-bit chars never exceeds FFFF, so four hex digits always suffice.
     */
    private static final int CHECK_WIDTH = 4;

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CHINESE_OR_NUM = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]+$");

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest, so 3dp at density 1.5 is 4.5 and gives
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        // Gives the same result as dp2px.
        return dp2px(context, dp);
    }

    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 手机号：1 开头，第二位 3~9，共 11 位
     */
    public static boolean validateMobile(String mobile) {
        // Null is rejected before the matcher is reached.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 昵称只能是中文、字母和数字，不符合时提示
     */
    public static boolean isChineseAndIsNum(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(context, "请输入昵称");
            return false;
        }
        if (!CHINESE_OR_NUM.matcher(name).matches()) {
            ToastUtil.showToast(context, "昵称只能包含中文、字母和数字");
            return false;
        }
        return true;
    }

    /**
     * 清除 WebView 的 Cookie（退出登录时）
     */
    public static void removeCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Passing null means no completion callback; flush then writes the cleared store out.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * 下载网络图片，须在子线程调用；失败返回 null
     */
    public static Bitmap returnBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // The connect and each read give up after 10 s, which ends in the null return.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // Runs on success and failure alike, after the input stream has been closed.
                conn.disconnect();
            }
        }
    }

    /**
     * 设置状态栏颜色；浅色背景时状态栏文字用深色
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        int color = ContextCompat.getColor(activity, colorRes);
        window.setStatusBarColor(color);
        // The light-status-bar flag exists only from API 23; below that only the color changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Luminance above 0.5 counts as light: white (1.0) gets dark icons, while black (0.0)
            // clears the flag.
            if (ColorUtils.calculateLuminance(color) > 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 数字左补零到 num 位，如 ("5", 2) → "05"
     */
    public static String autoGenericCode(String code, int num) {
        // The width goes into the format string, so num 3 gives "%03d" and "7" becomes "007";
        // longer values are not cut, and non-numeric code throws NumberFormatException.
        return String.format(Locale.CHINA, "%0" + num + "d", Integer.parseInt(code));
    }

    /**
     * 帧里的长度字段：JSON 长度补零到 4 位
     */
    public static String frontCompWithZore(int len) {
        // Example: 23 gives "0023".
        return String.format(Locale.CHINA, "%0" + LENGTH_WIDTH + "d", len);
    }

    /**
     * 帧里的校验字段：所有字符异或，4 位大写十六进制
     */
    public static String getXORCheckback(char[] chars) {
        int check = 0;
        for (char c : chars) {
            // Example: "ab" is 0x61 ^ 0x62 = 0x03, giving "0003".
            check ^= c;
        }
        return String.format(Locale.CHINA, "%0" + CHECK_WIDTH + "X", check);
    }

    /**
     * 从一帧中取出 JSON；帧不完整、长度或校验不对时返回 ""
     */
    public static String getWordCount(String frame) {
        // The header is 2 + 4 + 4 = 10 characters, and the JSON starts right after it.
        int headLength = FRAME_HEAD.length() + LENGTH_WIDTH + CHECK_WIDTH;
        if (frame == null || !frame.startsWith(FRAME_HEAD) || frame.length() < headLength) {
            return "";
        }
        int len;
        try {
            // Characters 2 to 5 hold the decimal body length.
            len = Integer.parseInt(frame.substring(FRAME_HEAD.length(), FRAME_HEAD.length() + LENGTH_WIDTH));
        } catch (NumberFormatException e) {
            return "";
        }
        // The length counts UTF-16 chars; anything beyond headLength + len is ignored.
        if (frame.length() < headLength + len) {
            return "";
        }
        // Characters 6 to 9 hold the checksum; the comparison ignores case, and getXORCheckback
        // itself emits uppercase.
        String check = frame.substring(FRAME_HEAD.length() + LENGTH_WIDTH, headLength);
        String json = frame.substring(headLength, headLength + len);
        if (!check.equalsIgnoreCase(getXORCheckback(json.toCharArray()))) {
            return "";
        }
        return json;
    }

    /**
     * 竞拍价格去掉末尾多余的 0，如 "128.00" → "128"，"128.50" → "128.5"；不是数字时返回 ""
     */
    public static String str(String price) {
        try {
            // toPlainString avoids exponent form: "1000.00" strips to 1E+3 but prints as "1000".
            return new BigDecimal(price).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }
}
