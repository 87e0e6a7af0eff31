/*
 * Compresses picture files off the main thread: each path is downscaled by a power-of-two sample,
 * written as a JPEG into FileUtil's compress directory, and returned in input order, falling back
 * to the original file when a step fails.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 上传前压缩图片：长边缩到 1280px 以内，JPEG 质量 80，存到 FileUtil.getCompressPicPath()
 */
public class CompressPicUtil {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 在 io 线程依次压缩，结果按原顺序在主线程返回
     */
    public static Flowable<List<File>> syncCompressPicPathList(Context context, List<String> paths) {
        return Flowable.fromCallable(() -> {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                files.add(compress(paths.get(i), i));
            }
            return files;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 解不出或写不下时原样上传
     */
    private static File compress(String path, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until the long side fits; e.g. 4000×3000 gives 4000, 2000, then 1000 at sample
        // 4. If the bounds decode fails, outWidth is -1 and the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        // Time plus index keeps names distinct within one batch, even when two files are written
        // in the same millisecond.
        File file = new File(FileUtil.getCompressPicPath(), System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns the original path instead.
            file = new File(path);
        }
        // The bitmap is freed whether the JPEG was written or abandoned.
        bitmap.recycle();
        return file;
    }
}
