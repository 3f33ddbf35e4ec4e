/*
 * Tabs are TextViews in a horizontal LinearLayout inside this scroll view, one per pager page, and
 * notifyDataSetChanged rebuilds them from the adapter. As the pager's page change listener, the
 * view keeps two kinds of state. onPageScrolled sets mScrollPosition and mCurrentPositionOffset,
 * which scrollToCurrentTab and onDraw use to move the strip and slide the indicator.
 * onPageSelected sets mCurrentTab and recolors the titles. setViewPager must come before
 * notifyDataSetChanged or setCurrentTab, since both read mViewPager.
 */
package com.veldelor.cloudmusic.weight.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs for a ViewPager, one per page, titled with the adapter's page titles. Tabs share
 * the width equally when they fit and scroll sideways when they don't. The current tab's title is
 * highlighted and underlined by an indicator that follows the pager as it scrolls. Tapping a tab
 * selects its page; selections are reported to the OnTabSelectListener (a tap on the current tab
 * as a reselect).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");
    private static final int INDICATOR_COLOR = Color.parseColor("#FF4444");

    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private int mCurrentTab;
    /** Page the pager is scrolled to and the offset past it, for the indicator. */
    private int mScrollPosition;
    private float mCurrentPositionOffset;
    private int mTabCount;
    private OnTabSelectListener mListener;

    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mIndicatorWidth;
    private float mIndicatorHeight;
    private float mTabPadding;
    private float mTextSize;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the strip to the view's width when it would be narrower, so the
        // equal weights set in onMeasure can share the full width.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and the indicator is drawn there, so drawing has to
        // be switched on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        // WRAP_CONTENT width lets the strip grow wider than the view and scroll when the titles
        // don't fit.
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(INDICATOR_COLOR);
        mIndicatorWidth = dp2px(16);
        mIndicatorHeight = dp2px(3);
        mTabPadding = dp2px(12);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
    }

    /**
     * Binds the tabs to pager (which must already have its adapter) and builds them.
     */
    public void setViewPager(ViewPager pager) {
        // Fails here because notifyDataSetChanged reads the adapter right away.
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // Removing this listener from a former pager stops that pager's page changes from driving
        // these tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = pager;
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the adapter's current pages and titles.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        mTabCount = adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        // Clamps the pager's item into the tab range. With no pages it becomes 0, and
        // updateTabSelection then recolors nothing because mTabCount is 0.
        mCurrentTab = Math.min(mViewPager.getCurrentItem(), Math.max(0, mTabCount - 1));
        mScrollPosition = mCurrentTab;
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    private void addTab(final int position, String title) {
        TextView tabView = new TextView(getContext());
        tabView.setText(title);
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine();
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tabView.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the container at click time; -1 means the view is no
                // longer in it.
                int index = mTabsContainer.indexOfChild(v);
                if (index == -1) {
                    return;
                }
                // Tapping another tab moves the pager, whose onPageSelected updates the titles,
                // while the listener hears onTabSelect from the tap itself. A tap on the tab
                // already shown reports onTabReselect.
                if (mViewPager.getCurrentItem() != index) {
                    mViewPager.setCurrentItem(index);
                    if (mListener != null) {
                        mListener.onTabSelect(index);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(index);
                }
            }
        });
        mTabsContainer.addView(tabView, position,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Equal shares when the width is fixed and every title fits, else each tab keeps its own width.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int needed = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            // Unspecified specs give each title its natural width, padding included; the widths
            // are summed to see whether all the tabs fit.
            tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            needed += tab.getMeasuredWidth();
        }
        // For example, three tabs of 100 px in an exact width of 360 px share equally at 120 px
        // each. In 250 px they keep 100 px each and the strip scrolls.
        boolean equal = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && needed <= available;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabsContainer.getChildAt(i).getLayoutParams();
            lp.width = equal ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = equal ? 1.0f : 0;
        }
        // The layout params are set before super measures, so the strip is measured with the
        // chosen widths in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabCount; i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean select = i == position;
            tab.setTextColor(select ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            // Fake bold thickens the strokes drawn by the tab's own paint; tab.invalidate redraws
            // it, because no view setter was called.
            tab.getPaint().setFakeBoldText(select);
            tab.invalidate();
        }
        // Redraws this view so the indicator follows the new selection.
        invalidate();
    }

    private void scrollToCurrentTab() {
        if (mTabCount <= 0) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mScrollPosition);
        if (tab == null) {
            return;
        }
        // Turns the pager's fraction past the page into pixels of the current tab's width, so the
        // strip scrolls smoothly with a swipe.
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset;
        // The first tab at rest keeps scroll 0. Otherwise the target is shifted so the tab's
        // center lines up with the view's center, and Math.max keeps the scroll from going
        // negative. For example, a tab with left 400 and width 100 in a 360 px view with no
        // padding gives 400 - 180 + 50 = 270.
        if (mScrollPosition > 0 || offset > 0) {
            // keep the current tab in the middle
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            newScrollX += tab.getWidth() / 2;
        }
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabCount <= 0) {
            return;
        }
        View current = mTabsContainer.getChildAt(mScrollPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // Mid-swipe, both edges slide linearly toward the next tab. With tabs at 0–100 and 100–300
        // and an offset of 0.5, left is 50, right is 200 and the center is 125.
        if (mCurrentPositionOffset > 0 && mScrollPosition < mTabCount - 1) {
            View next = mTabsContainer.getChildAt(mScrollPosition + 1);
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        // Child positions are measured within the strip, so the left padding is added. The
        // indicator is a fixed-width bar centered there, resting on the bottom padding edge.
        float center = getPaddingLeft() + (left + right) / 2;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - mIndicatorWidth / 2, bottom - mIndicatorHeight,
                center + mIndicatorWidth / 2, bottom, mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called again and again during a swipe; both the strip scroll and the indicator are drawn
        // from these two values.
        mScrollPosition = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Title colors change only on a settled selection, while the indicator moves with every
        // scroll step.
        mCurrentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
        // Read back from the pager, which clamps out-of-range items, so mCurrentTab matches the
        // page actually shown.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection(mCurrentTab);
        invalidate();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private float dp2px(float dp) {
        // Not rounded: 3 dp at density 2.75 gives 8.25 px, and the indicator is drawn with float
        // edges.
        return dp * getResources().getDisplayMetrics().density;
    }
}
