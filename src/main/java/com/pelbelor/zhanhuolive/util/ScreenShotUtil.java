/*
 * Renders a View into a Bitmap and writes it as a JPEG under external storage.
 * getCacheBitmapFromView produces the image and saveBitmapToSdCard persists it, creating the
 * directory first.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把 View 截成图片并保存；分享和开播页按同一路径读取：
 * 外部存储根目录 + "/zhanhuolive/share" + 名字 + ".jpg"
 */
public class ScreenShotUtil {

    /**
     * 按 View 当前大小画成 Bitmap
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存为 JPEG，成功返回 true
     */
    public static boolean saveBitmapToSdCard(Context context, Bitmap bitmap, String name) {
        // name is appended directly after "share": "/a" gives .../share/a.jpg, while "a" gives
        // .../sharea.jpg.
        File file = new File(Environment.getExternalStorageDirectory() + "/zhanhuolive/share" + name + ".jpg");
        // mkdirs creates the missing parents before the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; the return value reports whether
            // compression succeeded.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
