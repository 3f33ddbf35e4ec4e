/*
 * Shows a titled screen with three tabbed pages, each a SingerRankFragment built from the same id
 * and jumpType taken from the launching intent. ButterKnife binds the title, tab strip and pager
 * in onCreate. onInitView then reads the extras, sets up the title bar and calls setTabView, which
 * fills the fragment and title lists and hands them to the pager and the tab strip.
 */
package com.veldelor.cloudmusic.ui.mine;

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
import com.veldelor.cloudmusic.ui.mine.fragment.SingerRankFragment;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SingerRankActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<String> mTitle;
    private ArrayList<Fragment> mFragments;
    private PagerAdapter mPageAdapter;
    private int id;
    private int jumpType;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_singer_rank;
    }
    /**
     * Both lists are created here, so setTabView can add to them without null checks.
     */
    public SingerRankActivity() {
        mTitle = new ArrayList<>();
        mFragments = new ArrayList<Fragment>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Missing extras fall back to id 0 and jumpType 1. Both values are passed unchanged to
        // every fragment.
        id = getIntent().getIntExtra("id",0);
        jumpType = getIntent().getIntExtra("jumpType",1);


        topTitle.setTitle("鲜花榜");
        topTitle.setBgColor(3,SingerRankActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // The left button closes the screen, calling hintKbTwo before finish.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        setTabView();

    }

    private void setTabView(){
        mFragments.clear();

        // The adapter pairs titles and fragments by index. The first argument to newInstance (1,
        // 2, 3) therefore lines up with tab positions 0, 1 and 2 and with the titles added in the
        // same order.
        mTitle.add("周榜");
        mTitle.add("月榜");
        mTitle.add("年榜");
        mFragments.add(SingerRankFragment.newInstance(1,id,jumpType));
        mFragments.add(SingerRankFragment.newInstance(2,id,jumpType));
        mFragments.add(SingerRankFragment.newInstance(3,id,jumpType));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(),mFragments,mTitle);
        //给ViewPager设置适配器
        viewPager.setAdapter(mPageAdapter);
        //将TabLayout和ViewPager关联起来。
        slidingTabLayout.setViewPager(viewPager);
        // Both views are made visible only after the pager has its adapter and has been linked to
        // the tab strip.
        slidingTabLayout.setVisibility(View.VISIBLE);viewPager.setVisibility(View.VISIBLE);
    }
}
