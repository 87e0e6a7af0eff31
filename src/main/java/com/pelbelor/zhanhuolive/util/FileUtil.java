/*
 * Static helpers for files in the app folder on external storage. They build and clear paths, size
 * and delete folder trees, create files, save bitmaps, and map between file paths and file or
 * MediaStore URIs. Most helpers print exceptions instead of throwing, so callers get 0, null or a
 * File that may not exist rather than an error. getPath, getImgFile and bitmap2File share the same
 * app folder.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {


    /**
     * 获取视频时长
     */
    public static long getVideoDuration(String videoPath) {
        // Returns the duration MediaPlayer reports, in milliseconds, or 0 when preparing fails
        // with IOException. Only IOException is caught, and the finally block releases the player
        // in every case.
        long duration = 0L;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(videoPath);
            mp.prepare();
            duration = mp.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return duration;
    }
    // 从外部存储卡（sd）中读取文件
    public static Uri getFileStreamFromExternal(String DEST) {
        File file = new File(DEST);
        if (file.exists()) {
            return Uri.fromFile(file);
        }
        return null;
    }
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory()
                .getPath() + "/zhanhuolive/";
        File videoFile = new File(path);
        // The mkdirs result is ignored, so the path, which ends in a slash, is returned even if
        // the folder could not be created.
        if(videoFile.mkdirs()){

        }
        return path;
    }
    public static String getCompressPicPath() {
        String path = Environment.getExternalStorageDirectory()
                .getPath() + "/zhanhuolive/CompressPic/";
        File videoFile = new File(path);
        if(videoFile.mkdirs()){

        }
        return path;
    }
    /**
     * 清空压缩图片目录下的文件，目录本身保留
     */

    public static void deleteCompressPicFile() {
        String path = Environment.getExternalStorageDirectory()
                .getPath() + "/zhanhuolive/CompressPic/";
        // Passing false keeps the CompressPic folder itself while removing everything inside it.
        deleteFolderFile(path, false);
    }
    /**
     * 获取文件夹大小
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            // listFiles returns null for a non-directory or an unreadable folder. The resulting
            // exception is caught and the sum so far is returned, so passing a plain file yields
            // 0.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size += getFolderSize(files[i]);
                } else {
                    size += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    /**
     * 递归删除文件
     *
     * @param filePath       文件或文件夹路径
     * @param deleteThisPath 是否同时删除该路径本身
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果下面还有文件
                    File files[] = file.listFiles();
                    // Children are deleted first with deleteThisPath true, so each subfolder is
                    // already emptied before its own emptiness check.
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        // A folder is removed only when empty, so one child that fails to delete
                        // keeps all its parent folders. Delete failures are not reported.
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        if(TextUtils.isEmpty(filePath)){
             filePath = Environment.getExternalStorageDirectory()
                    .getPath() + "/zhanhuolive/";
        }
        // makeRootDirectory uses mkdir, which creates one level only, so the parent of filePath
        // must already exist. filePath must also end with a separator, because the name is
        // appended by plain concatenation.
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening in rwd mode and seeking to the end writes nothing. The File is returned
            // whether or not creation succeeded.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    // 从生成的图片地址得到媒体库uri，如果系统不能识别，返回null
    public static Uri getUri(Uri uri, Context context) {
        String orgUri = uri.getEncodedPath();
        if (orgUri != null) {
            // The decoded path is matched against the DATA column of external images, and the loop
            // keeps the _ID of the last matching row.
            orgUri = Uri.decode(orgUri);
            ContentResolver cr = context.getContentResolver();
            StringBuffer buff = new StringBuffer();
            buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                    .append("?").append(")");
            Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    buff.toString(), new String[]{orgUri}, null);
            int index2 = 0;
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                index2 = cur.getInt(cur
                        .getColumnIndex(MediaStore.Images.ImageColumns._ID));
            }
            cur.close();
            // An _ID of 0 means no row matched, so null is returned. Otherwise the id is appended;
            // 42 gives the external images content URI ending in /42. A URI with no encoded path
            // is returned unchanged.
            if (index2 == 0) {
                return null;
            }
            uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    .toString() + "/" + index2);
        }
        return uri;
    }

    // 通过uri获取文件的绝对路径
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String path = null;
        String scheme = uri.getScheme();
        // A URI without a scheme is treated as a plain path. Content URIs read the DATA column of
        // the first row, and any other scheme returns null.
        if (scheme == null)
            path = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 生成图片文件
     */
    public static File getImgFile(Context context) {
        File dir = new File(getPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Names are timestamps to the second, so two calls in the same second produce the same
        // name. Only the File is built here; the file itself is not created.
        String formatTime= new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        File imageFile = new File(dir.getAbsolutePath() + File.separator +
                "IMG_"+formatTime + ".jpg");

        return imageFile;
    }

    public static String formatFileSize(long size){
        //定义GB的计算常量
        int GB = 1024*1024*1024;
        //定义MB的计算常量
        int MB = 1024*1024;
        //定义KB的计算常量
        int KB = 1024;
        //格式化小数
        DecimalFormat df = new DecimalFormat("#.00");
        String resultSize = "";
        // Units are powers of 1024, and #.00 prints two decimals: 1536 gives 1.50K and 1048576
        // gives 1.00M. A negative size fails every earlier range and is formatted in the G branch.
        if(size==0){
            return "0B";
        }
        if(size < KB&&size>0){
            resultSize = df.format((double) size) + "B";
        }else if(size < MB&&size>=KB){
            resultSize = df.format(size / (double) KB) + "K";
        }else if(size < GB&&size>=MB){
            resultSize = df.format(size / (double) MB) + "M";
        }else{
            resultSize = df.format(size / (double) GB) + "G";
        }
        return resultSize;
    }

    public static File bitmap2File(Bitmap bitmap) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = sdf.format(new Date());
        File file = new File(getPath(),time+".jpg");
        // An existing file with the same second-based name is deleted first, so it is replaced
        // rather than appended to.
        if(file.exists()){
            file .delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes JPEG at quality 90. The file is returned only after flush and close succeed;
            // otherwise the method returns null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            return file;
        }catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }

        return null;
    }

}
