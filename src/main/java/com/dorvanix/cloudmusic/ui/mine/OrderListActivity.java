/*
 * Shows the user's orders as four tabs. Each tab is an OrderFragment built with a status argument;
 * a ViewPager holds the pages and a SlidingTabLayout switches between them. onInitView reads the
 * starting tab from the "type" extra, sets up the title bar, then calls setTabView. setTabView
 * builds the titles and fragments in matching order and selects the starting tab last.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.ui.mine.fragment.OrderFragment;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private PagerAdapter mPageAdapter;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * A tab position, not a fragment argument. For example, 0 opens the first tab "已完成", whose
     * fragment was built with 1.
     */
    private int type = 0;

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        topTitle.setTitle("我的订单");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        setTabView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_list;
    }

    private void setTabView() {
        mFragments.clear();
        // Titles and fragments are added in the same order, so index i in each list describes the
        // same tab. The fragment arguments run 1, 2, 3, 0, with 0 going to the "全部订单" tab.
        mTitle.add("已完成");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("全部订单");
        mFragments.add(OrderFragment.newInstance(1));
        mFragments.add(OrderFragment.newInstance(2));
        mFragments.add(OrderFragment.newInstance(3));
        mFragments.add(OrderFragment.newInstance(0));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // Runs after the pager and tab layout are connected, so the index refers to the four pages
        // just added.
        slidingTabLayout.setCurrentTab(type);
    }
}
