/*
 * Shows a shop screen: a two-column grid of placeholder goods under one scrolling header. The
 * header holds a banner with its own dot list, a paged grid of category items with a page
 * indicator, three ranking tabs, and sort and filter controls. onInitView builds the grid,
 * inflates the header and hands it to initHeadView, which finds the header's views and fills the
 * banner, paged grid and tabs. A scroll listener measures the offset through getDistance and, past
 * a fixed threshold, moves the sort and filter bar from the header into a pinned container above
 * the list. Clicks and bus events open dialogs or update the sort label, passing the label text
 * along.
 */
package com.veldelor.cloudmusic.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.PagerConfig;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.GoodBannerIndexAdapter;
import com.veldelor.cloudmusic.adapter.GoodIndexAdapter;
import com.veldelor.cloudmusic.adapter.ShopGoodsAdapter;
import com.veldelor.cloudmusic.adapter.ShopTypeAdapter;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.GoodsBean;
import com.veldelor.cloudmusic.model.LunBoBean;
import com.veldelor.cloudmusic.ui.good.GoodDeatilActivity;
import com.veldelor.cloudmusic.ui.good.RankFragment;
import com.veldelor.cloudmusic.ui.popwindow.GoodSortDialogFragment;
import com.veldelor.cloudmusic.ui.popwindow.GoodSrceenDialogFragment;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click handler for the sort and filter controls and as the page listener of the
 * category grid's PagerGridLayoutManager.
 */
