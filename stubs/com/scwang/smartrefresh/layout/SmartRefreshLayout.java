// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.1.x), the refresh
// container. Written from the app's callers: it holds one content view, pulling down at the top
// refreshes, pulling up at the end (or scrolling a list to its end) loads more, and the screen ends
// either with finishRefresh()/finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * The header and footer are fixed text views built here; the library's setRefreshHeader and
 * setRefreshFooter and its XML header and footer children have no counterpart, and the finish and
 * enable methods return nothing rather than the layout for chaining.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int indicatorHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = IDLE;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 when no pull is under way. */
    private int dragDirection;
    private float offset;

    private View watchedTarget;
    private int lastScrollY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = newIndicator(context, "下拉可以刷新");
        footer = newIndicator(context, "上拉加载更多");
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight));
    }

    private static TextView newIndicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Snaps the offset back to zero at once, with no closing animation and no delayed form, unlike
     * the library's finishRefresh, which animates the header away and has an overload taking a
     * delay.
     */
    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText("下拉可以刷新");
            setOffset(0);
        }
    }

    /**
     * Like finishRefresh, this resets at once with no animation or delay argument.
     */
    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setText("上拉加载更多");
            setOffset(0);
            lastScrollY = watchedTarget == null ? 0 : watchedTarget.getScrollY();
        }
    }

    private void startRefresh() {
        if (refreshListener == null) {
            setOffset(0);
            return;
        }
        state = REFRESHING;
        header.setText("正在刷新...");
        setOffset(indicatorHeight);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (loadMoreListener == null) {
            setOffset(0);
            return;
        }
        state = LOADING;
        footer.setText("正在加载...");
        setOffset(-indicatorHeight);
        loadMoreListener.onLoadMore(this);
    }

    /**
     * Every child, content included, is only translated; nothing is measured or laid out again
     * while pulling.
     */
    private void setOffset(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** The first child that is not the header or footer: the view the layout file put inside. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private View scrollTarget() {
        View content = content();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private int startDirection(float dy) {
        View target = scrollTarget();
        if (target == null) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !target.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && dragDirection == 0) {
                    dragDirection = startDirection(ev.getY() - downY);
                    if (dragDirection != 0) {
                        downY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != IDLE) {
                    return true;
                }
                if (dragDirection == 0) {
                    dragDirection = startDirection(ev.getY() - downY);
                    if (dragDirection != 0) {
                        downY = ev.getY();
                    }
                    return true;
                }
                float dy = (ev.getY() - downY) / 2;
                if (dragDirection > 0) {
                    setOffset(Math.max(0, Math.min(dy, 2 * indicatorHeight)));
                    header.setText(offset >= indicatorHeight ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    setOffset(Math.min(0, Math.max(dy, -2 * indicatorHeight)));
                    footer.setText(-offset >= indicatorHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == IDLE) {
                    if (dragDirection > 0 && offset >= indicatorHeight) {
                        startRefresh();
                    } else if (dragDirection < 0 && -offset >= indicatorHeight) {
                        startLoadMore();
                    } else {
                        setOffset(0);
                    }
                }
                dragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        header.layout(0, -indicatorHeight, width, 0);
        footer.layout(0, height, width, height + indicatorHeight);
        watchScrolling();
    }

    /** Loads more when the content is scrolled to its end. */
    private void watchScrolling() {
        View target = scrollTarget();
        if (target == null || target == watchedTarget) {
            return;
        }
        watchedTarget = target;
        lastScrollY = target.getScrollY();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && recyclerView == watchedTarget) {
                        loadMoreAtEnd(recyclerView);
                    }
                }
            });
        }
    }

    private final ViewTreeObserver.OnScrollChangedListener scrollChanged = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = watchedTarget;
            if (target == null || target instanceof RecyclerView) {
                return;
            }
            int scrollY = target.getScrollY();
            if (scrollY > lastScrollY) {
                loadMoreAtEnd(target);
            }
            lastScrollY = scrollY;
        }
    };

    private void loadMoreAtEnd(View target) {
        if (state == IDLE && dragDirection == 0 && enableLoadMore && loadMoreListener != null
                && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChanged);
        super.onDetachedFromWindow();
    }
}
