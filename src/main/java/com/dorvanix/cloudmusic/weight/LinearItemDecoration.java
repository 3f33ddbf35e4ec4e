/*
 * Adds spacing between items of a linear RecyclerView. rows is used as the horizontal gap and col
 * as the vertical gap. With includeEdge, every item gets gaps on both cross-axis sides and after
 * itself, and only the first item also gets the leading gap. Without it, each item except the
 * first gets a single gap before it along the scroll direction.
 */
package com.dorvanix.cloudmusic.weight;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager适配器样式
 * <p>
 * 使用方法：
 * 水平线性：
 * chat_receipt_rv.addItemDecoration(new LinearItemDecoration(10, 0, true, LinearLayoutManager.HORIZONTAL));
 * 垂直线性：
 * chat_receipt_rv.addItemDecoration(new LinearItemDecoration(10, 0, false, LinearLayoutManager.VERTICAL));
 * 水平线性去头尾间隙：
 * chat_receipt_rv.addItemDecoration(new LinearItemDecoration(10, 0, false, LinearLayoutManager.HORIZONTAL));
 * 垂直线性去头尾间隙：
 * chat_receipt_rv.addItemDecoration(new LinearItemDecoration(0, 10, false, LinearLayoutManager.VERTICAL));
 *
 */

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel gap along the x axis: left and right in the edge mode, and the leading gap for
     * horizontal lists.
     */
    private int rows;
    /**
     * Pixel gap along the y axis: top and bottom in the edge mode, and the leading gap for
     * vertical lists.
     */
    private int col;
    private boolean includeEdge;
    private int orientation;

    public LinearItemDecoration(int rows, int col, boolean includeEdge, int orientation) {
        this.rows = rows;
        this.col = col;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter position decides which item is first. A view with no adapter position
        // reports -1 and is treated as not first.
        int position = parent.getChildAdapterPosition(view); // item position
        if (includeEdge) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.top = col; // item top
                outRect.bottom = col; // item bottom
                // Example with rows 10 and col 5: item 0 gets left 10 and right 10, and later
                // items get right 10 only, giving 10px at both ends and between items.
                if (position == 0) { // left edge
                    outRect.left = rows;
                }
                outRect.right = rows; // item right
            } else {
                outRect.left = rows;
                outRect.right = rows;
                if (position == 0) { //top edge
                    outRect.top = col;
                }
                outRect.bottom = col; // item bottom
            }
        } else {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Example with rows 10: items 0, 1 and 2 get left 0, 10 and 10, giving two gaps
                // between three items and none at the ends.
                if (position != 0) {
                    outRect.left = rows;
                }
            } else {
                if (position != 0) {
                    outRect.top = col;
                }
            }
        }

    }
}
