/*
 * Shows a horizontally scrolling row of text tabs built from a list of strings, each with an
 * indicator view and an optional unread-message tip. setItems stores the list and rebuilds every
 * tab from the layout_tab layout, then applies the colours and padding read from styled attributes
 * in the constructor. A click reports the tab's index to the listener and, when tl_tab_up_data is
 * on, moves the selection, recolouring the tabs and scrolling the chosen one toward the left edge.
 * mCurrentPosition is the one selection state that styling, selection and scrolling share.
 */
package com.veldelor.cloudmusic.weight.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelor.cloudmusic.R;

import java.util.List;

public class HorizontalNavigationBar extends HorizontalScrollView {

    private static final int STYLE_NORMAL = 0;
    private static final int STYLE_TRIANGLE = 1;
    private static final int STYLE_BLOCK = 2;

    // tabs whose message tip has already been shown
    private SparseArray<Boolean> mInitSetMap = new SparseArray<Boolean>();
    private Context mContext;
    private LinearLayout mTabsContainer;
    private int mTabCount;
    /**
     * Index of the selected tab; it starts at 0, so the first tab is styled as selected after the
     * first build.
     */
    private int mCurrentPosition;
    private List<String> mItems;
    private OnHorizontalNavigationSelectListener mOnHorizontalNavigationSelectListener;


    // indicator style
    private int mIndicatorStyle = STYLE_NORMAL;
    /**
     * Background of the selected tab's indicator view; a change through setSplitColor appears only
     * at the next restyle.
     */
    protected int mIndicatorColor;

    private float mTextsize;
    private int mTextUnselectColor;
    private int mTextSelectColor;
    private boolean mTabSpaceEqual;
    /**
     * Fixed tab width in pixels; zero or less means each tab sizes to its content.
     */
    private float mTabWidth;
    private float mTabPadding;
    /**
     * When true, a click also selects the tab here; when false, only the listener hears of the
     * click.
     */
    private boolean mTabUpData;

    private int mHeight;
    private boolean isChannelSplit;


    public HorizontalNavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the container to the view's width, so that equal-space tabs with weights fill
        // the whole bar.
        setFillViewport(true);//fill tab
        setWillNotDraw(false);

        setClipChildren(false);
        setClipToPadding(false);

        mContext = context;
        mTabsContainer = new LinearLayout(context);
        // The only child of the scroll view; each tab is a child of it, and a tab's child index is
        // its position.
        addView(mTabsContainer);

        //indicator color、text selector、text size、padding...
        obtainAttributes(context, attrs);

