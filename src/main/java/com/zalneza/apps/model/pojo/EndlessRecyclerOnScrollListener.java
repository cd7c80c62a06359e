/*
 * Scroll listener for a RecyclerView with a linear layout that asks its subclass for the next page
 * when the list nears its end. Each scroll event reads the visible count, the total count and the
 * first visible position. A load flag then blocks further requests until the item count grows past
 * the total recorded at the last load.
 */
package com.zalneza.apps.model.pojo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    int  visibleItemCount, totalItemCount, firstVisibleItem;
    private int previousTotal = 0;
    /**
     * Starts true with previousTotal at 0, so the first scroll on a non-empty list only clears the
     * flag and records the count.
     */
    private boolean loading = true;
    private final int visibleThreshold = 5;
    private int current_page = 1;

    private final LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();


        // A rise in total items is taken as the sign that the last requested page arrived, which
        // re-arms the listener.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // With a threshold of 5, a total of 20, 8 visible and first visible at 7, the check is 20
        // - 8 = 12 <= 7 + 5 = 12, so page 2 is requested. current_page starts at 1, so the first
        // call receives 2.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            current_page++;

            onLoadMore(current_page);
            loading = true;
        }
    }

    /**
     * Clears the recorded total and re-arms the wait. current_page is left as it is, so later page
     * numbers keep counting up.
     */
    public void reset() {
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page);
}
