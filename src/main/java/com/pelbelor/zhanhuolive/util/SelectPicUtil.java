/*
 * Launches the Matisse image picker for a result.
 */
package com.pelbelor.zhanhuolive.util;

import android.app.Activity;

import com.pelbelor.zhanhuolive.util.glide.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 打开相册选图（Matisse），结果在 onActivityResult(requestCode) 里用 Matisse.obtainResult / obtainPathResult 取
 */
public class SelectPicUtil {

    /**
     * @param maxCount    最多选几张
     * @param capture     是否可以拍照
     * @param requestCode 请求码
     */
    public static void openGalleryActivity(Activity activity, int maxCount, boolean capture, int requestCode) {
        // countable numbers the selection order; the capture authority has to match a FileProvider
        // declared for the app, or photos cannot be written when capture is enabled.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxCount)
                .capture(capture)
                .captureStrategy(new CaptureStrategy(true, "com.pelbelor.zhanhuolive.fileProvider"))
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }
}
