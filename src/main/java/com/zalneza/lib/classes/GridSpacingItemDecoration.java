/*
 * Item decoration that pads each cell of a RecyclerView grid. It takes the cell's column from its
 * adapter position modulo spanCount and splits a fixed pixel spacing between neighbouring cells.
 */
package com.zalneza.lib.classes;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(Context context, int spanCount, int dimenSpacingResId, boolean includeEdge) {
        this.spanCount = spanCount;
        // getDimension returns pixels as a float, and the cast drops any fraction.
        this.spacing = (int) context.getResources().getDimension(dimenSpacingResId);
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(Context context, int spanCount, int dimenSpacingResId) {
        this(context, spanCount, dimenSpacingResId, false);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // Spread the spacing evenly across columns so every cell keeps the same width
        if (includeEdge) {
            // With spacing 30 and spanCount 3, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30. Each cell loses 40, and the outer sides get a full 30.
            outRect.left = spacing - column * (spacing / spanCount);
            outRect.right = (column + 1) * (spacing / spanCount);

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // In the same example without edges, left is 0, 10, 20 and right is 20, 10, 0. Each
            // cell loses 20, and the grid's sides stay flush.
            outRect.left = column * (spacing / spanCount);
            outRect.right = spacing - (column + 1) * (spacing / spanCount);
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
