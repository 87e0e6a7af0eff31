/*
 * Adapts the Matisse image-engine interface onto Glide so the picker's grid and preview images are
 * loaded through Glide. Thumbnails, including GIF thumbnails, are decoded as still bitmaps cropped
 * into a square of the given size. Full images are fitted inside the requested box at high
 * priority, and GIFs are decoded as animations.
 */
package com.pelbelor.zhanhuolive.util.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * {@link ImageEngine} implementation using Glide.
 */

public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                              Uri uri) {
        // asBitmap decodes a single still bitmap; override(resize, resize) asks for a square of
        // that size, which centerCrop fills by trimming the longer side.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(
                        new RequestOptions()
                                .override(resize, resize)
                                .placeholder(placeholder)
                                .centerCrop()
                )
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                                 Uri uri) {
        // Built the same way as loadThumbnail, so a GIF thumbnail shows as a still bitmap rather
        // than an animation.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(
                        new RequestOptions()
                                .override(resize, resize)
                                .placeholder(placeholder)
                                .centerCrop()
                )
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole image visible inside resizeX by resizeY instead of cropping
        // it, and HIGH priority puts this request ahead of normal-priority ones such as
        // thumbnails.
        Glide.with(context)
                .load(uri)
                .apply(
                        new RequestOptions()
                                .override(resizeX, resizeY)
                                .priority(Priority.HIGH)
                                .fitCenter()
                )
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif decodes the source as an animated GIF, so non-GIF data makes this request fail
        // instead of falling back to a still image.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(
                        new RequestOptions()
                                .override(resizeX, resizeY)
                                .priority(Priority.HIGH)
                                .fitCenter()
                )
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Returns true, which matches the animated decoding that loadGifImage performs.
        return true;
    }
}
