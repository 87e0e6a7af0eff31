/*
 * Item views from the adapter are measured once, cached per index in itemViews, and drawn by
 * translating the canvas around a centre slot. Drags call doScroll directly; flings start the
 * Scroller, and computeScroll feeds its progress back into doScroll. currentItem plus
 * scrollingOffset form the position; doScroll keeps the offset near the current item. After
 * release, computeScroll animates any remaining offset to zero. A new adapter, a data change or a
 * size change clears the cache.
 */
package com.pelbelor.zhanhuolive.widget.region;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It shows visibleItems rows of the adapter's item views with the current
 * item in the middle between two lines. Dragging or flinging scrolls through the items and it
 * always comes to rest on one; every change of the current item is reported to the
 * OnWheelChangedListeners.
 */
public class WheelView extends View {
    /**
     * Snap-back duration in milliseconds.
     */
    private static final int JUSTIFY_DURATION = 200;

    private WheelViewAdapter viewAdapter;
    /**
     * onMeasure asks for itemHeight × visibleItems, and onDraw draws visibleItems/2 + 1 rows on
     * each side.
     */
    private int visibleItems = 5;
    /**
     * Changed through changeCurrentItem (or directly only in that method) so listeners always hear
     * about it.
     */
    private int currentItem;
    /**
     * 当前条目偏离中间的距离，正数表示内容已向上移动（朝下一项）
     */
    private int scrollingOffset;
    /**
     * Zero means not measured yet; getItemHeight fills it lazily.
     */
    private int itemHeight;
    /**
     * True from ACTION_DOWN until UP or CANCEL; while set, computeScroll does not snap.
     */
    private boolean touching;
    /**
     * The scroller reports absolute positions starting at 0 and doScroll needs deltas. So this is
     * reset to 0 whenever a fling or snap starts from 0.
     */
    private int lastScrollY;

    /**
     * Views are laid out to the current width, which is why size changes clear this cache.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Cached views hold old data; clearing makes onDraw fetch fresh ones.
            itemViews.clear();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(1);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or snap so a touch catches the wheel where it is.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is old y minus new y, positive when the finger moves up. That moves
                // content toward later items, matching the sign of scrollingOffset.
                doScroll((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The velocity is negated because a downward fling has positive velocityY but must
                // move toward earlier items. The ±Integer.MAX_VALUE/2 limits are wide enough that
                // doScroll's end checks are what stop the fling.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Detaches the old adapter so its changes no longer clear this view's cache.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        // adapter must not be null; it is dereferenced here.
        viewAdapter.registerDataSetObserver(dataObserver);
        itemViews.clear();
        // Forces the row height to be measured again from the new adapter.
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: with 10 items, 15 becomes 9 and -3 becomes 0. The offset is zeroed so the item
        // sits exactly centred, and listeners fire only when the index actually changes.
        index = Math.max(0, Math.min(index, count - 1));
        scrollingOffset = 0;
        if (index != currentItem) {
            changeCurrentItem(index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        // Listeners run in the order added and receive the old and new index, whether the change
        // came from a drag, a fling or setCurrentItem.
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        if (itemHeight == 0 && viewAdapter != null) {
            // Only the first item (or the blank item) is measured, unconstrained; every row is
            // drawn at that height.
            View view = getItemsCount() > 0 ? viewAdapter.getItem(0, null, null) : viewAdapter.getEmptyItem(null, null);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        // The 40 dp fallback applies when there is no adapter or the measured height is 0. It is
        // not stored, so measuring is retried on the next call.
        return itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 100 dp by visibleItems rows; resolveSize lets the parent's spec override either
        // value.
        int width = resolveSize((int) (100 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemViews.clear();
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, null);
            // Forced to exactly the view width by one row height and laid out at the origin;
            // onDraw positions each row by translating the canvas.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getItemHeight(), MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), getItemHeight());
            itemViews.put(index, view);
        }
        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getItemHeight();
        // Top of the centre slot: a 250 px view with 50 px rows gives 100.
        float centerTop = (getHeight() - height) / 2f;
        // With 5 visible items, half = 3, so rows -3..3 are drawn. The outermost rows only show
        // partly, while the wheel is between items.
        int half = visibleItems / 2 + 1;
        int count = getItemsCount();
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            canvas.save();
            // Row i is drawn at centerTop + i·height - offset: with offset 20, the current row
            // draws at 80, shifted up toward the next item.
            canvas.translate(0, centerTop + i * height - scrollingOffset);
            getItemView(index).draw(canvas);
            canvas.restore();
        }
        // The two lines mark the centre slot and stay fixed while the content scrolls.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + height, getWidth(), centerTop + height, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, every event is consumed and ignored, so doScroll never runs with count -
        // 1 = -1.
        if (getItemsCount() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            // Stops a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        // Runs after the detector so a fling has already started. The invalidate then lets
        // computeScroll either continue the fling or start the snap.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // 没有惯性滑动时直接归位
            invalidate();
        }
        return true;
    }

    /**
     * Moves the content by delta pixels; the current item follows whenever the offset passes
     * half an item. The wheel stops at the first and the last item.
     */
    private void doScroll(int delta) {
        int height = getItemHeight();
        int count = getItemsCount();
        scrollingOffset += delta;
        // Example: height 50, currentItem 3, offset 10, delta 30. The offset becomes 40 and steps
        // = round(0.8) = 1, so the index becomes 4 and the offset becomes 40 - 50 = -10.
        int steps = Math.round((float) scrollingOffset / height);
        int index = Math.max(0, Math.min(currentItem + steps, count - 1));
        // Re-bases the offset on the new current item so the content does not jump.
        scrollingOffset -= (index - currentItem) * height;
        // At either end, movement past the item is dropped: at index 0, an offset of -15 becomes 0
        // and any fling stops.
        if ((index == 0 && scrollingOffset < 0) || (index == count - 1 && scrollingOffset > 0)) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        if (index != currentItem) {
            changeCurrentItem(index);
        }
        invalidate();
    }

    /**
     * Runs the fling and, once the wheel is let go, brings the nearest item back to the middle.
     */
    @Override
    public void computeScroll() {
        // True while a fling or snap is running; each frame passes only the movement since the
        // previous frame.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // Keeps computeScroll running on the next animation frame.
            postInvalidateOnAnimation();
        } else if (!touching && scrollingOffset != 0) {
            lastScrollY = 0;
            // Scrolls from 0 to -scrollingOffset, so the deltas passed to doScroll add up to
            // exactly the offset's negative. Example: offset -10 makes the scroller run 0 to 10,
            // bringing the offset to 0.
            scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
            postInvalidateOnAnimation();
        }
    }
}
