/*
 * Creates popups through a Builder that collects a layout id, a size, an animation style, an
 * outside-touch flag and a callback. create then inflates the layout and builds the window in one
 * step. The callback gets the inflated view before create returns, so the caller can find and wire
 * child views before showing the popup.
 */
package com.pelbelor.zhanhuolive.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout by Builder. The ViewInterface callback gets the inflated view
 * (and the layout id) to fill it in before the popup is shown.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(View contentView, int width, int height) {
        // The last argument, true, makes the popup focusable, so it receives key events such as
        // Back.
        super(contentView, width, height, true);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        /**
         * -1 means no animation was set, and the window then keeps its default animation.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            // The layout is inflated without a parent, so the root's layout params are ignored.
            // The popup's size comes only from setWidthAndHeight, and is 0 by 0 if that is never
            // called.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(view, width, height);
            // 有背景时外部点击才能关闭
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Outside touches close the popup only if setOutsideTouchable(true) was called; the
            // field defaults to false.
            popupWindow.setOutsideTouchable(outsideTouchable);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            if (listener != null) {
                // Runs after the window is configured but before it is shown. It also receives
                // layoutResId, so one callback can serve several layouts.
                listener.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
