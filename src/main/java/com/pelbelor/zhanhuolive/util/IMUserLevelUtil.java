/*
 * Maps text levels, auction return codes, price digits and order states to display resources.
 * Every level-based method goes through toLevel, so bad or out-of-range input never indexes past
 * the 10 level images. getjpdNum looks up images by name at runtime through the application's
 * Resources. getOrderState writes both the text and the color of a TextView.
 */
package com.pelbelor.zhanhuolive.util;

import android.widget.TextView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;

/**
 * 用户等级图标/名称，竞拍返回码文字，竞拍状态显示
 */
public class IMUserLevelUtil {
    private static final int[] LEVEL_IMAGES = {
            R.mipmap.img_user_level_0, R.mipmap.img_user_level_1, R.mipmap.img_user_level_2,
            R.mipmap.img_user_level_3, R.mipmap.img_user_level_4, R.mipmap.img_user_level_5,
            R.mipmap.img_user_level_6, R.mipmap.img_user_level_7, R.mipmap.img_user_level_8,
            R.mipmap.img_user_level_9};

    /**
     * 等级图标，等级 0~9，超出按最近的算
     */
    public static int getLevelImageResource(String level) {
        // Example: "12" is clamped to 9, and "abc" becomes 0.
        return LEVEL_IMAGES[toLevel(level)];
    }

    /**
     * 聊天消息里等级标签的背景：0 级灰色，1~3、4~6、7~9 三档红色渐变
     */
    public static int getUserLevelBg(String level) {
        // Example: "5" falls in the 4-6 band, and "15" clamps to 9, giving the third gradient.
        int lv = toLevel(level);
        if (lv == 0) {
            return R.drawable.bg_radius_item_gray;
        } else if (lv <= 3) {
            return R.drawable.bg_red_jianbianone;
        } else if (lv <= 6) {
            return R.drawable.bg_red_jianbiantwo;
        }
        return R.drawable.bg_red_jianbianthree;
    }

    /**
     * 等级标签文字，如 "LV3"
     */
    public static String getUserLevelName(String level) {
        return "LV" + toLevel(level);
    }

    /**
     * 竞拍 websocket 返回码对应的提示
     */
    public static String getRetcode(int retcode) {
        switch (retcode) {
            case 1:
                return "操作成功";
            case 301:
                return "余额不足";
            case 500:
                return "无人出价流拍";
            default:
                // Any code not listed embeds the number, so 404 gives "竞拍失败(404)".
                return "竞拍失败(" + retcode + ")";
        }
    }

    /**
     * 竞拍价格的一位数字（"0"~"9" 或 "."）对应的数字图片 mipmap/jpd_num_0 ~ jpd_num_9、jpd_num_dot；
     * 没有该图片时为 0（不显示）
     */
    public static Integer getjpdNum(String digit) {
        String name = ".".equals(digit) ? "jpd_num_dot" : "jpd_num_" + digit;
        // getIdentifier returns 0 when no mipmap has that name, for instance a digit outside 0-9.
        return ZHLApplication.getInstance().getResources().getIdentifier(name, "mipmap", ZHLApplication.getInstance().getPackageName());
    }

    /**
     * 竞拍记录的状态文字：进行中和待处理的红色，其余灰色
     */
    public static void getOrderState(String status, TextView textView) {
        textView.setText(AuctionGoodsStatusUtils.getStatusName(status));
        // Only statuses "1", "6" and "7" use the primary color; every other value, including null,
        // is grey.
        boolean active = "1".equals(status) || "6".equals(status) || "7".equals(status);
        textView.setTextColor(textView.getResources().getColor(active ? R.color.colorPrimary : R.color.finish_auction_color));
    }

    private static int toLevel(String level) {
        int lv;
        try {
            // A null level also throws NumberFormatException here, so it maps to 0.
            lv = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            lv = 0;
        }
        // Clamps to 0..9, the valid indexes of LEVEL_IMAGES.
        return Math.max(0, Math.min(lv, LEVEL_IMAGES.length - 1));
    }
}
