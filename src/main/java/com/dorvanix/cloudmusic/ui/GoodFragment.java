/*
 * Runs a shop tab: a two-column grid of goods under one inflated header. The header holds an image
 * banner with its own dot row, a paged 2x4 category grid with a page indicator, and a three-tab
 * pager of RankFragment pages. On each scroll, getDistance estimates the offset, and the
 * sort/screen bar (xzLl) is moved between the header and the pinned llTabTopView. Sort and screen
 * clicks open dialog fragments seeded with the current sort text and scroll the list to
 * mToPosition. RxManager events "content" and "screen" update that text or reopen the screen
 * dialog. All list and banner data are filled locally with placeholder entries.
 */
package com.dorvanix.cloudmusic.ui;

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
import android.support.v7.widget.SnapHelper;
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
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.GoodBannerIndexAdapter;
import com.dorvanix.cloudmusic.adapter.GoodIndexAdapter;
import com.dorvanix.cloudmusic.adapter.ShopGoodsAdapter;
import com.dorvanix.cloudmusic.adapter.ShopTypeAdapter;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.GoodsBean;
import com.dorvanix.cloudmusic.model.LunBoBean;
import com.dorvanix.cloudmusic.ui.good.GoodDeatilActivity;
import com.dorvanix.cloudmusic.ui.good.RankFragment;
import com.dorvanix.cloudmusic.ui.popwindow.GoodSortDialogFragment;
import com.dorvanix.cloudmusic.ui.popwindow.GoodSrceenDialogFragment;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for sortRl and screenRl, and as the page listener of the category
 * grid's PagerGridLayoutManager, whose onPageSelect drives the category indicator.
 */
