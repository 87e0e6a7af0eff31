/*
 * Lays out a swipe-to-reveal row. Child 0 is pinned to the right edge, and child 1 is laid out at
 * mainLeft on top of it. A ViewDragHelper moves child 1 horizontally between 0 and minus child 0's
 * width. The drag callback stores each new left in mainLeft, so later layout passes keep the
 * dragged position. It also sets dragged, so onTouchEvent turns the gesture into a cancel instead
 * of a click. After a release or close(true), the helper settles the view, and computeScroll steps
 * it each frame until the slide ends.
 */
package com.pelbelor.zhanhuolive.widget.swipreveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row that reveals a secondary view when its main view is swiped to the left.
 * <p>
 * It takes two children: the first is the secondary view (e.g. the 置顶/删除 buttons), laid out
 * at the right edge behind the main view; the second is the main view, filling the row. A swipe
 * left opens the row by the secondary view's width; close(animation) slides it back. A tap that
 * no child takes goes to the layout's own click listener.
 */
public class SwipeRevealLayout extends ViewGroup {
    /**
     * Every touch goes through this one helper, which both decides interception and moves the main
     * view. Every settle frame goes through it too.
     */
    private final ViewDragHelper dragHelper;
    /**
     * 主视图当前的左边位置（0 为关闭，负数为打开）
     */
    private int mainLeft;
    /**
     * 本次触摸是否拖动过主视图
     */
    private boolean dragged;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only child 1 can be captured, so a touch on the uncovered part of the secondary
                // view is never dragged.
                return child == getMainView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A range above zero lets the helper's touch-slop check start a horizontal drag
                // during interception. With a range of 0 it would never take the gesture from
                // clickable children.
                return getSecondaryView().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left within [-w, 0]. With a 200 px secondary view, a requested left of
                // -260 becomes -200 and +30 becomes 0.
                return Math.max(-getSecondaryView().getWidth(), Math.min(left, 0));
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // Once the view is captured, the parent is asked to stop intercepting, so vertical
                // drift during a swipe cannot take the gesture away.
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Runs for finger moves and for each settle step, so mainLeft also follows the
                // animation.
                mainLeft = left;
                dragged = true;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int width = getSecondaryView().getWidth();
                // Any leftward fling opens the row and any rightward one closes it. With no
                // velocity the row opens only past half the width: width 200 and mainLeft -120
                // gives 120 > 100 and opens, while -90 closes.
                boolean open = xvel < 0 || (xvel == 0 && -mainLeft > width / 2);
                dragHelper.settleCapturedViewAt(open ? -width : 0, 0);
                // settleCapturedViewAt only starts the scroller; this schedules the frame whose
                // computeScroll advances it.
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    private View getSecondaryView() {
        return getChildAt(0);
    }

    private View getMainView() {
        return getChildAt(1);
    }

    /**
     * 关闭（收起次要视图）
     */
    public void close(boolean animation) {
        if (animation) {
            dragHelper.smoothSlideViewTo(getMainView(), 0, 0);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // The instant path stops any slide in progress and resets mainLeft before the layout
            // request, because onLayout places the main view from that field.
            dragHelper.abort();
            mainLeft = 0;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row's size comes from the main view alone. It is measured first and its size is
        // resolved against the parent's specs. Then both children are measured again at that exact
        // height, and the main view is also forced to the full width.
        View main = getMainView();
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // 次要视图与主视图同高
        View secondary = getSecondaryView();
        int secondaryWidth = getChildMeasureSpec(widthMeasureSpec, 0, secondary.getLayoutParams().width);
        secondary.measure(secondaryWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View secondary = getSecondaryView();
        // The secondary view's right edge meets the row's right edge, so at mainLeft = -w its
        // whole width is exposed.
        secondary.layout(width - secondary.getMeasuredWidth(), 0, width, height);
        getMainView().layout(mainLeft, 0, mainLeft + width, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dragged is cleared only on ACTION_DOWN, so once any movement has happened it stays true
        // for the rest of the gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = false;
        }
        dragHelper.processTouchEvent(event);
        if (dragged) {
            // 拖动时取消按下状态，松手后不算点击
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(event);
        }
        // Returning true keeps the helper receiving the rest of a gesture after ACTION_DOWN, even
        // when no click listener is set.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the view one step and returns false when the slide has
        // finished, which ends the frame loop.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
