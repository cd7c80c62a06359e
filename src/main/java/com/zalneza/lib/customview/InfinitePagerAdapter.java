package com.zalneza.lib.customview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps an adapter so its pages repeat without end: virtual position p shows page p modulo the
 * page count. InfiniteViewPager starts it far from position 0 so both directions wrap.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;
    private boolean oneItemMode;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A single page is then shown alone instead of repeating.
     */
    public void setOneItemMode() {
        oneItemMode = true;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE makes the wrap endless in practice. Only one-item mode with exactly
        // one page reports a single position.
        return oneItemMode && getRealCount() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getRealCount must be above 0, or % divides by zero.
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }
}
