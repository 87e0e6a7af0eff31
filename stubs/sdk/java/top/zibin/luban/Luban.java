// Stand-in for the Luban image compressor: the real library isn't available to this build. A small file
// is handed back as it is; a larger one is scaled down by powers of two and saved as JPEG in the target dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Luban.with(context).load(file).ignoreBy(kb).setTargetDir(dir).setCompressListener(l).launch()
 */
public class Luban {
    /** 压缩后的长边上限（像素） */
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private File mFile;
        private int mIgnoreByKb = 100;
        private String mTargetDir;
        private OnCompressListener mListener;

        public Builder load(File file) {
            mFile = file;
            return this;
        }

        /** 不超过 kb 的文件不压缩 */
        public Builder ignoreBy(int kb) {
            mIgnoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 在调用线程回调 onStart，子线程处理文件，结果回到主线程
         */
        public void launch() {
            mListener.onStart();
            new Thread(() -> {
                try {
                    File result = compress();
                    mHandler.post(() -> mListener.onSuccess(result));
                } catch (IOException e) {
                    mHandler.post(() -> mListener.onError(e));
                }
            }).start();
        }

        private File compress() throws IOException {
            if (mFile.length() <= mIgnoreByKb * 1024L) {
                return mFile;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mFile.getPath(), options);
            // The real Luban picks the sample size by its own size rules; here it is the smallest
            // power of two that brings the long side to 1280 or less, e.g. 4000x3000 tries 4000,
            // 2000, 1000, so it ends at 4 and decodes to about 1000x750.
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(mFile.getPath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + mFile);
            }
            File out = new File(mTargetDir, System.currentTimeMillis() + "_" + mFile.getName());
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}
