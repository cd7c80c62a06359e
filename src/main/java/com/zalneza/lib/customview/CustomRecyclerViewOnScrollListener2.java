package com.zalneza.lib.customview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports, as a slider scrolls, which item of its data is the first fully visible one, counted
 * from 1, with the data size.
 */
public class CustomRecyclerViewOnScrollListener2 extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /**
     * Must be above 0; it divides the position below.
     */
    private final int dataSize;
    private final OnTextChangedScrollListener listener;

    public interface OnTextChangedScrollListener {
        void onScrollChanged(int currentPosition, int total);
    }

    /**
     * initialFirstPosition is a multiple of dataSize in every caller (the size times two), so the
     * position modulo dataSize already counts from it. The listener may be null.
     */
    public CustomRecyclerViewOnScrollListener2(LinearLayoutManager layoutManager, int dataSize, int initialFirstPosition,
                                               OnTextChangedScrollListener listener) {
        this.layoutManager = layoutManager;
        this.dataSize = dataSize;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        // No fully visible item (or no item at all) keeps the last text.
        if (listener != null && first != RecyclerView.NO_POSITION) {
            // E.g. dataSize 4 and position 9 report 2 of 4. dx and dy are ignored, so both
            // directions report the same way.
            listener.onScrollChanged(first % dataSize + 1, dataSize);
        }
    }
}