public class GoodFragment extends BaseFragment implements View.OnClickListener, PagerGridLayoutManager.PageListener {

    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.tv_title_header)
    TextView tvTitleHeader;
    ImageView ivNoLunbo;
    LinearLayout lineLayoutDot;
    RelativeLayout dotRl;
    ImageView safeguardIv;
    LinearLayout lineLayoutDot2;
    RelativeLayout dotRl2;
    @BindView(R.id.lay_search_btn)
    LinearLayout laySearchBtn;
    ImageView lotteryIv;
    @BindView(R.id.shop_classify_ll)
    LinearLayout shopClassifyLl;
    ImageView timeLimitIv;
    @BindView(R.id.ll_tabTopView)
    LinearLayout llTabTopView;
    LinearLayout headTitleLl;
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
    TextView sortTv;
    RelativeLayout sortRl;
    RelativeLayout screenRl;
    TextView rankTv;

    /**
     * The sort/screen bar; the scroll listener keeps it under exactly one of headTitleLl or
     * llTabTopView.
     */
    LinearLayout xzLl;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    private MyPagerAdapter mPageAdapter;

    Unbinder unbinder;
    private ShopGoodsAdapter mAdapter;
    private List<GoodsBean> mList = new ArrayList<>();
    private List<String> mIndexList = new ArrayList<>();
    private GoodIndexAdapter mGoodIndexAdapter;
    RecyclerView recyclerViewHead;
    RecyclerView recyclerViewIndex;
    RecyclerView dot_recycle;
    Banner banner;
    private PagerGridLayoutManager mLayoutManager;
    private ShopTypeAdapter mTypeAdapter;
    private List<GoodsBean> mTypeList = new ArrayList<>();
    private List<View> mDots;
    private List<String> adList = new ArrayList<>();
    private List<LunBoBean> lunboData = new ArrayList<>();

    private List<String> mTitle = new ArrayList<>();
    private ArrayList<RankFragment> mFragments = new ArrayList<>();
    /**
     * Last category page seen by onPageSelect; it starts at 0 to match the first indicator entry
     * selected in initHeadView.
     */
    private int previousPosition = 0;
    private List<String> mBannerIndexList = new ArrayList<>();
    private GoodBannerIndexAdapter mGoodBannerIndexAdapter;
    private boolean mShouldScroll;
    /**
     * Adapter position the list scrolls to after a sort or screen click; 1 is the first goods item
     * because the header sits at position 0.
     */
    private int mToPosition = 1;
    Bundle bundle;
    /**
     * Set by getDistance only while the header is the first visible item; it keeps the last value
     * once the header scrolls away, and is 0 until then.
     */
    int headerHeight;
    private int pageIndex;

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
        // Clearing first keeps a repeated onInitView from appending a second set of 30
        // placeholders.
        mList.clear();
        for (int i = 0; i < 30; i++) {
            mList.add(new GoodsBean());
        }
        mAdapter = new ShopGoodsAdapter(mContext, mList);
        // Two spans per row; getDistance relies on two goods per row after the header.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The RecyclerView is passed as parent only for layout params; attachToRoot is false
        // because the adapter attaches the header itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.shop_head1, recycler, false);
        mAdapter.addHeaderView(view);
        // Fills the header fields that the scroll listener and onClick use later.
        initHeadView(view);
        recycler.setAdapter(mAdapter);
        recycler.setFocusable(false);

        // Pins the sort/screen bar to the top once the list is scrolled far enough
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int distance = getDistance();
                // At 2400 px or more of estimated offset the bar moves to the pinned container,
                // and below that it moves back. The parent checks turn repeated scroll events into
                // no-ops, and removeView must precede addView because addView throws when the
                // child already has a parent.
                if (distance >= 2400) {
                    llTabTopView.setVisibility(View.VISIBLE);
                    if (xzLl.getParent() != llTabTopView) {
                        headTitleLl.removeView(xzLl);
                        llTabTopView.addView(xzLl);
                    }
                } else {
                    llTabTopView.setVisibility(View.GONE);
                    if (xzLl.getParent() != headTitleLl) {
                        llTabTopView.removeView(xzLl);
                        headTitleLl.addView(xzLl);
                    }
                }
            }
        });
        // Every item opens the detail activity, whatever the position; no item data is passed
        // along.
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
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex = pageIndex + 1;
            }
        });

        // The sort text set here becomes the "content" argument of the next sort or screen dialog.
        mRxManager.on("content", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                sortTv.setText(s);
            }
        });
        // Opens the screen dialog the way a screen_rl click does, but without scrolling the list.
        mRxManager.on("screen", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                bundle = new Bundle();
                bundle.putString("content", sortTv.getText().toString());
                GoodSrceenDialogFragment scelectBottomSheetFragment = new GoodSrceenDialogFragment();
                scelectBottomSheetFragment.setArguments(bundle);
                scelectBottomSheetFragment.show(getChildFragmentManager(), "screen");
            }
        });
    }

    private void initHeadView(View view) {
        // Pages of 2 rows by 4 columns hold 8 items each, so the 15 placeholder types fill pages 0
        // and 1. That matches the two entries built in mIndexList below.
        mLayoutManager = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
        mLayoutManager.setPageListener(this);

        ivNoLunbo = view.findViewById(R.id.iv_no_lunbo);
        banner = view.findViewById(R.id.banner);
        lineLayoutDot = view.findViewById(R.id.lineLayout_dot);
        dotRl = view.findViewById(R.id.dot_rl);
        safeguardIv = view.findViewById(R.id.safeguard_iv);
        lineLayoutDot2 = view.findViewById(R.id.lineLayout_dot2);
        dotRl2 = view.findViewById(R.id.dot_rl2);
        rankTv = view.findViewById(R.id.rank_tv);
        slidingTabLayout = view.findViewById(R.id.sliding_tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        timeLimitIv = view.findViewById(R.id.timeLimit_iv);
        lotteryIv = view.findViewById(R.id.lottery_iv);
        recyclerViewHead = view.findViewById(R.id.recycler_view_head);
        recyclerViewIndex = view.findViewById(R.id.index_recycle);
        dot_recycle = view.findViewById(R.id.dot_recycle);
        sortRl = view.findViewById(R.id.sort_rl);
        sortTv = view.findViewById(R.id.sort_tv);
        screenRl = view.findViewById(R.id.screen_rl);
        xzLl = view.findViewById(R.id.xz_ll);
        headTitleLl = view.findViewById(R.id.head_title_ll);

        // These are the only views that get this listener, and they match the two cases in
        // onClick.
        sortRl.setOnClickListener(this);
        screenRl.setOnClickListener(this);
        mTypeList.clear();
        for (int i = 0; i < 15; i++) {
            mTypeList.add(new GoodsBean());
        }

        recyclerViewHead.setLayoutManager(mLayoutManager);
        SnapHelper snapHelper = new PagerGridSnapHelper();
        // The snap helper makes a fling settle on a whole page of the category grid.
        snapHelper.attachToRecyclerView(recyclerViewHead);
        PagerConfig.setShowLog(true);//开启
        mTypeAdapter = new ShopTypeAdapter(mContext, mTypeList);
        recyclerViewHead.setAdapter(mTypeAdapter);

        mIndexList.clear();
        for (int i = 0; i < 2; i++) {
            mIndexList.add(i + "");
        }
        mGoodIndexAdapter = new GoodIndexAdapter(mContext, mIndexList);
        recyclerViewIndex.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewIndex.setAdapter(mGoodIndexAdapter);
        // Marks the first page as selected; onPageSelect moves the selection afterwards.
        mGoodIndexAdapter.doSelect(mIndexList.get(0));

        setTabView();

        setLunBoData();
    }

    private void setLunBoData() {
        adList.clear();
        for (int i = 0; i < 5; i++) {
            adList.add("http://a2.att.hudong.com/53/51/16300000178518124461515846560_950.jpg");
        }

        if (adList != null && adList.size() > 0) {

            //设置图片加载器
            banner.setImageLoader(new GlideImageLoaderBanner());
            //设置图片集合
            banner.setImages(adList);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置指示器样式：不显示指示器
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    HashMap<String, String> map = new HashMap<>();
                    // The position is checked against lunboData, not adList, so a click on a page
                    // beyond lunboData's size is ignored.
                    if (position < 0 || position >= lunboData.size()) {
                        return;
                    }
                    lunboData.get(position).getType();
                }
            });
            banner.start();

            mBannerIndexList.clear();
            // One indicator entry per image, keyed "0" to "4" for five images; doSelect is called
            // with these strings.
            for (int i = 0; i < adList.size(); i++) {
                mBannerIndexList.add(i + "");
            }
            mGoodBannerIndexAdapter = new GoodBannerIndexAdapter(mContext, mBannerIndexList, 0);
            dot_recycle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            dot_recycle.setAdapter(mGoodBannerIndexAdapter);
            mGoodBannerIndexAdapter.doSelect(mBannerIndexList.get(0));
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The selected page index picks the indicator entry with the same index in
                    // mBannerIndexList.
                    mGoodBannerIndexAdapter.doSelect(mBannerIndexList.get(i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    private void setTabView() {
        // Both lists are cleared and refilled together so that titles and fragments stay paired by
        // index for MyPagerAdapter.
        mFragments.clear();
        mTitle.clear();
        mTitle.add("达人");
        mTitle.add("大师");
        mTitle.add("大神");

        mFragments.add(RankFragment.newInstance(0));
        mFragments.add(RankFragment.newInstance(1));
        mFragments.add(RankFragment.newInstance(2));

        // The child fragment manager makes this fragment the owner of the RankFragment pages.
        mPageAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Estimates the scroll offset in pixels from the first visible adapter position. The header is
     * at position 0, and its height is cached in headerHeight while it is on screen. Each earlier
     * row of two items is taken to be as tall as the first visible item. Example: position 3, item
     * height 500, top -100 and cached header 1200 give (3-1)/2*500 + 100 + 1200 = 1800.
     */
    private int getDistance() {
        // The cast holds because GridLayoutManager is a subclass of LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == 0) {
            headerHeight = layoutManager.findViewByPosition(0).getHeight();
        }
        View firstVisbleItem = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisbleItem.getHeight();
        if (position == 0) {
            // For the header, 0 * itemHeight is 0, so the result is just -top; a top of -300 gives
            // 300.
            return position * itemHeight - firstVisbleItem.getTop();
        } else {
            // Integer division counts whole rows before the item: position 4 gives (4-1)/2 = 1
            // row.
            return (position - 1) / 2 * itemHeight - firstVisbleItem.getTop() + headerHeight;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sort_rl:
                // The dialog receives the current sort text as its "content" argument.
                bundle = new Bundle();
                bundle.putString("content", sortTv.getText().toString());
                GoodSortDialogFragment sortDialogFragment = new GoodSortDialogFragment();
                sortDialogFragment.setArguments(bundle);
                sortDialogFragment.show(getChildFragmentManager(), "sort");
                // After the dialog is shown, the list scrolls so that position mToPosition comes
                // into view.
                smoothMoveToPosition(recycler, mToPosition);
                break;
            case R.id.screen_rl:
                bundle = new Bundle();
                bundle.putString("content", sortTv.getText().toString());
                GoodSrceenDialogFragment scelectBottomSheetFragment = new GoodSrceenDialogFragment();
                scelectBottomSheetFragment.setArguments(bundle);
                scelectBottomSheetFragment.show(getChildFragmentManager(), "screen");
                smoothMoveToPosition(recycler, mToPosition);
                break;
        }
    }

    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    @Override
    public void onPageSelect(int pageIndex) {
        // A repeated report of the same page is skipped. pageIndex must be below mIndexList's size
        // of 2, which holds while the grid has two pages.
        if (pageIndex != previousPosition) {
            mGoodIndexAdapter.doSelect(mIndexList.get(pageIndex));
            mGoodIndexAdapter.notifyDataSetChanged();
        }
        previousPosition = pageIndex;
    }


    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards getChildAt against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // Scrolls by the child's top so it ends flush with the list's top; with firstItem
                // 0, position 1 and child top 900, the list scrolls by 900.
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Here smoothScrollToPosition only brings the item into view; the target and the flag
            // are stored in these fields.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Reads mFragments and mTitle by the same index, so the two lists must be the same size; the
     * page count comes from mFragments.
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
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when its manager
            // has no fragment yet for the position.
            return mFragments.get(position);
        }

    }
}
