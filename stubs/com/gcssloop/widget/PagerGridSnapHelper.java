// Stand-in for pager-layoutmanager (com.gcssloop.widget:pager-layoutmanager 1.3.x), PagerGridSnapHelper.
// Written from the app's callers: new PagerGridSnapHelper().attachToRecyclerView(recyclerView) on a
// RecyclerView laid out by PagerGridLayoutManager, so a fling turns one page and a drag settles on the
// nearest page.
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;

public class PagerGridSnapHelper extends RecyclerView.OnFlingListener {

    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener settle = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            PagerGridLayoutManager manager = manager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE && manager != null) {
                int distance = manager.distanceToPage(Math.round(manager.pagePosition()));
                if (distance != 0) {
                    rv.smoothScrollBy(distance, 0);
                }
            }
        }
    };

    /**
     * Unlike the library's SnapHelper-based attach, which throws IllegalStateException when the
     * RecyclerView already has an OnFlingListener, this stub silently replaces that listener.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(this);
        recyclerView.addOnScrollListener(settle);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        PagerGridLayoutManager manager = manager();
        if (manager == null) {
            return false;
        }
        float position = manager.pagePosition();
        int page = velocityX > 0 ? (int) Math.floor(position) + 1 : (int) Math.ceil(position) - 1;
        recyclerView.smoothScrollBy(manager.distanceToPage(page), 0);
        return true;
    }

    private PagerGridLayoutManager manager() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager instanceof PagerGridLayoutManager ? (PagerGridLayoutManager) manager : null;
    }
}
