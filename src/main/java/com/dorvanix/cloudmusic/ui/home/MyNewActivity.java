/*
 * Screen with a title bar and two swipeable tabbed pages, each backed by its own fragment.
 * onCreate binds the views through ButterKnife. onInitView then sets up the title bar and calls
 * setTabView, which fills the fragment and title lists, wraps them in a PagerAdapter and links the
 * pager to the SlidingTabLayout. The back button hides the keyboard and finishes the activity.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.ui.home.fragment.MyLoveVideoFragment1;
import com.dorvanix.cloudmusic.ui.home.fragment.MyLoveVideoFragment2;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNewActivity extends BaseActivity {

    MyTitleView topTitle;

    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;

    private List<String> mTitle = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills topTitle, slidingTabLayout and viewPager from the layout. onInitView and
        // setTabView dereference these fields, so they need this binding in place first.
        ButterKnife.bind(this);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("消息中心");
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
    private void setTabView() {

        mFragments.clear();

        mTitle.add("官方");
        mTitle.add("系统");

        mFragments.add(MyLoveVideoFragment1.newInstance(1));
        mFragments.add(MyLoveVideoFragment2.newInstance(2));

        // The adapter gets the fragment list and the title list built above, with two entries each
        // in matching order.
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);

        slidingTabLayout.setViewPager(viewPager);

        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_love;
    }


}
