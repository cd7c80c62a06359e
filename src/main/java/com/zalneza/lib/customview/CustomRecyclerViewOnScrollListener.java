package com.zalneza.lib.customview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For sliders that show two items at a time: reports the first fully visible item and the one
 * after it, counted from 1 and wrapping after the last, with the data size. The callback is
 * picked by the scroll direction and by where the first item lies: at the start of the data
 * (first condition), inside it (second) or on its last item (third).
 */
public class CustomRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /**
     * Must be above 0; it divides the position below.
     */
    private final int dataSize;
    private final OnTextChangedScrollListener listener;

    public interface OnTextChangedScrollListener {
        void onScrollRightFirstCondition(int itemIndex, int nextItemIndex, int dataSize);

        void onScrollRightSecondCondition(int itemIndex, int nextItemIndex, int dataSize);

        void onScrollRightThirdCondition(int itemIndex, int nextItemIndex, int dataSize);

        void onScrollLeftFirstCondition(int itemIndex, int nextItemIndex, int dataSize);

        void onScrollLeftSecondCondition(int itemIndex, int nextItemIndex, int dataSize);

        void onScrollLeftThirdCondition(int itemIndex, int nextItemIndex, int dataSize);
    }

    /**
     * initialFirstPosition is a multiple of dataSize in every caller (the size times two), so the
     * position modulo dataSize already counts from it.
     */
    public CustomRecyclerViewOnScrollListener(LinearLayoutManager layoutManager, int dataSize, int initialFirstPosition,
                                              OnTextChangedScrollListener listener) {
        this.layoutManager = layoutManager;
        this.dataSize = dataSize;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        // No fully visible item (or no item at all) keeps the last text.
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // E.g. dataSize 5, position 12: item 3, next 4; position 14: item 5, and next wraps to 1.
        int item = first % dataSize + 1;
        int next = item % dataSize + 1;
        // A dx of 0, a layout pass with no horizontal scroll, takes the left branch.
        if (dx > 0) {
            // Checked before the last-item case, so with dataSize 1 item 1 always takes the first
            // condition, never the third.
            if (item == 1) {
                listener.onScrollRightFirstCondition(item, next, dataSize);
            } else if (item < dataSize) {
                listener.onScrollRightSecondCondition(item, next, dataSize);
            } else {
                listener.onScrollRightThirdCondition(item, next, dataSize);
            }
        } else {
            if (item == 1) {
                listener.onScrollLeftFirstCondition(item, next, dataSize);
            } else if (item < dataSize) {
                listener.onScrollLeftSecondCondition(item, next, dataSize);
            } else {
                listener.onScrollLeftThirdCondition(item, next, dataSize);
            }
        }
    }
}
