/*
 * Adapts an array for WheelView. The count is the array length, and each item is a single-line,
 * centred, 16 sp, grey TextView showing toString(). convertView is reused when it is a TextView.
 * Observers are kept in a DataSetObservable.
 */
package com.pelbelor.zhanhuolive.widget.region;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * WheelViewAdapter over an array: each item is a centred line of text (the item's toString()).
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    /**
     * The given array is stored as is. An index outside 0..length-1 throws, and a null element
     * fails at toString().
     */
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // WheelView always passes null here, so it gets a new view on every call and caches the
        // views itself.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setText(items[index].toString());
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        // The blank item keeps the same padding, so it has a real item's height. WheelView
        // measures it for the row height when the array is empty.
        textView.setText("");
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        // 10 dp of vertical padding on each side: 20 px at density 2.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        // The unit is sp, TextView's default for this call.
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
