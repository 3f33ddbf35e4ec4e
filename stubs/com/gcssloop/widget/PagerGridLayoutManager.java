// Stand-in for pager-layoutmanager (com.gcssloop.widget:pager-layoutmanager 1.3.x),
// PagerGridLayoutManager. Written from the app's callers (GoodFragment): new PagerGridLayoutManager(rows,
// columns, HORIZONTAL) lays the items out in pages of rows x columns cells, filled row by row, the pages
// side by side and scrolled horizontally; its PageListener hears the page count (onPageSizeChanged)
// and the page the list settles on (onPageSelect).
package com.gcssloop.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private PageListener pageListener;
    private int offsetX;
    private int pageCount = -1;
    private int pageIndex;

    /**
     * This stub ignores orientation and always pages horizontally, and canScrollHorizontally is
     * fixed at true. The library also supports VERTICAL, stores the orientation and scrolls along
     * it.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** With a wrap_content height the list is as tall as rows of its first item. */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (heightMode == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View child = recycler.getViewForPosition(0);
        Rect insets = new Rect();
        calculateItemDecorationsForChild(child, insets);
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                child.getLayoutParams().height >= 0
                        ? View.MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = (child.getMeasuredHeight() + insets.top + insets.bottom) * rows + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(child);
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        int pages = (state.getItemCount() + rows * columns - 1) / (rows * columns);
        if (pages != pageCount) {
            pageCount = pages;
            PagerConfig.log("page count " + pages);
            if (pageListener != null) {
                pageListener.onPageSizeChanged(pages);
            }
        }
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        fill(recycler, state);
    }

    /** Lays out the cells that show at the current scroll offset. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = pageWidth();
        int cellWidth = pageWidth / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        Rect insets = new Rect();
        for (int i = 0; i < state.getItemCount(); i++) {
            int page = i / (rows * columns);
            int index = i % (rows * columns);
            int left = getPaddingLeft() + page * pageWidth + index % columns * cellWidth - offsetX;
            int top = getPaddingTop() + index / columns * cellHeight;
            if (left + cellWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler, state);
        return consumed;
    }

    /**
     * Only the jump is supported. This stub does not override smoothScrollToPosition, so
     * RecyclerView.smoothScrollToPosition here only logs RecyclerView's "must override" error
     * instead of smoothly scrolling to the page as the library does.
     */
    @Override
    public void scrollToPosition(int position) {
        offsetX = position / (rows * columns) * pageWidth();
        requestLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int page = Math.round(pagePosition());
        if (page != pageIndex) {
            pageIndex = page;
            PagerConfig.log("page " + page);
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }

    /** The scroll offset in pages (1.5 is halfway between the second and third page). */
    float pagePosition() {
        return pageWidth() > 0 ? offsetX / (float) pageWidth() : 0;
    }

    /** Pixels to scroll to bring page (clamped to the pages there are) fully into view. */
    int distanceToPage(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        return page * pageWidth() - offsetX;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxOffset() {
        return Math.max(0, pageCount - 1) * pageWidth();
    }
}
