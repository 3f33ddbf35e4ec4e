/*
 * Shows two tabs, music and video, in a ViewPager driven by a SlidingTabLayout, under a title bar
 * whose back button hides the keyboard and closes the screen. onInitView sets up the title bar and
 * then calls setTabView, which builds the fragment and title lists, wraps them in a PagerAdapter,
 * attaches it to the pager and links the tabs to that pager.
 */
package com.dorvanix.cloudmusic.ui.home;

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
import com.dorvanix.cloudmusic.ui.home.fragment.MyLoveMusicFragment;
import com.dorvanix.cloudmusic.ui.home.fragment.MyLoveVideoFragment;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLoveActivity extends BaseActivity {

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
     * Created along with the activity and placed first in the pager.
     */
    MyLoveMusicFragment fragment1 = new MyLoveMusicFragment();

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("我喜欢");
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
    protected int getLayoutResource() {
        return R.layout.activity_my_love;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 设置下方pagerView
     */
    private void setTabView() {
        // mTitle and mFragments are paired by index: music title with fragment1, video title with
        // the video fragment.
        mFragments.clear();
        mTitle.add("音乐");
        mTitle.add("视频");
        mFragments.add(fragment1);
        mFragments.add(MyLoveVideoFragment.newInstance(1));
        // The adapter receives the fragment manager, the fragments and their titles in matching
        // order.
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        // The pager already has its adapter when it is linked to the tab layout.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }


}
