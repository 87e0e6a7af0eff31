package com.pelbelor.zhanhuolive.widget;

/**
 * State of a CollapsingToolbarLayout: expanded, collapsed, or in between.
 */
public enum CollapsingToolbarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
