/*
 * Draws one dot per ViewPager page, centred in the view, with the current page in colorPrimary and
 * the others light grey. setUpWithViewPager needs a pager whose adapter is already set. Adapter
 * data-set changes update both the count and the selection, and trigger a re-measure. Page
 * selections only change the selected index and redraw.
 */
package com.pelbelor.zhanhuolive.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.zhanhuolive.R;

/**
 * A row of dots for the pages of a ViewPager; the current page's dot is in the main colour.
 */
public class CircleIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;
    private final int selectedColor;
    private int count;
    private int selected;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dot radius is 3dp and the gap between dots is 6dp, converted once with the screen
        // density.
        radius = 3 * density;
        space = 6 * density;
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * Follows the pager's page count and current page. The count is read again whenever the
     * pager's adapter reports a change.
     */
    public void setUpWithViewPager(final ViewPager viewPager) {
        final PagerAdapter adapter = viewPager.getAdapter();
        // Page count changes arrive only through the adapter's notifyDataSetChanged, which also
        // re-reads the current item.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                setCount(adapter.getCount(), viewPager.getCurrentItem());
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the highlighted dot changes, so a redraw is enough and no re-measure is
                // needed.
                selected = position;
                invalidate();
            }
        });
        setCount(adapter.getCount(), viewPager.getCurrentItem());
    }

    private void setCount(int count, int selected) {
        this.count = count;
        this.selected = selected;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is count diameters plus count - 1 gaps. For example, 4 dots at density 2
        // give 4*12 + 3*12 = 84 px, plus padding; a count of 0 leaves only the padding.
        int width = (int) (count * radius * 2 + Math.max(count - 1, 0) * space) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * radius * 2 + Math.max(count - 1, 0) * space;
        // The first centre is half the spare width in from the left plus one radius, so the row
        // stays centred when the view is wider than measured. Padding is not part of this
        // centring.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : Color.parseColor("#DDDDDD"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + space;
        }
    }
}
