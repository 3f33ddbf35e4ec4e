/*
 * Shows the user's orders as four swipeable tabs, each backed by an OrderFragment given a state
 * number. The "type" intent extra chooses which tab is selected first. setTabView builds the
 * titles and fragments, wraps them in a PagerAdapter and links the pager to the sliding tab strip.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.OrderFragment;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {


    MyTitleView topTitle;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    /**
     * Index of the tab selected on open; 0 when the extra is missing.
     */
    private int type = 0;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type=getIntent().getIntExtra("type",0);
        topTitle.setTitle("我的订单");
        topTitle.setBgColor(2, OrderListActivity.this);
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

    /**
     * Titles and fragments are added in the same order, so position i in each list is one tab. Tab
     * positions and fragment arguments differ: position 0 holds OrderFragment 1 and position 3
     * holds OrderFragment 0. A type of 3 therefore opens the fourth tab, "全部订单".
     */
    private void setTabView() {
        mFragments.clear();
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
        // The strip reads its tabs from the pager's adapter, so the adapter has to be set before
        // this call.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // Selecting the tab comes last, after the strip is linked to the pager, so the starting
        // type can take effect.
        slidingTabLayout.setCurrentTab(type);
    }


}
