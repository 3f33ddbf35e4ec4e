package com.dorvanix.cloudmusic.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 九宫格样式  间距
 *
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int rows;
    private int col;
    private boolean includeEdge;

    /**
     * rows is the horizontal gap (left/right), col the vertical gap (top/bottom).
     */
    public GridItemDecoration(int spanCount, int rows, int col, boolean includeEdge) {
        this.spanCount = spanCount;
        this.rows = rows;
        this.col = col;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example: spanCount 3, rows 30. Columns get left/right of 30/10, 20/20 and 10/30, so
            // every gap, edges included, is 30.
            outRect.left = rows - column * rows / spanCount; // rows - column * ((1f / spanCount) * rows)
            outRect.right = (column + 1) * rows / spanCount; // (column + 1) * ((1f / spanCount) * rows)

            if (position < spanCount) { // top edge
                outRect.top = col;
            }
            outRect.bottom = col; // item bottom
        } else {
            outRect.left = column * rows / spanCount; // column * ((1f / spanCount) * rows)
            outRect.right = rows - (column + 1) * rows / spanCount; // rows - (column + 1) * ((1f /    spanCount) * rows)
            // Without edges, only rows after the first get a top gap, and outer sides get none.
            if (position >= spanCount) {
                outRect.top = col; // item top
            }
        }

    }
}
