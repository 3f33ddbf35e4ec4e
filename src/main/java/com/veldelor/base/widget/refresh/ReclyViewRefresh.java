/*
 * Builds a pull-to-refresh list in code and adds an empty-state note. A SmartRefreshLayout wraps a
 * RecyclerView, and a centred grey text sits above both in this FrameLayout. Callers hand in the
 * layout manager and adapter together, toggle the note with isHasData, and receive the layout's
 * refresh and load-more callbacks through one LoadingListener.
 */
package com.veldelor.base.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A list that refreshes: a SmartRefreshLayout holding a RecyclerView, built in code, with a
 * "暂无数据" note shown over it while isHasData(false). The refresh layout's pull-down and
 * load-more reach the LoadingListener.
 */
public class ReclyViewRefresh extends FrameLayout {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;

    public ReclyViewRefresh(Context context) {
        this(context, null);
    }

    public ReclyViewRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // The list fills the refresh layout, and the refresh layout fills this view.
        refreshLayout.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // It is added before emptyView because FrameLayout draws children in order, which puts the
        // note on top of the list.
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setGravity(Gravity.CENTER);
        // The note starts hidden and appears only after isHasData(false).
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Nothing in this class ends a refresh or a load-more, so callers must finish them through the
     * layout returned here.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Both are set in one call, so a caller cannot set an adapter without a layout manager.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * false shows the empty note over the list, true hides it.
     */
    public void isHasData(boolean hasData) {
        emptyView.setVisibility(hasData ? GONE : VISIBLE);
    }

    public void setLoadingListener(final LoadingListener listener) {
        // Replaces any listeners set earlier. The RefreshLayout argument is dropped, and only the
        // bare callback reaches the listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                listener.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                listener.onLoadMore();
            }
        });
    }
}
