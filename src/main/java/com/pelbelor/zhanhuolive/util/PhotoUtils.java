/*
 * Reads images and resolves file paths from picker Uris. getPath handles three cases in order:
 * document Uris from external storage or the media provider, plain content Uris, and everything
 * else through Uri.getPath. Both content cases go through queryData, which reads the MediaStore
 * DATA column of the first matching row. uriToFile builds on getPath and passes a null path
 * through as a null File.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 相册/裁剪图片的 Uri 处理
 */
public class PhotoUtils {

    /**
     * 读取 Uri 指向的图片；失败返回 null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode, so null covers both bad images
            // and I/O failures.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uri 对应的文件绝对路径（file://、content://、相册选图返回的 document Uri）
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids take the form "volume:relative/path" or "type:id"; split[0] is the
            // prefix and split[1] the rest.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // "primary:DCIM/a.jpg"；其他卷如 "1234-5678:DCIM/a.jpg"
                if ("primary".equalsIgnoreCase(split[0])) {
                    // The primary volume resolves to the external storage root, so
                    // "primary:DCIM/a.jpg" becomes <root>/DCIM/a.jpg.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return "/storage/" + split[0] + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // "image:123"
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            // Document Uris from any other provider yield no path.
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return uri.getPath();
    }

    /**
     * Uri 转 File
     */
    public static File uriToFile(Uri uri, Context context) {
        String path = getPath(context, uri);
        return path == null ? null : new File(path);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the
                // DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        // Reached when the cursor is null or has no rows.
        return null;
    }
}
