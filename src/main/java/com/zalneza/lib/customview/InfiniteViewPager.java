package com.zalneza.lib.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for an InfinitePagerAdapter: it opens on the first page, placed a hundred rounds from
 * virtual position 0, so the user can swipe either way.
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // A count of 1 (one-item mode) stays at position 0.
        if (adapter instanceof InfinitePagerAdapter && adapter.getCount() > 1) {
            // E.g. 5 pages start at position 500, which shows page 0.
            setCurrentItem(((InfinitePagerAdapter) adapter).getRealCount() * 100, false);
        }
    }
}