        String height = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height");
        // match_parent and wrap_content appear as their numeric constants in the attribute string,
        // so only an explicit size is resolved to pixels.
        if (height != null && !height.equals(String.valueOf(ViewGroup.LayoutParams.MATCH_PARENT)) && !height.equals(String.valueOf(ViewGroup.LayoutParams.WRAP_CONTENT))) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_height});
            mHeight = a.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT);//WRAP_CONTENT
            a.recycle();
        }
    }

    public HorizontalNavigationBar(Context context) {
        this(context, null);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * indicator color、text selector、text size、padding...
     */
    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        mIndicatorStyle = ta.getInt(R.styleable.SlidingTabLayout_tl_indicator_style, STYLE_NORMAL);
        mIndicatorColor = ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#FF4444"));
        mTextsize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize, sp2px(14f));
        mTextSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#ffffff"));
        mTextUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#AAffffff"));
        mTabSpaceEqual = ta.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        // The default dp2px(-1) is zero or negative, which means no fixed width; at density 2, -2
        // + 0.5 = -1.5 truncates to -1.
        mTabWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, dp2px(-1));
        // Default padding is 0 when tabs share space equally or have a fixed width, and 20dp
        // otherwise, which is 40px at density 2.
        mTabPadding = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, (mTabSpaceEqual || mTabWidth > 0) ? dp2px(0) : dp2px(20));
        mTabUpData = ta.getBoolean(R.styleable.SlidingTabLayout_tl_tab_up_data, true);//default upData

        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * items
     */
    public void setItems(List<String> items) {
        // A null list is ignored and the existing tabs stay.
        if (items == null) {
            return;
        }
        mItems = items;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old tab views and their listeners are dropped, but mCurrentPosition is kept, so the same
        // index is styled as selected after the rebuild.
        mTabsContainer.removeAllViews();
        // Needs mItems, which only setItems assigns.
        this.mTabCount = mItems.size();
        View tabView;
        for (int i = 0; i < mTabCount; i++) {
            tabView = View.inflate(mContext, R.layout.layout_tab, null);
            String title = mItems.get(i).toString();
            addTab(i, title, tabView);
        }

        // Runs after all tabs are added, because it reads the children from 0 to mTabCount-1.
        updateTabStyles();

        scrollTo(0, 0);
    }

    private void addTab(final int position, String title, View tabView) {
        TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
        if (tv_tab_title != null) {
            if (title != null) tv_tab_title.setText(title);
        }

        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at click time instead of using the captured position, so it
                // matches the view's current place in the container.
                int position = mTabsContainer.indexOfChild(v);
                if (position != -1) {
                    if (mOnHorizontalNavigationSelectListener != null) {
                        mOnHorizontalNavigationSelectListener.select(position);
                    }
                    if (mTabUpData) {
                        setCurrentChannelItem(position);
                    }
                }
            }
        });
        // Equal-space tabs get weight 1 so they split the width; a positive mTabWidth then
        // replaces either choice with a fixed width.
        LinearLayout.LayoutParams lp_tab = mTabSpaceEqual ?
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f) :
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if(mTabWidth>0) lp_tab=new LinearLayout.LayoutParams((int)mTabWidth,ViewGroup.LayoutParams.MATCH_PARENT);
        mTabsContainer.addView(tabView, position, lp_tab);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabCount; i++) {
            View v = mTabsContainer.getChildAt(i);
            TextView tv_tab_title = (TextView) v.findViewById(R.id.tv_tab_title);
            View tv_tab_view = v.findViewById(R.id.tv_tab_view);
            if (tv_tab_view != null) {
                tv_tab_view.setVisibility(View.VISIBLE);
                tv_tab_view.setBackgroundColor(i == mCurrentPosition ? mIndicatorColor : Color.TRANSPARENT);
            }
            if (tv_tab_title != null) {
                tv_tab_title.setTextColor(i == mCurrentPosition ? mTextSelectColor : mTextUnselectColor);
                tv_tab_title.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            }
        }
    }

    public void setCurrentChannelItem(int position) {
        // Any index past the last tab throws.
        if (position > (mTabsContainer.getChildCount() - 1)) {//position more size
            throw new RuntimeException("position more size");
        }
        // Choosing the current tab again changes nothing, so it does not apply a new indicator
        // colour either.
        if (position == mCurrentPosition) {
            return;
        }

        mCurrentPosition = position;
        for (int i = 0; i < mTabCount; i++) {
            View tabView = mTabsContainer.getChildAt(i);
            final boolean isSelect = i == position;
            TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
            View tv_tab_view = tabView.findViewById(R.id.tv_tab_view);
            if (tv_tab_view != null) {
                tv_tab_view.setVisibility(View.VISIBLE);
                tv_tab_view.setBackgroundColor(i == mCurrentPosition ? mIndicatorColor : Color.TRANSPARENT);
            }
            if (tv_tab_title != null) {
                tv_tab_title.setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
            }
        }

        // Tab 0 jumps back to the start; other tabs scroll smoothly until their left edge reaches
        // the view's left, as far as the scroll range allows.
        if (mCurrentPosition == 0) {
            scrollTo(0, 0);
        } else {
            smoothScrollTo(mTabsContainer.getChildAt(mCurrentPosition).getLeft(), 0);
        }
    }

    /**
     * show unread msg
     */
    public void showMsg(int position) {
        // Indices at or beyond the tab count clamp to the last tab; for example, position 7 with 5
        // tabs shows the tip on tab 4.
        int tabPosition = position < mTabCount ? position : mTabCount - 1;
        RelativeLayout rtv_msg_tip = (RelativeLayout) mTabsContainer.getChildAt(tabPosition).findViewById(R.id.rtv_msg_tip);
        if (rtv_msg_tip != null) {
            rtv_msg_tip.setVisibility(View.VISIBLE);

            // Records the first time this tab's tip is shown; later calls only set its visibility.
            if (mInitSetMap.get(tabPosition) != null && mInitSetMap.get(tabPosition)) {
                return;
            }
            mInitSetMap.put(tabPosition, true);
        }
    }

    /**
     * hide unread msg
     */
    public void hideMsg(int position) {
        // Uses the same clamping as showMsg; hiding does not reset the record kept by showMsg.
        int tabPosition = position < mTabCount ? position : mTabCount - 1;
        RelativeLayout rtv_msg_tip = (RelativeLayout) mTabsContainer.getChildAt(tabPosition).findViewById(R.id.rtv_msg_tip);
        if (rtv_msg_tip != null) {
            rtv_msg_tip.setVisibility(View.GONE);
        }
    }

    public void setSplitColor(int splitColor) {
        this.mIndicatorColor = splitColor;
    }


    public void setOnHorizontalNavigationSelectListener(OnHorizontalNavigationSelectListener listener) {
        this.mOnHorizontalNavigationSelectListener = listener;
    }

    /**
     * Returns null before setItems; after that, the list's own index rules apply.
     */
    public String getItem(int position) {
        if (mItems == null)
            return null;
        return mItems.get(position);
    }

    /**
     * Rounds to the nearest pixel for positive values: 14dp at density 2.625 gives 36.75 + 0.5 =
     * 37.25, which becomes 37.
     */
    protected int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so the user's font-size setting scales the result.
     */
    protected int sp2px(float sp) {
        final float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }


    /**
     * Receives the index of a clicked tab before the bar applies any selection of its own.
     */
    public interface OnHorizontalNavigationSelectListener {
        void select(int position);
    }


}
