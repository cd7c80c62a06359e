/*
 * Registers itself as the pager's page-change listener, records the page and swipe offset, and
 * redraws. onDraw centres one dot per real page and draws the filled dot at the current page
 * modulo the count, shifted by the offset. Each page event reaches the optional listener after the
 * indicator's own update. setViewPager must run before setCurrentItem, which uses the pager.
 */
package com.zalneza.lib.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per real page of the pager's InfinitePagerAdapter, with the current page's
 * dot filled. With snap the dot jumps when a page is selected; without it, it follows the swipe.
 */
public class InfiniteCirclePageIndicator extends View implements PageIndicator {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float pageOffset;
    private boolean snap;

    public InfiniteCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Half-transparent white (alpha 0x80), so the solid white current dot stands out.
        pagePaint.setColor(0x80FFFFFF);
        currentPaint.setColor(Color.WHITE);
        // 3 dp in pixels; at density 2 the radius is 6 px.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
    }

    @Override
    public void setViewPager(ViewPager view) {
        // A pager bound again must not report each page change twice.
        view.removeOnPageChangeListener(this);
        view.addOnPageChangeListener(this);
        viewPager = view;
        currentPage = view.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Throws if setViewPager has not run yet, since viewPager is still null.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // Needs at least one real page, because currentPage % count below divides by it.
        int count = ((InfinitePagerAdapter) viewPager.getAdapter()).getRealCount();
        float gap = radius * 3;
        // Centres the row: width 300, count 5 and gap 9 give left (300 - 36) / 2 = 132, so dots
        // sit at 132 to 168.
        float left = (getWidth() - (count - 1) * gap) / 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * gap, centerY, radius, pagePaint);
        }
        // Virtual positions are large; with 5 real pages, page 502 fills dot 2, and an offset of
        // 0.5 puts it halfway to dot 3.
        canvas.drawCircle(left + (currentPage % count + pageOffset) * gap, centerY, radius, currentPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!snap) {
            // Without snap the dot follows the finger; with snap pageOffset is never set here and
            // stays 0.
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (snap) {
            currentPage = position;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
