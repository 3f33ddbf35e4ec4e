/*
 * Adds spacing around the items of a linear RecyclerView list, chosen from each item's adapter
 * position and the configured orientation.
 */
package com.veldelor.cloudmusic.weight;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Any orientation other than HORIZONTAL is treated as vertical.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private boolean includeEdge;
    private int orientation;
    private int horizontalSpacing;

    public LinearItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge, int orientation) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With edges, only the first item gets the leading gap and every item gets the trailing
        // one, so gaps between items are not doubled. Example, vertical with verticalSpacing 16:
        // item 0 gets top 16 and bottom 16, item 1 gets bottom 16, giving 16 at both ends and
        // between items, plus horizontalSpacing on both sides.
        if (includeEdge) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
                if (position == 0)
                    outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
            } else {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
                if (position == 0)
                    outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            }
        } else {
            // Without edges, only the main-axis gap before each item after the first is set, so
            // the ends and the cross axis stay at zero.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                if (position != 0)
                    outRect.left = horizontalSpacing;
            } else {
                if (position != 0)
                    outRect.top = verticalSpacing;
            }
        }
    }
}
