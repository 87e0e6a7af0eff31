/*
 * Serves a caller-supplied fragment list to a ViewPager, returning the list's own instances. The
 * reference is kept, so changes to the list show after notifyDataSetChanged.
 */
package com.pelbelor.zhanhuolive.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter over a ready-made list of fragments (the pages of the home and mall carousels).
 */
public class AuctionWaitingFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public AuctionWaitingFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page reaches RESUMED; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must lie within the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 刷新时重建所有页面，列表换了新的Fragment也能显示出来
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
