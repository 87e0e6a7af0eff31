/*
 * Draws the adapter's tags into the flow layout and listens to the adapter, which calls onChanged
 * whenever setSelectedList replaces the selection. Each redraw builds new tag views and calls
 * onSelected for selected positions. It calls unSelected for positions that were selected in the
 * previous draw but are not now, then stores the current selection for the next draw.
 */
package com.pelbelor.zhanhuolive.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout whose tags come from a TagAdapter. A tap on a tag first restyles it through the
 * adapter's onSelected, then goes to OnTagClickListener; the selection is whatever the adapter's
 * setSelectedList last set.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    /**
     * 上次绘制时选中的位置，用来给取消选中的标签回调unSelected
     */
    private final Set<Integer> drawnSelected = new HashSet<>();

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        // With drawnSelected emptied, the first draw for a new adapter calls unSelected for no
        // position.
        drawnSelected.clear();
        onChanged();
    }

    /**
     * Rebuilds every tag from the adapter and applies the adapter's selection.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        // Every tag view is rebuilt, so a view returned by getView is never reused from one draw
        // to the next.
        removeAllViews();
        Set<Integer> selected = tagAdapter.getSelected();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagAdapter.onSelected(position, v);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
            if (selected.contains(i)) {
                tagAdapter.onSelected(i, tagView);
            } else if (drawnSelected.contains(i)) {
                tagAdapter.unSelected(i, tagView);
            }
        }
        // The positions are copied rather than the adapter's set being kept, so the next draw
        // compares against this draw's selection.
        drawnSelected.clear();
        drawnSelected.addAll(selected);
    }
}
