/*
 * Starts the uCrop screen for a square avatar crop.
 */
package com.pelbelor.zhanhuolive.util;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

/**
 * 头像裁剪（uCrop），结果在 onActivityResult(UCrop.REQUEST_CROP) 里用 UCrop.getOutput 取
 */
public class UCropUtil {
    /**
     * The instance holds no state; it only fixes the crop options used by each call.
     */
    private static final UCropUtil INSTANCE = new UCropUtil();

    private UCropUtil() {
    }

    public static UCropUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 正方形裁剪，输出最大 800x800 到 destination
     */
    public void uCropSquareActivity(Activity activity, Uri source, Uri destination) {
        // A 1:1 ratio with the result capped at 800x800 pixels; start opens the crop screen for a
        // result from the given activity.
        UCrop.of(source, destination)
                .withAspectRatio(1, 1)
                .withMaxResultSize(800, 800)
                .start(activity);
    }
}