public class GoodFragment extends BaseFragment implements View.OnClickListener,PagerGridLayoutManager.PageListener{

    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.tv_title_header)
    TextView tvTitleHeader;
    @BindView(R.id.lay_search_btn)
    LinearLayout laySearchBtn;
    @BindView(R.id.shop_classify_ll)
    LinearLayout shopClassifyLl;
    @BindView(R.id.top_title)
    LinearLayout topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_tabTopView)
    LinearLayout llTabTopView;

    /**
     * These views live in the header inflated in onInitView, so initHeadView looks them up by hand
     * instead of binding them like the fields above; they stay null until it runs.
     */
    TextView sortTv;
    RelativeLayout screenRl;
    LinearLayout xzLl;
    LinearLayout headTitleLl;
    RelativeLayout sortRl;

    private ShopGoodsAdapter mAdapter;
    private List<GoodsBean> mList = new ArrayList<>();
    private GoodIndexAdapter mGoodIndexAdapter;
    private List<String> mIndexList = new ArrayList<>();
    private ShopTypeAdapter mTypeAdapter;
    private List<GoodsBean> mTypeList = new ArrayList<>();
    private PagerGridLayoutManager mLayoutManager;
    private List<String> adList = new ArrayList<>();
    private List<LunBoBean> lunboData = new ArrayList<>();
    private MyPagerAdapter mPageAdapter;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<RankFragment> mFragments = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Paging counter changed only by the refresh and load-more listeners: a refresh resets it to 1
     * and each load-more adds one.
     */
    private int pageIndex;
    Bundle bundle;
    /**
     * Last page reported by the category grid, used by onPageSelect to skip a repeated report of
     * the same page.
     */
    private int previousPosition = 0;
    private boolean mShouldScroll;
    private List<View> mDots;
    Banner banner;
    ImageView ivNoLunbo;
    LinearLayout lineLayoutDot;
    RelativeLayout dotRl;
    ImageView safeguardIv;
    LinearLayout lineLayoutDot2;
    RelativeLayout dotRl2;
    TextView rankTv;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    ImageView timeLimitIv;
    ImageView lotteryIv;
    RecyclerView recyclerViewHead;
    RecyclerView recyclerViewIndex;
    RecyclerView dot_recycle;
    private List<String> mBannerIndexList = new ArrayList<>();
    /**
     * Height in pixels of the list header, refreshed only while the header is the first visible
     * item and reused by getDistance once it scrolls away; it is 0 until first measured.
     */
    int headerHeight ; //头布局的高度
    private GoodBannerIndexAdapter mGoodBannerIndexAdapter;
    /**
     * Target adapter position for the sort and filter clicks; 1 is the first goods item right
     * after the header. smoothMoveToPosition updates it when a target lies below the visible
     * range.
     */
    private int mToPosition = 1;
    @Override
    protected int getLayoutResource() {
        return R.layout.tab_shop;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Fills 30 empty GoodsBean placeholders so the grid has rows to show; clearing first keeps
        // a repeated call from growing the list.
        mList.clear();
        for (int i=0;i<30;i++){
            mList.add(new GoodsBean());
        }
        mAdapter = new ShopGoodsAdapter(mContext, mList);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Inflating with the RecyclerView as parent but attach false gives the header proper
        // layout params without adding it directly; the adapter adds it as a header item ahead of
        // the goods, at position 0.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.shop_head1, recycler, false);
        mAdapter.addHeaderView(head);
        initHeadView(head);
        recycler.setAdapter(mAdapter);
        recycler.setFocusable(false);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 2400 px is the scroll offset at which the bar pins. A view can have only one
                // parent, so the bar is removed from its current container before being added to
                // the other one. The parent checks limit this to one move per threshold crossing
                // instead of one per scroll event.
                if (getDistance()>=2400){
                    llTabTopView.setVisibility(View.VISIBLE);
                    if (xzLl.getParent()!=llTabTopView){
                        headTitleLl.removeView(xzLl);
                        llTabTopView.addView(xzLl);
                    }
                }else {
                    llTabTopView.setVisibility(View.GONE);
                    if (xzLl.getParent()!=headTitleLl){
                        llTabTopView.removeView(xzLl);
                        headTitleLl.addView(xzLl);
                    }
                }
            }
        });

        // Every goods item opens the same detail activity; the clicked position is not passed on.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UiManager.switcher(mContext, GoodDeatilActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });

        // Bus event "content" carries a new sort label and shows it in sortTv, which both dialogs
        // later receive.
        mRxManager.on("content", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                sortTv.setText(s);
            }
        });
        // Bus event "screen" opens the filter dialog the same way the screen_rl click does, but
        // without scrolling to mToPosition.
        mRxManager.on("screen", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                /**
                 * 筛选
                 */
                bundle = new Bundle();
                bundle.putString("content",sortTv.getText().toString());
                GoodSrceenDialogFragment goodSrceenDialogFragment = new GoodSrceenDialogFragment();
                goodSrceenDialogFragment.setArguments(bundle);
                goodSrceenDialogFragment.show(getChildFragmentManager(),"screen");
            }
        });
    }
    private void initHeadView(View head) {
        // 2 rows by 4 columns is 8 items per page, so the 15 category items fill 2 pages (8 + 7),
        // matching the two entries put in mIndexList below.
        mLayoutManager = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
        mLayoutManager.setPageListener(this);
        ivNoLunbo = (ImageView) head.findViewById(R.id.iv_no_lunbo);
        banner = (Banner) head.findViewById(R.id.banner);
        lineLayoutDot = (LinearLayout) head.findViewById(R.id.lineLayout_dot);
        dotRl = (RelativeLayout) head.findViewById(R.id.dot_rl);
        safeguardIv = (ImageView) head.findViewById(R.id.safeguard_iv);
        lineLayoutDot2 = (LinearLayout) head.findViewById(R.id.lineLayout_dot2);
        dotRl2 = (RelativeLayout) head.findViewById(R.id.dot_rl2);
        rankTv = (TextView) head.findViewById(R.id.rank_tv);
        slidingTabLayout = (SlidingTabLayout) head.findViewById(R.id.sliding_tab_layout);
        viewPager = (ViewPager) head.findViewById(R.id.view_pager);
        timeLimitIv = (ImageView) head.findViewById(R.id.timeLimit_iv);
        lotteryIv = (ImageView) head.findViewById(R.id.lottery_iv);
        recyclerViewHead = (RecyclerView) head.findViewById(R.id.recycler_view_head);
        recyclerViewIndex = (RecyclerView) head.findViewById(R.id.index_recycle);
        dot_recycle = (RecyclerView) head.findViewById(R.id.dot_recycle);
        sortRl = (RelativeLayout) head.findViewById(R.id.sort_rl);
        sortTv = (TextView) head.findViewById(R.id.sort_tv);
        screenRl = (RelativeLayout) head.findViewById(R.id.screen_rl);
        xzLl = (LinearLayout) head.findViewById(R.id.xz_ll);
        headTitleLl = (LinearLayout) head.findViewById(R.id.head_title_ll);
        // Both header controls route to onClick, which tells them apart by view id.
        sortRl.setOnClickListener(this);
        screenRl.setOnClickListener(this);

        mTypeList.clear();
        for (int i=0;i<15;i++){
            mTypeList.add(new GoodsBean());
        }
        recyclerViewHead.setLayoutManager(mLayoutManager);
        // The snap helper makes the horizontal category grid stop on whole pages, so each swipe
        // settles on one page index for onPageSelect.
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(recyclerViewHead);
        PagerConfig.setShowLog(true);

        mTypeAdapter = new ShopTypeAdapter(mContext,mTypeList);
        recyclerViewHead.setAdapter(mTypeAdapter);

        mIndexList.clear();
        for (int i = 0; i < 2; i++) {
            mIndexList.add(i + "");
        }
        mGoodIndexAdapter = new GoodIndexAdapter(mContext, mIndexList);
        recyclerViewIndex.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewIndex.setAdapter(mGoodIndexAdapter);
        // Marks the first page's indicator up front, because onPageSelect skips a pos equal to
        // previousPosition, which starts at 0.
        mGoodIndexAdapter.doSelect(mIndexList.get(0));

        setTabView();
        setLunBoData();
    }

    private void setLunBoData() {
        // Fills the banner with five identical image addresses.
        adList.clear();
        for (int j=0;j<5;j++){
            adList.add("http://a2.att.hudong.com/53/51/16300000178518124461515846560_950.jpg");
        }

        // The banner and its dot list are set up only when there is at least one image; with none,
        // both stay unconfigured.
        if (adList!=null&&adList.size()>0){
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);
            // The banner's own indicator is turned off; dot_recycle below serves as the indicator
            // instead.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    HashMap<String,String> hashMap = new HashMap<>();
                    // Clicks on positions beyond lunboData are ignored, which avoids an
                    // IndexOutOfBoundsException while lunboData holds fewer entries than there are
                    // images.
                    if (position < lunboData.size()) {
                        lunboData.get(position).getType();
                    }

                }
            });
            banner.start();

            mBannerIndexList.clear();
            // One index string per image, "0" to "4" for five images, so a page position maps
            // straight to its indicator entry.
            for (int i = 0; i < adList.size(); i++) {
                mBannerIndexList.add(i + "");
            }
            mGoodBannerIndexAdapter = new GoodBannerIndexAdapter(mContext, mBannerIndexList,0);
            dot_recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            dot_recycle.setAdapter(mGoodBannerIndexAdapter);
            mGoodBannerIndexAdapter.doSelect(mBannerIndexList.get(0));

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Highlights the indicator entry whose index equals the reported page
                    // position; this relies on the position staying within 0 to adList.size() - 1.
                    mGoodBannerIndexAdapter.doSelect(mBannerIndexList.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    private void setTabView() {
        // Titles and fragments are appended in the same order because MyPagerAdapter reads both
        // lists by the same position.
        mFragments.clear();
        mTitle.clear();
        mTitle.add("达人");
        mTitle.add("大师");
        mTitle.add("大神");
        mFragments.add(RankFragment.newInstance(0));
        mFragments.add(RankFragment.newInstance(1));
        mFragments.add(RankFragment.newInstance(2));
        mPageAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Estimates the list's vertical scroll offset from the first visible item. At position 0 the
     * offset is the header's negative top. Otherwise it is the rows of two items above it times the
     * first item's height, minus its top, plus the last measured header height. For example,
     * position 3 with item height 300, top -50 and header 1500 gives 300 + 50 + 1500 = 1850.
     */
    private int getDistance() {
        // GridLayoutManager is a subclass of LinearLayoutManager, so this cast holds for the
        // two-column grid set in onInitView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == 0) {
            // The header's height is cached only while it is on screen, since findViewByPosition
            // returns null for a position that is not laid out.
            headerHeight = layoutManager.findViewByPosition(0).getHeight(); //获取头布局的高度
        }
        View firstVisiableChildView = layoutManager.findViewByPosition(firstVisibleItemPosition);
        int itemHeight = firstVisiableChildView.getHeight();
        if (firstVisibleItemPosition==0){
            // At position 0 the product is zero, so the result is just the header's negative top;
            // for example, a top of -400 gives 400.
            return (firstVisibleItemPosition) * itemHeight -
                    firstVisiableChildView.getTop();
        }else {
            // Subtracting 1 skips the header and dividing by 2 counts full two-item rows. Integer
            // division rounds down, so positions 1 and 2 both give 0 rows.
            return (firstVisibleItemPosition - 1) / 2 * itemHeight -
                    firstVisiableChildView.getTop() + headerHeight;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound only after the base class has inflated the layout, and the returned
        // unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they no longer hold the destroyed view hierarchy; the binder
        // throws if it is unbound twice.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Both dialogs get the current sort label under the key "content"; the list then scrolls
        // so that mToPosition comes into view.
        switch (v.getId()){
            case R.id.sort_rl:
                bundle = new Bundle();
                bundle.putString("content",sortTv.getText().toString());
                GoodSortDialogFragment goodSortDialogFragment = new GoodSortDialogFragment();
                goodSortDialogFragment.setArguments(bundle);
                goodSortDialogFragment.show(getChildFragmentManager(),"sort");
                smoothMoveToPosition(recycler,mToPosition);

                break;
            case R.id.screen_rl:
                /**
                 * 筛选
                 */
                bundle = new Bundle();
                bundle.putString("content",sortTv.getText().toString());
                GoodSrceenDialogFragment goodSrceenDialogFragment = new GoodSrceenDialogFragment();
                goodSrceenDialogFragment.setArguments(bundle);
                goodSrceenDialogFragment.show(getChildFragmentManager(),"screen");
                smoothMoveToPosition(recycler,mToPosition);
                break;
        }
    }

    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    @Override
    public void onPageSelect(int pos) {
        // Example: swiping from page 0 to page 1 selects index "1" and redraws the indicator,
        // while a repeated report of page 1 only stores it again.
        if (pos != previousPosition) {
            mGoodIndexAdapter.doSelect(mIndexList.get(pos));
            mGoodIndexAdapter.notifyDataSetChanged();
        }
        previousPosition = pos;
    }

    /**
     * Scrolls so the item at the given position ends up at the top where possible, with the method
     * chosen by where that item lies relative to the visible children.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滚动到跳转位置)
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 之后，lastItem 之间（滚动到跳转位置）
            int movePosition = position - firstItem;
            // Example: with first visible 0, last visible 5 and target 1, movePosition is 1, and
            // scrolling by child 1's top lifts it to the top edge. The bounds check keeps
            // getChildAt within the laid-out children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition 将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
            // Stores the target and sets mShouldScroll after starting the scroll that only brings
            // the item into view.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
    /**
     * Pager adapter over the three ranking fragments; the count, titles and pages all come from
     * mFragments and mTitle at the same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
