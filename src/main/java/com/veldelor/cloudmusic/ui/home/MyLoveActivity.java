/*
 * Shows two swipeable tabs, music and video, under a title bar with a back button. onInitView sets
 * up the title bar and then calls setTabView, which pairs each title with a fragment and attaches
 * both to the ViewPager and the tab strip.
 */
package com.veldelor.cloudmusic.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.home.fragment.MyLoveMusicFragment;
import com.veldelor.cloudmusic.ui.home.fragment.MyLoveVideoFragment;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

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
    /**
     * Titles and fragments are matched by index: title i labels fragment i in the pager adapter.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments= new ArrayList<>();
    /**
     * Created along with the activity, so the music tab uses this field's object while the video
     * tab's fragment comes from newInstance(1).
     */
    MyLoveMusicFragment fragment1 = new MyLoveMusicFragment();
    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("我喜欢");
        topTitle.setBgColor(2,this);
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
    private void setTabView() {
        mFragments.clear();//清空
        // Titles and fragments are added in the same order, giving music position 0 and video
        // position 1.
        mTitle.add("音乐");
        mTitle.add("视频");
        mFragments.add(fragment1);
        mFragments.add(MyLoveVideoFragment.newInstance(1));
        // The pager adapter gets the support fragment manager and both lists before the tab strip
        // is linked to the pager.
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
