/*
 * Collects helpers that each build a Glide request for an ImageView from a URL, Uri, byte array or
 * resource id. They differ in placeholder and error images, cropping, rounding, blur, caching and
 * sizing. The instance methods are reached through a lazily created shared instance and the avatar
 * and rounded-corner loaders are static; calls share no other state. Most requests also load a
 * reduced thumbnail (10%, or 50% in roundeImage). Several loaders add the current time to the
 * cache key so a repeated URL is loaded again, and three handle the decoded bitmap themselves to
 * resize the view from its aspect ratio.
 */
package com.pelbelor.zhanhuolive.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.Utils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * Glide工具类
 */
public class GlideUtil {

    /**
     * A bitmap whose height is more than this many times its width (for example 300x901, since 901
     * > 900) takes the tall-image branch in displayVideoImage and adaptiveSizeImageUrl.
     */
    protected static final int MAX_W_H_RATIO = 3;
    private static GlideUtil instance;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops a thread
     * that was waiting on the lock from building another instance.
     */
    public static GlideUtil getInstance() {
        if (instance == null) {
            synchronized (GlideUtil.class) {
                if (instance == null) {
                    instance = new GlideUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    public void displayImage(Context context, ImageView imageView, String url, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder);

        // thumbnail(0.1f) loads the same URL at a tenth of the size and shows it until the full
        // image replaces it.
        Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public void displayImage(Context context, ImageView imageView, String url, int placeholder, boolean isSkipMemory) {
        // When isSkipMemory is true, this request bypasses Glide's memory cache, so it is served
        // from disk or the network even if the image was shown recently; disk caching is
        // unaffected.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .skipMemoryCache(isSkipMemory);

        Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public void displayImageBase64Str(Context context, ImageView imageView, String url, int placeholder) {
        // data stays null unless url is a recognised data URI. In that case the Base64 text after
        // the first comma is decoded and the bytes are loaded instead of the string. A prefix with
        // nothing after it makes split return one element, so index 1 throws.
        byte[] data = null;
        if (isBase64Img(url)) {
            url = url.split(",")[1];
            data = Base64.decode(url, Base64.DEFAULT);
        }
        // The error image is fixed here, while the placeholder comes from the caller.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.empty_home_qc_2)
                .placeholder(placeholder);

        Glide.with(context)
                .load(data != null ? data : url)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    public static boolean isBase64Img(String text) {
        // Only the png, jpg and wildcard image prefixes are recognised, and matching is
        // case-sensitive. Other data URIs, such as image/jpeg, return false and are passed to
        // Glide unchanged as a string.
        return !TextUtils.isEmpty(text) && (text.startsWith("data:image/png;base64,") ||
                text.startsWith("data:image/*;base64,") ||
                text.startsWith("data:image/jpg;base64,"));
    }

    /**
     * 模糊化显示图片
     */
    public void displayBlurImage(Context context, ImageView imageView, String url) {
        // The wasabeef BlurTransformation is given a radius of 50, and the transformed result
        // replaces the plain image.
        RequestOptions options = new RequestOptions()
                .transform(new BlurTransformation(50));

        Glide.with(context)
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 显示正方形裁剪图片
     */
    public void displaySquareImage(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        // CropSquareTransformation trims the bitmap to a square. The same mipmap serves as both
        // placeholder and error image.
        options = RequestOptions.bitmapTransform(new CropSquareTransformation())
                .placeholder(R.mipmap.empty_home_qc_2)
                .error(R.mipmap.empty_home_qc_2);
        Glide.with(context).load(url).apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 按屏幕宽度和给定宽高比加载图片
     */
    public void sQImage(final Context context, final ImageView imageView, String url, int placeHolderResource
            , final int imageW, final int imageH, final int padding) {
        RequestOptions options = new RequestOptions();
        options = new RequestOptions().placeholder(placeHolderResource);
        // The bitmap goes to a SimpleTarget rather than to imageView, so Glide does not display
        // it; onResourceReady sets it and resizes the view.
        Glide.with(context).asBitmap().load(url).apply(options)
                .thumbnail(0.1f)
                .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                              ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                              int width = resource.getWidth();
                              int height = resource.getHeight();
                              DisplayMetrics dm = context.getResources().getDisplayMetrics();
                              int screenW = dm.widthPixels;
                              int screenH = dm.heightPixels;
                              // The box takes its width from the screen minus padding and its
                              // height from the caller's imageW:imageH ratio, not from the bitmap.
                              // For example, a 1080 px screen, 40 padding and 16:9 give 1040x585,
                              // which FIT_XY then stretches the bitmap to fill. An imageW of 0
                              // throws ArithmeticException.
                              layoutParams.width = screenW - padding;
                              layoutParams.height = (screenW - padding) * imageH / imageW;
                              imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                              imageView.setLayoutParams(layoutParams);
                              imageView.setImageBitmap(resource);
                          }
                      }
                );
    }

    /**
     * 加载图片
     */
    public void displayImage(Context context, ImageView imageView, String url, int error, int placeholder) {
        // Unlike the other URL overloads, both the error image and the placeholder are supplied by
        // the caller.
        RequestOptions options = new RequestOptions()
                .error(error)
                .placeholder(placeholder);
        Glide.with(context).load(url).apply(options)
                .thumbnail(0.1f)
                .into(imageView);

    }

    /**
     * 加载图片
     */
    public void displayImage(Context context, ImageView imageView, String url) {
//        可防止重复的url显示时图片无变化。
        String imgTag = String.valueOf(System.currentTimeMillis());
        //设置图片淡入的动画
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();
        // The key changes every millisecond, so each call misses cache entries stored under
        // earlier keys and loads the URL again; two calls within the same millisecond share a key.
        // The 300 ms cross-fade blends from the drawable that was showing before.
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(imgTag));
        Glide.with(context).load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                .thumbnail(0.1f)
                .into(imageView);
    }

    public void displayImageBgCenterCrop(Context context, ImageView imageView, String url) {
//        可防止重复的url显示时图片无变化。
        String imgTag = String.valueOf(System.currentTimeMillis());
        //设置图片淡入的动画
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();
        // centerCrop fills the view, and live_onload serves as both placeholder and error image.
        // The timestamp signature works as in displayImage(Context, ImageView, String).
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.live_onload)
                .dontAnimate()
                .placeholder(R.mipmap.live_onload)
                .centerCrop()
                .signature(new ObjectKey(imgTag));
        Glide.with(context).load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 加载图片（以View作为Glide的生命周期来源）
     */
    public void displayImage(View view, ImageView imageView, String url) {
//        可防止重复的url显示时图片无变化。
        String imgTag = String.valueOf(System.currentTimeMillis());
        //设置图片淡入的动画
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(imgTag));

        // Glide.with(view) ties the request to the lifecycle of the Fragment or Activity that
        // holds the view, so the load is paused or cleared with that screen.
        Glide.with(view).load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public void displayImageID(Context context, ImageView imageView, int resourceID) {
        RequestOptions options = new RequestOptions();

        // The options are empty, so the resource is shown with Glide's defaults and has no
        // placeholder or error image.
        Glide.with(context).load(resourceID).apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public void displayImageUri(Context context, ImageView imageView, Uri uri, int placeholder) {
        String imgTag = String.valueOf(System.currentTimeMillis());
        // The time-based signature makes a repeated Uri load again instead of being served from
        // the cache, for example after the content behind the Uri has changed.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .signature(new ObjectKey(imgTag));
        Glide.with(context).load(uri).apply(options)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public void displayImageUri(Context context, ImageView imageView, Uri uri) {
        String imgTag = String.valueOf(System.currentTimeMillis());
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(imgTag));
        // Unlike the overload above, this one has no placeholder and no thumbnail request.
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    /**
     * 加载图片
     */
    public void displayVideoImage(Context context, final ImageView imageView, String url, final int parentWith, final View lay) {
        // Clearing first stops a previous bitmap from showing in the view while this frame loads.
        imageView.setImageDrawable(null);
        String imgTag = String.valueOf(System.currentTimeMillis());
        // ALL stores both the fetched data and the decoded result on disk. Because the key
        // includes the timestamp, each call writes new entries.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .signature(new ObjectKey(imgTag))
                .set(VideoDecoder.FRAME_OPTION, 3);

        // frame(1) asks for the frame at 1 microsecond, i.e. the opening frame, with the fade
        // disabled.
        options = options.frame(1).dontAnimate();
        Glide.with(context).asBitmap().load(url).apply(options)
                .thumbnail(0.1f)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        imageView.setImageBitmap(resource);
                        //最大的wh比例限制，竖版视频
                        int resultWith;
                        int resultHeight;
                        // With parentWith 900: a very tall frame such as 100x400 gives 450x750; a
                        // wide frame such as 1920x1080 gives 600x400; any other frame, such as
                        // 720x1280, gives 450 wide and 450*1280/720 = 800 high.
                        if (height > width * MAX_W_H_RATIO) {
                            resultWith = parentWith / 2;
                            resultHeight = resultWith * 5 / 3;

                        } else if (height < width) {
                            resultWith = parentWith * 2 / 3;
                            resultHeight = resultWith * 2 / 3;
                        } else {
                            resultWith = parentWith / 2;
                            resultHeight = (resultWith * height) / width;
                        }
                        // New RelativeLayout.LayoutParams replace the view's existing params,
                        // including any margins or rules. layout() applies the size at once, and
                        // lay is given the same size so that it matches the image.
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(resultWith, resultHeight));
                        imageView.layout(0, 0, resultWith, resultHeight);
                        imageView.setAdjustViewBounds(true);

                        lay.setLayoutParams(new RelativeLayout.LayoutParams(resultWith, resultHeight));
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to the target; the view and lay
                        // keep their previous sizes.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 加载自定义大小的图片
     *
     * @param imageView 加载的布局上
     * @param girdWith  展示的宽度，高度自适应宽高比
     */
    public void adaptiveSizeImageUrl(Context context, final ImageView imageView, String path, final int girdWith) {
        RequestOptions options = new RequestOptions();
        options = new RequestOptions();
        // The bitmap goes to a SimpleTarget, so only onResourceReady displays it; a failure is
        // handled in onLoadFailed below.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(options)
                .thumbnail(0.1f)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int iHeight;
                        // Only the height is set, and the view keeps its current width. For
                        // girdWith 900: a tall bitmap gives 750, a wide one (600*2/3) gives 400,
                        // and any other gives 450 scaled by height/width, so 720x1280 gives 800.
                        if (height > width * MAX_W_H_RATIO) {//高大于宽的3倍 竖图

                            iHeight = ((girdWith / 2) * 5) / 3;

                        } else if (height < width) {//横图

                            iHeight = (((girdWith * 2) / 3) * 2) / 3;

                        } else {//宽高比正常得图  方图
                            iHeight = ((girdWith / 2) * height) / width;
                        }
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = iHeight;
                        imageView.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failure is only logged; the view keeps whatever it already showed and
                        // its height is unchanged.
                        super.onLoadFailed(errorDrawable);
                        Log.i("imgloader", "图片加载失败");
                    }
                });
    }

    /**
     * 加载圆形图片（方圆/圆形圆圈）
     */
    public static void LoadCircleImage(Context mContext, String url, ImageView view) {
        RequestOptions options = new RequestOptions();
        options = options.centerCrop();
        // GlideCircleTransform is given the value of Utils.dip2px(mContext, 1) and the white
        // colour. RESOURCE keeps only the transformed result on disk, not the original download.
        options.transform(new GlideCircleTransform(Utils.dip2px(mContext, 1), mContext.getResources().getColor(R.color.colorWhite)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(options)
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * 加载成长等级图标
     */
    public static void LoadLevelImage(Context mContext, String url, ImageView view) {
        RequestOptions options = new RequestOptions();
        options = options.centerCrop();
        // Same as the circle loader but without any shape transform, placeholder or error image.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(options)
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * 加载圆形头像
     */
    public static void LoadCircleHeadImage(Context mContext, String url, ImageView view) {
        RequestOptions options = new RequestOptions();
        // CircleCrop is applied through bitmapTransform, and yuan_head serves as both placeholder
        // and error image.
        options = options.centerCrop()
                .placeholder(R.mipmap.yuan_head)
                .error(R.mipmap.yuan_head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()));
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(options)
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * 加载圆形图片改变边框颜色阴影
     */
    public static void LoadCircleImage(Context mContext, String url, ImageView view, int size) {
        RequestOptions options = new RequestOptions();
        options = options.centerCrop()
                .placeholder(R.mipmap.yuan_head)
                .error(R.mipmap.yuan_head).dontAnimate();
        // The caller's size is passed to GlideCircleTransform where the other overload uses the 1
        // dp value. dontAnimate shows the result without a fade.
        options.transform(new GlideCircleTransform(size, mContext.getResources().getColor(R.color.colorWhite)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(options)
                .thumbnail(0.1f)
                .into(view);
    }


    /**
     * 加载圆角图片
     */
    public static void LoadRoundeImage(Context mContext, String url, ImageView view, int size, int margin) {
        RequestOptions options = new RequestOptions();
        options = options.centerCrop()
                .placeholder(R.mipmap.pic_thumb)
                .error(R.mipmap.pic_thumb).dontAnimate();
        // transforms runs CenterCrop first and then the rounded-corner transformation, so the
        // corners are cut from the already cropped bitmap.
        options.transforms(new CenterCrop(), new RoundedCornersTransformation(size, margin))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(options)
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * 加载圆角图片
     */
    public static void roundeImage(Context mContext, String url, ImageView view, int size, int error) {
        // RoundedCorners takes its radius in pixels. The placeholder is fixed, the error image
        // comes from the caller, and the thumbnail is requested at half size.
        RoundedCorners roundedCorners = new RoundedCorners(size);
        RequestOptions options = new RequestOptions();
        options = options.centerCrop()
                .placeholder(R.mipmap.empty_home_qc_2)
                .error(error);
        options.transforms(new CenterCrop(), roundedCorners).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(options)
                .thumbnail(0.5f)
                .into(view);
    }

    /**
     * 加载圆角图片
     */
    public static void roundeImage(Context mContext, String url, ImageView view,int placeholder) {
        // The corner radius is fixed at the value of Utils.dp2px(mContext, 5), and the caller's
        // image serves as both placeholder and error image.
        RoundedCorners roundedCorners = new RoundedCorners(Utils.dp2px(mContext,5));
        RequestOptions options = new RequestOptions();
        options = options.centerCrop()
                .placeholder(placeholder)
                .error(placeholder);
        options.transforms(new CenterCrop(), roundedCorners).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(options)
                .thumbnail(0.5f)
                .into(view);
    }

    /**
     * 加载圆角图片本地资源
     */
    public static void LoadRoundeImageResource(Context mContext, int id, ImageView view, int size, int margin) {
        RequestOptions options = new RequestOptions();
        options = options.centerCrop()
                .placeholder(R.mipmap.pic_thumb)
                .error(R.mipmap.pic_thumb).dontAnimate();
        options.transforms(new CenterCrop(), new RoundedCornersTransformation(size, margin))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // This is the same pipeline as LoadRoundeImage, but it loads a local resource id and has
        // no thumbnail request.
        Glide.with(mContext).load(id).apply(options)
                .into(view);
    }
}
