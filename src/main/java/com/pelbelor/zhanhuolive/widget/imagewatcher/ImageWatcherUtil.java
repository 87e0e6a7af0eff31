/*
 * Each show call builds a new full-screen black dialog holding a ViewPager whose pages are
 * ImageViews made on demand. The shared ImageWatcherUtil only hands out Watcher objects bound to a
 * context. Pictures load through GlideUtil with a thumbnail resource and are fitted to the screen,
 * and tapping any page dismisses the dialog.
 */
package com.pelbelor.zhanhuolive.widget.imagewatcher;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.glide.GlideUtil;

import java.util.List;

/**
 * Full-screen picture viewer: initWatcher(context).show(urls, position) pages through the urls
 * starting at position; a tap closes it.
 */
public class ImageWatcherUtil {
    private static final ImageWatcherUtil instance = new ImageWatcherUtil();

    public static ImageWatcherUtil getInstance() {
        return instance;
    }

    /**
     * Each call returns a new Watcher, so viewers share no state apart from their context.
     */
    public Watcher initWatcher(Context context) {
        return new Watcher(context);
    }

    public static class Watcher {
        private final Context context;

        Watcher(Context context) {
            this.context = context;
        }

        public void show(final List<String> urls, int position) {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ViewPager pager = new ViewPager(context);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return urls.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // Each page's key object is its ImageView itself, so a view matches only the
                    // object that instantiateItem returned for it.
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int index) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtil.getInstance().displayImage(context, imageView, urls.get(index), R.mipmap.pic_thumb);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The page must be added to the container here; ViewPager itself only keeps
                    // the returned object.
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                    // ViewPager calls this for pages beyond its offscreen limit, so only the
                    // ImageViews near the current page exist at once.
                    container.removeView((View) object);
                }
            });
            // The adapter is set first so that position can be applied, and ViewPager clamps an
            // index outside 0..size-1 into range.
            pager.setCurrentItem(position);
            dialog.setContentView(pager);
            dialog.show();
        }
    }
}
