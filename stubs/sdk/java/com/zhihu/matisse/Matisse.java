// Stand-in for the Matisse image picker: the real library isn't available to this build, so it
// opens the system picker and reads the system picker's result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Matisse.from(activity).choose(MimeType.ofImage())...forResult(code)，
 * 在 onActivityResult 里用 obtainResult / obtainPathResult 取选中的图片。
 */
public final class Matisse {
    /** 把 content:// 结果拷成本地文件时用 */
    private static Context sAppContext;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        // obtainPathResult reads this static context, so from must run first in the process;
        // Matisse's result methods need no context.
        sAppContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    /**
     * 选中图片的 Uri（多选在 ClipData 里，单选在 data 里）
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * 选中图片的文件路径：file:// 直接取路径，content:// 先拷到缓存目录。拷贝失败的图片不返回
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        List<Uri> uris = obtainResult(data);
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            ContentResolver resolver = sAppContext.getContentResolver();
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File out = new File(sAppContext.getCacheDir(),
                    "matisse_" + System.currentTimeMillis() + "_" + i + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
                // Each call writes new cache copies; Matisse instead gives the picked files' own
                // paths.
                paths.add(out.getPath());
            } catch (IOException | RuntimeException e) {
                out.delete();
            }
        }
        return paths;
    }

    /**
     * 是否选了"原图"：系统选图没有这个选项，总是 false
     */
    public static boolean obtainOriginalState(Intent data) {
        // Fixed false here, unlike Matisse, which reads the original-image flag from its picker's
        // result.
        return false;
    }
}
