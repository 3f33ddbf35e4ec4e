/*
 * Lays out image cells in a grid of three columns. setUrlList builds one framed ImageView per
 * shown url, loads each with Glide and requests a layout. onMeasure makes every cell square and
 * sets the height from the row count, and onLayout places cell i at column i % 3 and row i / 3.
 * The cell count is fixed only when setUrlList runs, so setMaxCount and setIsShowAll take effect
 * at the next setUrlList.
 */
package com.veldelor.cloudmusic.weight.ninegrid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Square image cells, three to a row, at most nine. Without setIsShowAll(true) only maxCount
 * cells are shown and the last one carries "+n" for the images left out. With setSingle(true)
 * a lone image gets one larger cell, two thirds of the width. spacing is the gap between cells
 * in dp.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private List<String> mUrlList = new ArrayList<>();
    private int mSpacing;
    private int mMaxCount = MAX_COUNT;
    private boolean mSingle;
    private boolean mShowAll;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp2px(4);
    }

    public void setSpacing(int spacing) {
        mSpacing = dp2px(spacing);
        requestLayout();
    }

    public void setMaxCount(int maxCount) {
        // Values above nine are clamped to nine; zero or a negative value leaves no cells unless
        // show-all is on.
        mMaxCount = Math.min(maxCount, MAX_COUNT);
    }

    public void setSingle(boolean single) {
        mSingle = single;
    }

    public void setIsShowAll(boolean showAll) {
        mShowAll = showAll;
    }

    public void setUrlList(List<String> urlList) {
        // Old cells are dropped and rebuilt on each call, so a new list replaces the whole grid.
        mUrlList = urlList == null ? new ArrayList<String>() : urlList;
        removeAllViews();
        int count = getShowCount();
        for (int i = 0; i < count; i++) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            cell.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(mUrlList.get(i)).into(imageView);
            // Counts the urls past the shown count; for example, 12 urls with a max of 9 put "+3"
            // on the ninth cell.
            int more = mUrlList.size() - count;
            if (i == count - 1 && more > 0) {
                TextView moreView = new TextView(getContext());
                moreView.setText("+" + more);
                moreView.setTextColor(Color.WHITE);
                moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                moreView.setGravity(Gravity.CENTER);
                moreView.setBackgroundColor(Color.parseColor("#66000000"));
                cell.addView(moreView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            addView(cell);
        }
        requestLayout();
    }

    private int getShowCount() {
        int limit = mShowAll ? MAX_COUNT : mMaxCount;
        return Math.min(mUrlList.size(), limit);
    }

    private int getCellSize(int width) {
        // A lone child in single mode gets two thirds of the inner width instead of a third less
        // the gaps. At 300 px wide with 12 px spacing, that is 200 px, against (300 - 24) / 3 = 92
        // px.
        if (mSingle && getChildCount() == 1) {
            return width * 2 / 3;
        }
        return (width - mSpacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        // With no cells, or no room inside the padding, the height is only the padding.
        if (count > 0 && inner > 0) {
            int cell = getCellSize(inner);
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // Rounds rows up: 4 cells take 2 rows, so the height is 2 * cell + 1 * spacing.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Uses the same cell size as onMeasure, taken from the laid-out width less padding, so
        // children are placed at the size they were measured to.
        int cell = getCellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    private int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel; 4 dp at density 2.75 gives 11.5,
        // cast to 11.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
