/*
 * Wraps the content in a white FrameLayout with 6 dp corners, set as the dialog content in the
 * constructor. show() measures that layout and reads the anchor's screen location to set the
 * window's x and y before showing. So the content, position, offset and anchor must all be set
 * before show(). Without an anchor, the window stays where the theme places it.
 */
package com.pelbelor.zhanhuolive.widget.live.bubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pelbelor.zhanhuolive.R;

/**
 * Dialog shown as a small rounded bubble next to a view: setClickedView(view).show() places the
 * content on the chosen side of that view (Position, TOP by default), centred on it and moved
 * by offsetY pixels downwards. Subclasses supply the content with setBubbleContentView.
 */
public class BubbleDialog extends Dialog {

    /**
     * TOP is also the default branch of the switch in placeNextTo.
     */
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final FrameLayout bubbleLayout;
    private View clickedView;
    private Position position = Position.TOP;
    /**
     * Added to y after the side is chosen, for every Position; negative values move the bubble up.
     */
    private int offsetY;

    public BubbleDialog(Context context) {
        super(context, R.style.dialog);
        bubbleLayout = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        bubbleLayout.setBackground(background);
        setContentView(bubbleLayout);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 不让背后的界面变暗
     */
    public void setTransParentBackground() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setBubbleContentView(View view) {
        // Clearing first makes each call replace the content instead of stacking views.
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Returns this so it can be chained straight into show().
     */
    public BubbleDialog setClickedView(View view) {
        this.clickedView = view;
        return this;
    }

    @Override
    public void show() {
        if (clickedView != null) {
            placeNextTo(clickedView);
        }
        super.show();
    }

    private void placeNextTo(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Measures with at most the screen width and unlimited height, so wrap_content content
        // reports its natural size before any layout pass. That measured size drives the placement
        // below.
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        // Example: anchor at (300, 500), 100x40, bubble 200x60: centerX = 350 and centerY = 520.
        // TOP then gives (250, 440), LEFT (100, 490), RIGHT (400, 490) and BOTTOM (250, 540).
        int centerX = location[0] + anchor.getWidth() / 2;
        int centerY = location[1] + anchor.getHeight() / 2;
        int x, y;
        switch (position) {
            case LEFT:
                x = location[0] - width;
                y = centerY - height / 2;
                break;
            case RIGHT:
                x = location[0] + anchor.getWidth();
                y = centerY - height / 2;
                break;
            case BOTTOM:
                x = centerX - width / 2;
                y = location[1] + anchor.getHeight();
                break;
            default:
                x = centerX - width / 2;
                y = location[1] - height;
                break;
        }
        Window window = getWindow();
        // 坐标按整个屏幕计算
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // TOP | START makes lp.x and lp.y offsets from the screen's top-left corner.
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // x is kept on screen: x = -30 becomes 0. With screenWidth 1080 and width 200, x = 950
        // becomes 880.
        lp.x = Math.max(0, Math.min(x, screenWidth - width));
        // y is clamped only against the top edge, after the offset is added.
        lp.y = Math.max(0, y + offsetY);
        window.setAttributes(lp);
    }
}
