/*
 * Shows a titled screen with two swipeable fragment pages and a tab strip linked to the pager.
 * onInitView styles the title bar and makes its left button close the screen. It then calls
 * setTabView, which fills the parallel title and fragment lists and hands both to one
 * PagerAdapter. The view fields used here are filled by ButterKnife.bind in onCreate.
 */
package com.veldelor.cloudmusic.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.home.fragment.MyLoveVideoFragment1;
import com.veldelor.cloudmusic.ui.home.fragment.MyLoveVideoFragment2;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNewActivity extends BaseActivity {

    MyTitleView topTitle;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    private PagerAdapter mPageAdapter;

    /**
     * Titles and fragments are matched by index: the title at position i labels the fragment at
     * position i in the pager.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_love;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("消息中心");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // Back button: runs hintKbTwo first, then finishes this activity.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTabView() {
        // Only the fragment list is cleared here while the titles are appended, so a single call
        // yields exactly two titles and two fragments.
        mFragments.clear();
        mTitle.add("官方");
        mTitle.add("系统");

        // The fragment built with 1 sits at index 0 and pairs with the first title added above;
        // the one built with 2 pairs with the second.
        mFragments.add(MyLoveVideoFragment1.newInstance(1));
        mFragments.add(MyLoveVideoFragment2.newInstance(2));

        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);

        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }
}
