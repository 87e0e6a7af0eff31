/*
 * Crops a bitmap to its centred square and paints that square as a filled circle on a transparent
 * bitmap from Glide's pool. When mBorderWidth is positive it then strokes a ring in mBorderColor
 * just inside the circle's edge. equals and hashCode compare the two fields, and
 * updateDiskCacheKey also hashes the two fields together with ID, so Glide treats two instances
 * with the same width and colour as one transformation in its caches.
 */
package com.pelbelor.zhanhuolive.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆形裁剪，外圈加一道边框：borderWidth 边框宽(px)，borderColor 边框颜色
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Prefix for hashCode and the disk cache key; changing it makes earlier disk cache entries
     * unreachable.
     */
    private static final String ID = "com.pelbelor.zhanhuolive.util.glide.GlideCircleTransform";

    private final int mBorderWidth;
    private final int mBorderColor;

    public GlideCircleTransform(int borderWidth, int borderColor) {
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop side is the shorter edge, and the result's size comes from the source alone.
        // For example, a 300x200 source gives size 200, with x = 50 and y = 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        // ARGB_8888 with alpha enabled, so the area outside the circle stays transparent.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        float r = size / 2f;

        //居中取正方形画成圆
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifting the shader by (-x, -y) moves the centred square onto the result's origin. The
        // circle stays inside the source, so CLAMP never shows.
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawCircle(r, r, r, paint);

        //边框
        if (mBorderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(mBorderWidth);
            borderPaint.setColor(mBorderColor);
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the bitmap. For example, size 100 and width 4 give radius 48,
            // covering 46 to 50.
            canvas.drawCircle(r, r, r - mBorderWidth / 2f, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform
                && ((GlideCircleTransform) o).mBorderWidth == mBorderWidth
                && ((GlideCircleTransform) o).mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mBorderWidth * 31 + mBorderColor * 17;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Writes the width, then the colour, as two big-endian ints in 8 bytes, so a change to
        // either one gives a different disk key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(mBorderWidth).putInt(mBorderColor).array());
    }
}
