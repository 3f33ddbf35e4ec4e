package com.veldelor.cloudmusic.weight;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * rows is the gap along the horizontal axis and col the gap along the vertical axis. Any
 * orientation other than HORIZONTAL is treated as vertical.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int col;
    private boolean includeEdge;
    private int orientation;
    private int rows;

    public LinearItemDecoration(int rows, int col, boolean includeEdge, int orientation) {
        this.rows = rows;
        this.col = col;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With edges, the first item also gets a leading gap and every item gets a trailing gap,
        // so n items get n+1 gaps, plus equal margins on the cross axis.
        if (includeEdge) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.top = col;
                outRect.bottom = col;
                if (position == 0)
                    outRect.left = rows;
                outRect.right = rows;
            } else {
                outRect.left = rows;
                outRect.right = rows;
                if (position == 0)
                    outRect.top = col;
                outRect.bottom = col;
            }
        } else {
            // Without edges, a gap goes before every item except the first, so only gaps between
            // items appear.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                if (position != 0)
                    outRect.left = rows;
            } else {
                if (position != 0)
                    outRect.top = col;
            }
        }
    }
}
